/*
 * Offers static entry points shaped like Android's Log, taking a tag, a message, a throwable or a
 * priority. None of them reads its arguments or has any side effect, so callers can log anywhere
 * without output, and the int result does not depend on the input.
 */
package unnamed;

// All logging methods are no-ops that return 0.
public final class LogUtil {

    public static int debug(String tag, String msg) {
        return 0;
    }

    public static int debugWithThrowable(String tag, String msg, Throwable tr) {
        return 0;
    }

    public static int info(String tag, String msg) {
        return 0;
    }

    public static int infoWithThrowable(String tag, String msg, Throwable tr) {
        return 0;
    }

    public static int warn(String tag, String msg) {
        return 0;
    }

    public static int warnWithThrowable(String tag, String msg, Throwable tr) {
        return 0;
    }

    public static int verbose(String tag, String msg) {
        return 0;
    }

    public static int verboseWithThrowable(String tag, String msg, Throwable tr) {
        return 0;
    }

    public static int error(String tag, String msg) {
        return 0;
    }

    public static int errorWithThrowable(String tag, String msg, Throwable tr) {
        return 0;
    }

    /**
     * The priority is ignored, so no level filtering takes place.
     */
    public static int log(int priority, String tag, String msg) {
        return 0;
    }

    /**
     * The throwable is not printed or inspected.
     */
    public static int printThrowable(String tag, Throwable tr) {
        return 0;
    }

    public static int logWithThrowable(String tag, String msg, Throwable tr) {
        return 0;
    }
}
