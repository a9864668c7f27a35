package unnamed

object CallDispatcher {
    // Call codes; all of them name branches of the older tables, reached through ReflectiveCallDispatcher.
    @JvmField val getContextCode: Int = 1868478767
    @JvmField val integerValueCode: Int = 1868478763
    @JvmField val listAddAllCode: Int = 1868478812
    @JvmField val listClearCode: Int = 1868478811
    @JvmField val listGetCode: Int = 1868478726
    @JvmField val listSizeCode: Int = 1868478813

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)
}
