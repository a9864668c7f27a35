/*
 * Takes encrypted strings from a WebView page through call, decrypts them with AesHelper, and
 * posts the decrypted text to a Handler built on a Looper returned by ApiCallDispatcher. On that
 * Handler, handleRequest runs a blank check on the text. A blank result reports two nulls to the
 * listener. Any other text is parsed as a JSONObject and passed to dispatch. dispatch reads fields
 * through getStringValue and getJsonObject, stores two nested strings in UserSettings, and then
 * reports to listener.onResult either at once or from a TwoButtonDialog callback.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.bralazo.mobilepop.common.ui.view.PopWebView

import org.json.JSONObject

/**
 * activity is the context for decryption, dialogs and UserSettings, and listener receives every
 * onResult call the class makes.
 */
class JsBridge(@JvmField val activity: Activity, @JvmField val listener: PopWebView.JsCallback) {

    companion object {

        /**
         * Runs inside the Runnable posted by call. When the dispatched blank check returns true,
         * no JSON is parsed and the listener gets onResult(null, null). Otherwise JSONObject(data)
         * throws JSONException on malformed text, and nothing here catches it.
         */
        private fun handleRequest(data: String, bridge: JsBridge) {
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
            args[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) <= 1) 0 else 1] = data
            if (ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.blankCheckId, args) as Boolean) {
                bridge.listener.onResult(null, null)
            } else {
                bridge.dispatch(JSONObject(data))
            }
        }

        /**
         * The dialog and button index are ignored. The action string and request object reach
         * listener.onResult unchanged, so both buttons give the same result.
         */
        private fun notifyCallback(bridge: JsBridge, s: String?, `object`: JSONObject?, dialog: BaseTranslucentDialog, i: Int) {
            bridge.listener.onResult(s, `object`)
        }
    }

    /**
     * The lambda defers the listener call until the dialog's callback runs. The arguments then
     * match the direct path at the end of dispatch.
     */
    private fun showConfirmDialog(text: String, action: String?, data: JSONObject) {
        TwoButtonDialog(activity) { dialog, i: Int ->
            notifyCallback(this, action, data, dialog, i)
        }.apply {
            Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false))
            setMessage(text)
        }.show()
    }

    /**
     * Returns the nested object only after two dispatched checks on key: first that it is present,
     * then that its value is not null. A failed check returns null. Each call gets a fresh
     * argument array holding key. If the value is not a JSONObject, the cast throws
     * ClassCastException.
     */
    private fun getJsonObject(obj: JSONObject, key: String): JSONObject? {
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
        args[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) > 1) 1 else 0] = key
        if (LibraryCallDispatcher.dispatchLibraryCall(obj, LibraryCallDispatcher.presenceCheckId, args) as Boolean) {
            val args1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
            args1[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) > 1) 1 else 0] = key
            if (!(LibraryCallDispatcher.dispatchLibraryCall(obj, LibraryCallDispatcher.nullCheckId, args1) as Boolean)) {
                val args2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
                args2[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) <= 1) 0 else 1] = key
                return LibraryCallDispatcher.dispatchLibraryCall(obj, LibraryCallDispatcher.jsonObjectGetterId, args2) as JSONObject?
            }
        }
        return null
    }

    /**
     * Uses the same presence, not-null and getter sequence as getJsonObject, but ends with
     * stringGetterId and a cast to String?.
     */
    private fun getStringValue(obj: JSONObject, key: String): String? {
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
        args[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) > 1) 1 else 0] = key
        if (LibraryCallDispatcher.dispatchLibraryCall(obj, LibraryCallDispatcher.presenceCheckId, args) as Boolean) {
            val args1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
            args1[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) > 1) 1 else 0] = key
            if (!(LibraryCallDispatcher.dispatchLibraryCall(obj, LibraryCallDispatcher.nullCheckId, args1) as Boolean)) {
                val args2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
                args2[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) <= 1) 0 else 1] = key
                return LibraryCallDispatcher.dispatchLibraryCall(obj, LibraryCallDispatcher.stringGetterId, args2) as String?
            }
        }
        return null
    }

    // Saves the credentials carried in the request, then either asks for confirmation or notifies the listener.
    private fun dispatch(`object`: JSONObject) {
        // c is the action string later given to the listener or the dialog. It is null when the
        // field is absent or holds JSON null.
        val c = getStringValue(`object`, StringDecoder.decodeLeadingInts(-2133127354, -342183956, -1309592735, -394230911, byteArrayOf(), false))
        // If the nested object or this field is missing, setAccount is skipped and the stored
        // account stays as it was.
        getJsonObject(`object`, StringDecoder.decodeLeadingBytes(byteArrayOf(), 874651309, 1363324052, false))?.let { data ->
            getStringValue(data, StringDecoder.decodeTrailingBytes(933366102, 538800306, byteArrayOf(), false))?.let {
                Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false))
                UserSettings.getInstance(activity).setAccount(it)
            }
        }
        // The nested object is looked up again rather than reused, so the password step runs
        // regardless of the account step. A missing value leaves the stored password unchanged.
        getJsonObject(`object`, StringDecoder.decodeLeadingBytes(byteArrayOf(), 874651309, 1363324052, false))?.let { data ->
            getStringValue(data, StringDecoder.decodeMiddleBytes(-1314445570, -1147383880, byteArrayOf(), 79139611, false))?.let {
                Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false))
                UserSettings.getInstance(activity).setPassword(it)
            }
        }
        // confirm holds the dialog message. A null here leads straight to the direct listener
        // call.
        var confirm = getStringValue(`object`, StringDecoder.decodeWrappedBytes(737757945, 2060353877, byteArrayOf(), -241069585, 1570958660, false))
        Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false))
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) > 0) 1 else 0)
        args[if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) > 1) 1 else 0] = confirm
        // The blank-check result chooses which decoded comparison decides the outcome. When the
        // chosen comparison holds, confirm is cleared and no dialog is shown.
        if (if (!(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.blankCheckId, args) as Boolean))
                Integer.parseInt(StringDecoder.decodeMiddleBytes(154422682, 910096447, byteArrayOf(), -1125871503, false)) <= 0
            else
                Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) <= 1
        ) {
            confirm = null
        }
        // Returning here keeps the listener from being called twice. In this path it is called
        // only from the dialog callback.
        if (confirm != null) {
            Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false))
            showConfirmDialog(confirm, c, `object`)
            return
        }

        // Direct path: the listener gets the action and the whole request object at once.
        listener.onResult(c, `object`)
    }

    @JavascriptInterface
    fun call(resultData: String?): String {
        val data = AesHelper.decrypt(activity, resultData)
        // A new Handler is built on every call, over the Looper the dispatcher returns, so
        // handleRequest runs on that Looper's thread.
        val activityHandler = Handler(ApiCallDispatcher.dispatch(null, ApiCallDispatcher.looperId,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeWrappedBytes(793839756, 747124770, byteArrayOf(), -501485489, 2130085672, false)) <= 1) 0 else 1)) as Looper)
        activityHandler.post {
            handleRequest(data, this)
        }
        return data
    }

    /**
     * Also visible to page JavaScript. It returns listener.resultTag(), or an empty string when
     * that is null.
     */
    @JavascriptInterface
    override fun toString(): String {
        return listener.resultTag().orEmpty()
    }
}
