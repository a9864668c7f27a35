/*
 * A bottom-sheet dialog that shows one panel, chosen by the qrInfoType of the ResOfflineQRInfo it
 * is given: mobile-membership entries, cash-receipt entries, or a point-amount input. onCreate
 * sets the layout for that type and runs the matching init method, which looks up views, wires
 * listeners and then calls a refresh method that draws backgrounds, top icons and activated state
 * from offlineQrInfo and UserSettings. Tapping an entry with no value, or the manage view, reports
 * a code of 0 or 1 to resultListener.onResult. Tapping a filled entry toggles the selection,
 * stores it in UserSettings, calls onHide and dismisses. updateResult lets the caller swap in new
 * info and redraw, and the dialog is also the TextWatcher that clamps and reformats the point
 * input.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.QRInfoType
import com.bralazo.mobilepop.common.data.ValidStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo

/**
 * offlineQrInfo is a var because updateResult replaces it after the dialog is shown;
 * resultListener receives both the onResult codes and the onHide call that comes before every
 * dismiss in this class.
 */
class QrInfoDialog(
    context: Context,
    private var offlineQrInfo: ResOfflineQRInfo,
    private val resultListener: OfflineQrListener
) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme),
    TextWatcher {

    /**
     * This is assigned in onCreate, so calling updateResult or onManageClick before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var qrInfoType: QRInfoType

    /**
     * All view fields are nullable and only the fields of the panel for the current type are ever
     * looked up, so the other panels' fields stay null and every access goes through ?.
     */
    private var layoutMobileKt: LinearLayout? = null
    private var mobileText: TextView? = null
    private var layoutMobileLg: LinearLayout? = null
    private var mobileLgText: TextView? = null

    private var layoutReceiptPersonal: LinearLayout? = null
    private var receiptPersonalText: TextView? = null
    private var receiptBusinessLayout: LinearLayout? = null
    private var receiptBusinessText: TextView? = null

    private var pointText: TextView? = null
    private var pointUseAllCheck: CheckBox? = null
    private var pointInput: EditText? = null

    /**
     * Holds the last text that onTextChanged wrote back into the input. When that setText fires
     * onTextChanged again, the text equals pointValue and the call returns, which stops endless
     * recursion.
     */
    private var pointValue: String =
        StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)

    /**
     * Each lookup chooses between two resource ids by comparing a decoded number with a constant.
     * Which view a field ends up holding therefore depends on that comparison, not on the field's
     * name.
     */
    private fun initMobileViews() {
        layoutMobileKt = findViewById(
            if (StringDecoder.decode(826769746, 14307772, -1300079012, byteArrayOf(), false).toInt() > 2131297207) {
                R.id.ll_qr_info_mobile_lg
            } else {
                R.id.ll_qr_info_mobile_kt
            }
        )
        mobileText = findViewById(
            if (StringDecoder.decode(899588127, -862563805, -1301569320, -1198389574, byteArrayOf(), false)
                    .toInt() > 2131297863
            ) {
                R.id.tv_qr_info_mobile_lg
            } else {
                R.id.tv_qr_info_mobile_kt
            }
        )
        layoutMobileLg = findViewById(
            if (StringDecoder.decode(2075685536, -457610232, 368100958, byteArrayOf(), false).toInt() > 2131297208) {
                R.id.ll_qr_info_receipt_business
            } else {
                R.id.ll_qr_info_mobile_lg
            }
        )
        mobileLgText = findViewById(
            if (StringDecoder.decode(1245578642, byteArrayOf(), -1148422971, 159581558, 916813991, false)
                    .toInt() > 2131297864
            ) {
                R.id.tv_qr_info_point
            } else {
                R.id.tv_qr_info_mobile_lg
            }
        )
        val confirmText = findViewById<View>(
            if (StringDecoder.decode(-151736665, 369111691, byteArrayOf(), -142250698, 1197012389, false)
                    .toInt() <= 2131297861
            ) {
                R.id.tv_qr_info_manage_mobile
            } else {
                R.id.tv_qr_info_manage_receipt
            }
        )
        mobileText?.let { text ->
            StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false).toInt()
            text.setOnClickListener { onMobileItemClick(it) }
        }
        mobileLgText?.let { text ->
            StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false).toInt()
            text.setOnClickListener { onMobileItemClick(it) }
        }
        // The manage view does not look at which entry was tapped; onManageClick decides using the
        // stored selection.
        confirmText?.setOnClickListener { onManageClick() }
        // Refresh has to run after the lookups above, because it only touches the fields that are
        // non-null.
        refreshMobileView()
    }

    /**
     * Redraws the mobile panel from offlineQrInfo and the stored selection. An entry whose value
     * is null or empty gets the plain background and the "add" icon, and a filled entry gets the
     * selector background and the "select" icon.
     */
    private fun refreshMobileView() {
        val mobileKT = offlineQrInfo.mobileKT
        layoutMobileKt?.let {
            val bg = if (mobileKT.isNullOrEmpty()) {
                if (StringDecoder.decode(120594420, byteArrayOf(), -1909249878, false).toInt() <= 2131230879) {
                    R.drawable.bg_bottom_sheet
                } else {
                    R.drawable.bg_bottom_sheet_select
                }
            } else {
                if (StringDecoder.decode(byteArrayOf(), 687623382, -698734196, false).toInt() <= 2131231983) {
                    R.drawable.selector_bg_bottom_sheet
                } else {
                    R.drawable.selector_bg_gs_membership
                }
            }
            it.setBackgroundResource(bg)
        }
        mobileText?.let {
            val compoundTop = if (mobileKT?.isNotEmpty() == true) {
                R.drawable.selector_offline_kt_select
            } else {
                R.drawable.selector_offline_kt_add
            }
            it.setCompoundDrawablesWithIntrinsicBounds(0, compoundTop, 0, 0)
        }
        val mobileLG = offlineQrInfo.mobileLG
        layoutMobileLg?.let {
            val bg = if (mobileLG.isNullOrEmpty()) {
                R.drawable.bg_bottom_sheet
            } else {
                R.drawable.selector_bg_bottom_sheet
            }
            it.setBackgroundResource(bg)
        }
        mobileLgText?.let {
            val compoundTop = if (mobileLG?.isNotEmpty() == true) {
                R.drawable.selector_offline_lg_select
            } else {
                R.drawable.selector_offline_lg_add
            }
            it.setCompoundDrawablesWithIntrinsicBounds(0, compoundTop, 0, 0)
        }
        // The !! throws a NullPointerException if no value is stored. This runs on every refresh
        // of the mobile panel.
        val avatarUrl = UserSettings.getInstance(context).getAvatarUrl()!!

        // An empty stored value becomes null. null never equals the decoded keys below, so with
        // nothing stored neither layout is activated.
        val activeFlag = if (avatarUrl.length <= 0) null else avatarUrl

        layoutMobileKt?.isActivated =
            activeFlag == StringDecoder.decode(-1665270797, byteArrayOf(), -1473031878, 999588260, false)
        layoutMobileLg?.isActivated =
            activeFlag == StringDecoder.decode(byteArrayOf(), -688308370, 791574456, false)
    }


    /**
     * Toggles one mobile entry and persists the result through setAvatarUrl. When s matches the
     * first key, the other layout is cleared and this one flips. If it ends activated, s is
     * stored, otherwise the decoded clear value is stored, so tapping an already active entry
     * unselects it.
     */
    private fun applyMobileSelection(s: String) {
        if (s == StringDecoder.decode(-1665270797, byteArrayOf(120, -108), -1473031878, 999588260, false)) {
            layoutMobileLg?.isActivated = false
            layoutMobileKt?.let {
                StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false).toInt()
                it.isActivated = !it.isActivated
            }
            UserSettings.getInstance(context).setAvatarUrl(
                if (layoutMobileKt?.isActivated!!) s
                else StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
            )
            return
        }
        if (s == StringDecoder.decode(byteArrayOf(), -688308370, 791574456, false)) {
            layoutMobileKt?.isActivated = false
            layoutMobileLg?.let {
                it.isActivated = !it.isActivated
            }
            UserSettings.getInstance(context).setAvatarUrl(
                if (layoutMobileLg?.isActivated!!) s
                else StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
            )
            return
        }
        // Any s that matches neither key, such as the clear value passed when the view is
        // selected, deactivates both layouts and stores the clear value.
        layoutMobileKt?.isActivated = false
        layoutMobileLg?.isActivated = false
        UserSettings.getInstance(context)
            .setAvatarUrl(StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false))
    }

    /**
     * Maps the tapped view to a key by comparing its id with one id chosen the same way as in
     * initMobileViews; any other id counts as the second entry.
     */
    private fun onMobileItemClick(view: View) {
        val selectId = view.id
        val mobileKtId =
            if (StringDecoder.decode(899588127, -862563805, -1301569320, -1198389574, byteArrayOf(), false)
                    .toInt() <= 2131297863
            ) {
                R.id.tv_qr_info_mobile_kt
            } else {
                R.id.tv_qr_info_mobile_lg
            }
        val itemName = if (selectId == mobileKtId) {
            StringDecoder.decode(-1665270797, byteArrayOf(), -1473031878, 999588260, false)
        } else {
            StringDecoder.decode(byteArrayOf(), -688308370, 791574456, false)
        }
        val itemValue =
            if (itemName == StringDecoder.decode(-1665270797, byteArrayOf(), -1473031878, 999588260, false)) {
                offlineQrInfo.mobileKT
            } else {
                offlineQrInfo.mobileLG
            }
        // An entry with no number cannot be selected, so the caller is asked to manage it instead.
        // For the first key, which requestManage excludes, this reports code 0 and leaves the
        // dialog open.
        if (itemValue.isNullOrEmpty()) {
            requestManage(itemName)
            return
        }
        // A selected view passes the clear value, which falls through to the branch in
        // applyMobileSelection that resets both entries. Otherwise the key is passed and that
        // entry toggles.
        applyMobileSelection(
            if (view.isSelected) {
                StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
            } else {
                itemName
            }
        )
        resultListener.onHide()
        dismiss()
    }

    /**
     * This is the cash-receipt counterpart of initMobileViews, with ids again picked by decoded
     * comparisons. Both entries route taps to onReceiptItemClick.
     */
    private fun initReceiptViews() {
        layoutReceiptPersonal = findViewById(
            if (StringDecoder.decode(-1289878969, byteArrayOf(), 1317957990, false).toInt() > 2131297208) {
                R.id.ll_qr_info_receipt_personal
            } else {
                R.id.ll_qr_info_receipt_business
            }
        )
        receiptPersonalText = findViewById(
            if (StringDecoder.decode(-1431120020, -1360186525, 1164818702, byteArrayOf(), 1994176368, false)
                    .toInt() <= 2131297867
            ) {
                R.id.tv_qr_info_receipt_personal
            } else {
                R.id.tv_qr_mobile_membership_represent
            }
        )
        receiptBusinessLayout = findViewById(
            if (StringDecoder.decode(36052988, -843103041, -1972878622, 2125498915, byteArrayOf(), false)
                    .toInt() <= 2131297207
            ) {
                R.id.ll_qr_info_mobile_lg
            } else {
                R.id.ll_qr_info_receipt_business
            }
        )
        receiptBusinessText = findViewById(
            if (StringDecoder.decode(-483291381, 2002143144, -1570917357, 1394975124, byteArrayOf(), false)
                    .toInt() <= 2131297866
            ) {
                R.id.tv_qr_info_receipt_business
            } else {
                R.id.tv_qr_info_receipt_personal
            }
        )
        val confirmText = findViewById<View>(
            if (StringDecoder.decode(367852942, byteArrayOf(), 355322135, false).toInt() <= 2131297862) {
                R.id.tv_qr_info_manage_receipt
            } else {
                R.id.tv_qr_info_mobile_kt
            }
        )
        receiptPersonalText?.let { text ->
            StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false).toInt()
            text.setOnClickListener { onReceiptItemClick(it) }
        }
        receiptBusinessText?.let { text ->
            StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false).toInt()
            text.setOnClickListener { onReceiptItemClick(it) }
        }
        confirmText?.setOnClickListener { onManageClick() }
        refreshReceiptView()
    }

    /**
     * Unlike the mobile panel, the filled or empty state here comes from the stored phone
     * (personal) and address (business) in UserSettings, not from offlineQrInfo. The active entry
     * comes from the value stored through setEmail.
     */
    private fun refreshReceiptView() {
        val userPhone = UserSettings.getInstance(context).getPhone()
        layoutReceiptPersonal?.let {
            // The !! throws if getPhone returns null, but only while the personal layout exists.
            val bg = if (userPhone!!.isEmpty()) {
                if (StringDecoder.decode(120594420, byteArrayOf(), -1909249878, false).toInt() > 2131230877) {
                    R.drawable.bg_bottom_sheet
                } else {
                    R.drawable.bg_banner_indicator
                }
            } else {
                if (StringDecoder.decode(byteArrayOf(), 687623382, -698734196, false).toInt() > 2131231981) {
                    R.drawable.selector_bg_bottom_sheet
                } else {
                    R.drawable.selector_912021_ffffff
                }
            }
            it.setBackgroundResource(bg)
        }
        receiptPersonalText?.let {
            val compoundTop = if (userPhone!!.isEmpty()) {
                R.drawable.selector_offline_check_add
            } else {
                R.drawable.selector_offline_check_select
            }
            it.setCompoundDrawablesWithIntrinsicBounds(0, compoundTop, 0, 0)
        }
        val userAddress = UserSettings.getInstance(context).getAddress()
        receiptBusinessLayout?.let {
            val bg = if (userAddress!!.isNotEmpty()) {
                R.drawable.selector_bg_bottom_sheet
            } else {
                R.drawable.bg_bottom_sheet
            }
            it.setBackgroundResource(bg)
        }
        receiptBusinessText?.let {
            val compoundTop = if (userAddress!!.isNotEmpty()) {
                R.drawable.selector_offline_check_select
            } else {
                R.drawable.selector_offline_check_add
            }
            it.setCompoundDrawablesWithIntrinsicBounds(0, compoundTop, 0, 0)
        }
        val userEmail = UserSettings.getInstance(context).getEmail()!!

        // An empty stored value becomes null, so neither receipt layout is activated until a key
        // has been stored.
        val activeFlag = if (userEmail.length <= 0) null else userEmail
        layoutReceiptPersonal?.isActivated =
            activeFlag == StringDecoder.decode(-166910445, 1915847693, byteArrayOf(), -624702347, false)
        receiptBusinessLayout?.isActivated =
            activeFlag == StringDecoder.decode(-1192336315, -1502032761, byteArrayOf(), 1789158536, 314626, false)
    }


    /**
     * Same toggle rules as applyMobileSelection, but the result is persisted through setEmail.
     * Tapping the active entry stores the clear value, and any unknown s resets both entries.
     */
    private fun applyReceiptSelection(s: String) {
        if (s == StringDecoder.decode(-166910445, 1915847693, byteArrayOf(), -624702347, false)) {
            receiptBusinessLayout?.isActivated = false
            layoutReceiptPersonal?.let {
                StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false).toInt()
                it.isActivated = !it.isActivated
            }
            UserSettings.getInstance(context).setEmail(
                if (layoutReceiptPersonal?.isActivated!!) s
                else StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
            )
            return
        }
        if (s == StringDecoder.decode(-1192336315, -1502032761, byteArrayOf(), 1789158536, 314626, false)) {
            layoutReceiptPersonal?.isActivated = false
            receiptBusinessLayout?.let {
                it.isActivated = !it.isActivated
            }
            UserSettings.getInstance(context).setEmail(
                if (receiptBusinessLayout?.isActivated!!) s
                else StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
            )
            return
        }
        layoutReceiptPersonal?.isActivated = false
        receiptBusinessLayout?.isActivated = false
        UserSettings.getInstance(context)
            .setEmail(StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false))
    }

    /**
     * The personal id is chosen with the same comparison as in initReceiptViews, so a tap is
     * classified consistently with the view that got the listener.
     */
    private fun onReceiptItemClick(view: View) {
        val selectId = view.id
        val personalId =
            if (StringDecoder.decode(-1431120020, -1360186525, 1164818702, byteArrayOf(), 1994176368, false)
                    .toInt() <= 2131297867
            ) {
                R.id.tv_qr_info_receipt_personal
            } else {
                R.id.tv_qr_mobile_membership_represent
            }
        val itemName = if (selectId == personalId) {
            StringDecoder.decode(-166910445, 1915847693, byteArrayOf(), -624702347, false)
        } else {
            StringDecoder.decode(-1192336315, -1502032761, byteArrayOf(), 1789158536, 314626, false)
        }
        val itemValue =
            if (itemName == StringDecoder.decode(-166910445, 1915847693, byteArrayOf(), -624702347, false)) {
                UserSettings.getInstance(context).getPhone()
            } else {
                UserSettings.getInstance(context).getAddress()
            }
        // The emptiness test uses the stored phone or address, and the !! throws if that getter
        // returns null.
        if (itemValue!!.isEmpty()) {
            requestManage(itemName)
            return
        }
        // Selecting an entry hides and dismisses the dialog right after persisting, the same as on
        // the mobile panel.
        applyReceiptSelection(
            if (view.isSelected) {
                StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
            } else {
                itemName
            }
        )
        resultListener.onHide()
        dismiss()
    }

    /**
     * The manage view forwards the currently stored selection for the active panel. For GS_POINT
     * the method returns without calling the listener at all.
     */
    private fun onManageClick() {
        val s: String
        if (qrInfoType == QRInfoType.MOBILE_MEMBERSHIP) {
            s = UserSettings.getInstance(context).getAvatarUrl()
        } else {
            if (qrInfoType != QRInfoType.CASH_RECEIPT) {
                return
            }
            s = UserSettings.getInstance(context).getEmail()
        }
        requestManage(s)
    }

    /**
     * Returns code 1 only when the key is non-empty and differs from both excluded keys, and code
     * 0 otherwise. Example: with no selection stored, onManageClick passes an empty string and the
     * listener gets 0 with the current offlineQrInfo.
     */
    private fun requestManage(key: String) {
        val listener = resultListener
        if (key.isNotEmpty() &&
            key != StringDecoder.decode(-1665270797, byteArrayOf(), -1473031878, 999588260, false) &&
            key != StringDecoder.decode(-166910445, 1915847693, byteArrayOf(), -624702347, false)
        ) {
            listener.onResult(1, offlineQrInfo)
            return
        }
        listener.onResult(0, offlineQrInfo)
    }

    /**
     * Builds the point panel. Its input is prefilled from the value stored through setRealName,
     * and the maximum usable amount is kept on pointText's tag.
     */
    private fun initPointViews() {
        pointText = findViewById(
            if (StringDecoder.decode(byteArrayOf(), -1140061402, 1366864890, -1540913796, 1359318034, false)
                    .toInt() <= 2131297865
            ) {
                R.id.tv_qr_info_point
            } else {
                R.id.tv_qr_info_receipt_business
            }
        )
        pointUseAllCheck = findViewById(
            if (StringDecoder.decode(-1935809113, byteArrayOf(), -1446416884, 2011266143, false)
                    .toInt() > 2131296711
            ) {
                R.id.cb_qr_info_point_use_all
            } else {
                R.id.cb_delivery_reservation_third_cautions
            }
        )
        pointInput = findViewById(
            if (StringDecoder.decode(byteArrayOf(), 1003352335, 1632465697, false).toInt() <= 2131296867) {
                R.id.et_qr_info_point
            } else {
                R.id.et_qr_mobile_membership_input
            }
        )
        val confirmText = findViewById<View>(
            if (StringDecoder.decode(byteArrayOf(), -507920525, -225337573, 740006706, false)
                    .toInt() > 2131296670
            ) {
                R.id.bt_qr_info_point_positive
            } else {
                R.id.bt_qr_info_point_negative
            }
        )
        val cancelText = findViewById<View>(
            if (StringDecoder.decode(-749161098, -1225681028, byteArrayOf(), -72339108, -7181581, false)
                    .toInt() > 2131296671
            ) {
                R.id.bt_qr_mobile_membership_negative
            } else {
                R.id.bt_qr_info_point_positive
            }
        )
        // Checking the box fills the input with the tag's amount, and unchecking it puts a decoded
        // value in.
        pointUseAllCheck?.setOnCheckedChangeListener { view, isChecked ->
            onPointUseAllChanged(view, isChecked)
        }
        // By the code, the view bound as confirmText ends in onPointConfirm(false), which clears
        // the stored value and closes. The view bound as cancelText ends in onPointConfirm(true),
        // which validates and saves.
        confirmText?.setOnClickListener { onPointConfirmClick(it) }
        cancelText?.setOnClickListener { onPointUseAllClick(it) }
        // The watcher is attached before the prefill setText, so the initial text is clamped and
        // formatted too.
        pointInput?.addTextChangedListener(this)
        pointInput?.let {
            val realName = UserSettings.getInstance(context).getRealName()
            it.setText(
                if (realName.isEmpty()) {
                    StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false)
                        .toInt()
                    StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
                } else {
                    realName
                }
            )
        }
        val gsPoint = offlineQrInfo.gsPoint
        // The tag is gsPoint rounded toward zero to a multiple of 10, for example 1237 - 7 = 1230,
        // while the text shows the unrounded 1237. onTextChanged uses this tag as the limit only
        // when it is an Int.
        pointText?.setTag(gsPoint - gsPoint % 10)
        pointText?.setText(CodeUtils.formatInt(gsPoint))
    }

    /**
     * When checked, the raw tag is written (for example "1230"), and onTextChanged then reformats
     * it because it differs from pointValue.
     */
    private fun updatePointInput(isChecked: Boolean) {
        pointInput?.let {
            val realName = if (isChecked) {
                val value = pointText?.tag
                value.toString()
            } else {
                StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false)
            }
            it.setText(realName)
        }
    }

    private fun onPointUseAllChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updatePointInput(isChecked)
    }

    private fun onPointConfirmClick(view: View) {
        onPointConfirm(false)
    }

    private fun onPointUseAllClick(view: View) {
        onPointConfirm(true)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Every change is normalised. The decoded separator is stripped, the number is parsed, capped
     * at the tag limit and written back formatted, with the cursor moved to the end.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val inputText = s.toString()
        // This guard is what ends the nested call caused by setText below. Empty input is left as
        // it is so the field can be cleared.
        if (inputText.isEmpty() || s.toString() == pointValue) {
            return
        }

        // toInt throws NumberFormatException if the stripped text is not a valid Int, for example
        // a value above 2147483647.
        var points = inputText.replace(
            StringDecoder.decode(-2091006684, -531240166, 1482417537, byteArrayOf(), false),
            StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
        ).toInt()
        // The tag holds the upper limit for the input
        val maxPoint = pointText?.tag
        if (maxPoint is Int) {
            val limit = pointText?.tag as Int
            // Example: with a limit of 1230 and input that parses to 1500, points becomes 1230
            // before formatting.
            if (points > limit) {
                points = limit
            }
        }
        pointValue = CodeUtils.formatInt(points)

        pointInput?.setText(pointValue)
        pointInput?.setSelection(pointValue.length)
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * With isUseAll true, the input must pass validatePoint. On success it is stored without
     * separators and the dialog closes, and on failure a toast shows the status's resourceId and
     * the dialog stays open. With false, the stored value is cleared and the dialog closes without
     * validation.
     */
    private fun onPointConfirm(isUseAll: Boolean) {
        if (isUseAll) {
            when (val validStatus = validatePoint()) {
                ValidStatus.SUCCESS -> {
                    val userSettings = UserSettings.getInstance(context)
                    val text = pointInput?.text.toString()
                    userSettings.setRealName(
                        text.replace(
                            StringDecoder.decode(-2091006684, -531240166, 1482417537, byteArrayOf(), false),
                            StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false)
                        )
                    )
                    resultListener.onHide()
                    dismiss()
                }
                else -> {
                    val sendMsg = Toast.makeText(context, validStatus.resourceId, Toast.LENGTH_SHORT)
                    sendMsg.show()
                }
            }
        } else {
            UserSettings.getInstance(context)
                .setRealName(StringDecoder.decode(-683958429, ByteArray(0), -915452223, 1394467693, 1317639602, false))
            resultListener.onHide()
            dismiss()
        }
    }

    /**
     * The content view must be set before the init method runs, because every findViewById in the
     * init methods searches that layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrInfoType = offlineQrInfo.qrInfoType
        setContentView(qrInfoType.layout)
        when (qrInfoType) {
            QRInfoType.MOBILE_MEMBERSHIP -> initMobileViews()
            QRInfoType.CASH_RECEIPT -> initReceiptViews()
            QRInfoType.GS_POINT -> initPointViews()
        }
        // Width and height use the same decoded comparison, so they are either both MATCH_PARENT
        // or both WRAP_CONTENT.
        window?.setLayout(
            if (StringDecoder.decode(731844034, 901910397, byteArrayOf(), 857419019, -1738838119, false).toInt() > -2) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            },
            if (StringDecoder.decode(731844034, 901910397, byteArrayOf(), 857419019, -1738838119, false).toInt() > -2) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        )
    }

    /**
     * Null, empty, or input equal to the decoded value gives INPUT_POINT. Any other input must end
     * with a character equal to that same decoded value, otherwise it gives INVALID_DIGITS; if it
     * does, the result is SUCCESS.
     */
    private fun validatePoint(): ValidStatus {
        val inputText = pointInput?.text
        val pointsValue = inputText?.toString()
        if (!pointsValue.isNullOrEmpty()) {
            if (pointsValue != StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false)) {
                if (pointsValue.last().toString() !=
                    StringDecoder.decode(2132757071, 871389952, -1757847439, -1140674590, byteArrayOf(), false)
                ) {
                    return ValidStatus.INVALID_DIGITS
                }
                return ValidStatus.SUCCESS
            }
        }
        return ValidStatus.INPUT_POINT
    }

    /**
     * Replaces the info and redraws the open panel. The GS_POINT panel is not redrawn, and the
     * receipt redraw reads UserSettings rather than the new offlineQrInfo.
     */
    fun updateResult(result: ResOfflineQRInfo) {
        offlineQrInfo = result
        when (qrInfoType) {
            QRInfoType.MOBILE_MEMBERSHIP -> refreshMobileView()
            QRInfoType.CASH_RECEIPT -> refreshReceiptView()
            else -> {}
        }
    }
}
