/*
 * Binds the rows of a card payment history list: bindMonth fills a month header row and bindItem
 * fills one transaction row from a ResPayInfo. Each bind first passes its argument and a decoded
 * parameter name to the dispatcher's CHECK_PARAMETER_NOT_NULL entry, then finds child views of
 * rootView, sets their text, icons and paint flags, and attaches click listeners. The header's
 * clicks call callback.onFailure with a boolean, and a cancelable row's status click calls
 * callback.onSuccess with that row's ResPayInfo. Views are looked up again on every bind, so no
 * state is kept besides rootView and callback.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPayInfo

/**
 * rootView is the item view that every lookup searches, and callback receives every click event
 * raised by this holder.
 */
class CardHistoryViewHolder(@JvmField val rootView: View, @JvmField val callback: ResultCallback) : RecyclerView.ViewHolder(rootView) {
    /**
     * Wires the header's two click targets and shows yearMonthStr, or a decoded replacement for
     * it, in a text view.
     */
    fun bindMonth(yearMonthStr: String) {
        // Array sizes, slots and view ids are chosen from decoded values at runtime
        val paramName = StringDecoder.decodeIndexed(781251994, byteArrayOf(), 1910548482, false)
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeIndexed(-11993716, byteArrayOf(), 1250030690, false).toInt() > 1) 2 else 1
        )
        checkArgs[if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() > 1) 1 else 0] = yearMonthStr
        checkArgs[if (StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0) 1 else 0] = paramName
        // The dispatcher is called with a null receiver because this entry takes no target object
        // and only needs the argument array.
        ReflectiveCallDispatcher.invoke(null, ReflectiveCallDispatcher.CHECK_PARAMETER_NOT_NULL, checkArgs)

        // A decoded value of 2131297184 or more selects the month layout id; any smaller value
        // selects ll_more_warranty.
        val monthLayoutId = if (StringDecoder.decodeShifted(-1500163019, -1843536966, 65531423, byteArrayOf(), -904016123, false).toInt() > 2131297183)
            R.id.ll_my_card_history_month else R.id.ll_more_warranty
        val findArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0) 1 else 0
        )
        // The chosen id must sit in slot 0 of a one-element array for the lookup to receive it,
        // and the result is cast to LinearLayout, so the id must name a LinearLayout or the cast
        // throws.
        findArgs[if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() > 1) 1 else 0] = monthLayoutId
        (ReflectiveCallDispatcher.invoke(rootView, ReflectiveCallDispatcher.FIND_VIEW, findArgs) as LinearLayout)
            .setOnClickListener { onHistoryClick(this@CardHistoryViewHolder, it) }

        // This view is found directly with findViewById. Its id is the gs history view when the
        // decoded value is above 2131297794, and the benefit amount view otherwise.
        val historyTextView: TextView = rootView.findViewById(
            if (StringDecoder.decodeMasked(-1442714729, -2002761280, byteArrayOf(), -1232116499, 328026279, false).toInt() > 2131297794)
                R.id.tv_my_card_history_gs_history else R.id.tv_my_card_history_benefit_month_amount
        )
        // The listener passes this holder, so the click reaches the callback given to this
        // holder's constructor.
        historyTextView.setOnClickListener { onBenefitClick(this, it) }

        // The comparison here is reversed and uses 2131297795. Both lookups can therefore end on
        // the same view, which would then carry the benefit click listener and the month text.
        val benefitTextView: TextView = rootView.findViewById(
            if (StringDecoder.decodeShifted(-383281435, -1047817686, -1041015131, byteArrayOf(), 211182425, false).toInt() <= 2131297795)
                R.id.tv_my_card_history_benefit_month_amount else R.id.tv_my_card_history_gs_history
        )
        // Starts from the caller's string and is replaced only when the decoder check inside the
        // matching branch passes.
        var monthText: CharSequence = yearMonthStr
        // A one-byte key passed to the decoder. It holds 2 for an empty month string and -2
        // otherwise, so the two branches test different decoded values.
        val keyBytes = ByteArray(1)
        if (monthText.length == 0) {
            keyBytes[0] = 2
            if (StringDecoder.decodeMasked(-266258211, -2076401738, keyBytes, -304927348, 1524159031, false).toInt() > 0) {
                monthText = StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false)
            }
        } else {
            keyBytes[0] = -2
            if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, keyBytes, -2144947363, false).toInt() > 1) {
                monthText = StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false)
            }
        }
        // Written on every bind, so a recycled header never keeps an earlier month.
        benefitTextView.text = monthText
    }

    /**
     * Fills one transaction row: date, status, store, order amount and event amount, each with an
     * icon or an empty state, plus a status click when the payment can be canceled.
     */
    fun bindItem(payInfo: ResPayInfo) {
        val paramName = StringDecoder.decodeIndexed(-799144176, byteArrayOf(), -1809164487, false)
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeIndexed(-11993716, byteArrayOf(), 1250030690, false).toInt() > 1) 2 else 1
        )
        checkArgs[if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() > 1) 1 else 0] = payInfo
        checkArgs[if (StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0) 1 else 0] = paramName
        ReflectiveCallDispatcher.invoke(null, ReflectiveCallDispatcher.CHECK_PARAMETER_NOT_NULL, checkArgs)

        // A decoded value above 2131297795 selects the item date view; otherwise the gs history
        // view is used.
        val dateId = if (StringDecoder.decodeKeyed(1351817209, byteArrayOf(), -144734664, -1516307066, -152936575, false).toInt() > 2131297795)
            R.id.tv_my_card_history_item_date else R.id.tv_my_card_history_gs_history
        val dateArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0) 1 else 0
        )
        dateArgs[if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() > 1) 1 else 0] = dateId
        val dateTextView = ReflectiveCallDispatcher.invoke(rootView, ReflectiveCallDispatcher.FIND_VIEW, dateArgs) as TextView

        // The status view is used only when the decoded value exceeds 2131297798; otherwise the
        // event name view is returned.
        val statusId = if (StringDecoder.decodeIndexed(-502702974, byteArrayOf(), 150005490, false).toInt() > 2131297798)
            R.id.tv_my_card_history_item_status else R.id.tv_my_card_history_item_event_name
        val statusArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0) 1 else 0
        )
        statusArgs[if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() <= 1) 0 else 1] = statusId
        val statusTextView = ReflectiveCallDispatcher.invoke(rootView, ReflectiveCallDispatcher.FIND_VIEW, statusArgs) as TextView

        // Here a value of at most 2131297802 selects the store name view, and a larger value
        // selects the balance view.
        val storeNameId = if (StringDecoder.decodeString(byteArrayOf(), -948243118, 1920587101, false).toInt() <= 2131297802)
            R.id.tv_my_card_history_item_store_name else R.id.tv_mycard_history_balance
        // These lookups build a one-element argument array inline instead of picking slots from
        // decoded values.
        val storeNameTextView = ReflectiveCallDispatcher.invoke(rootView, ReflectiveCallDispatcher.FIND_VIEW, arrayOf<Any?>(storeNameId)) as TextView
        val balanceTextView = ReflectiveCallDispatcher.invoke(rootView, ReflectiveCallDispatcher.FIND_VIEW,
            arrayOf<Any?>(R.id.tv_my_card_history_item_store_amount)) as TextView
        val eventNameTextView = ReflectiveCallDispatcher.invoke(rootView, ReflectiveCallDispatcher.FIND_VIEW,
            arrayOf<Any?>(R.id.tv_my_card_history_item_event_name)) as TextView
        val eventAmountTextView = ReflectiveCallDispatcher.invoke(rootView, ReflectiveCallDispatcher.FIND_VIEW,
            arrayOf<Any?>(R.id.tv_my_card_history_item_event_amount)) as TextView

        ReflectiveCallDispatcher.invoke(dateTextView, ReflectiveCallDispatcher.SET_TEXT, arrayOf<Any?>(payInfo.aplDate))
        // statusMsg is cast to CharSequence? so the dispatcher receives a type that setText
        // accepts.
        ReflectiveCallDispatcher.invoke(statusTextView, ReflectiveCallDispatcher.SET_TEXT, arrayOf<Any?>(payInfo.statusMsg as CharSequence?))

        //거래취소
        if (payInfo.isCancelable) {
            val flagArgs = arrayOfNulls<Any>(1)
            // ORs the underline bit into the current flags, so any other paint flags already set
            // on the status text remain.
            val underlinedFlags = (ReflectiveCallDispatcher.invoke(statusTextView, ReflectiveCallDispatcher.GET_PAINT_FLAGS, arrayOfNulls<Any>(0)) as Int) or
                Paint.UNDERLINE_TEXT_FLAG
            flagArgs[0] = underlinedFlags
            ReflectiveCallDispatcher.invoke(statusTextView, ReflectiveCallDispatcher.SET_PAINT_FLAGS, flagArgs)
            // Tapping the underlined status hands this row's payInfo to callback.onSuccess.
            statusTextView.setOnClickListener { onCancelClick(this, payInfo, it) }
        } else {
            //그외
            statusTextView.paintFlags = statusTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            // Rows are recycled, so a row that was cancelable before must lose both its underline
            // and its listener here. Otherwise a tap on it would cancel the wrong payment.
            statusTextView.setOnClickListener(null)
        }

        // The store name field shows aplOnlineID, not a separate name field.
        storeNameTextView.text = payInfo.aplOnlineID
        val orderAmount = payInfo.orderAmount
        if (!orderAmount.isNullOrEmpty()) {
            // The amount string is formatted with formatLong and placed in the unit_won pattern.
            // Its sign comes only from the plus or minus icon picked by isPlusAmount.
            balanceTextView.text = rootView.context.getString(R.string.unit_won, CodeUtils.formatLong(orderAmount))
            balanceTextView.setCompoundDrawablesWithIntrinsicBounds(
                if (payInfo.isPlusAmount) R.drawable.my_icon_plus else R.drawable.my_icon_minus, 0, 0, 0
            )
        } else {
            // A null or empty amount is shown as a formatted 0 with no icon, and passing 0 for
            // every drawable clears any icon left from a recycled row.
            balanceTextView.text = rootView.context.getString(R.string.unit_won, CodeUtils.formatInt(0))
            balanceTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        eventNameTextView.text = payInfo.eventAmountDesc
        val eventAmount = payInfo.eventAmount
        if (!eventAmount.isNullOrEmpty()) {
            eventAmountTextView.text = rootView.context.getString(R.string.unit_won, CodeUtils.formatLong(eventAmount))
            eventAmountTextView.setCompoundDrawablesWithIntrinsicBounds(
                if (!payInfo.isPlusEventAmount) R.drawable.my_icon_minus else R.drawable.my_icon_plus, 0, 0, 0
            )
            // Returning here skips the empty-state reset below, which runs only when eventAmount
            // is null or empty.
            return
        }
        // With no event amount, the view shows the empty string resource and its icon is cleared.
        eventAmountTextView.text = rootView.context.getString(R.string.empty)
        eventAmountTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Builds a boolean from a decoded value being above 0, boxes it through BOOLEAN_VALUE_OF, and
     * passes the result to callback.onFailure.
     */
    private fun onHistoryClick(viewHolder: CardHistoryViewHolder, view: View) {
        val target = viewHolder.callback
        val flag = StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0
        val boxArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0) 1 else 0
        )
        boxArgs[if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() <= 1) 0 else 1] = flag
        target.onFailure(ReflectiveCallDispatcher.invoke(null, ReflectiveCallDispatcher.BOOLEAN_VALUE_OF, boxArgs) as Boolean)
    }

    /**
     * Works like onHistoryClick, except that the boolean comes from a different decoded value
     * compared against 1.
     */
    private fun onBenefitClick(viewHolder: CardHistoryViewHolder, view: View) {
        val target = viewHolder.callback
        val flag = StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() > 1
        val boxArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeMasked(-266258211, -2076401738, byteArrayOf(), -304927348, 1524159031, false).toInt() > 0) 1 else 0
        )
        boxArgs[if (StringDecoder.decodeShifted(732768238, 1640969894, 1305013904, byteArrayOf(), -2144947363, false).toInt() <= 1) 0 else 1] = flag
        target.onFailure(ReflectiveCallDispatcher.invoke(null, ReflectiveCallDispatcher.BOOLEAN_VALUE_OF, boxArgs) as Boolean)
    }

    /**
     * The only path to onSuccess; it receives the ResPayInfo that was captured when the row was
     * bound.
     */
    private fun onCancelClick(viewHolder: CardHistoryViewHolder, payInfo: ResPayInfo, view: View) { viewHolder.callback.onSuccess(payInfo) }
}
