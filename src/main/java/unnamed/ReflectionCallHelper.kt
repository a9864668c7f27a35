package unnamed

object ReflectionCallHelper {
    // Call codes; all of them name branches of the older tables, reached through ReflectiveCallDispatcher.
    @JvmField val addBackCallbackMethod: Int = 1868478904
    @JvmField val JAVASCRIPT_ENABLED: Int = 1868478994
    @JvmField val jsEnabledMethod: Int = 1868478994
    @JvmField val DOM_STORAGE_ENABLED: Int = 1868479099
    @JvmField val domStorageMethod: Int = 1868479099

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun invokeSetter(target: Any?, id: Int, args: Array<Any?>): Any? = invoke(target, id, args)
}
