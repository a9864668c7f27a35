/*
 * A LinearLayout that holds one text field, a subtitle and a pair of buttons for entering cash
 * receipt data in one of two modes, chosen by the personal flag. setCashReceipt switches the mode.
 * It sets the input length limit (16 or 10), picks the subtitle, fills the field from UserSettings
 * (phone in personal mode, address otherwise) and labels the positive button register or update
 * depending on whether that stored value is empty. The positive button runs getValidStatus; on
 * SUCCESS it saves the trimmed input to phone or address and calls the listener with null,
 * otherwise it shows the status's string resource as a short toast. The negative button can
 * overwrite the stored email together with phone or address and then notify the listener, or
 * otherwise shows an "empty" toast.
 */
package com.bralazo.mobilepop.component.mycard.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.ValidStatus
import com.bralazo.mobilepop.common.ui.view.NegativeButton
import com.bralazo.mobilepop.common.ui.view.PositiveButton
import unnamed.LibraryCallDispatcher
import unnamed.MethodDispatcher
import unnamed.OfflineQrInfoCallback
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder
import unnamed.UserSettings
import unnamed.CodeUtils

class QRCashReceiptView : LinearLayout {

    /**
     * Set only through setOfflineManageListener; both click handlers call onOfflineQrInfo(null) on
     * it after changing UserSettings, and nothing is called while it is null.
     */
    private var offlineManageListener: OfflineQrInfoCallback? = null
    /**
     * Subtitle, field and positive button are filled by initView and later read by the click
     * handlers and setCashReceipt; each use first dispatches NULL_CHECK when the field is null.
     */
    private var subtitleView: TextView? = null
    private var inputField: EditText? = null
    private var positiveButton: PositiveButton? = null

