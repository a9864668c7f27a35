package unnamed

object ReflectionDispatcher {
    // Call codes. Codes of the three older tables are handed on through ReflectiveCallDispatcher;
    // the codes 1868485600..1868485649 are performed here.
    @JvmField val BOOLEAN_VALUE_OF: Int = 1868479045
    @JvmField val SET_ON_CLICK_LISTENER: Int = 1868478750
    @JvmField val BOOLEAN_VALUE: Int = 1868485600
    @JvmField val GET_ID: Int = 1868485601
    @JvmField val GET_STRING_EXTRA: Int = 1868485602
    @JvmField val GLIDE_WITH: Int = 1868485603
    @JvmField val LOAD: Int = 1868485604
    @JvmField val INTO: Int = 1868485605
    @JvmField val SET_TEXT: Int = 1868485606

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    fun dispatch(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868485600 -> (target as Boolean)
        1868485601 -> (target as android.view.View).getId()
        1868485602 -> (target as android.content.Intent).getStringExtra(args[0] as String?)
        1868485603 -> com.bumptech.glide.Glide.with(args[0] as android.view.View)
        1868485604 -> (target as com.bumptech.glide.RequestManager).load(args[0] as String?)
        1868485605 -> (target as com.bumptech.glide.RequestBuilder<Any?>).into(args[0] as android.widget.ImageView)
        1868485606 -> { (target as android.widget.TextView).setText(args[0] as CharSequence?); null }
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
