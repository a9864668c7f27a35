package unnamed

object WidgetInvoker {
    // Call codes. Codes of the three older tables are handed on through ReflectiveCallDispatcher;
    // the codes 1868485200..1868485249 are performed here.
    @JvmField val IS_EMPTY: Int = 1868478703
    @JvmField val SET_VISIBILITY: Int = 1868485200

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868485200 -> { (target as android.view.View).setVisibility(args[0] as Int); null }
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
