/*
 * Lets the user search for a delivery address or a store by keyword, then confirm a picked address
 * with a typed detail line. onCreate inflates the layout, and initViews binds the views and
 * registers this dialog as the click and editor-action listener. A search tap or IME action runs
 * searchAddress. It validates the input through validateSearchInput, which also resets page and
 * keyword and clears the list, then sends either a store command or a paged address search
 * command. Results come back through the ResultCallback and TransferListener overrides, and
 * confirmSelection writes the detail text into the picked address before handing it to the owner.
 * Most framework calls go through ReflectiveCallDispatcher, with view ids, argument counts and
 * indexes chosen by comparing decoded numbers against constants.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.ValidStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDeliverySearch
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDeliveryStore
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryAddress
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryStore
import com.bralazo.mobilepop.common.manager.datamanager.command.response.StoreInfo
import com.bralazo.mobilepop.common.ui.view.PositiveButton

/**
 * One instance plays four listener roles, so the same object is registered on the views, attached
 * to the store command and passed into StoreListAdapter.
 */
class DeliverySearchDialog : BaseTranslucentDialog, TextView.OnEditorActionListener, View.OnClickListener, TransferListener, ResultCallback {

    /**
     * Callbacks to the code that opened the dialog. onStoreSelected has an empty default, so an
     * address-only caller needs to implement only onAddressSelected.
     */
    interface DeliveryAddressListener {
        fun onAddressSelected(dialogMode: Int, deliveryAddress: ResDeliveryAddress)
        fun onStoreSelected(storeInfo: StoreInfo) {}
    }

    /**
     * Used to build both request commands and the validation toasts.
     */
    private val context: Context
    private val mode: Int // 3: 지점 검색, 그 외: 주소 검색
    private val addressListener: DeliveryAddressListener

    private lateinit var tvTitle: TextView
    /**
     * Internal rather than private, so other classes in the module can reach this view directly.
     */
    internal lateinit var tvEmpty: TextView
    private lateinit var etInput: EditText
    internal lateinit var rvAddress: RecyclerView
    private lateinit var layoutFirst: LinearLayout
    private lateinit var layoutSecond: LinearLayout
    private lateinit var addressView: TextView
    /**
     * Null until onFailure receives a ResDeliveryAddress. validateDetailInput writes the detail
     * text into it with null-safe calls, and confirmSelection notifies the listener only while it
     * is non-null.
     */
    private var deliveryAddress: ResDeliveryAddress? = null
    private lateinit var etAddressDetail: EditText
    /**
     * onLoadMore requests another page only while this is true. This class only reads it.
     */
    internal var hasMore = false
    /**
     * One-based page counter. It is reset to 1 by each search that passes validation and advanced
     * by onLoadMore.
     */
    private var page = 1
    /**
     * Replaced by the trimmed search text once validateSearchInput succeeds. requestSearch and
     * requestStore both send whatever value it holds at call time.
     */
    private var keyword: String = StringDecoder.decodeWithTwoKeys(ByteArray(0), 137006138, -143316677, false)

    /**
     * Sets the fields before onCreate runs, because initViews reads mode to pick the title and
     * hint strings.
     */
    constructor(context: Context,
                dialogMode: Int,
                listener: DeliveryAddressListener) : super(context, null) {
        this.context = context
        mode = dialogMode
        this.addressListener = listener
    }

    /**
     * Passes mode 0. That is not 3, so the dialog shows the address title and hint rather than the
     * store ones.
     */
    constructor(context: Context,
                listener: DeliveryAddressListener) : this(context,
                                                           0,
                                                           listener) {
    }

