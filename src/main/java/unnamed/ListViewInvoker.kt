package unnamed

object ListViewInvoker {
    // Call codes. Codes of the three older tables are handed on through ReflectiveCallDispatcher;
    // the codes 1868485250..1868485299 are performed here.
    @JvmField val ADD_HEADER_VIEW: Int = 1868479225
    @JvmField val ADD_FOOTER_VIEW: Int = 1868479227
    @JvmField val GET_CHILD_AT: Int = 1868478946
    @JvmField val GET_TOP: Int = 1868479219
    @JvmField val INFLATE: Int = 1868479226
    @JvmField val SET_ON_SCROLL_LISTENER: Int = 1868485250
    @JvmField val SET_SELECTION: Int = 1868485251

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868485250 -> { (target as android.widget.AbsListView).setOnScrollListener(args[0] as android.widget.AbsListView.OnScrollListener?); null }
        1868485251 -> { (target as android.widget.AdapterView<*>).setSelection(args[0] as Int); null }
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
