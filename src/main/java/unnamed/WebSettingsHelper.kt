package unnamed

object WebSettingsHelper {
    // Call codes; all of them name branches of the older tables, reached through ReflectiveCallDispatcher.
    @JvmField val CACHE_MODE: Int = 1868478698
    @JvmField val mixedContentMethod: Int = 1868478995

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun invokeSetting(target: Any?, id: Int, args: Array<Any?>): Any? = invoke(target, id, args)
}
