package unnamed

object ContextCallDispatcher {
    // Call codes; all of them name branches of the older tables, reached through ReflectiveCallDispatcher.
    @JvmField val dispatchCode7: Int = 1868479009

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invokeDispatch(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)
}
