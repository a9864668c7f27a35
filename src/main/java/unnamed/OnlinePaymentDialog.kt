/*
 * Shows a dialog that fetches a variable barcode and its auth number, displays them with a charge
 * type and balance or bank, and counts down to the barcode's expiry. onCreate sets the layout, and
 * initViews binds the views and click listeners, then sends CmdGetVariableBarcode with this dialog
 * as its TransferListener. The task callbacks pass a result to showBarcode or, on error, show an
 * alert that closes the dialog. showBarcode runs a single CountDownTimer kept in timer; a new
 * request replaces it and dismiss cancels it before the slide-out animation.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetVariableBarcode
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetVariableBarcode
import com.bralazo.mobilepop.component.mycard.activity.UsePlaceActivity
import com.bralazo.mobilepop.component.mycard.fragment.MyCardMainFragment

/**
 * dialogContext is used for string lookups, child dialogs, the clipboard service and starting
 * UsePlaceActivity, so it must stay valid while the dialog is open.
 */
class OnlinePaymentDialog(@JvmField val dialogContext: Context) :
    BaseTranslucentDialog(dialogContext, null), TransferListener {

    /**
     * The lateinit views are assigned only in initViews, so touching them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentLayout: LinearLayout
    lateinit var timeText: TextView
    lateinit var refreshButton: ImageButton

    /**
     * Null until the first expiry time is known; the safe-call cancels in dismiss and
     * startLimitedTimer then do nothing.
     */
    @JvmField
    var timer: CountDownTimer? = null

    lateinit var guideText: TextView
    lateinit var chargeTypeText: TextView
    lateinit var balanceText: TextView
    lateinit var bankText: TextView
    lateinit var idText: TextView
    lateinit var passwordText: TextView

    /**
     * The result is used only while the dialog is still showing, and only if it is a
     * ResGetVariableBarcode; any other result is ignored.
     */
    override fun onStart2(la: TaskBase) {
        if (isShowing) {
            val lup = la.result

            if (lup is ResGetVariableBarcode) {
                showBarcode(lup)
            }
        }
    }

    /**
     * A null task or a null errorMessage falls back to a network error string. The alert is not
     * cancelable, so its button is the only way out, and that button closes this dialog as well.
     */
    override fun onCheck(la: TaskBase?): Boolean {
        val errMsg = la?.errorMessage ?: dialogContext.getString(
            if (StringCipher.decrypt(-689713996, byteArrayOf(), 1291061735, false).toInt() <= 2131821715)
                R.string.popup_error_network
            else
                R.string.popup_error_network_desc
        )

        AlertDialogs.showAlert(
            dialogContext, errMsg, cancelable = false,
            onClick = {
                dismiss()
            }
        )

        return true
    }

    override fun onProgress(la: TaskBase?, pos: Long, size: Long) {}

    override fun onFinish2(la: TaskBase) {
        requestBarcode()
    }

    override fun setupViews() { }

    override fun bindData() { }

    /**
     * The timer is cancelled first so no tick or expiry message fires after closing. The state
     * passed to MyCardMainFragment is -1 or -2, depending on the decoded value. The real close
     * happens in superDismiss once the content has slid down by its own measured height.
     */
    override fun dismiss() {
        timer?.cancel()

        MyCardMainFragment.updateState(
            if (StringCipher.decrypt(1516918930, 990390618, -1162771813, -2001056800, byteArrayOf(), false)
                    .toInt() > -2
            ) -1 else -2
        )

        // Slide the content out, then close the dialog
        contentLayout.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(contentLayout.measuredHeight.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    superDismiss()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(
            if (StringCipher.decrypt(68939356, 1579765810, 436193560, -1493767201, byteArrayOf(), false)
                    .toInt() > 2131492981
            ) R.layout.dialog_online_payment else R.layout.dialog_one_button
        )

        initViews()
    }

    /**
     * Views are looked up only after setContentView in onCreate. The first barcode request is sent
     * last, so showBarcode can fill views that are already bound.
     */
    private fun initViews() {
        contentLayout = findViewById(
            if (StringCipher.decrypt(-1163530441, 2002865641, -1519903596, byteArrayOf(), 2101210331, false)
                    .toInt() > 2131297173
            ) R.id.ll_dialog_content else R.id.ll_delivery_reservation_final_recipient_memo
        )

        val animation: Animation = AnimationUtils.loadAnimation(
            dialogContext,
            if (StringCipher.decrypt(byteArrayOf(), -1945358902, 186328579, -976578335, false)
                    .toInt() > 2130771987
            ) R.anim.anim_popup_translate_in else R.anim.anim_new_balance
        )
        // Plays the enter animation on the content panel, the same view that dismiss slides out.
        contentLayout.startAnimation(animation)

        guideText = findViewById(
            if (StringCipher.decrypt(-1624415546, byteArrayOf(), -1633714345, 122630165, 2136389071, false)
                    .toInt() > 2131297848
            ) R.id.tv_online_payment_guide_desc else R.id.tv_online_payment_guide
        )
        chargeTypeText = findViewById(R.id.tv_online_payment_charge_type)
        balanceText = findViewById(R.id.tv_online_payment_charge_type_balance)
        bankText = findViewById(R.id.tv_online_payment_charge_type_bank)
        timeText = findViewById(R.id.tv_online_payment_time)
        refreshButton = findViewById(R.id.ib_online_payment_refresh)
        idText = findViewById(R.id.tv_online_payment_id)
        passwordText = findViewById(R.id.tv_online_payment_pw)

        refreshButton.setOnClickListener {
            refresh()
        }

        // Tapping the outer container closes the dialog just like the close button, including the
        // exit animation.
        findViewById<View>(R.id.cl_dialog_container).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.ib_online_payment_close).setOnClickListener {
            dismiss()
        }

        findViewById<View>(R.id.tv_online_payment_guide).setOnClickListener {
            toggleGuide(it)
        }

        findViewById<View>(R.id.bt_online_payment_copy_id).setOnClickListener {
            copyId()
        }

        findViewById<View>(R.id.bt_online_payment_copy_pw).setOnClickListener {
            copyPassword()
        }

        findViewById<View>(R.id.tv_online_payment_place).setOnClickListener {
            openUsePlace()
        }

        requestBarcode()
    }

    /**
     * Cancelling any running timer first keeps repeated refreshes from stacking countdowns. Each
     * tick shows whole seconds left, rounded down; for example, 90,500 ms becomes 90.
     */
    private fun startLimitedTimer(time: Long) {
        timer?.cancel()

        timer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isShowing) {
                    timeText.text = TimeUtils.formatTime(millisUntilFinished / 1000L)
                }
            }

            override fun onFinish() {
                showExpiredMessage()
            }
        }.start()
    }

    private fun requestBarcode() {
        CmdGetVariableBarcode(dialogContext, true).execute(this)
    }

    /**
     * When isEasyPayUser matches the decoded value, the balance is hidden and bankText shows the
     * bank name. Otherwise the formatted balance is shown and bankText shows the won unit string.
     */
    private fun showBarcode(barcode: ResGetVariableBarcode) {
        chargeTypeText.setText(
            if (barcode.isEasyPayUser == StringCipher.decrypt(-1617256702, byteArrayOf(), 1012696226, false)) {
                if (StringCipher.decrypt(-295119725, 1274706614, byteArrayOf(), -818650463, -1126148057, false)
                        .toInt() > 2131821299
                ) {
                    R.string.offline_copy_id
                } else {
                    R.string.offline_charge_type_bank
                }
            } else {
                if (StringCipher.decrypt(-1885704390, byteArrayOf(), 1932704976, 1704928773, 1287596361, false)
                        .toInt() <= 2131821298
                ) {
                    R.string.offline_charge_type_balance
                } else {
                    R.string.offline_charge_type_bank
                }
            }
        )

        balanceText.text =
            CodeUtils.formatInt(barcode.balance)

        balanceText.visibility =
            if (barcode.isEasyPayUser == StringCipher.decrypt(-1617256702, byteArrayOf(), 1012696226, false))
                View.GONE
            else
                View.VISIBLE

        bankText.text =
            if (barcode.isEasyPayUser == StringCipher.decrypt(-1617256702, byteArrayOf(), 1012696226, false))
                barcode.bankName
            else
                dialogContext.getString(R.string.unit_common_won)

        idText.text = barcode.barcode
        passwordText.text = barcode.barcodeAuthNo

        // A null expiry time starts no timer, so any countdown from an earlier response keeps
        // running.
        val expireTime = TimeUtils.toEpochMillis(barcode.barcodeExpireDate)

        if (expireTime != null) {
            // For example, an expiry 30 s from now gives 30,000 ms. A negative gap shows the
            // expired message and starts no timer, while exactly zero still starts one that
            // finishes at once.
            val time = expireTime - System.currentTimeMillis()

            if (time < 0L) {
                showExpiredMessage()
                return
            }

            startLimitedTimer(time)
        }
    }

    /**
     * A new OneButtonDialog is created on each call, so repeated expiries stack separate dialogs.
     */
    private fun showExpiredMessage() {
        val dialog = OneButtonDialog(dialogContext, null)
        dialog.setMessage(
            if (StringCipher.decrypt(-956122800, -744939269, byteArrayOf(), -409797472, false)
                    .toInt() <= 2131821284
            ) R.string.not_valid_date else R.string.not_valid_delivery
        )
        dialog.show()
    }

    /**
     * The rotation is added to the current angle, so each tap turns the button a further half
     * turn, 0 to 180 to 360.
     */
    private fun refresh() {
        requestBarcode()

        refreshButton.animate()
            .rotation(refreshButton.rotation + 180f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * The tapped view's selected state records whether the guide text is open.
     */
    private fun toggleGuide(view: View) {
        view.isSelected = !view.isSelected

        guideText.visibility = if (view.isSelected) View.VISIBLE else View.GONE
    }

    private fun copyId() {
        // Strip leading and trailing spaces and control characters
        val des = idText.text.toString().trim { it <= ' ' }

        copyToClipboard(des)
        showMessage(R.string.offline_copy_id)
    }

    private fun copyPassword() {
        // Strip leading and trailing spaces and control characters
        val des = passwordText.text.toString().trim { it <= ' ' }

        copyToClipboard(des)
        showMessage(R.string.offline_copy_pw)
    }

    /**
     * The system service is cast to ClipboardManager, which throws ClassCastException if it is of
     * another type. setPrimaryClip replaces whatever was on the clipboard before.
     */
    private fun copyToClipboard(des: String) {
        val manager = dialogContext.getSystemService(
            StringCipher.decrypt(byteArrayOf(), 1540888369, 867716109, 2146148259, false)
        ) as ClipboardManager

        val clipData = ClipData.newPlainText(
            StringCipher.decrypt(-586562393, byteArrayOf(), 2082943503, false), des
        )

        manager.setPrimaryClip(clipData)
    }

    /**
     * Launches UsePlaceActivity with a single boolean extra set to true, using the dialog's
     * context.
     */
    private fun openUsePlace() {
        val activity = dialogContext
        val intent = Intent(dialogContext, UsePlaceActivity::class.java)

        intent.putExtra(
            StringCipher.decrypt(-685775940, byteArrayOf(), 417624099, 1642207005, -1573569182, false),
            true
        )

        activity.startActivity(intent)
    }

    /**
     * Used by the copy actions to confirm the copy with a message resource.
     */
    private fun showMessage(resId: Int) {
        val dialog = OneButtonDialog(dialogContext, null)
        dialog.setMessage(resId)
        dialog.show()
    }

    // Closes the dialog directly, skipping the exit animation in dismiss()
    private fun superDismiss() {
        super.dismiss()
    }
}
