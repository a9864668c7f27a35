/*
 * A LinearLayout form that collects sender and recipient details for a store delivery reservation
 * and checks them before handing a DeliveryForm to an ItemBinder listener. It fills the fields
 * from saved UserSettings entries or from picks made in DeliverySearchDialog. Saved entries are
 * strings of fields joined by one separator from StringDecoder.decodeTwoKeys; senderList and
 * recipientList hold the split parts, while selectedDeliveryAddress and selectedStoreInfo hold
 * dialog picks that win over them when the form is filled. setDeliveryData must run before a
 * confirm press, because a successful validation writes into the lateinit deliveryForm it assigns.
 * On success the view may also write the recipient entry and the default sender entry back to
 * UserSettings.
 */
package com.bralazo.mobilepop.component.mycard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.ValidStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryAddress
import com.bralazo.mobilepop.common.manager.datamanager.command.response.StoreInfo
import com.bralazo.mobilepop.component.main.activity.MainActivity
import unnamed.CodeUtils
import unnamed.DeliverySearchDialog
import unnamed.DeliveryForm
import unnamed.ItemBinder
import unnamed.StringDecoder
import unnamed.UserSettings

/**
 * Serves as its own click listener for the list buttons, the confirm and cancel buttons and both
 * address text views, and as the DeliverySearchDialog callback for address and store picks.
 */
