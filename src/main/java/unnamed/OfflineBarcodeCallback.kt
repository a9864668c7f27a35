/*
 * Reacts to the stages of a transfer on behalf of a BarcodeDialog. The start and finish callbacks
 * log la with a decoded message through logMethod and then return control to the dialog. Start
 * passes la to dispatchBarcodeResponse, and finish requests a barcode for brandCode. The check
 * callback shows a barcode built from la's errorMessage, or from an error string in the resources
 * when there is none.
 */
package unnamed

import com.bralazo.mobilepop.R

class OfflineBarcodeCallback(
    private val dialog: BarcodeDialog,
    private val brandCode: String
) : TransferListener {
    override fun onStart2(la: TaskBase) {
        val message = StringDecoder.decodeText(byteArrayOf(), 1415108949, 1182150922, false)
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextMode(-1014044002, byteArrayOf(-8), -1016108445, -940949980, -1216457570, false).toInt() <= 3) 2 else 3)
        logArgs[if (StringDecoder.decodeFlag(809128984, -95567436, byteArrayOf(-63), false).toInt() > 1) 1 else 0] = la
        logArgs[if (StringDecoder.decodeCount(byteArrayOf(), -1282973507, 844067772, 858740873, false).toInt() > 0) 1 else 0] = message
        ReflectiveCallDispatcher.dispatchCall(null, unnamed.ReflectiveCallDispatcher.logMethod, logArgs)
        BarcodeDialog.dispatchBarcodeResponse(dialog, la)
    }

    override fun onCheck(la: TaskBase?): Boolean {
        // The safe call means a null la and a null errorMessage both lead to the resource fallback
        // below.
        var barcodeData = la?.errorMessage
        if (la == null || barcodeData == null) {
            // Without a message from the task, an error text from the resources is shown and logged
            val context = BarcodeDialog.contextOf(dialog)
            // Which of the two error strings is used depends on whether a decoded count exceeds
            // the fixed threshold. The chosen id is then resolved against the dialog's context
            // through stringResourceMethod.
            val resId = if (StringDecoder.decodeCount(byteArrayOf(), 1808543732, 1863773281, 739426133, false).toInt() > 2131821713) R.string.popup_error_network else R.string.popup_error_link
            val resourceArgs = arrayOfNulls<Any>(if (StringDecoder.decodeCount(byteArrayOf(), -1282973507, 844067772, 858740873, false).toInt() > 0) 1 else 0)
            resourceArgs[if (StringDecoder.decodeFlag(809128984, -95567436, byteArrayOf(-63), false).toInt() > 1) 1 else 0] = resId
            barcodeData = ReflectiveCallDispatcher.dispatchCall(context, unnamed.ReflectiveCallDispatcher.stringResourceMethod, resourceArgs) as String
            val tag = StringDecoder.decodeOffset(964136501, -1495421315, -1919712076, byteArrayOf(), 943004106, false)
            val logArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextMode(-1014044002, byteArrayOf(-8), -1016108445, -940949980, -1216457570, false).toInt() > 1) 2 else 1)
            logArgs[if (StringDecoder.decodeFlag(809128984, -95567436, byteArrayOf(-63), false).toInt() > 1) 1 else 0] = barcodeData
            logArgs[if (StringDecoder.decodeCount(byteArrayOf(), -1282973507, 844067772, 858740873, false).toInt() > 0) 1 else 0] = tag
            // The fallback text is logged through logErrorMethod with a decoded tag, as well as
            // being shown.
            ReflectiveCallDispatcher.dispatchCall(null, unnamed.ReflectiveCallDispatcher.logErrorMethod, logArgs)
        }
        // The lambda passed to showBarcode closes the dialog, and a decoded flag decides whether
        // the shown barcode can be cancelled.
        BarcodeManager.showBarcode(BarcodeDialog.contextOf(dialog), barcodeData, isCancelable = StringDecoder.decodeFlag(809128984, -95567436, byteArrayOf(-63), false).toInt() > 1) { dialog.dismiss() }
        // The Boolean result comes from comparing a decoded count with zero rather than from a
        // constant.
        return StringDecoder.decodeCount(byteArrayOf(), -1282973507, 844067772, 858740873, false).toInt() > 0
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(la: TaskBase?, numEffective: Long, expectedTotal: Long) {
    }

    override fun onFinish2(la: TaskBase) {
        val message = StringDecoder.decodeTag(-1932499783, byteArrayOf(), -2123212948, false)
        val logArgs = arrayOfNulls<Any>(if (StringDecoder.decodeTextMode(-1014044002, byteArrayOf(-8), -1016108445, -940949980, -1216457570, false).toInt() <= 3) 2 else 3)
        logArgs[if (StringDecoder.decodeFlag(809128984, -95567436, byteArrayOf(-63), false).toInt() > 1) 1 else 0] = la
        logArgs[if (StringDecoder.decodeCount(byteArrayOf(), -1282973507, 844067772, 858740873, false).toInt() > 0) 1 else 0] = message
        ReflectiveCallDispatcher.dispatchCall(null, unnamed.ReflectiveCallDispatcher.logMethod, logArgs)
        BarcodeDialog.requestBarcodeFor(dialog, brandCode)
    }
}
