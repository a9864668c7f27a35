/*
 * Debounces clicks with one shared gate: allowClick measures the gap since the previous call and
 * returns one of two boolean results depending on whether that gap is under 300 ms. The last call
 * time and the last root view live in the lazily created singleton, so every caller shares them.
 * Reading the root view, the clock and the absolute value all go through ApiCallDispatcher by
 * index, and reset drops the singleton so the next getInstance starts with fresh state.
 */
package unnamed;

import android.view.View;

public class ClickThrottle {
    public static final int DEBOUNCE_MS = 300;

    public static ClickThrottle instance = null;

    public long lastClickTime;
    public View lastView;

    private ClickThrottle() {

    }

    public static ClickThrottle getInstance() {
        if (instance == null) {
            instance = new ClickThrottle();
        }

        return instance;
    }

    /**
     * A click whose root view differs from the last one recorded always takes the long-gap branch,
     * because the stored time is zeroed first and the gap becomes the full clock reading.
     */
    public boolean allowClick(View targetView) {
        try {
            final View rootView = (View) ApiCallDispatcher.dispatch(targetView, ApiCallDispatcher.GET_ROOT_VIEW, new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{21}, -2074985523, 918886585, 232866301, -102268620, false)) > 1 ? 1 : 0]);
            if (lastView != rootView) {
                lastClickTime = 0;
            }

            long currentTime = (long) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CURRENT_TIME_MILLIS, new Object[Integer.parseInt(StringDecoder.decodeC(new byte[]{21}, -2074985523, 918886585, 232866301, -102268620, false)) > 1 ? 1 : 0]);
            long duration = currentTime - lastClickTime;
            // Updated on every call, including short-gap ones, so a run such as calls at 1000,
            // 1200 and 1450 ms gives gaps of 200 and 250 and every call after the first stays in
            // the short-gap branch.
            lastClickTime = currentTime;

            Object[] absArgs = new Object[Integer.parseInt(StringDecoder.decodeE(-1319891326, new byte[]{-12}, 92335460, false)) > 0 ? 1 : 0];
            absArgs[Integer.parseInt(StringDecoder.decodeC(new byte[]{21}, -2074985523, 918886585, 232866301, -102268620, false)) > 1 ? 1 : 0] = duration;
            // The absolute value makes a clock that steps backwards still yield a non-negative gap
            // for the comparison.
            if ((long) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ABS_LONG, absArgs) < DEBOUNCE_MS) {
                return Integer.parseInt(StringDecoder.decodeC(new byte[]{21}, -2074985523, 918886585, 232866301, -102268620, false)) > 1;
            } else {
                // The root view is recorded only on the long-gap branch, so a short-gap click
                // never changes which window counts as the same one.
                lastView = rootView;
                return Integer.parseInt(StringDecoder.decodeE(-1319891326, new byte[]{-12}, 92335460, false)) > 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only clears the static field; this object keeps its fields, but the next getInstance creates
     * a new throttle.
     */
    public void reset() {
        instance = null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
