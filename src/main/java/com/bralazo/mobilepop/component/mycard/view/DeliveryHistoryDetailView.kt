/*
 * Shows the detail of one delivery order inside a LinearLayout and lets the user cancel it. The
 * constructor runs initView, which inflates the layout, binds every row and wires the cancel
 * button, so all other methods rely on it having run. requestHistoryDetail formats the order time
 * and issues a detail command; when its listener gets a ResDeliveryHistoryDetail,
 * setDeliveryHistoryDetail fills the rows and stores the delivery order number, order number and
 * amount. The cancel button sends those stored values in a cancel command whose callbacks come
 * back to this view's own TransferListener methods. In onStart2 the view then clears its rows,
 * hides itself and notifies the refresh listener, in some cases only after a one-button dialog.
 */
package com.bralazo.mobilepop.component.mycard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDeliveryCancel
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDeliveryHistoryDetail
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryHistoryDetail
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryHistoryInfo
import com.bralazo.mobilepop.common.ui.view.NegativeButton
import unnamed.TimeUtils
import unnamed.DialogResultListener
import unnamed.OneButtonDialog
import unnamed.LibraryCallDispatcher
import unnamed.MethodDispatcher
import unnamed.ResultCallback3
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder
import unnamed.TaskBase
import unnamed.TransferListener

/**
 * Acts as its own TransferListener for the cancel command and as the click listener of the cancel
 * button; the detail command uses a separate anonymous listener.
 */
class DeliveryHistoryDetailView : LinearLayout, TransferListener, View.OnClickListener {
    /**
     * Kept from the constructor and used for commands and string lookups; the dialog in onStart2
     * uses View.getContext() instead.
     */
    private val context: Context
    /**
     * Null until setHistoryRefreshListener is called; every notify call uses ?. so nothing is
     * notified while it is unset.
     */
    private var historyRefreshListener: ResultCallback3? = null

    /**
     * Bound once in initView; touching any of these before the constructor finishes would throw
     * for an uninitialised lateinit property.
     */
    private lateinit var statusText: TextView
    private lateinit var orderNoText: TextView
    private lateinit var orderDateText: TextView
    private lateinit var storeNameText: TextView
    private lateinit var invoiceNoText: TextView
    private lateinit var productTypeText: TextView
    private lateinit var productText: TextView
    private lateinit var productPriceText: TextView
    private lateinit var senderNameText: TextView
    private lateinit var senderInfoText: TextView
    private lateinit var recipientNameText: TextView
    private lateinit var recipientInfoText: TextView
    private lateinit var memoLayout: LinearLayout
    private lateinit var memoText: TextView
    private lateinit var cancelButton: NegativeButton

    /**
     * Filled from the detail response and read by requestDeliveryCancel; they stay null until a
     * detail has been shown.
     */
    private var orderNo: String? = null
    /**
     * Set in requestHistoryDetail before the command is created, then placed into the order date
     * row when the response arrives.
     */
    private var orderDateTimeText: String? = null
    private var deliveryOrderNo: String? = null
    /**
     * Zero until a detail arrives, so a cancel sent earlier carries an amount of 0.
     */
    private var amount: Int = 0