    /**
     * Starts as true, so until setCashReceipt is called both handlers and getValidStatus use the
     * personal (phone) rules and storage.
     */
    private var personal: Boolean = true

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Every argument array in this class gets its size and slot indexes from comparisons
        // against StringDecoder results rather than from literals, so the slot a value lands in
        // follows from those results.
        val inflaterArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
        inflaterArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = context
        // The inflater comes from the CREATE_INFLATER dispatch with the context as its argument,
        // and the result is cast to LayoutInflater, so any other return type throws
        // ClassCastException here.
        val inflater = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CREATE_INFLATER, inflaterArgs) as LayoutInflater
        // Which of the two layouts is inflated depends on comparing a StringDecoder result against
        // a fixed constant.
        val layoutId = if (StringDecoder.decodeDigits(-1227303867, -1516026969, byteArrayOf(), -191988513, false).toInt() <= 2131493283) R.layout.view_qr_cash_receipt else R.layout.view_qr_gs_point
        val inflateArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(-1698197188, -90245896, byteArrayOf(40), -1349968403, -1302084404, false).toInt() <= 3) 2 else 3)
        inflateArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = layoutId
        inflateArgs[if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0] = this
        // The layout id and this view go into INFLATE_VIEW on the inflater, and the returned root
        // is the view that the FIND_VIEW lookups below search.
        val root = ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.INFLATE_VIEW, inflateArgs) as View
        val rootName = StringDecoder.decodeMessage(byteArrayOf(), -1482521733, -906325969, false)
        val addViewArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(-1698197188, -90245896, byteArrayOf(40), -1349968403, -1302084404, false).toInt() <= 1) 1 else 2)
        addViewArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = root
        addViewArgs[if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() <= 0) 0 else 1] = rootName
        // ADD_VIEW is dispatched with the root and a decoded name as its arguments.
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.ADD_VIEW, addViewArgs)
        // As with the layout, the subtitle id is picked by comparing a decoded value with a
        // constant, so either of two ids may be looked up.
        val subtitleId = if (StringDecoder.decodeKey(-529100090, byteArrayOf(), -1427664981, 945164913, -1807699589, false).toInt() > 2131297858) R.id.tv_qr_cash_receipt_subtitle else R.id.tv_positive_button_text
        // The FIND_VIEW results are cast with nullable casts, so a missing view leaves the field
        // null rather than throwing here.
        subtitleView = (ReflectiveCallDispatcher.dispatchCall(root, ReflectiveCallDispatcher.FIND_VIEW, arrayOf<Any?>(subtitleId)) as TextView?)
        inputField = (ReflectiveCallDispatcher.dispatchCall(root, ReflectiveCallDispatcher.FIND_VIEW, arrayOf<Any?>(R.id.et_qr_cash_receipt_input)) as EditText?)
        positiveButton = (ReflectiveCallDispatcher.dispatchCall(root, ReflectiveCallDispatcher.FIND_VIEW, arrayOf<Any?>(R.id.bt_qr_cash_receipt_positive)) as PositiveButton?)
        // The negative button is looked up on this view itself, not through the root and the
        // dispatcher, and is used below without a null check.
        val negativeButton = findViewById<NegativeButton>(R.id.bt_qr_cash_receipt_negative)

        val button = positiveButton
        if (button == null) {
            // NULL_CHECK is dispatched with no arguments; if it returns, the button!! on the next
            // line still throws when positiveButton is null.
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, arrayOf<Any?>())
        }
        button!!.setOnClickListener {
            clickPositive()
        }
        negativeButton.setOnClickListener {
            clickNegative()
        }
    }

    /**
     * The stored value is written only when validation returns SUCCESS; any other status goes to
     * the toast at the end and nothing is saved.
     */
    private fun clickPositive() {
        val validStatus = getValidStatus()
        if (validStatus == ValidStatus.SUCCESS) {
            if (personal) {
                val settings = UserSettings.getInstance(context)
                // In personal mode the field's Editable is fetched with configInt104, turned into
                // a String, trimmed with TRIM_INPUT and turned into a String again before
                // setPhone. The final cast is non-null, so a null result there throws.
                val text = inputField
                if (text == null) {
                    val name = StringDecoder.decodeMessage(byteArrayOf(), 615985093, -810602372, false)
                    val nullCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
                    nullCheckArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = name
                    // Dispatched with a decoded name when inputField is null; execution then
                    // continues and passes the null field to the configInt104 call.
                    ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, nullCheckArgs)
                }
                val sequence = ReflectiveCallDispatcher.dispatchCall(
                    LibraryCallDispatcher.dispatchLibraryCall(text, LibraryCallDispatcher.configInt104, arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)) as Editable?,
                    ReflectiveCallDispatcher.TO_STRING,
                    arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)
                ) as String?
                val trimArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
                trimArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = sequence
                settings.setPhone(ReflectiveCallDispatcher.dispatchCall(
                    LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.TRIM_INPUT, trimArgs) as CharSequence?,
                    ReflectiveCallDispatcher.TO_STRING,
                    arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)
                ) as String)
            } else {
                // In business mode the same fetch, trim and convert chain feeds setAddress. Here
                // the trim argument array is built directly, with no computed index.
                val settings = UserSettings.getInstance(context)
                val text = inputField
                if (text == null) {
                    val name = StringDecoder.decodeMessage(byteArrayOf(), 615985093, -810602372, false)
                    val nullCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
                    nullCheckArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = name
                    ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, nullCheckArgs)
                }
                val trimArgs = arrayOf<Any?>(
                    ReflectiveCallDispatcher.dispatchCall(
                        LibraryCallDispatcher.dispatchLibraryCall(text, LibraryCallDispatcher.configInt104, arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() <= 1) 0 else 1)) as Editable?,
                        ReflectiveCallDispatcher.TO_STRING,
                        arrayOfNulls<Any>(0)
                    ) as String?
                )
                settings.setAddress(ReflectiveCallDispatcher.dispatchCall(
                    LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.TRIM_INPUT, trimArgs) as CharSequence?,
                    ReflectiveCallDispatcher.TO_STRING,
                    arrayOfNulls<Any>(0)
                ) as String)
            }
            // Runs after either save branch and only on SUCCESS; the handler returns right after
            // it, so the toast is not shown.
            offlineManageListener?.onOfflineQrInfo(null)
            return
        }

        // MAKE_TOAST builds a toast from the status's resourceId with LENGTH_SHORT, and
        // configInt060 is then dispatched on that Toast object.
        LibraryCallDispatcher.dispatchLibraryCall(LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.MAKE_TOAST, arrayOf<Any?>(context, validStatus.resourceId, Toast.LENGTH_SHORT)) as Toast, LibraryCallDispatcher.configInt060, arrayOfNulls<Any>(0))
    }

    /**
     * Reads phone in personal mode and address in business mode, the same pair that clickPositive
     * writes and setCashReceipt shows.
     */
    private fun clickNegative() {
        val registeredData = if (personal) UserSettings.getInstance(context).getPhone() else UserSettings.getInstance(context).getAddress()
        val checkArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
        checkArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = registeredData
        // The stored value goes to the SET_LISTENER_TEXT dispatch before its length is checked.
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.SET_LISTENER_TEXT, checkArgs)
        // 등록된 값이 있으면 초기화
        if (if ((ReflectiveCallDispatcher.dispatchCall(registeredData, ReflectiveCallDispatcher.STRING_LENGTH, arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)) as Int) > 0)
                StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0
            else
                StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1
        ) {
            // Each arm of the condition above is itself a StringDecoder comparison, so whether
            // this block runs is not fixed by the stored value's length alone.
            if (personal) {
                val registeredEmail = UserSettings.getInstance(context).getEmail()
                StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt()
                // CHECK_PAIR is dispatched with the stored email and a decoded label; then email
                // and phone are both set to the same StringDecoder.decodeValue result.
                val key = StringDecoder.decodeLabel(byteArrayOf(), 2031866995, 504946014, 217183235, false)
                val pairArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(-1698197188, -90245896, byteArrayOf(40), -1349968403, -1302084404, false).toInt() <= 3) 2 else 3)
                pairArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = registeredEmail
                pairArgs[if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0] = key
                ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CHECK_PAIR, pairArgs) as Boolean
                StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt()
                UserSettings.getInstance(context).setEmail(StringDecoder.decodeValue(-826759419, byteArrayOf(), -314778821, 977375921, false))
                UserSettings.getInstance(context).setPhone(StringDecoder.decodeValue(-826759419, byteArrayOf(), -314778821, 977375921, false))
            } else {
                // In business mode CHECK_PAIR gets the stored email and a different decoded value;
                // then email and address are set to the same decodeValue result used in the
                // personal arm.
                ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.CHECK_PAIR, arrayOf<Any?>(UserSettings.getInstance(context).getEmail(), StringDecoder.decodeValue(-885340539, byteArrayOf(), 1897784408, -677626305, false))) as Boolean
                UserSettings.getInstance(context).setEmail(StringDecoder.decodeValue(-826759419, byteArrayOf(), -314778821, 977375921, false))
                UserSettings.getInstance(context).setAddress(StringDecoder.decodeValue(-826759419, byteArrayOf(), -314778821, 977375921, false))
            }
            // The listener is told about the change and the handler returns, so the empty-value
            // toast below is only for the other outcome.
            offlineManageListener?.onOfflineQrInfo(null)

            return
        }

        // The toast text names the current mode, using the personal or business string resource.
        val resId = if (personal) R.string.empty_cash_receipt_personal else R.string.empty_cash_receipt_business
        LibraryCallDispatcher.dispatchLibraryCall(LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.MAKE_TOAST, arrayOf<Any?>(context, resId, Toast.LENGTH_SHORT)) as Toast, LibraryCallDispatcher.configInt060, arrayOfNulls<Any>(0))
    }

    /**
     * Checks run in order and the first failure wins: empty text gives INPUT_CASH_RECEIPT_PERSONAL
     * or INPUT_CASH_RECEIPT_BUSINESS; in personal mode a configInt100 result below 10 gives
     * INVALID_CASH_RECEIPT_PERSONAL; in business mode a failed CodeUtils.isValidCheckDigit gives
     * INVALID_CASH_RECEIPT_BUSINESS; anything else gives SUCCESS.
     */
    private fun getValidStatus(): ValidStatus {
        val text = inputField
        if (text == null) {
            val name = StringDecoder.decodeMessage(byteArrayOf(), 615985093, -810602372, false)
            val nullCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
            nullCheckArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = name
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, nullCheckArgs)
        }
        // The text is read from the field, converted and trimmed the same way clickPositive does
        // before saving, so the value checked here matches what gets stored.
        val input = ReflectiveCallDispatcher.dispatchCall(
            LibraryCallDispatcher.dispatchLibraryCall(text, LibraryCallDispatcher.configInt104, arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)) as Editable?,
            ReflectiveCallDispatcher.TO_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)
        ) as String?
        val trimArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
        trimArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = input
        val trimInput = ReflectiveCallDispatcher.dispatchCall(
            LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.TRIM_INPUT, trimArgs) as CharSequence?,
            ReflectiveCallDispatcher.TO_STRING,
            arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)
        ) as String
        // 빈 문자열일 경우
        if (if ((ReflectiveCallDispatcher.dispatchCall(trimInput, ReflectiveCallDispatcher.STRING_LENGTH, arrayOfNulls<Any>(if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0)) as Int) == 0)
                StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0
            else
                StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1
        ) {
            // Reached when the nested condition above holds; which arm it evaluates depends on
            // whether STRING_LENGTH of the trimmed text is 0.
            return if (personal) ValidStatus.INPUT_CASH_RECEIPT_PERSONAL else ValidStatus.INPUT_CASH_RECEIPT_BUSINESS
        }
        // Business input skips the count test of 10 and is only checked by
        // CodeUtils.isValidCheckDigit. For example, a personal value whose configInt100 result is
        // 9 fails here, while the same text in business mode depends only on the check digit.
        if (personal) {
            // 글자 수 체크
            if ((LibraryCallDispatcher.dispatchLibraryCall(trimInput, LibraryCallDispatcher.configInt100, arrayOfNulls<Any>(0)) as Int) < 10) return ValidStatus.INVALID_CASH_RECEIPT_PERSONAL
        }
        // 사업자 형식일 경우
        else if (!CodeUtils.isValidCheckDigit(trimInput)) return ValidStatus.INVALID_CASH_RECEIPT_BUSINESS

        return ValidStatus.SUCCESS
    }

    /**
     * 현금영수증 개인/사업자구분에 따른 화면 반영
     * @param personal 개인 여부
     */
    fun setCashReceipt(personal: Boolean) {
        // The mode is stored before anything else, so getValidStatus and both click handlers use
        // it after this call, even if a later step throws.
        this.personal = personal
        val text = inputField
        if (text == null) {
            val name = StringDecoder.decodeMessage(byteArrayOf(), 615985093, -810602372, false)
            val nullCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
            nullCheckArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = name
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, nullCheckArgs)
        }
        // A single LengthFilter, 16 in personal mode and 10 in business mode, is wrapped in an
        // array and passed to the field through MethodDispatcher dispatchCode39. With these
        // limits, personal input can hold between the minimum of 10 checked in getValidStatus and
        // 16 characters.
        val length = arrayOfNulls<InputFilter.LengthFilter>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
        length[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = InputFilter.LengthFilter(if (personal) 16 else 10)
        val filterArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
        filterArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = length
        MethodDispatcher.invokeDispatch(text, MethodDispatcher.dispatchCode39, filterArgs)

        val view = subtitleView
        if (view == null) {
            // In this null branch the name passed to NULL_CHECK comes from decodeBytesAlt, not
            // decodeMessage as in the inputField checks.
            val name = StringDecoder.decodeBytesAlt(-1465113545, byteArrayOf(), 1465210952, false)
            val nullCheckArgs = arrayOfNulls<Any>(if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() > 0) 1 else 0)
            nullCheckArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() <= 1) 0 else 1] = name
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, nullCheckArgs)
        }
        // The subtitle resource is chosen by comparing the result of decoding a mode-specific byte
        // table against a constant, so each mode can get one of two string resources.
        val bytes = ByteArray(10)
        val subtitleResId: Int
        if (personal) {
            bytes[0] = 122
            bytes[1] = 40
            bytes[2] = 30
            bytes[3] = 41
            bytes[4] = 112
            bytes[5] = 43
            bytes[6] = 29
            bytes[7] = 46
            bytes[8] = 121
            bytes[9] = 41
            subtitleResId = if (StringDecoder.decodeBytes(-174382064, 197720548, 1172775052, -876189701, bytes, false).toInt() > 2131820611) R.string.character_counter_content_description else R.string.cash_receipt_personal_register
        } else {
            bytes[0] = -112
            bytes[1] = -36
            bytes[2] = 26
            bytes[3] = -10
            bytes[4] = -102
            bytes[5] = -33
            bytes[6] = 25
            bytes[7] = -15
            bytes[8] = -110
            bytes[9] = -43
            subtitleResId = if (StringDecoder.decodeBytesAlt(938678522, bytes, -154341779, false).toInt() > 2131820609) R.string.cash_receipt_desc else R.string.cash_receipt_business_register
        }
        // The chosen resource is resolved with GET_STRING on the context and put on the subtitle
        // with SET_TEXT.
        ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.SET_TEXT, arrayOf<Any?>(ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.GET_STRING, arrayOf<Any?>(subtitleResId)) as String?))
        // The field is filled with the stored phone or address. That value is typed non-null here
        // because it is assigned straight to a CharSequence.
        val registeredData = if (personal) UserSettings.getInstance(context).getPhone() else UserSettings.getInstance(context).getAddress()
        val input = inputField
        if (input == null) {
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, arrayOf<Any?>())
        }
        val sequence: CharSequence = registeredData
        // configInt020 is dispatched on the field with the stored value as its only argument.
        LibraryCallDispatcher.dispatchLibraryCall(input, LibraryCallDispatcher.configInt020, arrayOf<Any?>(sequence))
        val button = positiveButton
        if (button == null) {
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.NULL_CHECK, arrayOf<Any?>())
        }
        // SET_LISTENER_TEXT gets the stored value, as in clickNegative.
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.SET_LISTENER_TEXT, arrayOf<Any?>(registeredData))
        // 빈 문자열일 경우 등록, 아니면 수정
        button!!.setText(if ((ReflectiveCallDispatcher.dispatchCall(sequence, ReflectiveCallDispatcher.STRING_LENGTH, arrayOfNulls<Any>(0)) as Int) == 0) R.string.common_register else R.string.common_update)
    }

    /**
     * A null listener is also accepted and stored, which stops the callbacks from the click
     * handlers.
     */
    fun setOfflineManageListener(listener: OfflineQrInfoCallback?) {
        val name = StringDecoder.decodeKey(-1865017531, byteArrayOf(), -1586383624, 127928277, 1028025167, false)
        val checkArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(-1698197188, -90245896, byteArrayOf(40), -1349968403, -1302084404, false).toInt() <= 3) 2 else 3)
        checkArgs[if (StringDecoder.decodeCount(750305323, -2057993032, byteArrayOf(-51), -1943779868, -1334953927, false).toInt() > 1) 1 else 0] = listener
        checkArgs[if (StringDecoder.decodeFlag(389503533, 701052973, -2064672301, byteArrayOf(-83), false).toInt() <= 0) 0 else 1] = name
        // SET_LISTENER is dispatched with the listener and a decoded name before the field is
        // assigned, so if that dispatch throws, the earlier listener stays in place.
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.SET_LISTENER, checkArgs)
        this.offlineManageListener = listener
    }
}
