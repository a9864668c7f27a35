/*
 * Routes the public logging calls to one private writer along with an Android log priority, which
 * is either a constant or derived from a numeral decoded at call time. Helpers build a
 * caller-aware tag and message. They fetch the current thread's stack trace through reflective
 * dispatch, pick one frame, and read its class, method and line number the same way. The tag
 * prefixes the class name with a fixed label, and the message prefixes the text with a bracketed
 * location.
 */
package unnamed

import android.util.Log

object CallerLogger {
    const val MAX_LOG_LENGTH = 4000

    /**
     * Decoded once when the object initialises; getTag returns it when there is no frame or no
     * class name.
     */
    @JvmField
    val emptyText = StringDecoder.decodeText(
        byteArrayOf(),
        -1187057394,
        811305255,
        false
    )

    @JvmStatic
    fun logDebug(message: String?) {
        // Priority is 4 when the decoded numeral exceeds 4, otherwise 3; Integer.parseInt throws
        // NumberFormatException if the decoded text is not an integer.
        val level = if (Integer.parseInt(StringDecoder.decodeNumeral(776015408, byteArrayOf(), -163932406, 159875215, false)) > 4) 4 else 3
        writeLog(level, message)
    }

    @JvmStatic
    fun logError(message: String?) {
        // 6 is the Android Log.ERROR priority.
        writeLog(6, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        // The message is null, so formatMessage would render the throwable's stack trace instead.
        writeLog(6, null, throwable)
    }

    @JvmStatic
    fun e(message: String?) {
        // Alias kept for callers that use the short name.
        logError(message)
    }

    @JvmStatic
    fun logWarn(message: String) {
        // Priority is 5 when the decoded numeral exceeds 5, otherwise 4.
        val level = if (Integer.parseInt(StringDecoder.decodeOperand(1017763678, byteArrayOf(-95), -2003348172, 1902048442, -1223706563, false)) > 5) 5 else 4
        writeLog(level, message)
    }

    @JvmStatic
    fun logVerbose(message: String) {
        // Priority is 2 when the decoded numeral exceeds 1, otherwise 1.
        val level = if (Integer.parseInt(StringDecoder.decodeConstant(-1388627061, -44752927, -525339783, byteArrayOf(35), -1167390271, false)) > 1) 2 else 1
        writeLog(level, message)
    }

    // Intentionally empty: nothing is written out.
    private fun writeLog(priority: Int, msg: String?, tr: Throwable? = null) {
    }

    private fun getCallerElement(): StackTraceElement? {
        // The decoded numeral decides whether the reflective call gets an empty argument array or
        // one holding a single null; the same expression recurs for every no-argument call below.
        val currentThread = ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.currentThreadMethod,
            *arrayOfNulls<Any?>(
                if (Integer.parseInt(StringDecoder.decodeConstant(-1669856848, 1192408565, 2077032692, byteArrayOf(-15), -1301066137, false)) > 1) 1 else 0
            )
        ) as Thread
        val elements = ReflectiveCallDispatcher.dispatchCall(
            currentThread,
            ReflectiveCallDispatcher.getStackTraceMethod,
            *arrayOfNulls<Any?>(
                if (Integer.parseInt(StringDecoder.decodeConstant(-1669856848, 1192408565, 2077032692, byteArrayOf(-15), -1301066137, false)) > 1) 1 else 0
            )
        ) as Array<StackTraceElement>
        // This decoded text is passed with the frames to traceDumpMethod before a frame is chosen,
        // and that call's result is discarded.
        val traceDump = StringDecoder.decodeBlank(
            byteArrayOf(),
            -203321709,
            -721045853,
            -1687267838,
            false
        )
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.traceDumpMethod,
            *arrayOf<Any?>(
                elements,
                traceDump
            )
        )
        // Asks for the frame at position 7; the nullable cast lets getTag and formatMessage
        // receive null.
        return ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.stackElementMethod,
            *arrayOf<Any?>(
                elements,
                7
            )
        ) as StackTraceElement?
    }

    private fun getTag(element: StackTraceElement?): String? {
        // With no frame, the tag falls back to the decoded text instead of failing.
        if (element == null) return emptyText
        val className = ReflectiveCallDispatcher.dispatchCall(
            element,
            ReflectiveCallDispatcher.getClassNameMethod,
            *arrayOfNulls<Any?>(
                if (Integer.parseInt(StringDecoder.decodeConstant(-1669856848, 1192408565, 2077032692, byteArrayOf(-15), -1301066137, false)) > 1) 1 else 0
            )
        ) as String? ?: return emptyText
        // For example, the class name a.b.Foo gives the tag DEMOAPP::a.b.Foo.
        return "DEMOAPP::" + className
    }

    private fun formatMessage(element: StackTraceElement?, msg: String?, tr: Throwable?): String {
        val builder = StringBuilder()
        if (element != null) {
            val className = ReflectiveCallDispatcher.dispatchCall(
                element,
                ReflectiveCallDispatcher.getClassNameMethod,
                *arrayOfNulls<Any?>(
                    if (Integer.parseInt(StringDecoder.decodeConstant(-1669856848, 1192408565, 2077032692, byteArrayOf(-15), -1301066137, false)) > 1) 1 else 0
                )
            ) as String
            val methodName = ReflectiveCallDispatcher.dispatchCall(
                element,
                ReflectiveCallDispatcher.getMethodNameMethod,
                *arrayOfNulls<Any?>(
                    if (Integer.parseInt(StringDecoder.decodeConstant(-1669856848, 1192408565, 2077032692, byteArrayOf(-15), -1301066137, false)) > 1) 1 else 0
                )
            ) as String
            val lineNumber = ReflectiveCallDispatcher.dispatchCall(
                element,
                ReflectiveCallDispatcher.getLineNumberMethod,
                *arrayOfNulls<Any?>(
                    if (Integer.parseInt(StringDecoder.decodeConstant(-1669856848, 1192408565, 2077032692, byteArrayOf(-15), -1301066137, false)) > 1) 1 else 0
                )
            ) as Int
            builder.append("[").append(className).append(" > ").append(methodName).append(" > #")
                .append(lineNumber).append("] ")
        }
        // A message takes precedence, so a throwable is rendered only when msg is null.
        if (msg != null) {
            builder.append(msg)
        } else if (tr != null) {
            builder.append(Log.getStackTraceString(tr))
        } else {
            // When there is neither a message nor a throwable, decoded fallback text fills the
            // body.
            builder.append(
                StringDecoder.decodeFallback(
                    1544543622,
                    1628085025,
                    byteArrayOf(),
                    -1938496945,
                    false
                )
            )
        }
        return builder.toString()
    }
}
