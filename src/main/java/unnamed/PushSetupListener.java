/*
 * Handles the result of setupPush's library call. When the first string argument passes a
 * dispatched check against a decoded expected value, it runs the full registration chain on the
 * owning PushHelper. onComplete accepts either of two decoded values and onError accepts its own
 * decoded value; anything else returns without action. Any throwable from the checks or the chain
 * is rethrown unchecked.
 */
package unnamed;

import com.belnovex.android.NetworkUtility;

import org.json.JSONObject;

public class PushSetupListener implements NetworkUtility.ObjectListener {
    private final PushHelper owner;

    public PushSetupListener(PushHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String s, String s1, JSONObject jsonObject) {
        try {
            String expected = StringDecoder.decodeKeyD(-1937676850, new byte[]{}, -1185963806, 593253576, false);
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSizeC(1081388901, -1328886929, 1491342697,
                    new byte[]{32}, 44163209, false)) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decodeSizeB(-1929527906, 1807655665, new byte[]{126}, -626235446,
                    -1523203141, false)) > 1 ? 1 : 0] = expected;
            boolean ok = (Boolean) ReflectiveCallDispatcher.dispatchCall(s, ReflectiveCallDispatcher.responseOkIndex, params);
            // A failed first check falls back to a second decoded value; only when both fail does
            // the method return early.
            if (!ok) {
                String alternative = StringDecoder.decodeKeyB(-234640319, 1529845871, -708079249, 1271113326,
                        new byte[]{}, false);
                Object[] params1 = new Object[Integer.parseInt(StringDecoder.decodeSizeC(1081388901, -1328886929,
                        1491342697, new byte[]{32}, 44163209, false)) > 0 ? 1 : 0];
                params1[Integer.parseInt(StringDecoder.decodeSizeB(-1929527906, 1807655665, new byte[]{126}, -626235446,
                        -1523203141, false)) > 1 ? 1 : 0] = alternative;
                if (!(Boolean) ReflectiveCallDispatcher.dispatchCall(s, ReflectiveCallDispatcher.responseOkIndex, params1)) {
                    return;
                }
            }
            // Order matters: clearPushKey stores the library's key first so registerPushKey reads
            // it through getPushKey, and registerDevice's listener later triggers
            // startSilentSetup.
            this.owner.clearPushKey();
            this.owner.registerPushKey();
            this.owner.registerDevice();
            this.owner.setPushReceive();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(String s, String s1) {
        try {
            String expected = StringDecoder.decodeLabel(1635849540, -1960717134, new byte[]{}, false);
            Object[] params = new Object[Integer.parseInt(StringDecoder.decodeSizeC(1081388901, -1328886929, 1491342697,
                    new byte[]{32}, 44163209, false)) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decodeSizeB(-1929527906, 1807655665, new byte[]{126}, -626235446,
                    -1523203141, false)) > 1 ? 1 : 0] = expected;
            boolean ok = (Boolean) ReflectiveCallDispatcher.dispatchCall(s, ReflectiveCallDispatcher.responseOkIndex, params);
            // The error path runs the same chain when s matches, so a matching first argument is
            // handled like a success.
            if (ok) {
                this.owner.clearPushKey();
                this.owner.registerPushKey();
                this.owner.registerDevice();
                this.owner.setPushReceive();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
