package unnamed

object ListHelper {
    // Call codes. Codes of the three older tables are handed on through ReflectiveCallDispatcher;
    // the codes 1868485450..1868485499 are performed here.
    @JvmField val GET_SELECTED_ITEM_POSITION: Int = 1868478714
    @JvmField val REQUEST_FOCUS: Int = 1868478739
    @JvmField val SHOW_SOFT_INPUT: Int = 1868478740
    @JvmField val SET_ON_ITEM_SELECTED_LISTENER: Int = 1868478919
    @JvmField val LIST_SET: Int = 1868478923
    @JvmField val METHOD_GET_WIDTH: Int = 1868478964
    @JvmField val METHOD_GET_HEIGHT: Int = 1868478965
    @JvmField val START_ACTIVITY_FOR_RESULT: Int = 1868485450
    @JvmField val setLayoutParamsMethod: Int = 1868485451
    @JvmField val setTagMethod: Int = 1868485452

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("DEPRECATION")
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868485450 -> { (target as android.app.Activity).startActivityForResult(args[0] as android.content.Intent, args[1] as Int); null }
        1868485451 -> { (target as android.view.View).setLayoutParams(args[0] as android.view.ViewGroup.LayoutParams?); null }
        1868485452 -> { (target as android.view.View).setTag(args[0]); null }
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
