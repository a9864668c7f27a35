/*
 * Applies the result of a screen number validation request to a lock dialog. onStart2 casts the
 * task result to ResValidScreenNumber and uses it only when its nonceKey equals the dialog's
 * nonce. A matching, non-empty number becomes the user token, and the dialog reports 2001 and
 * closes. An empty number shows a warning instead, and a mismatched nonce reports 2003. onFinish2
 * sends the same request again.
 */
package unnamed

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResValidScreenNumber

class ScreenNumberValidationCallback(
    private val lockScreenDialog: ScreenNumberLockDialog,
    private val screenNumber: String
) : TransferListener {

    /**
     * Returns true only when the decoded string parses to an integer above 1; a non-numeric string
     * makes parseInt throw NumberFormatException.
     */
    override fun onCheck(task: TaskBase?): Boolean {
        return Integer.parseInt(
            StringDecoder.decode(-1275497212, 962629688, byteArrayOf(), 358888525, 1229509451, false)
        ) > 1
    }

    override fun onProgress(task: TaskBase?, progress: Long, total: Long) {
    }

    override fun onStart2(task: TaskBase) {
        val result = task.getResult() as ResValidScreenNumber
        val localScreenNumber = lockScreenDialog.nonce

        // Any other nonce skips the token and the warning and only reports 2003 to the callback,
        // if one is set.
        if (localScreenNumber == result.nonceKey) {
            val number = result.screenNumber
            val hasScreenNumber = number.length > 0

            if (hasScreenNumber) {
                // The token is stored before the callback runs and before the dialog is dismissed.
                lockScreenDialog.lockManager.setUserToken(result.screenNumber)
                lockScreenDialog.callback?.onDialogResult(lockScreenDialog, 2001)
                lockScreenDialog.dismiss()
            } else {
                // An empty screen number shows a warning and resets the pager afterwards
                OneButtonDialog(lockScreenDialog.getContext(), DialogResultListener { _, _ ->
                    lockScreenDialog.viewPager!!.adapter = LockPagerAdapter(
                        lockScreenDialog.getContext(),
                        lockScreenDialog as MessageHandler
                    )
                }).apply {
                    // The dialog can't be cancelled, so the pager is rebuilt only through its
                    // button listener.
                    setCancelable(false)
                    setTitleRes(R.string.warning_screen_number_title)
                    setMessageRes(R.string.warning_screen_number_desc)
                    show()
                }
            }
        } else {
            lockScreenDialog.callback?.onDialogResult(lockScreenDialog, 2003)
        }
    }

    /**
     * Each finished task starts a new request through the dialog.
     */
    override fun onFinish2(task: TaskBase) {
        // Request the validation again for the same screen number
        lockScreenDialog.requestValidScreenNumber(screenNumber)
    }
}
