/*
 * Shows a reservation-complete panel with an order number, a formatted date and a text containing
 * links. Construction inflates the layout, binds the views and adds link spans. Callers fill in
 * the values with setDeliveryReservation. Pressing the button hides the panel and notifies
 * historyRefreshListener so the caller can refresh its history.
 */
package com.bralazo.mobilepop.component.mycard.view

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bralazo.mobilepop.R

import java.util.regex.Pattern

import unnamed.TimeUtils
import unnamed.ResultCallback3
import unnamed.StringDecoder

class DeliveryReservationCompleteView(@JvmField val context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnClickListener {

    lateinit var dateView: TextView
    lateinit var orderNumberView: TextView
    /**
     * Nullable so the panel works with no listener; it can be set directly from Java or through
     * setHistoryRefreshListener.
     */
    @JvmField
    var historyRefreshListener: ResultCallback3? = null

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(if (StringDecoder.decode(-886630678, byteArrayOf(), -109830011, false).toInt() > 2131493260) R.layout.view_delivery_reservation_complete else R.layout.view_delivery_reservation_address, this)

        // The chosen button id must exist in the layout inflated above, or registering the click
        // listener fails.
        val okBt = view.findViewById<View>(if (StringDecoder.decode(-2128469993, -819751090, 1994470172, 959728745, byteArrayOf(), false).toInt() <= 2131296646) R.id.bt_delivery_reservation_complete_finish else R.id.bt_delivery_reservation_final_negative)
        okBt.setOnClickListener(this)

        val linkView = view.findViewById<TextView>(R.id.tv_delivery_reservation_complete_link)
        orderNumberView = view.findViewById(R.id.tv_delivery_reservation_complete_number)
        dateView = view.findViewById(R.id.tv_delivery_reservation_complete_date)

        // Every match is linked to the same fixed target.
        val transformFilter = Linkify.TransformFilter { _, _ ->
            StringDecoder.decode(-1121572258, byteArrayOf(), -234552406, -1456390240, 1692170693, false)
        }
        // Both patterns are applied to the same TextView with the shared filter, so a match of
        // either links to one fixed target, each with its own scheme.
        Linkify.addLinks(linkView, Pattern.compile(StringDecoder.decode(2145700753, 933717026, byteArrayOf(), 684647613, false)), StringDecoder.decode(-182074114, -835542944, -1335739147, -1537028062, byteArrayOf(), false), null, transformFilter)
        Linkify.addLinks(linkView, Pattern.compile(StringDecoder.decode(847524209, 1101500837, 214340434, byteArrayOf(), -837054446, false)), StringDecoder.decode(2109504406, -1555002538, byteArrayOf(), -1261791871, 1292517926, false), null, transformFilter)
    }

    /**
     * Only the button registered in initView uses this listener, so v is not checked.
     */
    override fun onClick(v: View?) {
        visibility = GONE
        historyRefreshListener?.onResult()
    }

    /**
     * A null orderNo leaves the number empty; the date string is reformatted by TimeUtils into the
     * output pattern given here.
     */
    fun setDeliveryReservation(orderNo: String?, validDatetime: String?) {
        orderNumberView.text = orderNo
        dateView.text = TimeUtils.convertDateTime(validDatetime, outputPattern = StringDecoder.decode(-217980919, -1254274979, 1334633357, byteArrayOf(), 1840906818, false))
    }

    /**
     * Same as assigning the field directly; passing null stops refresh notifications.
     */
    fun setHistoryRefreshListener(listener: ResultCallback3?) {
        historyRefreshListener = listener
    }
}
