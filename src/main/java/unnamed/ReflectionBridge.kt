package unnamed

object ReflectionBridge {
    // Kotlin null-check intrinsics and Gson response parsing.
    @JvmField val validateArgumentId: Int = 1868484300
    @JvmField val validateResultId: Int = 1868484301
    @JvmField val toStringId: Int = 1868484302
    @JvmField val fromJsonId: Int = 1868484303
    @JvmField val boxIntId: Int = 1868484304

    // Dates, text and views.
    @JvmField val LONG_VALUE: Int = 1868478834
    @JvmField val FORMAT_DATE: Int = 1868484305
    @JvmField val TO_STRING: Int = 1868484306
    @JvmField val FORMAT_STRING: Int = 1868484307
    @JvmField val GET_STRING: Int = 1868484308
    @JvmField val SET_TEXT: Int = 1868484309
    @JvmField val SET_ON_CLICK_LISTENER: Int = 1868484310

    // Performs the call selected by id; codes of the older tables are handed on to ReflectiveCallDispatcher.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868484300 -> { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args[0], args[1] as String?); null }
        1868484301 -> { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String?); null }
        1868484302 -> (target as com.google.gson.JsonElement).toString()
        1868484303 -> (target as com.google.gson.Gson).fromJson(args[0] as String?, args[1] as Class<*>)
        1868484304 -> Integer.valueOf(args[0] as Int)
        1868484305 -> android.text.format.DateFormat.format(args[0] as CharSequence?, args[1] as Long)
        1868484306 -> (target as CharSequence).toString()
        1868484307 -> java.lang.String.format(args[0] as String, *(args[1] as Array<Any?>))
        1868484308 -> (target as android.content.Context).getString(args[0] as Int)
        1868484309 -> { (target as android.widget.TextView).setText(args[0] as CharSequence?); null }
        1868484310 -> { (target as android.view.View).setOnClickListener(args[0] as android.view.View.OnClickListener?); null }
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }

    @JvmStatic
    @JvmName("invokeSpread")
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, vararg args: Any?): Any? = invoke(target, id, arrayOf(*args))
}
