package unnamed

object CallbackReflectionInvoker {
    // Both calls have branches in the older tables (MethodDispatcher, LibraryCallDispatcher).
    @JvmField val CALENDAR_AFTER: Int = 1868479007
    @JvmField val REPLACE: Int = 1868478790

    // Performs the call selected by id; every code is handed on to ReflectiveCallDispatcher.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)
}
