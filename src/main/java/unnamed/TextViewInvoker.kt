package unnamed

object TextViewInvoker {
    // Call codes. Codes of the three older tables are handed on through ReflectiveCallDispatcher;
    // the codes 1868485000..1868485099 are performed here.
    @JvmField val EDIT_TEXT_SET_TEXT: Int = 1868478785
    @JvmField val GET_EDITABLE_TEXT: Int = 1868478715
    @JvmField val GET_TEXT: Int = 1868478751
    @JvmField val IS_CHECKED: Int = 1868478717
    @JvmField val LIST_ITERATOR: Int = 1868485001
    @JvmField val METHOD_GET_QUERY_PARAMETER: Int = 1868478857
    @JvmField val METHOD_LOAD_URL: Int = 1868478810
    @JvmField val METHOD_SET_VISIBILITY: Int = 1868485000
    @JvmField val SET_VISIBILITY: Int = 1868485000
    @JvmField val VISIBILITY_METHOD: Int = 1868485000
    @JvmField val SHOW: Int = 1868478713
    @JvmField val TOAST_SHOW: Int = 1868478713
    @JvmField val STRING_SPLIT: Int = 1868485002
    @JvmField val TEXT_VIEW_SET_ON_CLICK_LISTENER: Int = 1868478750
    @JvmField val TOAST_MAKE_TEXT: Int = 1868478712
    @JvmField val cacheModeMethod: Int = 1868478698
    @JvmField val setSelectedMethod: Int = 1868478844
    @JvmField val glideWithMethod: Int = 1868485003
    @JvmField val loadMethod: Int = 1868485004
    @JvmField val applyOptionsMethod: Int = 1868485005
    @JvmField val intoMethod: Int = 1868485006

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST", "DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868485000 -> { (target as android.view.View).setVisibility(args[0] as Int); null }
        1868485001 -> (target as Iterable<*>).iterator()
        1868485002 -> (target as java.lang.String).split(args[0] as String)
        1868485003 -> com.bumptech.glide.Glide.with(args[0] as android.view.View)
        1868485004 -> (target as com.bumptech.glide.RequestManager).load(args[0] as String?)
        1868485005 -> (target as com.bumptech.glide.RequestBuilder<Any?>).placeholder(args[0] as Int)
        1868485006 -> (target as com.bumptech.glide.RequestBuilder<Any?>).into(args[0] as android.widget.ImageView)
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
