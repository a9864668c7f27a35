package unnamed

object ReflectiveCallDispatcher {
    // Call codes. Codes of the three older tables are handed on to LibraryCallDispatcher,
    // MethodDispatcher and ApiCallDispatcher; the others are performed here.
    @JvmField val ACTIVITY_GET_WINDOW: Int = 1868483077
    @JvmField val ACTIVITY_IS_FINISHING_ID: Int = 1868478925
    @JvmField val adapterGetId: Int = 1868483059
    @JvmField val adapterSetId: Int = 1868483060
    @JvmField val addFlags: Int = 1868481026
    @JvmField val ADD_VIEW: Int = 1868483002
    @JvmField val APPEND: Int = 1868483000
    @JvmField val append: Int = 1868483000
    @JvmField val appendCode: Int = 1868483000
    @JvmField val appendObjectCode: Int = 1868483000
    @JvmField val APPEND_EMPTY: Int = 1868483000
    @JvmField val APPEND_INT: Int = 1868483000
    @JvmField val APPEND_LONG: Int = 1868483000
    @JvmField val APPEND_OBJECT: Int = 1868483000
    @JvmField val areEqual: Int = 1868483003
    @JvmField val ARE_EQUAL: Int = 1868483003
    @JvmField val asString: Int = 1868481015
    @JvmField val AS_JSON_OBJECT: Int = 1868483004
    @JvmField val AS_LIST: Int = 1868479185
    @JvmField val AS_STRING: Int = 1868483005
    @JvmField val blankCheckId: Int = 1868483007
    @JvmField val booleanCheckCode: Int = 1868483008
    @JvmField val booleanValueCode: Int = 1868483009
    @JvmField val BOOLEAN_VALUE_OF: Int = 1868479045
    @JvmField val BOXED_INT_CODE: Int = 1868483010
    @JvmField val boxIntCode: Int = 1868483010
    @JvmField val builderToString: Int = 1868481015
    @JvmField val buttonClickListenerCode: Int = 1868478750
    @JvmField val callbackCode: Int = 1868483003
    @JvmField val callIdOpen: Int = 1868483011
    @JvmField val callIdResolve: Int = 1868483014
    @JvmField val callIdSet: Int = 1868483012
    @JvmField val CALL_ELEMENT_TO_STRING: Int = 1868481019
    @JvmField val CALL_FROM_JSON: Int = 1868483029
    @JvmField val CALL_GET_AS_STRING: Int = 1868483005
    @JvmField val CALL_GET_INSETS: Int = 1868483016
    @JvmField val CALL_GET_LAYOUT_PARAMS: Int = 1868483021
    @JvmField val CALL_GET_STRING: Int = 1868483014
    @JvmField val CALL_GLIDE_WITH: Int = 1868483022
    @JvmField val CALL_IME: Int = 1868483017
    @JvmField val CALL_INTO: Int = 1868483025
    @JvmField val CALL_IS_VISIBLE: Int = 1868483018
    @JvmField val CALL_LOAD: Int = 1868483023
    @JvmField val CALL_LOG_REQUEST: Int = 1868483011
    @JvmField val CALL_LOG_RESPONSE: Int = 1868483012
    @JvmField val CALL_MAX: Int = 1868483019
    @JvmField val CALL_PLACEHOLDER: Int = 1868483024
    @JvmField val CALL_SET_LAYOUT_PARAMS: Int = 1868483020
    @JvmField val CALL_SET_TEXT: Int = 1868483027
    @JvmField val CALL_SET_VISIBILITY: Int = 1868483026
    @JvmField val CALL_SYSTEM_BARS: Int = 1868483015
    @JvmField val cardNoCallId: Int = 1868483011
    @JvmField val charSequenceLength: Int = 1868483030
    @JvmField val CHAR_SEQUENCE_LENGTH: Int = 1868483030
    @JvmField val CHAR_SEQUENCE_TO_STRING: Int = 1868483001
    @JvmField val checkParameterCode: Int = 1868483011
    @JvmField val checkSeqCode: Int = 1868481020
    @JvmField val checkValueCode: Int = 1868483012
    @JvmField val CHECK_DEVICE_INTEGRITY: Int = 1868483031
    @JvmField val CHECK_EXPRESSION_NOT_NULL: Int = 1868483012
    @JvmField val CHECK_NOT_NULL: Int = 1868483013
    @JvmField val CHECK_PAIR: Int = 1868483003
    @JvmField val CHECK_PARAMETER_NOT_NULL: Int = 1868483011
    @JvmField val CHECK_SELF_PERMISSION: Int = 1868483032
    @JvmField val clearFlagsCode: Int = 1868483034
    @JvmField val CLOSE_BUFFER: Int = 1868483035
    @JvmField val CLOSE_STREAM: Int = 1868483035
    @JvmField val codeIndex: Int = 1868483037
    @JvmField val COMMIT_METHOD: Int = 1868483039
    @JvmField val CONNECTIVITY_SERVICE_ID: Int = 1868483040
    @JvmField val CONTEXT_GET_SYSTEM_SERVICE: Int = 1868483040
    @JvmField val CONTEXT_STRING_LOOKUP: Int = 1868483031
    @JvmField val copyOfId: Int = 1868483042
    @JvmField val CREATE_INFLATER: Int = 1868480002
    @JvmField val currentThreadMethod: Int = 1868483045
    @JvmField val DATE_FORMAT_FORMAT: Int = 1868483044
    @JvmField val DISCONNECT: Int = 1868483050
    @JvmField val dispatchBoxBoolean: Int = 1868479045
    @JvmField val dispatchBoxIntCode: Int = 1868483010
    @JvmField val dispatchEquals: Int = 1868483003
    @JvmField val dispatchGetResultCode: Int = 1868483069
    @JvmField val dispatchGetStringExtra: Int = 1868483071
    @JvmField val dispatchIsEmpty: Int = 1868481020
    @JvmField val dispatchLength: Int = 1868483030
    @JvmField val dispatchParseCodeIndex: Int = 1868481012
    @JvmField val dispatchStartActivityForResult: Int = 1868483075
    @JvmField val EDIT_METHOD: Int = 1868483038
    @JvmField val emptyCheckId: Int = 1868483078
    @JvmField val emptyListId: Int = 1868483073
    @JvmField val ENVIRONMENT_GET_STORAGE_DIRECTORY: Int = 1868483051
    @JvmField val EQUALS: Int = 1868483003
    @JvmField val equalsCode: Int = 1868483003
    @JvmField val equalsId: Int = 1868483003
    @JvmField val equalsMethodId: Int = 1868483003
    @JvmField val EQUALS_ANY: Int = 1868483003
    @JvmField val errorLogId: Int = 1868483052
    @JvmField val FILE_EXISTS: Int = 1868483053
    @JvmField val FILE_GET_ABSOLUTE_PATH: Int = 1868483054
    @JvmField val FILE_MKDIRS: Int = 1868483055
    @JvmField val FILE_TO_STRING: Int = 1868478981
    @JvmField val findViewByIdCall: Int = 1868483056
    @JvmField val findViewCode: Int = 1868483056
    @JvmField val FIND_VIEW: Int = 1868483056
    @JvmField val FIND_VIEW_BY_ID: Int = 1868483056
    @JvmField val FIND_VIEW_CODE: Int = 1868483056
    @JvmField val FIND_VIEW_ID: Int = 1868483056
    @JvmField val finishCheckCode: Int = 1868483057
    @JvmField val FINISH_ACTIVITY: Int = 1868483058
    @JvmField val FLUSH: Int = 1868483036
    @JvmField val formatCode: Int = 1868483043
    @JvmField val formatId: Int = 1868483043
    @JvmField val formatMethod: Int = 1868483043
    @JvmField val FROM: Int = 1868480002
    @JvmField val fromCode: Int = 1868480002
    @JvmField val FROM_JSON: Int = 1868483029
    @JvmField val getClassNameMethod: Int = 1868483047
    @JvmField val getId: Int = 1868483064
    @JvmField val getIdCode: Int = 1868483064
    @JvmField val getItemCode: Int = 1868481008
    @JvmField val getLineNumberMethod: Int = 1868483049
    @JvmField val getMethodNameMethod: Int = 1868483048
    @JvmField val getStackTraceMethod: Int = 1868483046
    @JvmField val getStringCode: Int = 1868483014
    @JvmField val getStringExtra: Int = 1868483071
    @JvmField val getStringExtraCode: Int = 1868483071
    @JvmField val getStringId: Int = 1868483014
    @JvmField val getSystemServiceCode: Int = 1868480002
    @JvmField val getTagCode: Int = 1868483064
    @JvmField val getViewIdCode: Int = 1868483064
    @JvmField val GET_ADAPTER: Int = 1868483059
    @JvmField val GET_CLASS: Int = 1868483061
    @JvmField val GET_CONTEXT: Int = 1868479082
    @JvmField val GET_ELEMENT: Int = 1868483062
    @JvmField val GET_ERROR_MESSAGE: Int = 1868483063
    @JvmField val GET_ID: Int = 1868483064
    @JvmField val GET_INPUT_STREAM: Int = 1868483065
    @JvmField val GET_PERMISSION_STATE: Int = 1868483032
    @JvmField val GET_PRIMITIVE: Int = 1868483006
    @JvmField val GET_PROTOCOL: Int = 1868483067
    @JvmField val GET_RESPONSE_CODE: Int = 1868483068
    @JvmField val GET_RESPONSE_MESSAGE: Int = 1868483063
    @JvmField val GET_RESULT: Int = 1868483001
    @JvmField val GET_RESULT_CODE: Int = 1868483069
    @JvmField val GET_SIMPLE_NAME: Int = 1868483070
    @JvmField val GET_STRING: Int = 1868483014
    @JvmField val GET_STRING_EXTRA: Int = 1868483071
    @JvmField val GET_STRING_RESOURCE_METHOD: Int = 1868483014
    @JvmField val glideWithCode: Int = 1868483022
    @JvmField val GLIDE_WITH: Int = 1868483022
    @JvmField val GSON_FROM_JSON: Int = 1868483029
    @JvmField val hashCodeMethodId: Int = 1868483037
    @JvmField val hasNext: Int = 1868481006
    @JvmField val hasNextCode: Int = 1868481006
    @JvmField val hasNextId: Int = 1868481006
    @JvmField val hasNextMethodId: Int = 1868481006
    @JvmField val HAS_NEXT: Int = 1868481006
    @JvmField val heightCode: Int = 1868478965
    @JvmField val INFLATE: Int = 1868483500
    @JvmField val inflateCall: Int = 1868483500
    @JvmField val inflateCode: Int = 1868483500
    @JvmField val INFLATE_CODE: Int = 1868483500
    @JvmField val INFLATE_LAYOUT: Int = 1868483500
    @JvmField val INFLATE_VIEW: Int = 1868483500
    @JvmField val LAYOUT_INFLATER_INFLATE: Int = 1868483500
    @JvmField val LAYOUT_INFLATE_ID: Int = 1868483500
    @JvmField val inflaterCode: Int = 1868483501
    @JvmField val LAYOUT_INFLATER_FROM: Int = 1868483501
    @JvmField val INTEGER_PARSE_INT: Int = 1868483502
    @JvmField val PARSE_INT: Int = 1868483502
    @JvmField val parseIntCode: Int = 1868483502
    @JvmField val INTEGER_VALUE_OF: Int = 1868483010
    @JvmField val INTEGER_VALUE_OF_ID: Int = 1868483010
    @JvmField val reflectiveCode: Int = 1868483010
    @JvmField val valueOfCode: Int = 1868483010
    @JvmField val zeroCode: Int = 1868483010
    @JvmField val intentExtraCode: Int = 1868483071
    @JvmField val intentGetStringExtra: Int = 1868483071
    @JvmField val LOAD: Int = 1868483505
    @JvmField val loadCode: Int = 1868483505
    @JvmField val PLACEHOLDER: Int = 1868483024
    @JvmField val placeholderCode: Int = 1868483024
    @JvmField val INTO: Int = 1868483025
    @JvmField val intoCode: Int = 1868483025
    @JvmField val idReadScreenNumber: Int = 1868481019
    @JvmField val intToStringCode: Int = 1868481019
    @JvmField val isEmpty: Int = 1868483509
    @JvmField val isEmptyCode: Int = 1868483509
    @JvmField val isEmptyIndex: Int = 1868483509
    @JvmField val isEmptyMethodId: Int = 1868483509
    @JvmField val isEmptyText: Int = 1868483509
    @JvmField val isRegisteredIndex: Int = 1868483509
    @JvmField val IS_EMPTY: Int = 1868483509
    @JvmField val IS_EMPTY_ID: Int = 1868483509
    @JvmField val IS_INVALID_PHONE: Int = 1868483509
    @JvmField val IS_SHOWING_DIALOG: Int = 1868483509
    @JvmField val STRING_IS_EMPTY: Int = 1868483509
    @JvmField val stringIsEmpty: Int = 1868483509
    @JvmField val TEXT_IS_EMPTY: Int = 1868483509
    @JvmField val TEXT_UTILS_IS_EMPTY: Int = 1868483509
    @JvmField val STRING_EQUALS_ID: Int = 1868483509
    @JvmField val STRING_CHECK_METHOD: Int = 1868483509
    @JvmField val urlCheckCall: Int = 1868483509
    @JvmField val IS_BLANK: Int = 1868483510
    @JvmField val IS_SUCCESS: Int = 1868483511
    @JvmField val SHOULD_SHOW_ERROR_POPUP: Int = 1868483511
    @JvmField val iterableIterator: Int = 1868483512
    @JvmField val ITERATOR: Int = 1868483512
    @JvmField val iterator: Int = 1868483512
    @JvmField val LIST_ITERATOR: Int = 1868483512
    @JvmField val SET_ITERATOR: Int = 1868483512
    @JvmField val iteratorHasNext: Int = 1868481006
    @JvmField val ITERATOR_HAS_NEXT: Int = 1868481006
    @JvmField val iteratorNext: Int = 1868481007
    @JvmField val ITERATOR_NEXT: Int = 1868481007
    @JvmField val NEXT: Int = 1868481007
    @JvmField val next: Int = 1868481007
    @JvmField val nextCode: Int = 1868481007
    @JvmField val nextId: Int = 1868481007
    @JvmField val nextMethodId: Int = 1868481007
    @JvmField val idJsonToString: Int = 1868483001
    @JvmField val JSON_TO_STRING: Int = 1868483001
    @JvmField val STRING_BUILDER_TO_STRING: Int = 1868483001
    @JvmField val TO_STRING: Int = 1868483001
    @JvmField val toStringCode: Int = 1868483001
    @JvmField val toStringMethod: Int = 1868483001
    @JvmField val LAUNCH: Int = 1868483075
    @JvmField val LAUNCHER_LAUNCH: Int = 1868483075
    @JvmField val layoutClickListenerCode: Int = 1868483517
    @JvmField val setOnClickListenerCode: Int = 1868483517
    @JvmField val SET_ON_CLICK_LISTENER: Int = 1868483517
    @JvmField val SET_ON_CLICK_LISTENER_ID: Int = 1868483517
    @JvmField val SET_ON_CLICK_LISTENER_METHOD: Int = 1868483517
    @JvmField val SET_ON_EDITOR_ACTION_LISTENER: Int = 1868478875
    @JvmField val SET_HINT_RES: Int = 1868478876
    @JvmField val layoutParamsCode: Int = 1868483021
    @JvmField val idLogRequest: Int = 1868483011
    @JvmField val logMethod: Int = 1868483011
    @JvmField val logId: Int = 1868483011
    @JvmField val SET_LISTENER: Int = 1868483011
    @JvmField val idLogResponse: Int = 1868483012
    @JvmField val logErrorMethod: Int = 1868483012
    @JvmField val transferLogId: Int = 1868483012
    @JvmField val traceDumpMethod: Int = 1868483012
    @JvmField val TRACE_CALL: Int = 1868483013
    @JvmField val recordMethodId: Int = 1868483013
    @JvmField val STATUS_DENIED: Int = 1868483013
    @JvmField val SET_LISTENER_TEXT: Int = 1868483013
    @JvmField val SETUP_VIEW_CODE: Int = 1868483013
    @JvmField val showDialogCode: Int = 1868483013
    @JvmField val warnMethod: Int = 1868483052
    @JvmField val NULL_CHECK: Int = 1868483052
    @JvmField val REPORT_UNINITIALIZED: Int = 1868483052
    @JvmField val UNINITIALIZED_PROPERTY: Int = 1868483052
    @JvmField val idFromJson: Int = 1868483029
    @JvmField val MATH_MAX: Int = 1868483019
    @JvmField val OBJECT_GET_CLASS: Int = 1868483061
    @JvmField val OPEN_CONNECTION: Int = 1868483526
    @JvmField val parseUriCode: Int = 1868483527
    @JvmField val parseUriMethodId: Int = 1868483527
    @JvmField val uriParse: Int = 1868483527
    @JvmField val uriParseCode: Int = 1868483527
    @JvmField val URI_PARSE: Int = 1868483527
    @JvmField val PARSE_STRING: Int = 1868483528
    @JvmField val TED_PERMISSION_WITH: Int = 1868483529
    @JvmField val TED_PERMISSION_SET_PERMISSIONS: Int = 1868483530
    @JvmField val PERMISSION_SET_LISTENER: Int = 1868483531
    @JvmField val PERMISSION_CHECK: Int = 1868483532
    @JvmField val PUT_BOOLEAN_METHOD: Int = 1868483533
    @JvmField val PUT_STRING_METHOD: Int = 1868483534
    @JvmField val READ_INTO: Int = 1868483535
    @JvmField val READ_LINE: Int = 1868483536
    @JvmField val RESOLVE_ACTIVITY: Int = 1868483537
    @JvmField val setAdapterMethodId: Int = 1868483538
    @JvmField val SET_ADAPTER: Int = 1868483538
    @JvmField val setContainerVisibility: Int = 1868483026
    @JvmField val setFrameVisibilityCode: Int = 1868483026
    @JvmField val setLayoutVisibility: Int = 1868483026
    @JvmField val SET_LAYOUT_VISIBILITY: Int = 1868483026
    @JvmField val SET_VIEW_VISIBILITY: Int = 1868483026
    @JvmField val SET_VISIBILITY: Int = 1868483026
    @JvmField val SET_VISIBILITY_ALT: Int = 1868483026
    @JvmField val setVisibility: Int = 1868483026
    @JvmField val setVisibilityCode: Int = 1868483026
    @JvmField val setVisibilityId: Int = 1868483026
    @JvmField val setVisibilityMethod: Int = 1868483026
    @JvmField val setVisibilityMethodId: Int = 1868483026
    @JvmField val visibilityId: Int = 1868483026
    @JvmField val setSupportMultipleWindowsCall: Int = 1868483540
    @JvmField val setFlagsCode: Int = 1868483541
    @JvmField val windowFlagsSetCode: Int = 1868483541
    @JvmField val windowFlagsClearCode: Int = 1868483034
    @JvmField val windowFlagsCode: Int = 1868483077
    @JvmField val setText: Int = 1868483027
    @JvmField val setTextCode: Int = 1868483027
    @JvmField val setTextMethod: Int = 1868483027
    @JvmField val SET_TEXT: Int = 1868483027
    @JvmField val SET_TEXT_CODE: Int = 1868483027
    @JvmField val TEXT_VIEW_SET_TEXT: Int = 1868483027
    @JvmField val TEXT_VIEW_SET_TEXT_ID: Int = 1868483027
    @JvmField val setTextSize: Int = 1868483545
    @JvmField val SET_CONNECT_TIMEOUT: Int = 1868483546
    @JvmField val SET_DO_INPUT: Int = 1868483547
    @JvmField val SET_DO_OUTPUT: Int = 1868483548
    @JvmField val SET_HOSTNAME_VERIFIER: Int = 1868483549
    @JvmField val SET_READ_TIMEOUT: Int = 1868483550
    @JvmField val SET_REQUEST_METHOD: Int = 1868483551
    @JvmField val SET_PROPERTY: Int = 1868483552
    @JvmField val WRITE_BYTES: Int = 1868483553
    @JvmField val TO_BYTE_ARRAY: Int = 1868483554
    @JvmField val SET_LAYOUT_PARAMS: Int = 1868483555
    @JvmField val sizeCode: Int = 1868483556
    @JvmField val sizeId: Int = 1868483556
    @JvmField val SPLIT: Int = 1868483557
    @JvmField val STRING_SPLIT: Int = 1868483557
    @JvmField val STRING_BUILDER_APPEND: Int = 1868483000
    @JvmField val STRING_BUILDER_APPEND_LONG: Int = 1868483000
    @JvmField val stringHashCode: Int = 1868483037
    @JvmField val STRING_HASH_CODE: Int = 1868483037
    @JvmField val STRING_CONTAINS: Int = 1868483560
    @JvmField val TRIM: Int = 1868483561
    @JvmField val viewIdCode: Int = 1868483064
    @JvmField val VIEW_GET_ID: Int = 1868483064
    @JvmField val loadUrlCode: Int = 1868483043
    @JvmField val stringResourceMethod: Int = 1868483014
    @JvmField val VIEW_FIND_VIEW_BY_ID: Int = 1868483056
    @JvmField val stackElementMethod: Int = 1868483566
    @JvmField val IS_FINISHING: Int = 1868478925
    @JvmField val LENGTH: Int = 1868478727
    @JvmField val lengthCode: Int = 1868478727
    @JvmField val lengthIndex: Int = 1868478727
    @JvmField val STRING_LENGTH: Int = 1868478727
    @JvmField val listAdd: Int = 1868478724
    @JvmField val longValueCode: Int = 1868478834
    @JvmField val matchIndex: Int = 1868479196
    @JvmField val responseOkIndex: Int = 1868479196
    @JvmField val stringEquals: Int = 1868479196
    @JvmField val STRING_EQUALS: Int = 1868479196
    @JvmField val STRING_COMPARE: Int = 1868479196
    @JvmField val STRING_MATCH_ID: Int = 1868479196
    @JvmField val verifyNonceCode: Int = 1868479196
    @JvmField val stringContentEquals: Int = 1868478912
    @JvmField val stringStartsWith: Int = 1868478809
    @JvmField val REMOVE_VIEW: Int = 1868478700
    @JvmField val SET_SELECTED: Int = 1868478844
    @JvmField val SET_IMAGE_RESOURCE: Int = 1868478878
    @JvmField val widthCode: Int = 1868478964
    @JvmField val setJavaScriptEnabledCall: Int = 1868478994
    @JvmField val setDomStorageEnabledCall: Int = 1868479099
    @JvmField val GET_PAINT_FLAGS: Int = 1868478759
    @JvmField val SET_PAINT_FLAGS: Int = 1868478760

