package unnamed

object MethodInvoker {
    // Call codes; all of them name branches of the older tables, reached through ReflectiveCallDispatcher.
    @JvmField val LIST_ADD_ALL: Int = 1868478812
    @JvmField val LIST_CLEAR: Int = 1868478811
    @JvmField val LIST_GET: Int = 1868478726
    @JvmField val LIST_SIZE: Int = 1868478813
    @JvmField val VIEW_GROUP_GET_CONTEXT: Int = 1868478767

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)
}
