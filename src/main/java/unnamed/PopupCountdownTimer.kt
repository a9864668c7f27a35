/*
 * Runs a one-second countdown for a BarcodePopup, showing the remaining milliseconds in the
 * popup's countdown view and dismissing the popup when time is up. Each tick asks
 * BarcodePopup.getCountdownView for the view and warns through warnMethod if it is missing. It
 * then chains three dispatcher calls: formatMethod with a decoded format and millisUntilFinished,
 * toStringMethod on that result, and setTextMethod on the view.
 */
package unnamed

import android.os.CountDownTimer
import android.widget.TextView

class PopupCountdownTimer(
    millisInFuture: Long,
    private val popup: BarcodePopup
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        // Dismissing only while isShowing avoids acting on a popup that closed before the
        // countdown ended.
        if (popup.isShowing)
            popup.dismiss()
    }

    override fun onTick(millisUntilFinished: Long) {
        var timeView: TextView? = BarcodePopup.getCountdownView(popup)

        if (timeView == null) {
            val message = StringDecoder.decodeKey(-666603905, 1217299962, 87615437, 846262670, byteArrayOf(), false)
            val warnArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextMode(1764872177, byteArrayOf(7), 2140512212, 1017255485, -422494224, false).toInt() > 0) 1 else 0)
            warnArgs[if (StringDecoder.decodeOffset(-2138489641, -1323750951, 437006116, byteArrayOf(-89), -242092688, false).toInt() > 1) 1 else 0] = message
            ReflectiveCallDispatcher.dispatchCall(null, unnamed.ReflectiveCallDispatcher.warnMethod, warnArgs)
            timeView = null
        }

        val format: CharSequence = StringDecoder.decodeDelay(-1465309968, 775481151, byteArrayOf(), -1310656604, 1456690931, false)
        // The array gets two or three slots depending on a decoded value. The two stores below
        // pick their slots through further decoded comparisons, and any slot left unfilled stays
        // null.
        val formatArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextMode(42048863, byteArrayOf(31), -870320997, 991281381, -1128328517, false).toInt() <= 3) 2 else 3)
        formatArgs[if (StringDecoder.decodeOffset(-2138489641, -1323750951, 437006116, byteArrayOf(-89), -242092688, false).toInt() > 1) 1 else 0] = format
        formatArgs[if (StringDecoder.decodeTextMode(1764872177, byteArrayOf(7), 2140512212, 1017255485, -422494224, false).toInt() > 0) 1 else 0] = millisUntilFinished
        // The result is cast to a nullable CharSequence and becomes the receiver of the
        // toStringMethod call that follows.
        val formatted = ReflectiveCallDispatcher.dispatchCall(null, unnamed.ReflectiveCallDispatcher.formatMethod, formatArgs) as CharSequence?
        val timeText = ReflectiveCallDispatcher.dispatchCall(formatted, unnamed.ReflectiveCallDispatcher.toStringMethod, arrayOfNulls<Any>(if (StringDecoder.decodeOffset(-2138489641, -1323750951, 437006116, byteArrayOf(-89), -242092688, false).toInt() > 1) 1 else 0)) as String?

        val textArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextMode(1764872177, byteArrayOf(7), 2140512212, 1017255485, -422494224, false).toInt() > 0) 1 else 0)
        textArgs[if (StringDecoder.decodeOffset(-2138489641, -1323750951, 437006116, byteArrayOf(-89), -242092688, false).toInt() > 1) 1 else 0] = timeText
        ReflectiveCallDispatcher.dispatchCall(timeView, unnamed.ReflectiveCallDispatcher.setTextMethod, textArgs)
    }
}