    // Performs the call selected by id on target with args; calls without a result return null.
    @JvmStatic
    @Throws(Throwable::class)
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun dispatchCall(target: Any?, id: Int, args: Array<Any?>): Any? = when (id) {
        in 1868478689..1868478888, in 1868480000..1868480999 -> LibraryCallDispatcher.dispatchLibraryCall(target, id, args)
        in 1868478889..1868479088, in 1868481000..1868481999 -> MethodDispatcher.invoke(target, id, args)
        in 1868479089..1868479247, in 1868482000..1868482999 -> ApiCallDispatcher.dispatch(target, id, args)
        // StringBuilder.append(x); call sites without an argument append nothing.
        1868483000 -> if (args.isEmpty()) target else (target as java.lang.StringBuilder).append(args[0])
        1868483001 -> (target as Any).toString()
        // ViewGroup.addView(view); the static form (no target) is Intrinsics.checkNotNullExpressionValue(view, name).
        1868483002 -> { if (target is android.view.ViewGroup) target.addView(args[0] as android.view.View) else kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String?); null }
        // Static form: Intrinsics.areEqual(a, b); with a target: target.equals(a). A missing argument compares with null.
        1868483003 -> if (target == null) kotlin.jvm.internal.Intrinsics.areEqual(args.getOrNull(0), args.getOrNull(1)) else target == args.getOrNull(0)
        1868483004 -> (target as com.google.gson.JsonElement).getAsJsonObject()
        // JsonElement as text: a primitive's value, otherwise the element's JSON; null for a missing element.
        1868483005 -> (target as com.google.gson.JsonElement?)?.let { if (it.isJsonPrimitive) it.getAsString() else it.toString() }
        1868483006 -> (target as com.google.gson.JsonObject).getAsJsonPrimitive(args.getOrNull(0) as String?)
        // CharSequence?.isNullOrBlank(): JsBridge asks it of a message's confirmMessage, which most messages leave out.
        1868483007 -> (args[0] as CharSequence?).isNullOrBlank()
        // Static form: TextUtils.isEmpty(s); with a target: target.equals(a).
        1868483008 -> if (target == null) android.text.TextUtils.isEmpty(args[0] as CharSequence?) else target == args.getOrNull(0)
        1868483009 -> (target as Boolean)
        1868483010 -> Integer.valueOf(args[0] as Int)
        1868483011 -> { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args[0], args[1] as String?); null }
        1868483012 -> { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(args[0], args[1] as String?); null }
        1868483013 -> { if (args.size > 1) kotlin.jvm.internal.Intrinsics.checkNotNull(args[0], args[1] as String?) else kotlin.jvm.internal.Intrinsics.checkNotNull(args[0]); null }
        // Context.getString(id[, formatArgs]); the static form (no target) is String.valueOf(x).
        1868483014 -> when {
            target == null -> java.lang.String.valueOf(args[0])
            args.size > 1 && args[1] is Array<*> -> (target as android.content.Context).getString(args[0] as Int, *(args[1] as Array<*>))
            else -> (target as android.content.Context).getString(args[0] as Int)
        }
        1868483015 -> androidx.core.view.WindowInsetsCompat.Type.systemBars()
        1868483016 -> (target as androidx.core.view.WindowInsetsCompat).getInsets(args[0] as Int)
        1868483017 -> androidx.core.view.WindowInsetsCompat.Type.ime()
        1868483018 -> (target as androidx.core.view.WindowInsetsCompat).isVisible(args[0] as Int)
        1868483019 -> Math.max(args[0] as Int, args[1] as Int)
        1868483020 -> { (target as android.view.View).setLayoutParams(args[0] as android.view.ViewGroup.LayoutParams?); null }
        1868483021 -> (target as android.view.View).getLayoutParams()
        1868483022 -> when (val owner = args[0]) {
            is androidx.fragment.app.FragmentActivity -> com.bumptech.glide.Glide.with(owner)
            is android.app.Activity -> com.bumptech.glide.Glide.with(owner)
            is androidx.fragment.app.Fragment -> com.bumptech.glide.Glide.with(owner)
            is android.view.View -> com.bumptech.glide.Glide.with(owner)
            else -> com.bumptech.glide.Glide.with(owner as android.content.Context)
        }
        1868483023 -> (target as com.bumptech.glide.RequestManager).let { val model = args[0]; if (model is Int) it.load(model) else it.load(model) }
        1868483024 -> (target as com.bumptech.glide.RequestBuilder<*>).placeholder(args[0] as Int)
        1868483025 -> (target as com.bumptech.glide.RequestBuilder<*>).into(args[0] as android.widget.ImageView)
        1868483026 -> { (target as android.view.View).setVisibility(args[0] as Int); null }
        1868483027 -> { val text = args[0]; if (text is Int) (target as android.widget.TextView).setText(text) else (target as android.widget.TextView).setText(text as CharSequence?); null }
        1868483029 -> { val json = args[0]; if (json is com.google.gson.JsonElement) (target as com.google.gson.Gson).fromJson(json, args[1] as Class<*>) else (target as com.google.gson.Gson).fromJson(json as String?, args[1] as Class<*>) }
        1868483030 -> (target as CharSequence).length
        // Rooting check of com.telsarix.a3030: a result above 0 means a rooted device.
        1868483031 -> com.telsarix.a3030.a3030.check(args[0] as android.content.Context, args[1] as String)
        1868483032 -> androidx.core.content.ContextCompat.checkSelfPermission(args[0] as android.content.Context, args[1] as String)
        1868483034 -> { (target as android.view.Window).clearFlags(args[0] as Int); null }
        1868483035 -> { (target as java.io.Closeable).close(); null }
        1868483036 -> { (target as java.io.Flushable).flush(); null }
        1868483037 -> (target as Any).hashCode()
        1868483038 -> (target as android.content.SharedPreferences).edit()
        1868483039 -> (target as android.content.SharedPreferences.Editor).commit()
        1868483040 -> (target as android.content.Context).getSystemService(args[0] as String)
        1868483042 -> java.util.Arrays.copyOf(args[0] as Array<Any?>, args[1] as Int)
        // String.format(format, argsArray), DateFormat.format(format, millis), or a grouped number for a single value.
        1868483043 -> when {
            args.size > 1 && args[1] is Array<*> -> java.lang.String.format(args[0] as String, *(args[1] as Array<*>))
            args.size > 1 -> android.text.format.DateFormat.format(args[0] as CharSequence?, (args[1] as Number).toLong())
            else -> java.text.NumberFormat.getInstance().format(args[0])
        }
        1868483044 -> (target as java.text.DateFormat).format(args[0] as java.util.Date)
        1868483045 -> Thread.currentThread()
        1868483046 -> (target as Thread).getStackTrace()
        1868483047 -> (target as StackTraceElement).getClassName()
        1868483048 -> (target as StackTraceElement).getMethodName()
        1868483049 -> (target as StackTraceElement).getLineNumber()
        1868483050 -> { (target as java.net.HttpURLConnection).disconnect(); null }
        1868483051 -> android.os.Environment.getExternalStorageDirectory()
        // Access to an unset lateinit property (the name may be missing).
        1868483052 -> { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(args.getOrNull(0) as String? ?: ""); null }
        1868483053 -> (target as java.io.File).exists()
        1868483054 -> (target as java.io.File).getAbsolutePath()
        1868483055 -> (target as java.io.File).mkdirs()
        1868483056 -> when (target) {
            is android.app.Activity -> target.findViewById<android.view.View>(args[0] as Int)
            is android.app.Dialog -> target.findViewById<android.view.View>(args[0] as Int)
            is android.view.Window -> target.findViewById<android.view.View>(args[0] as Int)
            else -> (target as android.view.View).findViewById<android.view.View>(args[0] as Int)
        }
        1868483057 -> (target as String).contains(args[0] as CharSequence)
        1868483058 -> { androidx.core.app.ActivityCompat.finishAffinity(args[0] as android.app.Activity); null }
        1868483059 -> (target as androidx.recyclerview.widget.RecyclerView).getAdapter()
        1868483060 -> { (target as androidx.recyclerview.widget.RecyclerView).setAdapter(args[0] as androidx.recyclerview.widget.RecyclerView.Adapter<*>?); null }
        1868483061 -> (target as Any).javaClass
        1868483062 -> (target as com.google.gson.JsonObject).get(args.getOrNull(0) as String?)
        1868483063 -> (target as java.net.HttpURLConnection).getResponseMessage()
        1868483064 -> (target as android.view.View).getId()
        1868483065 -> (target as java.net.URLConnection).getInputStream()
        1868483067 -> (target as java.net.URL).getProtocol()
        1868483068 -> (target as java.net.HttpURLConnection).getResponseCode()
        1868483069 -> (target as androidx.activity.result.ActivityResult).getResultCode()
        1868483070 -> (target as Class<*>).getSimpleName()
        1868483071 -> (target as android.content.Intent).getStringExtra(args.getOrNull(0) as String?)
        1868483073 -> emptyList<Any?>()
        1868483075 -> { (target as androidx.activity.result.ActivityResultLauncher<Any?>).launch(args[0]); null }
        1868483077 -> (target as android.app.Activity).getWindow()
        1868483078 -> if (target is CharSequence) target.length == 0 else (target as Collection<*>).isEmpty()
        1868483500 -> if (args.size >= 3) (target as android.view.LayoutInflater).inflate(args[0] as Int, args[1] as android.view.ViewGroup?, args[2] as Boolean) else (target as android.view.LayoutInflater).inflate(args[0] as Int, args[1] as android.view.ViewGroup?)
        1868483501 -> android.view.LayoutInflater.from(args[0] as android.content.Context)
        1868483502 -> Integer.parseInt(args[0] as String)
        1868483505 -> (target as com.bumptech.glide.RequestManager).load(args[0] as String?)
        // TextUtils.isEmpty on the target string (instance-style callers) or on args[0] (static callers).
        1868483509 -> android.text.TextUtils.isEmpty((target ?: args.getOrNull(0)) as CharSequence?)
        1868483510 -> (target as CharSequence).isBlank()
        1868483511 -> !android.text.TextUtils.isEmpty((target ?: args.getOrNull(0)) as CharSequence?)
        1868483512 -> (target as Iterable<*>).iterator()
        1868483517 -> { (target as android.view.View).setOnClickListener(args[0] as android.view.View.OnClickListener?); null }
        1868483526 -> (target as java.net.URL).openConnection()
        1868483527 -> android.net.Uri.parse(args[0] as String?)
        1868483528 -> com.google.gson.JsonParser.parseString(args[0] as String?)
        1868483529 -> com.gun0912.tedpermission.normal.TedPermission.create()
        1868483530 -> (target as com.gun0912.tedpermission.normal.TedPermission.Builder).setPermissions(*(args[0] as Array<String>))
        1868483531 -> (target as com.gun0912.tedpermission.normal.TedPermission.Builder).setPermissionListener(args[0] as com.gun0912.tedpermission.PermissionListener)
        1868483532 -> { (target as com.gun0912.tedpermission.normal.TedPermission.Builder).check(); null }
        1868483533 -> (target as android.content.SharedPreferences.Editor).putBoolean(args[0] as String?, args[1] as Boolean)
        1868483534 -> (target as android.content.SharedPreferences.Editor).putString(args[0] as String?, args[1] as String?)
        1868483535 -> (target as java.io.InputStream).read(args[0] as ByteArray)
        1868483536 -> (target as java.io.BufferedReader).readLine()
        1868483537 -> (target as android.content.Intent).resolveActivity(args[0] as android.content.pm.PackageManager)
        1868483538 -> { if (target is androidx.recyclerview.widget.RecyclerView) target.setAdapter(args[0] as androidx.recyclerview.widget.RecyclerView.Adapter<*>?) else (target as android.widget.ListView).setAdapter(args[0] as android.widget.ListAdapter?); null }
        1868483540 -> { (target as android.webkit.WebSettings).setSupportMultipleWindows(args[0] as Boolean); null }
        1868483541 -> { (target as android.view.Window).setFlags(args[0] as Int, args[1] as Int); null }
        1868483545 -> { (target as android.widget.TextView).setTextSize((args[0] as Number).toFloat()); null }
        1868483546 -> { (target as java.net.URLConnection).setConnectTimeout(args[0] as Int); null }
        1868483547 -> { (target as java.net.URLConnection).setDoInput(args[0] as Boolean); null }
        1868483548 -> { (target as java.net.URLConnection).setDoOutput(args[0] as Boolean); null }
        1868483549 -> { (target as javax.net.ssl.HttpsURLConnection).setHostnameVerifier(args[0] as javax.net.ssl.HostnameVerifier?); null }
        1868483550 -> { (target as java.net.URLConnection).setReadTimeout(args[0] as Int); null }
        1868483551 -> { (target as java.net.HttpURLConnection).setRequestMethod(args[0] as String?); null }
        1868483552 -> { (target as android.view.View).setBackgroundResource(args[0] as Int); null }
        1868483553 -> { (target as java.io.ByteArrayOutputStream).write(args[0] as ByteArray, args[1] as Int, args[2] as Int); null }
        1868483554 -> (target as java.io.ByteArrayOutputStream).toByteArray()
        // Callers pass a height (e.g. MATCH_PARENT): it is set on the view's current layout params.
        1868483555 -> { val view = target as android.view.View; val value = args[0]; if (value is Int) { val params = view.getLayoutParams(); params.height = value; view.setLayoutParams(params) } else view.setLayoutParams(value as android.view.ViewGroup.LayoutParams?); null }
        1868483556 -> (target as Collection<*>).size
        1868483557 -> (target as java.lang.String).split(args[0] as String)
        1868483560 -> (target as java.lang.String).contains(args[0] as CharSequence)
        1868483561 -> (target as java.lang.String).trim()
        1868483566 -> (args[0] as Array<*>).getOrNull(args[1] as Int)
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
