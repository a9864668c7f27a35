/*
 * Counts a BarcodeDialog down in one-second steps, writes the remaining time into the dialog's
 * time view, and dismisses the dialog when the count ends. Each tick reads the view from
 * BarcodeDialog.getTimeView and then makes three ReflectiveCallDispatcher calls in turn.
 * formatMethod turns the remaining milliseconds into text, toStringMethod converts that result,
 * and setTextMethod applies it to the view.
 */
package unnamed

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The interval is fixed at 1000 ms, so onTick runs about once a second until millisInFuture has
 * elapsed.
 */
class DialogCountdownTimer(millisInFuture: Long, private val dialog: BarcodeDialog) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // The isShowing check skips dismiss when the dialog has already closed before time ran
        // out.
        if (dialog.isShowing)
            dialog.dismiss()
    }

    override fun onTick(millisUntilFinished: Long) {
        var timeView: TextView? = BarcodeDialog.getTimeView(dialog)
        // A missing time view only produces a warning through warnMethod, and the tick then goes
        // on to format and set the text.
        if (timeView == null) {
            val message = StringDecoder.decodeFlag(-1029952728, -2066336985, byteArrayOf(), false)
            val warnArgs = arrayOfNulls<Any>(if (StringDecoder.decodeDelay(-1715730870, 1378087296, byteArrayOf(26), 901527690, -1568904910, false).toInt() > 0) 1 else 0)
            warnArgs[if (StringDecoder.decodeFlag(-1247775699, -901535586, byteArrayOf(), false).toInt() > 1) 1 else 0] = message
            ReflectiveCallDispatcher.dispatchCall(null, unnamed.ReflectiveCallDispatcher.warnMethod, warnArgs)
            timeView = null
        }
        val format: CharSequence = StringDecoder.decodeText(byteArrayOf(), 503708001, 412856409, false)
        // Each array's length, and the slot each argument lands in, come from StringDecoder
        // results at run time rather than fixed indices.
        val formatArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextMode(41106596, byteArrayOf(-52), -2089320152, 897323477, 1648027342, false).toInt() > 1) 2 else 1)
        formatArgs[if (StringDecoder.decodeFlag(-1247775699, -901535586, byteArrayOf(), false).toInt() > 1) 1 else 0] = format
        formatArgs[if (StringDecoder.decodeDelay(-1715730870, 1378087296, byteArrayOf(26), 901527690, -1568904910, false).toInt() > 0) 1 else 0] = millisUntilFinished
        val formatted = ReflectiveCallDispatcher.dispatchCall(null, unnamed.ReflectiveCallDispatcher.formatMethod, formatArgs) as CharSequence?
        val timeText = ReflectiveCallDispatcher.dispatchCall(formatted, unnamed.ReflectiveCallDispatcher.toStringMethod, arrayOfNulls<Any>(if (StringDecoder.decodeFlag(-1247775699, -901535586, byteArrayOf(), false).toInt() > 1) 1 else 0)) as String?
        val textArgs = arrayOfNulls<Any>(if (StringDecoder.decodeDelay(-1715730870, 1378087296, byteArrayOf(26), 901527690, -1568904910, false).toInt() > 0) 1 else 0)
        textArgs[if (StringDecoder.decodeFlag(-1247775699, -901535586, byteArrayOf(), false).toInt() <= 1) 0 else 1] = timeText
        ReflectiveCallDispatcher.dispatchCall(timeView, unnamed.ReflectiveCallDispatcher.setTextMethod, textArgs)
    }
}