    /**
     * Only the XML constructor exists, so this view is created by layout inflation with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initView()
    }

    private fun initView() {
        // Obtains the LayoutInflater through the dispatcher; the argument array size and the slot
        // holding context both depend on Int values from StringDecoder.decode.
        val layoutInflater = ReflectiveCallDispatcher.getSystemServiceCode.let {
            ReflectiveCallDispatcher.dispatchCall(null, it, arrayOfNulls<Any>(if (StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) 1 else 0).also { args ->
                args[if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1) 1 else 0] = context
            }) as LayoutInflater
        }
        // The layout id is picked between two resources by comparing a StringDecoder.decode result
        // with a fixed number.
        val layoutId = if (StringDecoder.decode(byteArrayOf(), -22695410, 202939885, 252450201, -1726433847, false).toInt() <= 2131493258) R.layout.view_delivery_history_detail else R.layout.view_delivery_info_web
        // The layout id and this view are placed into a two- or three-slot array whose indices
        // come from decode results, then passed to the inflate call.
        val view = ReflectiveCallDispatcher.dispatchCall(layoutInflater, ReflectiveCallDispatcher.inflateCode, arrayOfNulls<Any>(if (StringDecoder.decode(byteArrayOf(), 1191673985, -750624439, 1194207414, -2004325254, false).toInt() <= 3) 2 else 3).also { args ->
            args[if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1) 1 else 0] = layoutId
            args[if (StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) 1 else 0] = this
        }) as View

        // The status row id is chosen between two ids by another decode comparison, so which
        // TextView statusText binds depends on that value.
        statusText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOfNulls<Any>(if (StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) 1 else 0).also { args ->
            args[if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() <= 1) 0 else 1] = if (StringDecoder.decode(1957089174, -238906818, byteArrayOf(), 2056368095, 960026557, false).toInt() <= 2131297729) R.id.tv_delivery_history_detail_status else R.id.tv_delivery_history_header
        }) as TextView
        // Same pattern: orderNoText binds either the order number row or the store name row
        // depending on a decode comparison.
        orderNoText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(if (StringDecoder.decode(2037337764, byteArrayOf(), 2056312918, false).toInt() > 2131297719) R.id.tv_delivery_history_detail_order_store_name else R.id.tv_delivery_history_detail_order_no)) as TextView
        orderDateText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_order_date)) as TextView
        storeNameText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_order_store_name)) as TextView
        invoiceNoText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_order_invoice_no)) as TextView
        productTypeText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_product_type)) as TextView
        productText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_product)) as TextView
        productPriceText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_product_price)) as TextView
        senderNameText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_sender_name)) as TextView
        senderInfoText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_sender_info)) as TextView
        recipientNameText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_recipient_name)) as TextView
        recipientInfoText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_recipient_info)) as TextView
        memoLayout = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.ll_delivery_history_detail_recipient_memo)) as LinearLayout
        memoText = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.tv_delivery_history_detail_recipient_memo)) as TextView
        cancelButton = ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.findViewCode, arrayOf(R.id.bt_delivery_history_detail_cancel)) as NegativeButton
        // Clicking this button goes straight to requestDeliveryCancel through onClick, with no
        // confirmation step.
        cancelButton.setOnClickListener(this)
    }

    /**
     * The anonymous listener below handles only the detail command; the cancel command reports to
     * this view's own overrides.
     */
    fun requestHistoryDetail(resDeliveryHistoryInfo: ResDeliveryHistoryInfo) {
        // The output pattern string comes from StringDecoder; the converted text is held until
        // setDeliveryHistoryDetail puts it into the date row.
        orderDateTimeText = TimeUtils.convertDateTime(resDeliveryHistoryInfo.orderDateTime, outputPattern = StringDecoder.decode(-598757543, 1839815555, byteArrayOf(), -1646401897, false))
        CmdDeliveryHistoryDetail(context, resDeliveryHistoryInfo.deliveryOrderNo).let {
            it.attachListener(object : TransferListener {
                // Results other than ResDeliveryHistoryDetail are ignored, so the view keeps
                // whatever it showed before.
                override fun onStart2(taskBase: TaskBase) {
                    val result = taskBase.getResult()
                    if (result is ResDeliveryHistoryDetail) {
                        // Visibility is assigned before the rows are filled, from a decode
                        // comparison rather than a fixed constant.
                        visibility = if (StringDecoder.decode(-243457900, byteArrayOf(), 1903314479, false).toInt() > 1) 1 else 0
                        setDeliveryHistoryDetail(result)
                    }
                }

                // The returned flag is a decode comparison, the same expression used for
                // visibility above.
                override fun onCheck(taskBase: TaskBase?): Boolean {
                    return StringDecoder.decode(-243457900, byteArrayOf(), 1903314479, false).toInt() > 1
                }

                override fun onProgress(taskBase: TaskBase?, current: Long, total: Long) {}

                // Finishing re-enters requestHistoryDetail with the same info, which builds a new
                // detail command and listener.
                override fun onFinish2(taskBase: TaskBase) {
                    requestHistoryDetail(resDeliveryHistoryInfo)
                }
            })
        }
    }

