package unnamed

object ReflectiveInvoker {
    // Kotlin null-check intrinsics and data-class helpers.
    @JvmField val CHECK_PARAMETER: Int = 1868484000
    @JvmField val ID_CHECK_PARAMETER: Int = 1868484000
    @JvmField val checkParameterSlot: Int = 1868484000
    @JvmField val LOG_REQUEST_ID: Int = 1868484000
    @JvmField val setterCallId: Int = 1868484000
    @JvmField val CHECK_RESULT: Int = 1868484001
    @JvmField val ID_CHECK_RESULT: Int = 1868484001
    @JvmField val checkResultSlot: Int = 1868484001
    @JvmField val LOG_RESPONSE_ID: Int = 1868484001
    @JvmField val areEqualSlot: Int = 1868484002
    @JvmField val hashCodeSlot: Int = 1868484003

    // Gson response parsing.
    @JvmField val TO_STRING: Int = 1868484004
    @JvmField val TO_STRING_ID: Int = 1868484004
    @JvmField val ID_TO_STRING: Int = 1868484004
    @JvmField val toStringSlot: Int = 1868484004
    @JvmField val JSON_ELEMENT_AS_STRING: Int = 1868484004
    @JvmField val FROM_JSON: Int = 1868484005
    @JvmField val FROM_JSON_ID: Int = 1868484005
    @JvmField val ID_FROM_JSON: Int = 1868484005
    @JvmField val fromJsonSlot: Int = 1868484005
    @JvmField val GSON_FROM_JSON: Int = 1868484005
    @JvmField val valueOfSlot: Int = 1868484006

    // Boxing, text and dates.
    @JvmField val BOX_INT: Int = 1868484007
    @JvmField val VALUE_OF: Int = 1868479045
    @JvmField val LONG_VALUE: Int = 1868478834
    @JvmField val LENGTH: Int = 1868478727
    @JvmField val FORMAT_TIME: Int = 1868484008
    @JvmField val CHAR_SEQUENCE_TO_STRING: Int = 1868484009
    @JvmField val STRING_BUILDER_APPEND: Int = 1868484010
    @JvmField val BUILDER_TO_STRING: Int = 1868484011
    @JvmField val STRING_IS_EMPTY: Int = 1868484012
    @JvmField val CALENDAR_GET_INSTANCE: Int = 1868484013

    // Performs the call selected by id; codes of the older tables are handed on to ReflectiveCallDispatcher.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868484000 -> { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args[0], args[1] as String?); null }
        1868484001 -> { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String?); null }
        1868484002 -> kotlin.jvm.internal.Intrinsics.areEqual(args[0], args[1])
        1868484003 -> (target as Any).hashCode()
        1868484004 -> (target as com.google.gson.JsonElement).toString()
        1868484005 -> (target as com.google.gson.Gson).fromJson(args[0] as String?, args[1] as Class<*>)
        1868484006 -> java.lang.String.valueOf(args[0])
        1868484007 -> Integer.valueOf(args[0] as Int)
        1868484008 -> android.text.format.DateFormat.format(args[0] as CharSequence?, args[1] as Long)
        1868484009 -> (target as CharSequence).toString()
        1868484010 -> (target as java.lang.StringBuilder).append(args[0] as String?)
        1868484011 -> (target as java.lang.StringBuilder).toString()
        1868484012 -> (target as String).isEmpty()
        1868484013 -> java.util.Calendar.getInstance()
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }

    @JvmStatic
    @Throws(Throwable::class)
    fun call(target: Any?, id: Int, args: Array<Any?>): Any? = invoke(target, id, args)

    @JvmStatic
    @JvmName("callSpread")
    @Throws(Throwable::class)
    fun call(target: Any?, id: Int, vararg args: Any?): Any? = invoke(target, id, arrayOf(*args))
}
