package unnamed

object CheckBoxHelper {
    // Call codes; all of them name branches of the older tables, reached through ReflectiveCallDispatcher.
    @JvmField val GET_STRING_ARRAY: Int = 1868478708
    @JvmField val SET_DROP_DOWN_VIEW_RESOURCE: Int = 1868478709
    @JvmField val SET_ADAPTER: Int = 1868478710
    @JvmField val GET_SELECTED_ITEM: Int = 1868478718
    @JvmField val SET_SELECTION: Int = 1868478720
    @JvmField val SET_CHECKED: Int = 1868478721
    @JvmField val HIDE_SOFT_INPUT_FROM_WINDOW: Int = 1868478741
    @JvmField val SET_VISIBILITY: Int = 1868478916

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = ReflectiveCallDispatcher.dispatchCall(target, id, args)
}