    /**
     * Only rows whose source part is non-null are written, so rows for a missing sender, recipient
     * or history keep their earlier text unless clearHistoryDetail ran.
     */
    private fun setDeliveryHistoryDetail(response: ResDeliveryHistoryDetail) {
        // These three values are kept because requestDeliveryCancel sends them back to the server.
        deliveryOrderNo = response.deliveryOrderNo
        orderNo = response.orderNo
        amount = response.amount

        // Writes the raw delivery order number; when deliveryHistory is non-null this row is
        // overwritten below with the formatted order number string.
        ReflectiveCallDispatcher.dispatchCall(orderNoText, ReflectiveCallDispatcher.setTextCode, arrayOfNulls<Any>(if (StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) 1 else 0).also { args ->
            args[if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1) 1 else 0] = response.deliveryOrderNo
        })
        ReflectiveCallDispatcher.dispatchCall(productTypeText, ReflectiveCallDispatcher.setTextCode, arrayOfNulls<Any>(if (StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) 1 else 0).also { args ->
            args[if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1) 1 else 0] = response.product
        })
        ReflectiveCallDispatcher.dispatchCall(productText, ReflectiveCallDispatcher.setTextCode, arrayOf(response.productDetail))
        // 0 and 8 are View.VISIBLE and View.GONE; a null delivery type makes the comparison false,
        // so the memo block is hidden.
        ReflectiveCallDispatcher.dispatchCall(memoLayout, ReflectiveCallDispatcher.setVisibilityCode, arrayOf(if (response.getDeliveryType()?.memoVisible == true) 0 else 8))
        ReflectiveCallDispatcher.dispatchCall(memoText, ReflectiveCallDispatcher.setTextCode, arrayOf(response.customerMessage))

        // totalProductPrice is parsed as an Int; text that does not parse, or a null result, gives
        // 0.
        val price: Int = (MethodDispatcher.invokeDispatch(null, MethodDispatcher.parseIntOrNullCode, arrayOf(response.totalProductPrice)) as Int?)?.let {
            LibraryCallDispatcher.dispatchLibraryCall(it, LibraryCallDispatcher.intValueCode, arrayOf()) as Int
        } ?: 0
        // Integer division by 10000 drops the remainder before formatting, e.g. 125000 becomes 12
        // and 9999 becomes 0.
        ReflectiveCallDispatcher.dispatchCall(productPriceText, ReflectiveCallDispatcher.setTextCode, arrayOf<Any?>(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.formatCode, arrayOf(price / 10000)) as String))
        // Sender and recipient are each filled as a pair of name and person text only when
        // present.
        response.sender?.let { sender ->
            ReflectiveCallDispatcher.dispatchCall(senderNameText, ReflectiveCallDispatcher.setTextCode, arrayOf(sender.name))
            ReflectiveCallDispatcher.dispatchCall(senderInfoText, ReflectiveCallDispatcher.setTextCode, arrayOf(sender.getPerson()))
        }
        response.recipient?.let { recipient ->
            ReflectiveCallDispatcher.dispatchCall(recipientNameText, ReflectiveCallDispatcher.setTextCode, arrayOf(recipient.name))
            ReflectiveCallDispatcher.dispatchCall(recipientInfoText, ReflectiveCallDispatcher.setTextCode, arrayOf(recipient.getPerson()))
        }
        // Status, order number, date, store, invoice and cancel button are all updated only when
        // deliveryHistory is non-null.
        response.deliveryHistory?.let { history ->
            ReflectiveCallDispatcher.dispatchCall(statusText, ReflectiveCallDispatcher.setTextCode, arrayOf(LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.getStringCode, arrayOf(R.string.delivery_status, arrayOf<Any?>(history.status))) as String))
            // Uses the stored deliveryOrderNo field, which was set from this same response at the
            // top of the method.
            ReflectiveCallDispatcher.dispatchCall(orderNoText, ReflectiveCallDispatcher.setTextCode, arrayOf(LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.getStringCode, arrayOf(R.string.delivery_status_order_no, arrayOf<Any?>(deliveryOrderNo))) as String))
            ReflectiveCallDispatcher.dispatchCall(orderDateText, ReflectiveCallDispatcher.setTextCode, arrayOf(LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.getStringCode, arrayOf(R.string.delivery_status_date_time, arrayOf<Any?>(orderDateTimeText))) as String))
            // Store name and invoice number rows are shown only when they have text.
            ReflectiveCallDispatcher.dispatchCall(storeNameText, ReflectiveCallDispatcher.setVisibilityCode, arrayOf(if ((history.storeName?.let { ReflectiveCallDispatcher.dispatchCall(it, ReflectiveCallDispatcher.lengthCode, arrayOf()) as Int } ?: 0) != 0) 0 else 8))
            // The text is set even when the row was just hidden, so a hidden row still holds the
            // formatted string with a null or empty store name.
            ReflectiveCallDispatcher.dispatchCall(storeNameText, ReflectiveCallDispatcher.setTextCode, arrayOf(LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.getStringCode, arrayOf(R.string.delivery_status_store, arrayOf<Any?>(history.storeName))) as String))
            ReflectiveCallDispatcher.dispatchCall(invoiceNoText, ReflectiveCallDispatcher.setVisibilityCode, arrayOf(if ((history.invoiceNo?.let { ReflectiveCallDispatcher.dispatchCall(it, ReflectiveCallDispatcher.lengthCode, arrayOf()) as Int } ?: 0) != 0) 0 else 8))
            ReflectiveCallDispatcher.dispatchCall(invoiceNoText, ReflectiveCallDispatcher.setTextCode, arrayOf(LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.getStringCode, arrayOf(R.string.delivery_status_invoice, arrayOf<Any?>(history.invoiceNo))) as String))
            // The cancel button appears only when the history says the order is cancelable;
            // otherwise it is GONE.
            ReflectiveCallDispatcher.dispatchCall(cancelButton, ReflectiveCallDispatcher.setVisibilityCode, arrayOf(if (history.cancelable) 0 else 8))
        }
    }

    /**
     * Callback for the cancel command. Both branches end the same way: clear the rows, set
     * visibility to 8 (GONE) and notify historyRefreshListener.
     */
    override fun onStart2(taskBase: TaskBase) {
        val errorMessage: CharSequence? = taskBase.getErrorMessage()
        // Without a message the view closes at once; otherwise the message is shown first.
        if (if (errorMessage != null && (ReflectiveCallDispatcher.dispatchCall(errorMessage, ReflectiveCallDispatcher.lengthCode, arrayOfNulls<Any>(if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1) 1 else 0)) as Int) != 0)
                StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1
            else
                StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) {
            // An error message of null or zero length goes through the else arm of the inner
            // condition; which outer branch runs still depends on decode results.
            clearHistoryDetail()
            visibility = 8
            historyRefreshListener?.onResult()
        } else {
            // In the dialog branch clearing, hiding and notifying wait until the dialog reports a
            // result.
            OneButtonDialog(getContext(), DialogResultListener { _, _ ->
                clearHistoryDetail()
                visibility = 8
                historyRefreshListener?.onResult()
            }).let {
                StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt()
                it.showMessage(taskBase.getErrorMessage())
                // The dialog cannot be dismissed by back or outside touches, so its button is the
                // only way to reach the callback.
                it.setCancelable(false)
                it.show()
            }
        }
    }

    /**
     * Precondition: a detail should have been shown, otherwise both numbers fall back to a
     * StringDecoder string and the amount is 0.
     */
    private fun requestDeliveryCancel() {
        // attachListener routes this command's callbacks to onStart2, onCheck, onProgress and
        // onFinish2 of this view.
        CmdDeliveryCancel(context, deliveryOrderNo ?: StringDecoder.decode(767684675, -531850909, byteArrayOf(), 734489176, -435538986, false), orderNo ?: StringDecoder.decode(767684675, -531850909, byteArrayOf(), 734489176, -435538986, false), amount).let {
            it.attachListener(this)
        }
    }

    /**
     * The answer is a decode comparison, not state of this view.
     */
    override fun onCheck(taskBase: TaskBase?): Boolean {
        return StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1
    }

    override fun onProgress(taskBase: TaskBase?, current: Long, total: Long) {}

    /**
     * Finishing the cancel command calls requestDeliveryCancel again with the same stored values.
     */
    override fun onFinish2(taskBase: TaskBase) {
        requestDeliveryCancel()
    }

    /**
     * Only the cancel button registers this listener, so any click here means a cancel request.
     */
    override fun onClick(view: View?) {
        requestDeliveryCancel()
    }

    /**
     * Resets the visible rows only; orderNo, deliveryOrderNo, amount and the memo block visibility
     * keep their old values, so a later cancel would still send the last stored order.
     */
    fun clearHistoryDetail() {
        // The status and order number rows get either R.string.empty or another string resource,
        // chosen by a decode comparison.
        LibraryCallDispatcher.dispatchLibraryCall(statusText, LibraryCallDispatcher.setTextResCode, arrayOfNulls<Any>(if (StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) 1 else 0).also { args ->
            args[if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() > 1) 1 else 0] = if (StringDecoder.decode(977415495, -1272053204, -795610546, 190359345, byteArrayOf(), false).toInt() > 2131820930) R.string.empty_cash_receipt_business else R.string.empty
        })
        LibraryCallDispatcher.dispatchLibraryCall(orderNoText, LibraryCallDispatcher.setTextResCode, arrayOfNulls<Any>(if (StringDecoder.decode(-612104021, byteArrayOf(), 1104602351, false).toInt() > 0) 1 else 0).also { args ->
            args[if (StringDecoder.decode(-665446573, -222444075, byteArrayOf(), -2010532355, -979071800, false).toInt() <= 1) 0 else 1] = if (StringDecoder.decode(977415495, -1272053204, -795610546, 190359345, byteArrayOf(), false).toInt() <= 2131820930) R.string.empty else R.string.empty_cash_receipt_business
        })
        // The remaining rows are always reset to R.string.empty.
        LibraryCallDispatcher.dispatchLibraryCall(orderDateText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(storeNameText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(invoiceNoText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(productTypeText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(productText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(productPriceText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(senderNameText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(senderInfoText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(recipientNameText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(recipientInfoText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        LibraryCallDispatcher.dispatchLibraryCall(memoText, LibraryCallDispatcher.setTextResCode, arrayOf(R.string.empty))
        // Hidden so that a cleared view shows no cancel action until a cancelable history is
        // loaded again.
        cancelButton.visibility = 8
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun setHistoryRefreshListener(listener: ResultCallback3) {
        this.historyRefreshListener = listener
    }
}