class DeliveryReservationStoreView(
    private val context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener, DeliverySearchDialog.DeliveryAddressListener {

    private lateinit var senderNameView: EditText

    private lateinit var senderMobileView: EditText

    private lateinit var senderAddressView: TextView

    private lateinit var defaultSenderCheckBox: CheckBox

    private lateinit var recipientNameView: EditText

    private lateinit var recipientMobileView: EditText

    private lateinit var recipientStoreNameView: TextView

    private lateinit var addAddressCheckBox: CheckBox

    /**
     * Assigned by setDeliveryData; validation writes every field into this same object, so the
     * caller's form is changed in place.
     */
    private lateinit var deliveryForm: DeliveryForm

    /**
     * Receives the filled form on a valid confirm, and every click not matched in onClick; while
     * null, both do nothing.
     */
    private var deliveryViewListener: ItemBinder? = null

    /**
     * Split sender entry: index 0 name, 1 mobile, 2 zip code, 3 road address and, when present, 4
     * detail address. It is only set when the split gives at least four parts.
     */
    private var senderList: List<String>? = null

    /**
     * Split recipient entry; validation copies address and store fields from it only when it has
     * exactly seven parts, the layout saveDeliveryInfo writes.
     */
    private var recipientList: List<String>? = null

    /**
     * Address picked in the sender search dialog; when non-null it wins over senderList. Applying
     * a saved sender entry clears it.
     */
    private var selectedDeliveryAddress: ResDeliveryAddress? = null

    /**
     * Store picked in the recipient search dialog; when non-null it wins over recipientList.
     * Applying a saved recipient entry clears it.
     */
    private var selectedStoreInfo: StoreInfo? = null


    /**
     * The lateinit views are assigned only in initView, so every other method depends on this
     * inflation having run.
     */
    init {
        initView()
    }

    private fun initView() {
        // Inflates with this view as the attached root, so the returned view is this layout and
        // the findViewById calls search its new children. The layout resource is chosen by
        // comparing a number from StringDecoder with a constant.
        LayoutInflater.from(context).inflate(
            if (StringDecoder.decodeThreeKeys(byteArrayOf(), -1885549465, -1346116377, 1169934972, false).toInt() <= 2131493265)
                R.layout.view_delivery_reservation_store
            else
                R.layout.view_delivery_reservation_terms,
            this
        ).apply {
            senderNameView = findViewById(
                if (StringDecoder.decodeFourKeysBytesThird(-1824858125, 1752718457, byteArrayOf(), 298131151, 1132301000, false).toInt() > 2131296859)
                    R.id.et_delivery_reservation_store_sender_name
                else
                    R.id.et_delivery_reservation_store_sender_mobile
            )
            senderMobileView = findViewById(R.id.et_delivery_reservation_store_sender_mobile)
            senderAddressView = findViewById(R.id.tv_delivery_reservation_store_sender_address)
            defaultSenderCheckBox = findViewById(R.id.cb_delivery_reservation_store_default_address)
            recipientNameView = findViewById(R.id.et_delivery_reservation_store_recipient_name)
            recipientMobileView = findViewById(R.id.et_delivery_reservation_store_recipient_mobile)
            recipientStoreNameView = findViewById(R.id.tv_delivery_reservation_store_recipient_store_name)
            addAddressCheckBox = findViewById(R.id.cb_delivery_reservation_store_add_address)
            // The negative button has no case in onClick, so its clicks fall to the else branch
            // and go to detachView.
            findViewById<View>(R.id.bt_delivery_reservation_store_sender_list).setOnClickListener(this@DeliveryReservationStoreView)
            findViewById<View>(R.id.bt_delivery_reservation_store_recipient_list).setOnClickListener(this@DeliveryReservationStoreView)
            findViewById<View>(R.id.bt_delivery_reservation_store_negative).setOnClickListener(this@DeliveryReservationStoreView)
            findViewById<View>(R.id.bt_delivery_reservation_store_positive).setOnClickListener(this@DeliveryReservationStoreView)
            // The address fields are filled by tapping, which opens the search dialog, not by
            // typing.
            senderAddressView.setOnClickListener(this@DeliveryReservationStoreView)
            recipientStoreNameView.setOnClickListener(this@DeliveryReservationStoreView)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_delivery_reservation_store_sender_list -> {
                // Navigation only happens when the view was created with a MainActivity context;
                // with any other context the press is ignored.
                if (context is MainActivity) {
                    (context as MainActivity).moveToDeliveryManagement(1)
                }
            }

            R.id.bt_delivery_reservation_store_recipient_list -> {
                // The screen number passed is 4 or 3, chosen by comparing a StringDecoder value.
                if (context is MainActivity) {
                    (context as MainActivity).moveToDeliveryManagement(
                        if (StringDecoder.decodeFourKeysBytesSecond(-592607609, byteArrayOf(), -1728033599, -2039287952, -344909138, false).toInt() > 4) 4 else 3
                    )
                }
            }

            R.id.bt_delivery_reservation_store_positive -> {
                // Reading validStatus has side effects: on success it has already filled
                // deliveryForm and may have saved entries before the listener receives the form.
                val validStatus = validStatus
                if (validStatus == ValidStatus.SUCCESS) {
                    deliveryViewListener?.setDeliveryForm(deliveryForm)
                } else {
                    // Each failure status carries a string resource shown as a short toast;
                    // nothing is saved or passed on.
                    Toast.makeText(context, validStatus.resourceId, Toast.LENGTH_SHORT).show()
                }
            }

            R.id.tv_delivery_reservation_store_sender_address -> {
                // Type 1 marks a sender address search; onAddressSelected acts only on that type.
                DeliverySearchDialog(context, 1, this).show()
            }

            R.id.tv_delivery_reservation_store_recipient_store_name -> {
                // The recipient store search passes type 3 or 2, chosen from a StringDecoder
                // value; the result comes back through onStoreSelected.
                DeliverySearchDialog(
                    context,
                    if (StringDecoder.decodeFourKeysBytesSecond(-592607609, byteArrayOf(), -1728033599, -2039287952, -344909138, false).toInt() > 2) 3 else 2,
                    this
                ).show()
            }

            else -> {
                deliveryViewListener?.detachView(v)
            }
        }
    }

    /**
     * Checks fields in a fixed order and returns the first failure, so the toast names only the
     * earliest problem. Each text is trimmed first, so whitespace-only input counts as empty.
     * Example: a sender mobile of "01234 " trims to five characters, 5 < 10, giving
     * INVALID_SENDER_MOBILE.
     */
    private val validStatus: ValidStatus
        get() {
            val senderName = senderNameView.text.toString().trim()
            if (senderName.isEmpty()) return ValidStatus.INPUT_SENDER_NAME

            val senderMobile = senderMobileView.text.toString().trim()
            if (senderMobile.isEmpty()) return ValidStatus.INPUT_SENDER_MOBILE
            else if (senderMobile.length < MIN_MOBILE_LENGTH) return ValidStatus.INVALID_SENDER_MOBILE

            val senderAddress = senderAddressView.text.toString().trim()
            if (senderAddress.isEmpty()) return ValidStatus.INPUT_SENDER_ADDRESS

            val recipientName = recipientNameView.text.toString().trim()
            if (recipientName.isEmpty()) return ValidStatus.INPUT_RECIPIENT_NAME

            val recipientMobile = recipientMobileView.text.toString().trim()
            if (recipientMobile.isEmpty()) return ValidStatus.INPUT_RECIPIENT_MOBILE
            else if (recipientMobile.length < MIN_MOBILE_LENGTH) return ValidStatus.INVALID_RECIPIENT_MOBILE

            val recipientStoreName = recipientStoreNameView.text.toString().trim()
            if (recipientStoreName.isEmpty()) return ValidStatus.INPUT_RECIPIENT_ADDRESS

            // A non-empty store name is not enough: a store must have been picked in the dialog or
            // a saved recipient entry applied. A recipientList with other than seven parts passes
            // this check, but then no recipient address fields are copied below.
            if (selectedStoreInfo == null && recipientList.isNullOrEmpty()) return ValidStatus.INVALID_DELIVERY

            deliveryForm.apply {
                name = senderName
                mobile = senderMobile
                altName = recipientName
                altMobile = recipientMobile
                // The sender address comes from the dialog pick first, then from senderList; if
                // neither exists, the form keeps the zip and address it already held.
                if (selectedDeliveryAddress != null) {
                    zipCode = selectedDeliveryAddress!!.zipCode
                    roadAddress = selectedDeliveryAddress!!.roadAddress
                    detailAddress = selectedDeliveryAddress!!.detailAddress
                } else if (!senderList.isNullOrEmpty()) {
                    zipCode = senderList!![2]
                    roadAddress = senderList!![3]
                    // A four-part entry has no detail address, so a StringDecoder value is used.
                    // Indexes 2 and 3 exist because senderList is only set from splits of at least
                    // four parts.
                    detailAddress = if (senderList!!.size > 4) senderList!![4]
                    else StringDecoder.decodeFourKeysBytesThird(1425614738, -215435306, byteArrayOf(), 2134354459, 524508103, false)
                }

                if (selectedStoreInfo != null) {
                    altZipCode = selectedStoreInfo!!.address.zipCode
                    altBaseAddress = selectedStoreInfo!!.address.addressBase
                    altDetailAddress = selectedStoreInfo!!.address.addressDetail
                    altStoreName = selectedStoreInfo!!.name
                    altStoreCode = selectedStoreInfo!!.storeCode
                } else if (recipientList != null && recipientList!!.size == 7) {
                    altZipCode = recipientList!![2]
                    altBaseAddress = recipientList!![3]
                    altDetailAddress = recipientList!![4]
                    altStoreName = recipientList!![5]
                    altStoreCode = recipientList!![6]
                }

                // Saving happens after the form is filled, so the stored entries hold exactly the
                // values just checked.
                if (addAddressCheckBox.isChecked) {
                    saveDeliveryInfo(deliveryForm)
                }
                if (defaultSenderCheckBox.isChecked) {
                    saveDefaultSenderInfo(deliveryForm)
                }
            }

            return ValidStatus.SUCCESS
        }

    /**
     * Uses the first saved entry that starts with the marker prefix; saveDefaultSenderInfo strips
     * that prefix from other entries when it saves a new default.
     */
    private fun setDefaultDeliveryInfo () {
        // The default sender entry is the one carrying the marker prefix
        UserSettings.getInstance(context).entryList
            .firstOrNull { it.startsWith(StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), 1601664535, 983339479, 731110764, 1010223672, false)) }
            ?.let {
                // Entries that split into fewer than four parts are skipped, and the fields keep
                // their current values.
                val result = it.split(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
                if (result.size >= 4) {
                    senderList = result.toMutableList()
                    // In the name, the marker prefix is replaced by a second StringDecoder value
                    // before it is shown.
                    senderNameView.setText(
                        result[0].replace(
                            StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), 1601664535, 983339479, 731110764, 1010223672, false),
                            StringDecoder.decodeFourKeysBytesThird(-136652779, 1911375208, byteArrayOf(), -400497741, -1896365466, false)
                        )
                    )
                    senderMobileView.setText(result[1])
                    // All parts, name and mobile included, are passed to CodeUtils.joinStrings for
                    // the address text.
                    senderAddressView.text = CodeUtils.joinStrings(result.toTypedArray())
                    // Checked because this entry already is the default, so a confirm saves the
                    // default sender again unless the user unchecks it.
                    defaultSenderCheckBox.isChecked = true
                }
            }
    }

    /**
     * Keeps the caller's form and prefills the sender fields: from the marker entry when
     * UserSettings.containsEntry() is true, otherwise from the form's name and mobile. When
     * containsEntry() is true but no entry has the marker, the fields are not filled from the form
     * either.
     */
    fun setDeliveryData(form: DeliveryForm) {
        deliveryForm = form
        if (UserSettings.getInstance(context).containsEntry()) {
            setDefaultDeliveryInfo()
        } else {
            senderNameView.setText(form.name)
            senderMobileView.setText(form.mobile)
        }
    }

    /**
     * Applies one saved entry to the sender or the recipient side, parsed and checked for four
     * parts as in setDefaultDeliveryInfo. Applying an entry clears the matching dialog pick, so
     * the entry's address is used on confirm.
     */
    fun setDeliveryInfo(sender: Boolean, deliveryInfo: String) {
        val result = deliveryInfo.split(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
        if (result.size < 4) return

        if (sender) {
            senderList = result.toMutableList()
            selectedDeliveryAddress = null
            senderNameView.setText(
                result[0].replace(
                    StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), 1601664535, 983339479, 731110764, 1010223672, false),
                    StringDecoder.decodeFourKeysBytesThird(-136652779, 1911375208, byteArrayOf(), -400497741, -1896365466, false)
                )
            )
            senderMobileView.setText(result[1])
            senderAddressView.text = CodeUtils.joinStrings(result.toTypedArray())
        } else {
            recipientList = result.toMutableList()
            selectedStoreInfo = null
            recipientNameView.setText(
                result[0].replace(
                    StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), 1601664535, 983339479, 731110764, 1010223672, false),
                    StringDecoder.decodeFourKeysBytesThird(-136652779, 1911375208, byteArrayOf(), -400497741, -1896365466, false)
                )
            )
            recipientMobileView.setText(result[1])
            // Index 5 is the store name in the seven-part recipient layout written by
            // saveDeliveryInfo.
            recipientStoreNameView.text = result[5]
        }
    }

    /**
     * Only type 1, the sender search, is handled; results of other types are dropped. The text
     * shown is the address's toString().
     */
    override fun onAddressSelected(type: Int, deliveryAddress: ResDeliveryAddress) {
        if (type == 1) {
            selectedDeliveryAddress = deliveryAddress
            senderAddressView.text = deliveryAddress.toString()
        }
    }

    /**
     * From now on the picked store wins over recipientList on confirm; the recipient name and
     * mobile fields keep their values.
     */
    override fun onStoreSelected(storeInfo: StoreInfo) {
        selectedStoreInfo = storeInfo
        recipientStoreNameView.text = storeInfo.name
    }

    fun setDeliveryViewListener(listener: ItemBinder) {
        deliveryViewListener = listener
    }

    /**
     * Blanks every field but turns addAddressCheckBox on, so the next confirm saves the recipient
     * entry unless the user unchecks it. The dialog picks and the split lists are not reset, so
     * earlier picks still feed the next confirm.
     */
    fun clearDeliveryData() {
        senderNameView.setText(
            if (StringDecoder.decodeFourKeysBytesFourth(-991087796, -1017374802, 1018208646, byteArrayOf(), -1882249774, false).toInt() > 2131820930)
                R.string.empty_cash_receipt_business
            else
                R.string.empty
        )
        senderMobileView.setText(
            if (StringDecoder.decodeFourKeysBytesFourth(-991087796, -1017374802, 1018208646, byteArrayOf(), -1882249774, false).toInt() > 2131820930)
                R.string.empty_cash_receipt_business
            else
                R.string.empty
        )
        senderAddressView.setText(R.string.empty)
        defaultSenderCheckBox.isChecked = false
        recipientNameView.setText(R.string.empty)
        recipientMobileView.setText(R.string.empty)
        recipientStoreNameView.setText(R.string.empty)
        addAddressCheckBox.isChecked = true
    }

    /**
     * Builds the default entry as the marker followed by name, mobile, zip code, road address and
     * detail address joined by the separator. That gives five parts, enough for the four-part
     * minimum in setDefaultDeliveryInfo.
     */
    private fun saveDefaultSenderInfo(deliveryForm: DeliveryForm) {
        // Default sender entries start with the marker prefix
        val encode = StringBuilder().run {
            append(StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), 1601664535, 983339479, 731110764, 1010223672, false))
            append(deliveryForm.name)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.mobile)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.zipCode)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.roadAddress)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.detailAddress)
            toString()
        }
        val entryList = UserSettings.getInstance(context).entryList
        // An earlier default sender stays in the list as an ordinary entry, without the marker
        entryList.replaceAll { if (it == encode) it else it.removePrefix(StringDecoder.decodeFourKeysBytesFirst(byteArrayOf(), 1601664535, 983339479, 731110764, 1010223672, false)) }
        // An identical entry is moved to the end instead of being duplicated, and a new one is
        // appended. Example: [A, B] where A equals the new entry becomes [B, A].
        val index = entryList.indexOfFirst { it == encode }
        if (index == -1) {
            entryList.add(encode)
        } else {
            entryList.removeAt(index)
            entryList.add(encode)
        }
        UserSettings.getInstance(context).saveEntryList(entryList)
    }

    /**
     * Builds a seven-part recipient entry without the marker: name, mobile, zip code, base
     * address, detail address, store name and store code.
     */
    private fun saveDeliveryInfo(deliveryForm: DeliveryForm) {
        val encode = StringBuilder().run {
            append(deliveryForm.altName)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.altMobile)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.altZipCode)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.altBaseAddress)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.altDetailAddress)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.altStoreName)
            append(StringDecoder.decodeTwoKeys(-1209163033, byteArrayOf(), -1952150545, false))
            append(deliveryForm.altStoreCode)
            toString()
        }
        val entryList = UserSettings.getInstance(context).entryList
        // An identical entry stays at its position, and a new one goes to the front, so the latest
        // new recipient is listed first.
        val index = entryList.indexOfFirst { it == encode }
        if (index == -1) {
            entryList.add(0, encode)
        } else {
            entryList[index] = encode
        }
        UserSettings.getInstance(context).saveEntryList(entryList)
    }

    companion object {
        /**
         * Minimum trimmed length for the sender and recipient mobile numbers: 9 characters fail
         * and 10 pass.
         */
        const val MIN_MOBILE_LENGTH = 10
    }
}
