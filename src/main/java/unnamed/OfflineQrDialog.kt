/*
 * A modal dialog that fetches offline payment code data with CmdOfflineQrCode, then shows a
 * balance, a point figure, a membership number and their barcodes, with a countdown until the
 * codes expire. onCreate marks the window secure, inflates the layout and calls initViews, which
 * wires the views and sends the first request. Results come back through the TransferListener
 * callbacks into bindInfo, which stores the info, starts the timer and fills the views. Tapping a
 * row opens a BarcodeExpandDialog for that mode, and dismiss slides the content out before the
 * real dismissal and the onHide callback.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdOfflineQrCode
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo

/**
 * Acts as its own TransferListener, so every request it sends reports back to onStart2, onCheck
 * and onFinish2 on this same instance.
 */
class OfflineQrDialog(
    dialogContext: Context,
    offlineQRInfo: ResOfflineQRInfo
) : BaseTranslucentDialog(dialogContext, null), TransferListener {
    private lateinit var dialogContent: LinearLayout
    private lateinit var offlineTimeView: TextView
    /**
     * Null until the first expiry date is bound, and replaced on each later bind, so at most one
     * countdown is running.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var offlineRefreshButton: ImageButton
    private lateinit var offlineAvailableView: TextView
    private lateinit var offlineContainer: FrameLayout
    private lateinit var offlineView: TextView
    private lateinit var gsPointAvailableView: TextView
    private lateinit var gsPointContainer: FrameLayout
    private lateinit var gsPointView: TextView
    private lateinit var membershipLayout: LinearLayout
    private lateinit var membershipCompanyView: TextView
    private lateinit var membershipContainer: FrameLayout
    private lateinit var membershipView: TextView
    /**
     * Kept so a second tap cannot stack another expanded sheet, and so dismiss can close the sheet
     * along with this dialog.
     */
    private var bottomSheet: BarcodeExpandDialog? = null
    /**
     * Replaced by every bindInfo call; the expanded sheet receives whatever value is held here
     * when it opens.
     */
    private var offlineQRInfo: ResOfflineQRInfo
    private val dialogContext: Context

    /**
     * Set only by the secondary constructor, so a dialog built with the primary constructor sends
     * no show or hide events.
     */
    private var qrListener: OfflineQrListener? = null

    init {
        this.dialogContext = dialogContext
        this.offlineQRInfo = offlineQRInfo
    }

    // Opened from the card screen before any QR info is known; the screen hears when it shows and hides
    constructor(dialogContext: Context, listener: OfflineQrListener) : this(dialogContext, ResOfflineQRInfo()) {
        qrListener = listener
    }

    /**
     * bindInfo writes lateinit views, so call this only after onCreate has run initViews.
     */
    fun setQRInfo(info: ResOfflineQRInfo) = bindInfo(info)

    private fun initViews() {
        dialogContent = findViewById<LinearLayout>(R.id.ll_dialog_content)
        dialogContent.startAnimation(AnimationUtils.loadAnimation(dialogContext, R.anim.anim_popup_translate_in))
        offlineTimeView = findViewById<TextView>(R.id.tv_barcode_payment_offline_time)
        offlineRefreshButton = findViewById<ImageButton>(R.id.ib_barcode_payment_offline_refresh)
        offlineAvailableView = findViewById<TextView>(R.id.tv_barcode_payment_offline_available)
        offlineContainer = findViewById<FrameLayout>(R.id.fl_barcode_payment_offline)
        offlineView = findViewById<TextView>(R.id.tv_barcode_payment_offline)
        gsPointAvailableView = findViewById<TextView>(R.id.tv_barcode_payment_gs_point_available)
        gsPointContainer = findViewById<FrameLayout>(R.id.fl_barcode_payment_gs_point)
        gsPointView = findViewById<TextView>(R.id.tv_barcode_payment_gs_point)
        membershipLayout = findViewById<LinearLayout>(R.id.ll_barcode_payment_membership)
        membershipCompanyView = findViewById<TextView>(R.id.tv_barcode_payment_membership_company)
        membershipContainer = findViewById<FrameLayout>(R.id.fl_barcode_payment_membership)
        membershipView = findViewById<TextView>(R.id.tv_barcode_payment_membership)
        offlineRefreshButton.setOnClickListener { rotateRefresh() }
        findViewById<View>(R.id.fl_dialog_container).setOnClickListener { dismiss() }
        findViewById<View>(R.id.ib_barcode_payment_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.ll_barcode_payment_offline).setOnClickListener { showBottomSheet(MODE_OFFLINE) }
        findViewById<View>(R.id.ll_barcode_payment_gs_point).setOnClickListener { showBottomSheet(MODE_GS_POINT) }
        findViewById<View>(R.id.ll_barcode_payment_membership).setOnClickListener { showBottomSheet(MODE_MEMBERSHIP) }
        // Sent last, after every view is bound, because the result arrives in bindInfo, which
        // writes to these views.
        requestOfflineQr()
    }

    private fun requestOfflineQr() {
        CmdOfflineQrCode(dialogContext).execute(this)
    }

    /**
     * Cancels any earlier timer first, so a refresh restarts the count from the new expiry and
     * does not run two timers. It ticks every 1000 ms, and when it finishes the dialog closes.
     */
    private fun startLimitedTimer(millisUntilFinished: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisLeft: Long) {
                // Integer division drops partial seconds. For example, 125400 ms gives 125 s and
                // shows "02:05", while 59999 ms gives 59 s and shows "00:59".
                val seconds = millisLeft / 1000
                offlineTimeView.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    private fun showInvalidDate() {
        val dialog = OneButtonDialog(dialogContext, null)
        dialog.setMessage(R.string.not_valid_date)
        dialog.show()
    }

    /**
     * Sends a new request and turns the icon a further 180 degrees from its current angle.
     * Repeated taps therefore go from 0 to 180 to 360 and do not bounce back.
     */
    private fun rotateRefresh() {
        requestOfflineQr()
        offlineRefreshButton.animate()
            .rotation(offlineRefreshButton.rotation + 180)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }

    /**
     * The mode picks which section the sheet expands. The sheet gets the info held at that moment,
     * so a later bind does not change a sheet that is already open.
     */
    private fun showBottomSheet(mode: Int) {
        val sheet = bottomSheet
        if (sheet != null && sheet.isShowing) {
            return
        }
        bottomSheet = BarcodeExpandDialog(dialogContext, mode, offlineQRInfo).also { it.show() }
    }

    private fun bindInfo(info: ResOfflineQRInfo) {
        offlineQRInfo = info
        // A null result skips both the expiry check and the timer, so an existing countdown keeps
        // running. A past expiry shows the message and returns before any view is filled, so the
        // views keep their earlier values.
        val expireMillis = TimeUtils.toEpochMillis(info.expireDate)
        if (expireMillis != null) {
            val remaining = expireMillis - System.currentTimeMillis()
            if (remaining < 0L) {
                showInvalidDate()
                return
            }
            startLimitedTimer(remaining)
        }
        offlineAvailableView.text = dialogContext.getString(R.string.unit_won, CodeUtils.formatInt(info.balance))
        // Empty strings become null before they reach the display and barcode helpers. The point
        // card below is handled the same way.
        val barcode: String? = info.barcode.takeIf { it.length > 0 }
        offlineView.text = CodeUtils.joinWithSeparator(barcode)
        CommonUtils.setCode128Background(offlineContainer, barcode)
        gsPointAvailableView.text = dialogContext.getString(R.string.unit_point, CodeUtils.formatInt(info.gsPoint))
        val gsCard: String? = info.gsCard.takeIf { it.length > 0 }
        CommonUtils.setSplitText(gsPointView, gsCard)
        CommonUtils.setCode128Background(gsPointContainer, gsCard)
        val company = UserSettings.getInstance(dialogContext).getAvatarUrl()
        // The membership row is hidden when the stored value is empty. It then compares that value
        // with two decoded constants to choose which number and icon to show. If neither matches,
        // the method returns and the row keeps whatever it already showed.
        membershipLayout.visibility = if (company!!.length > 0) View.VISIBLE else View.GONE
        if (company == StringCipher.decode(2117162150, -870826996, byteArrayOf(), 1329135027, false)) {
            membershipCompanyView.text = dialogContext.getString(R.string.offline_membership_kt)
            membershipCompanyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_mobile_kt_s, 0, 0, 0)
            CommonUtils.setSplitText(membershipView, info.mobileKT)
            CommonUtils.setCode128Background(membershipContainer, info.mobileKT)
        } else {
            if (company != StringCipher.decrypt(byteArrayOf(), -1864291930, -300620072, 324760678, false)) {
                return
            }
            membershipCompanyView.text = dialogContext.getString(R.string.offline_membership_lg)
            membershipCompanyView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_mobile_lg_s, 0, 0, 0)
            CommonUtils.setSplitText(membershipView, info.mobileLG)
            CommonUtils.setCode128Background(membershipContainer, info.mobileLG)
        }
    }

    /**
     * Results that arrive after the dialog has closed, or that are not ResOfflineQRInfo, are
     * ignored.
     */
    override fun onStart2(la: TaskBase) {
        if (isShowing) {
            val result = la.getResult()
            if (result is ResOfflineQRInfo) {
                bindInfo(result)
            }
        }
    }

    /**
     * Any check callback closes the dialog and returns false.
     */
    override fun onCheck(la: TaskBase?): Boolean {
        dismiss()
        return false
    }

    override fun onProgress(la: TaskBase?, total: Long, current: Long) {}

    /**
     * Each finished request starts another request.
     */
    override fun onFinish2(la: TaskBase) {
        requestOfflineQr()
    }

    /**
     * Both hooks are empty because the view setup happens in onCreate and the data binding happens
     * in bindInfo.
     */
    override fun setupViews() {}

    override fun bindData() {}

    /**
     * Stops the countdown and closes any open sheet first. It then slides the content down by its
     * own height, and only when that animation ends does it clear the secure flag, close the
     * window and notify onHide. Because it reads dialogContent, it needs onCreate to have run.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        bottomSheet?.dismiss()
        // Slide the content down before closing the dialog itself
        dialogContent.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationY(dialogContent.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    // Calls the base dismiss directly, because calling this class's dismiss here
                    // would start the slide animation again.
                    super@OfflineQrDialog.dismiss()
                    qrListener?.onHide()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The secure flag is set before the content is shown, so the codes never appear on an
        // unprotected window.
        super.onCreate(savedInstanceState)
        // Blocks screenshots while the codes are shown
        window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.dialog_barcode_payment)
        initViews()
    }

    override fun show() {
        super.show()
        // Runs after super.show so the window exists when its brightness is raised to the maximum.
        CommonUtils.setMaxBrightness(window)
        qrListener?.onShow()
    }

    /**
     * These mode values are passed to BarcodeExpandDialog to choose the balance, point or
     * membership section.
     */
    companion object {
        const val MODE_OFFLINE: Int = 0
        const val MODE_GS_POINT: Int = 1
        const val MODE_MEMBERSHIP: Int = 2
    }
}
