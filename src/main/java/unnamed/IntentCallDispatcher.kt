package unnamed

object IntentCallDispatcher {
    // Call codes; all of them name branches of the older tables, reached through ReflectiveCallDispatcher.
    @JvmField val PUT_EXTRAS: Int = 1868479029
    @JvmField val GET_INT_EXTRA: Int = 1868479051

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)
}
