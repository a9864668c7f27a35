package unnamed

object ReflectiveCallDispatcher {
    // Call codes. Codes of the three older tables are handed on to LibraryCallDispatcher,
    // MethodDispatcher and ApiCallDispatcher; the others are performed here.
    //@CONSTANTS@

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun dispatchCall(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        in 1868478689..1868478888, in 1868480000..1868480999 -> LibraryCallDispatcher.dispatchLibraryCall(target, id, args)
        in 1868478889..1868479088, in 1868481000..1868481999 -> MethodDispatcher.invoke(target, id, args)
        in 1868479089..1868479247, in 1868482000..1868482999 -> ApiCallDispatcher.dispatch(target, id, args)
        //@BRANCHES@
        else -> null
    }

    @JvmStatic
    @JvmName("dispatchCallSpread")
    @Throws(Throwable::class)
    fun dispatchCall(target: Any?, id: Int, vararg args: Any?): Any? = dispatchCall(target, id, arrayOf(*args))

    @JvmStatic
    @Throws(Throwable::class)
    fun dispatch(target: Any?, id: Int, args: Array<Any?>): Any? = dispatchCall(target, id, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = dispatchCall(target, id, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun call(target: Any?, id: Int, args: Array<Any?>): Any? = dispatchCall(target, id, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun invokeReflective(target: Any?, id: Int, args: Array<Any?>): Any? = dispatchCall(target, id, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun invokeDispatch(target: Any?, id: Int, args: Array<Any?>): Any? = dispatchCall(target, id, args)

    @JvmStatic
    @Throws(Throwable::class)
    fun callObfuscatedReflectFunction(target: Any?, id: Int, args: Array<Any?>): Any? = dispatchCall(target, id, args)
}
