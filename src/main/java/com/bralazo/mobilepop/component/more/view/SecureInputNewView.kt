/*
 * A custom LinearLayout that collects a six-place secret number through a TransKey secure keypad
 * and passes the outcome to a ResultCallback2. Construction inflates the layout, builds the keypad
 * from an Intent of extras plus an RSA public key read from a raw certificate, then shows the
 * first step. The keypad's input callbacks fill or clear six masked slots, and done() routes the
 * entered value by type. INPUT hands it straight to the callback; the other types ask for it twice
 * and send both entries to a server check, while a selected reset view sends one entry to a
 * different check. The digits list and the reset view's selected flag carry state between entries,
 * and setScreenStep resets the screen.
 */
package com.bralazo.mobilepop.component.more.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdNumberCheck
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdNumberCheckSame
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResNonce
import com.bralazo.mobilepop.common.util.SecureInputType
import com.quarira.transkey.ITransKeyActionListener
import com.quarira.transkey.ITransKeyActionListenerEx
import com.quarira.transkey.TransKeyActivity
import com.quarira.transkey.TransKeyCtrl
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import unnamed.OneButtonDialog
import unnamed.TransferListener
import unnamed.TaskBase
import unnamed.STLdju
import unnamed.ResultCallback2
import unnamed.CommonUtils
import unnamed.CallerLogger

