package unnamed

object ReflectionInvoker {
    // Views and layouts.
    @JvmField val LAYOUT_INFLATER_FROM: Int = 1868484100
    @JvmField val INFLATE: Int = 1868484101
    @JvmField val METHOD_INFLATE: Int = 1868484101
    @JvmField val inflateMethod: Int = 1868484101
    @JvmField val FIND_VIEW_BY_ID: Int = 1868484102
    @JvmField val findViewMethod: Int = 1868484102
    @JvmField val SET_ON_CLICK_LISTENER: Int = 1868484103
    @JvmField val setOnClickMethod: Int = 1868484103
    @JvmField val GET_ID: Int = 1868484104
    @JvmField val VIEW_GET_ID: Int = 1868484104
    @JvmField val METHOD_GET_ID: Int = 1868484104
    @JvmField val VIEW_ID_METHOD: Int = 1868484104
    @JvmField val getViewIdMethod: Int = 1868484104
    @JvmField val getTagMethod: Int = 1868484104
    @JvmField val SET_TEXT: Int = 1868484105
    @JvmField val METHOD_SET_TEXT: Int = 1868484105
    @JvmField val SET_TEXT_METHOD: Int = 1868484105
    @JvmField val TEXT_VIEW_SET_TEXT: Int = 1868484105
    @JvmField val setBackgroundMethod: Int = 1868484121
    @JvmField val setImageMethod: Int = 1868478878
    @JvmField val BUTTON_STATE_METHOD: Int = 1868478844
    @JvmField val METHOD_GET_WINDOW: Int = 1868484120

    // Strings and builders.
    @JvmField val APPEND: Int = 1868484106
    @JvmField val APPEND_METHOD: Int = 1868484106
    @JvmField val BUILDER_TO_STRING: Int = 1868484107
    @JvmField val TO_STRING: Int = 1868484107
    @JvmField val TO_STRING_METHOD: Int = 1868484107
    @JvmField val CHAR_SEQUENCE_TO_STRING: Int = 1868484108
    @JvmField val fallbackMethodId: Int = 1868484108
    @JvmField val EDITABLE_TO_STRING: Int = 1868478791
    @JvmField val STRING_TRIM: Int = 1868484109
    @JvmField val STRING_LENGTH: Int = 1868478727
    @JvmField val STRING_REPLACE: Int = 1868478790
    @JvmField val STRING_STARTS_WITH: Int = 1868478809
    @JvmField val METHOD_STARTS_WITH: Int = 1868478809
    @JvmField val OBJECT_EQUALS: Int = 1868479196
    @JvmField val equalsMethod: Int = 1868479196
    @JvmField val stringEqualsMethodId: Int = 1868479196
    @JvmField val TEXT_IS_EMPTY: Int = 1868484110
    @JvmField val METHOD_IS_EMPTY: Int = 1868484110
    @JvmField val stringToBooleanMethodId: Int = 1868484110
    @JvmField val isBlankMethod: Int = 1868484124
    @JvmField val SCHEME_CHECK_METHOD: Int = 1868484125
    @JvmField val STRING_FORMAT_METHOD: Int = 1868479064
    @JvmField val INTEGER_VALUE_METHOD: Int = 1868484119
    @JvmField val setPushAgreedMethod: Int = 1868479045

    // Collections.
    @JvmField val LIST_SIZE: Int = 1868484111
    @JvmField val LIST_GET: Int = 1868484112
    @JvmField val LIST_ADD: Int = 1868484113
    @JvmField val ITERATOR_HAS_NEXT: Int = 1868484114
    @JvmField val ITERATOR_NEXT: Int = 1868484115

    // Context and intents.
    @JvmField val GET_SYSTEM_SERVICE: Int = 1868484116
    @JvmField val GET_STRING_EXTRA: Int = 1868484117
    @JvmField val GET_STRING_METHOD: Int = 1868484118

    // Gson response parsing.
    @JvmField val PARSE_METHOD: Int = 1868484122
    @JvmField val parseMethodId: Int = 1868484122
    @JvmField val jsonElementToStringMethod: Int = 1868484122
    @JvmField val FROM_JSON_METHOD: Int = 1868484123
    @JvmField val fromJsonMethodId: Int = 1868484123
    @JvmField val gsonFromJsonMethod: Int = 1868484123

    // Performs the call selected by id; codes of the older tables are handed on to ReflectiveCallDispatcher.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST")
    fun invoke(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        1868484100 -> android.view.LayoutInflater.from(args[0] as android.content.Context)
        1868484101 -> if (args.size > 2 && args[2] is Boolean) {
            (target as android.view.LayoutInflater).inflate(args[0] as Int, args[1] as android.view.ViewGroup?, args[2] as Boolean)
        } else {
            (target as android.view.LayoutInflater).inflate(args[0] as Int, args[1] as android.view.ViewGroup?)
        }
        1868484102 -> (target as android.view.View).findViewById<android.view.View>(args[0] as Int)
        1868484103 -> { (target as android.view.View).setOnClickListener(args[0] as android.view.View.OnClickListener?); null }
        1868484104 -> (target as android.view.View).getId()
        1868484105 -> { (target as android.widget.TextView).setText(args[0] as CharSequence?); null }
        1868484106 -> (target as java.lang.StringBuilder).append(args[0] as String?)
        1868484107 -> (target as java.lang.StringBuilder).toString()
        1868484108 -> (target as CharSequence).toString()
        1868484109 -> (target as java.lang.String).trim()
        1868484110 -> android.text.TextUtils.isEmpty(args[0] as CharSequence?)
        1868484111 -> (target as List<*>).size
        1868484112 -> (target as List<*>).get(args[0] as Int)
        1868484113 -> (target as MutableList<Any?>).add(args[0])
        1868484114 -> (target as Iterator<*>).hasNext()
        1868484115 -> (target as Iterator<*>).next()
        1868484116 -> (target as android.content.Context).getSystemService(args[0] as String)
        1868484117 -> (target as android.content.Intent).getStringExtra(args[0] as String?)
        1868484118 -> (target as android.content.Context).getString(args[0] as Int)
        1868484119 -> Integer.valueOf(args[0] as Int)
        1868484120 -> (target as android.app.Activity).getWindow()
        1868484121 -> { (target as android.view.View).setBackgroundResource(args[0] as Int); null }
        1868484122 -> (target as com.google.gson.JsonElement).toString()
        1868484123 -> (target as com.google.gson.Gson).fromJson(args[0] as String?, args[1] as Class<*>)
        1868484124 -> (target as CharSequence).isBlank()
        1868484125 -> (target as String).isEmpty()
        else -> ReflectiveCallDispatcher.dispatchCall(target, id, args)
    }
}