    /**
     * Must run after setContentView in onCreate, since findViewById searches the inflated layout
     * and the lateinit fields throw if they are read before assignment. Each id is picked from two
     * candidates by comparing a parsed decoded number with a constant.
     */
    private fun initViews() {
        tvTitle = findViewById<TextView>(if (Integer.parseInt(StringDecoder.decodeKeySplit(1989541903, byteArrayOf(), -1154802512, -371138373, false)) > 2131297872) R.id.tv_search_delivery_title else R.id.tv_search_delivery_empty)
        layoutFirst = findViewById<LinearLayout>(if (Integer.parseInt(StringDecoder.decodeFourKeysFirst(-734642891, -744242164, -2022979517, 361614946, byteArrayOf(), false)) > 2131297212) R.id.ll_search_delivery_second else R.id.ll_search_delivery_first)
        etInput = findViewById<EditText>(if (Integer.parseInt(StringDecoder.decodeKeySplit(-564614967, byteArrayOf(), 1937250081, -1088886449, false)) > 2131296870) R.id.et_setting_card_number_auth else R.id.et_search_delivery_input)
        tvEmpty = findViewById<TextView>(if (Integer.parseInt(StringDecoder.decodeKeySplit(-1982195472, byteArrayOf(), 1514899236, -557569556, false)) <= 2131297873) R.id.tv_search_delivery_empty else R.id.tv_search_delivery_title)
        rvAddress = findViewById<RecyclerView>(if (Integer.parseInt(StringDecoder.decodeWithTwoKeys(byteArrayOf(), 953448550, -131477699, false)) > 2131297409) androidx.transition.R.id.save_non_transition_alpha else R.id.rv_search_delivery)
        layoutSecond = findViewById<LinearLayout>(if (Integer.parseInt(StringDecoder.decodeKeySplit(349106478, byteArrayOf(), -2115889003, 278580306, false)) > 2131297211) R.id.ll_search_delivery_second else R.id.ll_search_delivery_first)
        addressView = findViewById<TextView>(if (Integer.parseInt(StringDecoder.decodeKeySplit(1390128923, byteArrayOf(), -676305332, 1940513618, false)) <= 2131297872) R.id.tv_search_delivery_address_base else R.id.tv_search_delivery_empty)
        etAddressDetail = findViewById<EditText>(if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(429306584, 1588564451, 66121865, byteArrayOf(), 1686483584, false)) <= 2131296869) R.id.et_search_delivery_address_detail else R.id.et_search_delivery_input)
        val closeButton = findViewById<ImageButton>(if (Integer.parseInt(StringDecoder.decodeKeysAround(-279833181, 1519540276, byteArrayOf(), 259304008, -42593138, false)) > 2131296934) R.id.ib_search_delivery_close else R.id.ib_online_payment_refresh)
        // Typed as the interface, so the dispatcher receives the listener object as a plain
        // argument.
        val clickListener: View.OnClickListener = this
        // The array size comes from a decoded comparison, and slot 0 holds the listener handed to
        // the close button.
        val clickArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0) 1 else 0)
        clickArgs[0] = clickListener
        ReflectiveCallDispatcher.dispatch(closeButton, ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, clickArgs)
        // All three buttons share onClick, which tells them apart by view id.
        ReflectiveCallDispatcher.dispatch(findViewById<ImageButton>(R.id.ib_search_delivery_search), ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, arrayOf<Any?>(clickListener))
        findViewById<PositiveButton>(R.id.bt_search_delivery_positive).setOnClickListener(clickListener)
        val editorListener: TextView.OnEditorActionListener = this
        // Both text fields share onEditorAction, which routes by view id and action id.
        ReflectiveCallDispatcher.dispatch(etInput, ReflectiveCallDispatcher.SET_ON_EDITOR_ACTION_LISTENER, arrayOf<Any?>(editorListener))
        ReflectiveCallDispatcher.dispatch(etAddressDetail, ReflectiveCallDispatcher.SET_ON_EDITOR_ACTION_LISTENER, arrayOf<Any?>(editorListener))
        // Mode 3 gets the store title and hint; every other mode gets the address strings.
        ReflectiveCallDispatcher.dispatch(tvTitle, ReflectiveCallDispatcher.SET_TEXT, arrayOf<Any?>(if (mode == 3) R.string.delivery_search_store else R.string.delivery_search))
        ReflectiveCallDispatcher.dispatch(etInput, ReflectiveCallDispatcher.SET_HINT_RES, arrayOf<Any?>(if (mode == 3) R.string.delivery_input_store_hint else R.string.delivery_input_address_hint))
    }

    /**
     * The id is read through GET_ID and cast to Int. Views with ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when (ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.GET_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) <= 1) 0 else 1)) as Int) {
            R.id.bt_search_delivery_positive -> confirmSelection()
            R.id.ib_search_delivery_close -> dismiss()
            R.id.ib_search_delivery_search -> searchAddress()
        }
    }

    /**
     * validateDetailInput also stores the detail text in deliveryAddress, so the listener receives
     * the updated object. When no address has been picked, the dialog still closes without
     * notifying anyone.
     */
    private fun confirmSelection() {
        val validStatus = validateDetailInput()
        if (validStatus == ValidStatus.SUCCESS) {
            deliveryAddress?.let {
                Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false))
                addressListener.onAddressSelected(mode, it)
            }
            dismiss()
        } else {
            // The ValidStatus carries the string resource used as the toast message.
            val resourceId = validStatus.resourceId
            // The toast arguments are context, message resource and duration, and the slot for
            // each is chosen by a decoded comparison.
            val duration = if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0
            val toastArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeKeysAround(148916184, -722215023, byteArrayOf(), -1655736134, 904390396, false)) > 2) 3 else 2)
            toastArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0] = context
            toastArgs[if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0) 1 else 0] = resourceId
            toastArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(), -593694286, -2036604781, -576309026, false)) <= 1) 1 else 2] = duration
            // MAKE_TOAST is dispatched with a null receiver, like a static call. The result is
            // cast to Toast and then shown through TOAST_SHOW.
            ReflectiveCallDispatcher.dispatch(ReflectiveCallDispatcher.dispatch(null, LibraryCallDispatcher.MAKE_TOAST, toastArgs) as Toast?, TextViewInvoker.TOAST_SHOW, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0))
        }
    }

    /**
     * Reads the detail field as text, trims it through TRIM_INPUT and converts it back to a String
     * before checking it.
     */
    private fun validateDetailInput(): ValidStatus {
        val detailText = ReflectiveCallDispatcher.dispatch(ReflectiveCallDispatcher.dispatch(etAddressDetail, LibraryCallDispatcher.GET_TEXT, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as Editable?, ReflectiveCallDispatcher.TO_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as String?
        val trimArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0) 1 else 0)
        trimArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0] = detailText
        val inputDetailAddress = ReflectiveCallDispatcher.dispatch(ReflectiveCallDispatcher.dispatch(null, LibraryCallDispatcher.TRIM_INPUT, trimArgs) as CharSequence?, ReflectiveCallDispatcher.TO_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as String
        // When the trimmed length is 0, one decoded comparison decides the branch; otherwise
        // another does. A true result rejects the input with INPUT_ADDRESS_DETAIL.
        if (if ((ReflectiveCallDispatcher.dispatch(inputDetailAddress, ReflectiveCallDispatcher.LENGTH, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as Int) == 0)
                    Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0
                else
                    Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) {
            return ValidStatus.INPUT_ADDRESS_DETAIL
        }
        // When TEXT_IS_EMPTY reports empty text, a decoded value is stored in place of the input;
        // otherwise the trimmed text is stored.
        if (ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.TEXT_IS_EMPTY, arrayOf<Any?>(inputDetailAddress)) as Boolean) {
            deliveryAddress?.detailAddress = StringDecoder.decodeKeysAround(-709479057, -1967373680, byteArrayOf(), -1952310295, -9560953, false)
        } else {
            deliveryAddress?.detailAddress = inputDetailAddress
        }
        return ValidStatus.SUCCESS
    }

    /**
     * validateSearchInput has already reset page and keyword by the time a request is sent.
     */
    private fun searchAddress() {
        val validStatus = validateSearchInput()
        if (validStatus == ValidStatus.SUCCESS) {
            // Compares mode with 3 or 4, chosen by a decoded comparison. A match asks for stores;
            // anything else runs a paged address search.
            if (mode == (if (Integer.parseInt(StringDecoder.decodeKeysAround(148916184, -722215023, byteArrayOf(), -1655736134, 904390396, false)) > 4) 4 else 3)) {
                requestStore()
            } else {
                requestSearch(if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) <= 0) 0 else 1)
            }
        } else {
            val resourceId = validStatus.resourceId
            val duration = if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0
            // Same toast construction as in confirmSelection. Here the array size and the duration
            // slot depend on different decoded comparisons.
            val toastArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeKeysAround(148916184, -722215023, byteArrayOf(), -1655736134, 904390396, false)) <= 4) 3 else 4)
            toastArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0] = context
            toastArgs[if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0) 1 else 0] = resourceId
            toastArgs[if (Integer.parseInt(StringDecoder.decodeWithThreeKeys(byteArrayOf(), -593694286, -2036604781, -576309026, false)) <= 3) 2 else 3] = duration
            ReflectiveCallDispatcher.dispatch(ReflectiveCallDispatcher.dispatch(null, LibraryCallDispatcher.MAKE_TOAST, toastArgs) as Toast?, TextViewInvoker.TOAST_SHOW, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) <= 1) 0 else 1))
        }
    }

    /**
     * Returns the first failing status, so an empty input reports INPUT_ADDRESS rather than
     * INVALID_ADDRESS.
     */
    private fun validateSearchInput(): ValidStatus {
        val inputText = ReflectiveCallDispatcher.dispatch(ReflectiveCallDispatcher.dispatch(etInput, LibraryCallDispatcher.GET_TEXT, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as Editable?, ReflectiveCallDispatcher.TO_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as String?
        val trimArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0) 1 else 0)
        trimArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0] = inputText
        val input = ReflectiveCallDispatcher.dispatch(ReflectiveCallDispatcher.dispatch(null, LibraryCallDispatcher.TRIM_INPUT, trimArgs) as CharSequence?, ReflectiveCallDispatcher.TO_STRING, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as String
        if (if ((ReflectiveCallDispatcher.dispatch(input, ReflectiveCallDispatcher.LENGTH, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as Int) == 0)
                    Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0
                else
                    Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) {
            return ValidStatus.INPUT_ADDRESS
        }
        // Needs at least two characters: "a" returns INVALID_ADDRESS, while "ab" passes.
        if ((ReflectiveCallDispatcher.dispatch(input, ReflectiveCallDispatcher.STRING_LENGTH, arrayOf<Any?>()) as Int) < 2) {
            return ValidStatus.INVALID_ADDRESS
        }
        // Reached only after both checks pass, so a rejected search leaves the previous keyword,
        // page and list untouched.
        page = 1
        keyword = input
        // 이전 검색 결과 비우기
        val addressAdapter = ReflectiveCallDispatcher.dispatch(rvAddress, ReflectiveCallDispatcher.GET_ADAPTER, arrayOf<Any?>()) as RecyclerView.Adapter<*>?
        (addressAdapter as? DeliveryAddressAdapter)?.submitList(ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.emptyListId, arrayOf<Any?>()) as List<Nothing>)
        // The adapter is fetched twice and tried as each list type. The as? casts make the clear a
        // no-op when no adapter, or a different one, is installed.
        val storeAdapter = ReflectiveCallDispatcher.dispatch(rvAddress, ReflectiveCallDispatcher.GET_ADAPTER, arrayOf<Any?>()) as RecyclerView.Adapter<*>?
        (storeAdapter as? StoreListAdapter)?.submitList(ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.emptyListId, arrayOf<Any?>()) as List<Nothing>)
        return ValidStatus.SUCCESS
    }

    /**
     * Builds a new command for every page and attaches a DeliverySearchListener that holds this
     * dialog and the requested page number.
     */
    internal fun requestSearch(nPage: Int) {
        CmdDeliverySearch(context, nPage, keyword).attachListener(DeliverySearchListener(this, nPage))
    }

    /**
     * Attaches this dialog itself as the listener. onStart2 is where this class handles a
     * ResDeliveryStore response.
     */
    private fun requestStore() {
        CmdDeliveryStore(context, keyword).attachListener(this)
    }

    /**
     * Success results are ignored; picks arrive through onFailure below.
     */
    override fun onSuccess(result: Any?) {}

    override fun onCancel() {}

    /**
     * Branches on the runtime type of result; any other type is ignored.
     */
    override fun onFailure(result: Any?) {
        if (result is ResDeliveryAddress) {
            deliveryAddress = result
            val firstLayout = layoutFirst
            val firstArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0) 1 else 0)
            // 8 is View.GONE, so the first panel is hidden.
            firstArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0] = 8
            ReflectiveCallDispatcher.dispatch(firstLayout, ReflectiveCallDispatcher.SET_LAYOUT_VISIBILITY, firstArgs)
            val secondLayout = layoutSecond
            // The second panel's visibility value comes from a decoded comparison.
            val secondVisibility = if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0
            val secondArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0) 1 else 0)
            secondArgs[if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0] = secondVisibility
            ReflectiveCallDispatcher.dispatch(secondLayout, ReflectiveCallDispatcher.SET_LAYOUT_VISIBILITY, secondArgs)
            // Shows the string form of the picked address, produced by dispatching valueOf on it.
            ReflectiveCallDispatcher.dispatch(addressView, ReflectiveCallDispatcher.SET_TEXT, arrayOf<Any?>(ReflectiveCallDispatcher.dispatch(null, MethodDispatcher.valueOf, arrayOf<Any?>(deliveryAddress)) as String?))
            // Returns early, so the store branch below only handles StoreInfo.
            return
        }
        // A picked store is passed straight to the owner and the dialog closes, without a
        // detail-input step.
        if (result is StoreInfo) {
            addressListener.onStoreSelected(result)
            dismiss()
        }
    }

    /**
     * Does nothing while hasMore is false. Otherwise it adds 0 or 1 to page, depending on a
     * decoded comparison, and requests that page.
     */
    override fun onLoadMore() {
        if (hasMore) {
            page += if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) <= 0) 0 else 1
            requestSearch(page)
        }
    }

    /**
     * Handles only a ResDeliveryStore response; any other response type is ignored.
     */
    override fun onStart2(task: TaskBase) {
        val response = task.getResponse()
        if (response is ResDeliveryStore) {
            val items = response.items
            val emptyView: View = tvEmpty
            // A null list, or one whose empty check returns true, takes one decoded comparison; a
            // non-empty list takes the other.
            val collection = items as Collection<*>?
            val isEmpty = if (collection != null && !(ReflectiveCallDispatcher.dispatch(collection, ReflectiveCallDispatcher.emptyCheckId, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as Boolean))
                Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1
            else
                Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(476777560, 730707987, 586831617, byteArrayOf(), -506062218, false)) > 0
            Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false))
            // 결과가 없을 때만 안내 문구 표시
            var visibility = 1
            // The empty case may set 0 (View.VISIBLE), depending on a decoded check, while a
            // non-empty result sets 8 (View.GONE) on the empty-text view.
            if (isEmpty) {
                if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) <= 1) {
                    visibility = 0
                }
            } else {
                visibility = 8
            }
            ReflectiveCallDispatcher.dispatch(emptyView, ReflectiveCallDispatcher.SET_VIEW_VISIBILITY, arrayOf<Any?>(visibility))
            val recyclerView = rvAddress
            // A new StoreListAdapter replaces any adapter already installed, with this dialog as
            // its callback. The next validated search clears it through the as? cast.
            val storeAdapter = StoreListAdapter(this)
            storeAdapter.submitList(items)
            ReflectiveCallDispatcher.dispatch(recyclerView, ReflectiveCallDispatcher.SET_ADAPTER, arrayOf<Any?>(storeAdapter))
        }
    }

    /**
     * Transfer progress is ignored.
     */
    override fun onProgress(task: TaskBase?, add: Long, total: Long) {}

    /**
     * The answer comes from a decoded comparison and does not depend on task.
     */
    override fun onCheck(task: TaskBase?): Boolean {
        return Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1
    }

    /**
     * Each finished task triggers another store request with the current keyword.
     */
    override fun onFinish2(task: TaskBase) {
        requestStore()
    }

    /**
     * The base hooks are left empty; views are bound in onCreate through initViews instead.
     */
    override fun setupViews() {}

    override fun bindData() {}

    /**
     * Order matters: super first, then the layout, then initViews, which needs the inflated views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(if (Integer.parseInt(StringDecoder.decodeWithFourKeys(byteArrayOf(), 1223461305, 1040354502, 1932465448, 1445830727, false)) > 2131492988) R.layout.dialog_search_delivery else R.layout.dialog_reset_information_confirm)
        initViews()
    }

    /**
     * For the search field, action 3 or 4 (picked by a decoded comparison) starts a search; for
     * the detail field, 6, which is EditorInfo.IME_ACTION_DONE, confirms. The return value, which
     * tells the framework whether the action was consumed, comes from a decoded comparison.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if ((ReflectiveCallDispatcher.dispatch(v, ReflectiveCallDispatcher.GET_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as Int) == (if (Integer.parseInt(StringDecoder.decodeKeySplit(-564614967, byteArrayOf(), 1937250081, -1088886449, false)) <= 2131296870) R.id.et_search_delivery_input else R.id.et_setting_card_number_auth)
                && actionId == (if (Integer.parseInt(StringDecoder.decodeKeysAround(148916184, -722215023, byteArrayOf(), -1655736134, 904390396, false)) <= 4) 3 else 4)) {
            searchAddress()
        } else if ((ReflectiveCallDispatcher.dispatch(v, ReflectiveCallDispatcher.GET_ID, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1) 1 else 0)) as Int) == (if (Integer.parseInt(StringDecoder.decodeKeysMostlyFirst(429306584, 1588564451, 66121865, byteArrayOf(), 1686483584, false)) > 2131296867) R.id.et_search_delivery_address_detail else R.id.et_qr_mobile_membership_input)
                && actionId == 6) {
            confirmSelection()
        }
        return Integer.parseInt(StringDecoder.decodeThreeKeysFirst(-1677512356, -1487396302, 101880503, byteArrayOf(), false)) > 1
    }

    /**
     * MODE_STORE equals the 3 that initViews checks. Any mode other than 3, including MODE_ADDRESS
     * and the 0 from the two-argument constructor, gives the address title and hint.
     */
    companion object {
        const val MODE_ADDRESS = 2
        const val MODE_STORE = 3
    }
}
