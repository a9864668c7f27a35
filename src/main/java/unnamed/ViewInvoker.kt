package unnamed

object ViewInvoker {
    // Call codes. Codes of the three older tables are handed on through ReflectiveCallDispatcher;
    // the codes 1868485100..1868485199 are performed here.
    @JvmField val ACTIVITY_ACTION: Int = 1868479125
    @JvmField val EQUALS: Int = 1868479196
    @JvmField val IS_FINISHING: Int = 1868478925
    @JvmField val SET_ON_CLICK_LISTENER: Int = 1868478750
    @JvmField val SET_ADAPTER: Int = 1868485100
    @JvmField val INFLATE: Int = 1868485101
    @JvmField val FIND_VIEW_BY_ID: Int = 1868485102
    @JvmField val GET_ID: Int = 1868485103
    @JvmField val GET_STRING: Int = 1868485104
    @JvmField val VALUE_OF: Int = 1868485105
    @JvmField val SET_VISIBILITY: Int = 1868485106
    @JvmField val SET_TEXT: Int = 1868485107

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868485100 -> { (target as android.widget.ListView).setAdapter(args[0] as android.widget.ListAdapter?); null }
        1868485101 -> (target as android.view.LayoutInflater).inflate(args[0] as Int, args[1] as android.view.ViewGroup?, args[2] as Boolean)
        1868485102 -> (target as android.view.View).findViewById<android.view.View>(args[0] as Int)
        1868485103 -> (target as android.view.View).getId()
        1868485104 -> (target as android.content.Context).getString(args[0] as Int)
        1868485105 -> Integer.valueOf(args[0] as Int)
        1868485106 -> { (target as android.view.View).setVisibility(args[0] as Int); null }
        1868485107 -> { (target as android.widget.TextView).setText(args[0] as CharSequence?); null }
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
