package unnamed

object ViewMethodInvoker {
    // Call codes. Codes of the three older tables are handed on through ReflectiveCallDispatcher;
    // the codes 1868485650..1868485699 are performed here.
    @JvmField val VIEW_SET_ON_CLICK_LISTENER: Int = 1868478750
    @JvmField val TEXT_VIEW_SET_TEXT: Int = 1868485650
    @JvmField val VIEW_GET_ID: Int = 1868485651

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868485650 -> { (target as android.widget.TextView).setText(args[0] as CharSequence?); null }
        1868485651 -> (target as android.view.View).getId()
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