class SecureInputNewView(
    private val context: Context,
    private val autoDescVisible: Boolean,
    private val accountId: String,
    private val type: SecureInputType,
    private val callback: ResultCallback2
) : LinearLayout(context), ITransKeyActionListener,
    ITransKeyActionListenerEx, View.OnClickListener {

    /**
     * Each of these views is assigned once in initView, before anything else in the class reads
     * it.
     */
    private lateinit var titleView: TextView
    private lateinit var titleDescView: TextView
    private lateinit var autoDescView: TextView
    private lateinit var firstDigitView: TextView
    private lateinit var secondDigitView: TextView
    private lateinit var thirdDigitView: TextView
    private lateinit var fourthDigitView: TextView
    private lateinit var fifthDigitView: TextView
    private lateinit var sixthDigitView: TextView
    private lateinit var resetView: TextView

    /**
     * Stays uninitialised if initSecureKeyboard returns early or throws, which is why
     * setScreenStep and onClick check isInitialized before using it.
     */
    private lateinit var transKeyCtrl: TransKeyCtrl
    /**
     * Holds the first entry of a two-entry flow: completeSecureRemitNumber adds to it only when it
     * is empty, and setScreenStep(false) empties it.
     */
    private val digits = mutableListOf<String>()

    /**
     * Layout params are set before initView, so the inflated content is attached to a view that
     * already fills its parent.
     */
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        initView()
    }

    /**
     * An Activity is itself a ContextWrapper, so the Activity case has to come before the
     * ContextWrapper case or an Activity would be unwrapped to its base context.
     */
    private fun getContextActivity(context: Context): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> context.baseContext as Activity
            else -> null
        }
    }

    /**
     * Returns the Base64 form of the certificate's encoded public key, or the value from the first
     * STLdju call if opening or parsing the certificate throws.
     */
    private fun getRSAKey(): String {
        // Used as the result whenever the try block fails; the same call with the same arguments
        // is the fallback for a missing string extra in done().
        var serverPem = STLdju.STLdkl(-1575023804, ByteArray(0), -885935038, -1506948811, false)

        try {
            // Which raw certificate is opened depends on comparing an STLdju result with a fixed
            // constant.
            val serverCert = context.resources.openRawResource(
                if (STLdju.STLdkj(-1817106914, -1994776281, byteArrayOf(), false).toInt() <= 2131755011)
                    R.raw.server2048
                else
                    R.raw.transkey_tock
            )
            val certificateFactory = CertificateFactory.getInstance(
                STLdju.STLdko(byteArrayOf(), -1160475742, 1468373018, -628543859, 1905027181, false)
            )
            val certificate = certificateFactory.generateCertificate(serverCert) as X509Certificate
            // Base64.DEFAULT wraps the output with line breaks, so the returned text can span
            // several lines.
            serverPem = String(
                Base64.encode(
                    certificate.publicKey.encoded, Base64.DEFAULT
                )
            )
        } catch (exception: Exception) {
            // Failures are only recorded, and the caller still receives the fallback value.
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(exception)
        }

        return serverPem
    }

    /**
     * Builds the TransKey controller inside this view; every failure is logged, and the controller
     * is then left unset.
     */
    private fun initSecureKeyboard() {
        try {
            // Without a live Activity there is nothing to host the keypad, so the method returns
            // and transKeyCtrl stays uninitialised.
            val activity = getContextActivity(context) ?: return
            if (activity.isFinishing) return

            // Each container view is chosen by comparing an STLdju result with a constant, and all
            // six are handed to transKeyCtrl.init below.
            val layoutInput = findViewById<FrameLayout>(
                if (STLdju.STLdkn(-61018411, -1581219564, 1812875548, byteArrayOf(), false).toInt() > 2131296896)
                    R.id.fl_secure_input_keypad
                else R.id.fl_offline_payment_qrcode
            )
            val authCode = findViewById<EditText>(
                if (STLdju.STLdkk(byteArrayOf(), 290414594, -949248650, 755921787, false).toInt() > 2131296818)
                    R.id.edit_auth_code
                else R.id.editText
            )
            val keyscroll = findViewById<HorizontalScrollView>(
                if (STLdju.STLdkm(460583899, 374921618, byteArrayOf(), -367953595, false).toInt() > 2131297022)
                    R.id.keyscroll
                else R.id.keypadNaviBar
            )
            val keypadBallon = findViewById<LinearLayout>(
                if (STLdju.STLdkp(-1780778940, byteArrayOf(), -1231718004, -1685172266, -629364948, false)
                        .toInt() > 2131297020
                )
                    R.id.keypadBallon
                else R.id.keylayout
            )
            val clip_header_point_layout =
                findViewById<ImageButton>(
                    if (STLdju.STLdkm(-729452456, 2008734465, byteArrayOf(), -604735065, false).toInt() > 2131296728)
                        R.id.clip_header_point_layout
                    else R.id.clearall
                )
            val rl_secure_input_container =
                findViewById<RelativeLayout>(
                    if (STLdju.STLdkr(-838395851, -734522047, 1568257849, byteArrayOf(), 1083262881, false)
                            .toInt() > 2131297398
                    )
                        R.id.rl_secure_input_container
                    else R.id.rl_secure_input_balloon
                )

            // Extra keys come from STLdju calls. Two extras carry 6, the same count as the six
            // digit slots and the value done() checks for.
            val transKeyIntent = Intent(activity, TransKeyActivity::class.java)

            transKeyIntent.putExtra(
                STLdju.STLdkh(byteArrayOf(), 442238771, 1698532024, false),
                if (STLdju.STLdkk(byteArrayOf(), 210689428, -421576120, -174969748, false).toInt() > 5) 5 else 4
            )
            transKeyIntent.putExtra(
                STLdju.STLdko(byteArrayOf(), -2049260466, 1205523125, 1046224627, -66582553, false),
                2
            )
            transKeyIntent.putExtra(STLdju.STLdkm(425647279, 1583339107, byteArrayOf(), -863560493, false), 6)
            transKeyIntent.putExtra(
                STLdju.STLdkh(byteArrayOf(), 1085888724, -2136986187, false),
                activity.getString(
                    if (STLdju.STLdkm(-1912218849, 738698220, byteArrayOf(), -2040246688, false).toInt() > 2131821801)
                        R.string.secure_min_length_warning
                    else R.string.secure_min_card_length_warning
                )
            )
            transKeyIntent.putExtra(STLdju.STLdkm(1161879488, -1373317680, byteArrayOf(), -1899893180, false), 6)
            transKeyIntent.putExtra(STLdju.STLdkl(-54878423, byteArrayOf(), 1773278121, -487389239, false), 1)
            // The public key from getRSAKey travels to the keypad as one of the extras.
            transKeyIntent.putExtra(
                STLdju.STLdkn(1438673376, 1343574366, -645107640, byteArrayOf(), false),
                getRSAKey()
            )
            transKeyIntent.putExtra(
                STLdju.STLdkm(-1765234010, -971098553, byteArrayOf(), -2078478167, false),
                transKeyExtraKey
            )

            // The controller is built and initialised with the intent and views above, and only
            // then given listeners, so callbacks reach this view.
            transKeyCtrl = TransKeyCtrl(activity)

            transKeyCtrl.init(
                transKeyIntent, layoutInput, authCode, keyscroll, keypadBallon,
                clip_header_point_layout, rl_secure_input_container
            )
            transKeyCtrl.setTransKeyListener(this)
            transKeyCtrl.setTransKeyListenerEx(this)

            // Passes the controller's own secureKey back into it before the keypad is shown.
            transKeyCtrl.setSecureKey(transKeyCtrl.secureKey)
            transKeyCtrl.showKeypad(4)
        } catch (e: Exception) {
            // On any exception here, transKeyCtrl may stay uninitialised and the isInitialized
            // guards skip keypad work.
            CallerLogger.logException(e)
        }
    }

    private fun initView() {
        // Passing this as the root attaches the inflated layout directly to this LinearLayout; the
        // layout id depends on an STLdju comparison.
        val view = LayoutInflater.from(context).inflate(
            if (STLdju.STLdko(byteArrayOf(), 1261898004, -1543432102, -2086389053, -1032999758, false)
                    .toInt() <= 2131493287
            )
                R.layout.view_secure_input_new
            else R.layout.view_send_present_tab,
            this
        )

        // Like the layout, these four view ids are picked by comparing STLdju results with
        // constants.
        titleView = view.findViewById(
            if (STLdju.STLdkh(byteArrayOf(), 1071470362, -807666931, false).toInt() > 2131297883)
                R.id.tv_secure_input_title
            else R.id.tv_secure_input_third
        )
        titleDescView = view.findViewById(
            if (STLdju.STLdkk(byteArrayOf(), -654603554, 640772196, -125661851, false).toInt() > 2131297886)
                R.id.tv_setting_card_number
            else R.id.tv_secure_input_title_desc
        )
        autoDescView = view.findViewById(
            if (STLdju.STLdks(-1947838591, 1768320014, 1684555771, -41371980, byteArrayOf(), false)
                    .toInt() > 2131297877
            )
                R.id.tv_secure_input_fifth
            else R.id.tv_secure_input_auto_desc
        )
        firstDigitView = view.findViewById(
            if (STLdju.STLdkr(552689574, -407469315, 339321016, byteArrayOf(), -64163884, false)
                    .toInt() > 2131297879
            )
                R.id.tv_secure_input_fourth
            else R.id.tv_secure_input_first
        )
        secondDigitView = view.findViewById(R.id.tv_secure_input_second)
        thirdDigitView = view.findViewById(R.id.tv_secure_input_third)
        fourthDigitView = view.findViewById(R.id.tv_secure_input_fourth)
        fifthDigitView = view.findViewById(R.id.tv_secure_input_fifth)
        sixthDigitView = view.findViewById(R.id.tv_secure_input_sixth)
        resetView = view.findViewById(R.id.tv_secure_input_reset)

        // INVISIBLE keeps the description's space in the layout when hidden, unlike the GONE used
        // for the reset view.
        autoDescView.visibility = if (autoDescVisible) View.VISIBLE else View.INVISIBLE
        // Only the INPUT type shows the reset view, so only that type can reach
        // requestCheckRemitNumber through done().
        resetView.visibility = if (type == SecureInputType.INPUT) View.VISIBLE else View.GONE
        resetView.setOnClickListener(this)

        // setScreenStep runs after the keypad is built, so when construction succeeded its clear,
        // setSecureKey and showKeypad branch also runs.
        initSecureKeyboard()
        setScreenStep(false)

        CommonUtils.applyTypefaceRecursively(this)
    }

    /**
     * Sets the titles for the type and step, blanks the six slots, restarts the keypad if it
     * exists, and on the first step drops any stored entry.
     */
    private fun setScreenStep(secondStep: Boolean) {
        // INPUT and any other type not named here get one fixed title pair whatever the step.
        when (type) {
            SecureInputType.REGISTER -> {
                titleView.setText(
                    if (secondStep) {
                        // In the REGISTER branch every title resource is picked by comparing an
                        // STLdju result with a constant.
                        if (STLdju.STLdkp(1019275484, byteArrayOf(), 1647872502, 486471748, -1493620813, false)
                                .toInt() > 2131821807
                        ) R.string.secure_register_confirm_title_desc
                        else R.string.secure_register_confirm_title
                    } else {
                        if (STLdju.STLdkp(458898474, byteArrayOf(), -184482087, -644932934, -1903750591, false)
                                .toInt() > 2131821809
                        ) R.string.secure_register_title_desc
                        else R.string.secure_register_title
                    }
                )
                titleDescView.setText(
                    if (secondStep) {
                        if (STLdju.STLdkl(
                                1697617893,
                                byteArrayOf(-51, -63, -45, 47, -57, -62, -47, 38, -49, -57),
                                -1685667314, -597327951, false
                            ).toInt() > 2131821806
                        ) R.string.secure_register_confirm_title_desc
                        else R.string.secure_register_confirm_title
                    } else {
                        if (STLdju.STLdkn(
                                -812995104, -1927351916, -1642827019,
                                byteArrayOf(-42, -17, -22, 57, -36, -20, -24, 48, -44, -25), false
                            ).toInt() > 2131821810
                        ) R.string.secure_reset_confirm_title
                        else R.string.secure_register_title_desc
                    }
                )
            }
            SecureInputType.RESET, SecureInputType.RENEW -> {
                titleView.setText(
                    if (secondStep) R.string.secure_reset_confirm_title
                    else R.string.secure_reset_title
                )
                titleDescView.setText(
                    if (secondStep) R.string.secure_reset_confirm_title_desc
                    else R.string.secure_reset_title_desc
                )
            }
            else -> {
                titleView.setText(R.string.secure_input_title)
                titleDescView.setText(R.string.secure_input_title_desc)
            }
        }

        // Writes R.string.empty into all six slots, the same text input() writes when a key is
        // deleted.
        val emptyString = context.getString(R.string.empty)
        firstDigitView.text = emptyString
        secondDigitView.text = emptyString
        thirdDigitView.text = emptyString
        fourthDigitView.text = emptyString
        fifthDigitView.text = emptyString
        sixthDigitView.text = emptyString

        // Clearing and re-showing the keypad keeps its contents in step with the blanked slots.
        if (::transKeyCtrl.isInitialized) {
            transKeyCtrl.clear()
            transKeyCtrl.setSecureKey(transKeyCtrl.secureKey)
            transKeyCtrl.showKeypad(4)
        }

        // The second step keeps digits so the stored first entry can be compared with the next
        // one.
        if (!secondStep) digits.clear()
    }

    /**
     * Sends a single entry to CmdNumberCheck; reached from done() after the reset view was tapped.
     */
    private fun requestCheckRemitNumber(remitNumber: String) {
        CmdNumberCheck(
            context, accountId, remitNumber
        ).request(object : TransferListener {
            override fun onStart2(result: TaskBase) {
                // callback.onConfirm runs from the listener's onStart2, with no check of the
                // result here.
                callback.onConfirm()
            }

            override fun onCheck(result: TaskBase): Boolean {
                // The reset is posted to the view's message queue, so the slots and keypad are
                // cleared on the UI thread whatever the result code is.
                post { setScreenStep(false) }

                // When the result code equals the STLdju value, the server message is shown and
                // true is returned; any other code returns false.
                if (result.resultCode() == STLdju.STLdkr(
                        93500862, -1746376707, -1507572729, byteArrayOf(), 1269958693, false
                    )
                ) {
                    showErrorMessagePopUp(result.resultMessage())
                    return true
                }

                return false
            }

            override fun onProgress(result: TaskBase, current: Long, total: Long) {}

            override fun onFinish2(result: TaskBase) {
                // onFinish2 sends the same request again with the same number.
                requestCheckRemitNumber(remitNumber)
            }
        })
    }

    /**
     * Sends the stored first entry and the second entry to CmdNumberCheckSame; reached from
     * completeSecureRemitNumber.
     */
    private fun requestNumberCheckSame(checkNumber: String, remitNumber: String) {
        CmdNumberCheckSame(
            context, accountId, checkNumber, remitNumber
        ).request(object : TransferListener {
            override fun onStart2(result: TaskBase) {
                val response = result.response()

                if (response is ResNonce) {
                    // setResetNumberReq is plain string equality between accountId and the
                    // returned nonceKey, and only a match sends the second entry to
                    // onItemSelected.
                    if (accountId.setResetNumberReq(response.nonceKey)) {
                        callback.onItemSelected(remitNumber)
                    }
                }
            }

            override fun onCheck(result: TaskBase): Boolean {
                post { setScreenStep(false) }

                // Same handling as requestCheckRemitNumber: a matching result code shows the popup
                // and returns true, and any other code returns false.
                if (result.resultCode() == STLdju.STLdkr(
                        1548025608, -554287148, 415115809, byteArrayOf(), 271809899, false
                    )
                ) {
                    showErrorMessagePopUp(result.resultMessage())
                    return true
                }

                return false
            }

            override fun onProgress(result: TaskBase, current: Long, total: Long) {}

            override fun onFinish2(result: TaskBase) {
                // As in requestCheckRemitNumber, onFinish2 repeats the request with the same pair
                // of entries.
                requestNumberCheckSame(checkNumber, remitNumber)
            }
        })
    }

    /**
     * The dialog's button lambda calls callback.onCancel, so acknowledging an error ends the
     * input; setCancelable(false) is applied before show().
     */
    private fun showErrorMessagePopUp(message: String) {
        OneButtonDialog(context) { _, _ ->
            callback.onCancel()
        }.apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    /**
     * Example for REGISTER: entry A finds digits empty, switches to the confirm titles and stores
     * A; entry B then finds one stored entry and calls requestNumberCheckSame(A, B).
     */
    private fun completeSecureRemitNumber(remitNumber: String) {
        if (type == SecureInputType.INPUT) {
            callback.onItemSelected(remitNumber)
        } else {
            if (digits.isEmpty()) {
                // setScreenStep(true) leaves digits untouched, so adding the entry after it still
                // keeps it.
                setScreenStep(true)

                digits.add(remitNumber)
            } else if (digits.size == 1) {
                val checkNumber = digits[0]

                requestNumberCheckSame(checkNumber, remitNumber)
            } else {
                setScreenStep(false)
            }
        }
    }

    override fun cancel(data: Intent) {
    }

    /**
     * Called by the keypad when input ends; the int extra, defaulting to 0, is compared with 6
     * before the string extra is read.
     */
    override fun done(data: Intent) {
        val existRemitNumber = data.getIntExtra(
            STLdju.STLdks(-1447318111, -1946870931, -1731576545, 799563002, byteArrayOf(), false), 0
        )

        // Example: a returned count of 6 continues below, while a count of 4 or a missing extra
        // (0) resets the screen and shows the minimum-length toast.
        if (existRemitNumber == 6) {
            val remitNumber = data.getStringExtra(
                STLdju.STLdks(-1321283259, 791239452, -1671450584, 1925264766, byteArrayOf(), false)
            ) ?: STLdju.STLdkl(-1575023804, ByteArray(0), -885935038, -1506948811, false)

            // An empty value resets the screen without any server request or callback.
            if (remitNumber.isEmpty()) {
                setScreenStep(false)

                return
            }

            // The selected flag is cleared before the request, so the next done() goes back to
            // completeSecureRemitNumber unless the reset view is tapped again.
            if (resetView.isSelected) {
                resetView.isSelected = false
                requestCheckRemitNumber(remitNumber)
            } else {
                completeSecureRemitNumber(remitNumber)
            }
        } else {
            setScreenStep(false)

            Toast.makeText(
                context, R.string.secure_min_length_warning, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Mirrors keypad activity in the six masked slots: keyType 0 fills the first empty slot with
     * R.string.circle, keyType 1 clears the last filled one, and other values do nothing.
     */
    override fun input(keyType: Int) {
        val firstValue = firstDigitView.text.toString()
        val secondValue = secondDigitView.text.toString()
        val thirdValue = thirdDigitView.text.toString()
        val fourthValue = fourthDigitView.text.toString()
        val fifthValue = fifthDigitView.text.toString()
        val sixthValue = sixthDigitView.text.toString()

        // Example: with three slots filled, keyType 0 fills the fourth; with all six filled,
        // further keyType 0 presses change nothing.
        if (keyType == 0) {
            if (firstValue.isEmpty()) {
                firstDigitView.text = context.getString(R.string.circle)
            } else if (secondValue.isEmpty()) {
                secondDigitView.text = context.getString(R.string.circle)
            } else if (thirdValue.isEmpty()) {
                thirdDigitView.text = context.getString(R.string.circle)
            } else if (fourthValue.isEmpty()) {
                fourthDigitView.text = context.getString(R.string.circle)
            } else if (fifthValue.isEmpty()) {
                fifthDigitView.text = context.getString(R.string.circle)
            } else if (sixthValue.isEmpty()) {
                sixthDigitView.text = context.getString(R.string.circle)
            }
        } else if (keyType == 1) {
            if (sixthValue.isNotEmpty()) {
                sixthDigitView.text = context.getString(R.string.empty)
            } else if (fifthValue.isNotEmpty()) {
                fifthDigitView.text = context.getString(R.string.empty)
            } else if (fourthValue.isNotEmpty()) {
                fourthDigitView.text = context.getString(R.string.empty)
            } else if (thirdValue.isNotEmpty()) {
                thirdDigitView.text = context.getString(R.string.empty)
            } else if (secondValue.isNotEmpty()) {
                secondDigitView.text = context.getString(R.string.empty)
            } else if (firstValue.isNotEmpty()) {
                firstDigitView.text = context.getString(R.string.empty)
            }
        }
    }

    /**
     * The id matched here comes from an STLdju comparison, so the branch runs only for whichever
     * view has that id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            (if (STLdju.STLdkm(-1873664209, 838527798, byteArrayOf(), -118897414, false).toInt() <= 2131297881)
                R.id.tv_secure_input_reset
            else R.id.tv_secure_input_second) -> {
                // Marks the next done() result for requestCheckRemitNumber instead of
                // completeSecureRemitNumber.
                resetView.isSelected = true
                if (::transKeyCtrl.isInitialized) transKeyCtrl.setFocus()
            }
        }
    }

    companion object {
        private const val maxInputLength = 6
        /**
         * Computed once with the class and passed as the value of one keypad intent extra in
         * initSecureKeyboard.
         */
        private val transKeyExtraKey =
            STLdju.STLdkn(-1507169864, 1053301030, -1189952436, byteArrayOf(), false)
    }
}

// 다시 받은 난수가 이 입력을 시작한 난수와 같아야 등록(재등록) 요청이 끝난 것이다
private fun String.setResetNumberReq(nonceKey: String): Boolean = this == nonceKey
