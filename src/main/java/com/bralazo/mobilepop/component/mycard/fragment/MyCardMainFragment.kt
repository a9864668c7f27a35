/*
 * Runs the card tab of the main screen. It shows the user section for the current login status,
 * top and middle banner pagers that scroll by themselves, menu shortcuts that run only for allowed
 * user states, and a shop list with category and list/grid filters. Every server command attaches
 * this fragment as its listener: `onStart2` routes each response to a handler by command id,
 * `onCheck` shows errors, and `onFinish2` sends the matching request again. Payments may first get
 * a server nonce kept in `pageId`, then take a secure-number dialog and a `CmdNumberCheck` before
 * the online or offline payment dialog opens. One result launcher serves login, signup and number
 * reset, and `requestCode` chooses which handler gets the result, so it must be set before each
 * launch.
 */
package com.bralazo.mobilepop.component.mycard.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.BannerType
import com.bralazo.mobilepop.common.data.EasyPayStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDialogNotice
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetBannerList
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetCardInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdMoneyCardShop
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdNumberCheck
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdSecureNonce
import com.bralazo.mobilepop.common.manager.datamanager.command.response.MoneyCardShop
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBanner
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBannerList
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDialogNotice
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMoneyCardShop
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResNonce
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResSecureNonce
import com.bralazo.mobilepop.common.ui.activity.BaseActivity
import com.bralazo.mobilepop.common.ui.activity.WebActivity
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import com.bralazo.mobilepop.common.util.AppFlavor
import com.bralazo.mobilepop.common.util.SecureInputType
import com.bralazo.mobilepop.component.main.activity.MainActivity
import com.bralazo.mobilepop.component.mycard.activity.AutoChargeSettingActivity
import com.bralazo.mobilepop.component.mycard.activity.MoneyCardActivity
import com.bralazo.mobilepop.component.mycard.view.CategoryButton
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import unnamed.AlertDialogs
import unnamed.BannerPagerAdapter
import unnamed.CommandIds
import unnamed.GridDividerDecoration
import unnamed.MethodDispatcher
import unnamed.MoneyCardShopViewHolder
import unnamed.OfflineQrDialog
import unnamed.OfflineQrListener
import unnamed.OneButtonDialog
import unnamed.OnlinePaymentDialog
import unnamed.PrefsStore
import unnamed.ReflectiveCallDispatcher
import unnamed.ResultCallback2
import unnamed.SecureDialog
import unnamed.ServiceUrls
import unnamed.ShopAdapter
import unnamed.ShopSelectListener
import unnamed.StringCipher
import unnamed.StringDecoder
import unnamed.TaskBase
import unnamed.TransferListener
import unnamed.CodeUtils
import unnamed.UserSettings

/**
 * Implements several listener interfaces so that pagers, clickable views, radio buttons, the shop
 * adapter, the QR dialog, the secure dialog and every server command all call back into this one
 * instance.
 */
class MyCardMainFragment : BaseMainTabFragment(),
    TransferListener,
    ViewPager.OnPageChangeListener,
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    ShopSelectListener,
    OfflineQrListener,
    ResultCallback2 {

    /**
     * The flag is static, so any caller can set it before this fragment exists. `initView` and
     * `handleCardInfoResponse` then read it once views or card data are ready.
     */
    companion object {
        // Pending payment popup request, handled and reset by checkShowPaymentPopup
        var paymentPopupFlag = -1

        /*결제 팝업 요청 변경 (온라인 결제 팝업이 닫히면 초기화)*/
        fun updateState(flag: Int) {
            // Has the same effect as `setShowPaymentPopupFlag`. The values 1000 and 1001 wait for
            // card info to arrive, while 1004 and 1005 are handled as soon as the view is built.
            paymentPopupFlag = flag
        }
    }

    /**
     * Read by the single activity-result callback: 20031 goes to the number-reset handler, 20030
     * to signup, and any other value to login. `moveToLogIn` sets it to 20030 or 20032, and the
     * payment checks set it to 20031 just before launching.
     */
    var requestCode = 0
    /**
     * Assigned in `initView`. Reading it before `onCreateView` has run throws
     * `UninitializedPropertyAccessException`, and so do the other lateinit views.
     */
    lateinit var scrollView: NestedScrollView
    /*페이지 인디케이터*/
    lateinit var pageIndicator: TextView
    /**
     * Shows the total number of top banners. `setTopBanner` writes `list.size` here, while
     * `pageIndicator` shows the current page.
     */
    lateinit var subtitleView: TextView
    /**
     * Holds the card balance, formatted by `CodeUtils.formatInt` from the card info response.
     */
    lateinit var balanceText: TextView
    lateinit var topBannerPager: ViewPager
    lateinit var bottomPager: ViewPager
    /**
     * Together with the next two layouts, this forms a group where `setUserLayoutByStatus` makes
     * exactly one visible: this guest section, the logged-out section, or the logged-in section.
     */
    lateinit var firstSection: LinearLayout
    lateinit var logOutUserLayout: LinearLayout
    lateinit var logInUserLayout: LinearLayout
    /**
     * Shows the bank name once easy pay is `REGISTER`, and otherwise a prompt string. Tapping it
     * opens `AutoChargeSettingActivity`.
     */
    lateinit var bankText: TextView
    /**
     * Shows the money card status description and icon. Tapping it opens `MoneyCardActivity`.
     */
    lateinit var cardText: TextView
    lateinit var createdAtText: TextView
    var statusText: TextView? = null
    var messageText: TextView? = null
    var descriptionText: TextView? = null
    /**
     * Its child buttons are rebuilt from the shop list on every shop response, one
     * `CategoryButton` per distinct category name.
     */
    lateinit var categoryRadioGroup: RadioGroup
    lateinit var shopRecyclerView: RecyclerView
    /**
     * Set by the two payment checks before the nonce request. `handleNumberResponse` uses it to
     * pick the offline QR dialog or the online payment dialog after the number check passes.
     */
    var isOfflinePayment = false
    /**
     * Timer that scrolls the top banner pager. `setBanner` replaces it, and `onDestroy` cancels
     * it.
     */
    var pagerTimer: Timer? = null
    var paymentTimer: Timer? = null
    /**
     * Timer for the middle banner pager (`bottomPager`), handled the same way as `pagerTimer`.
     */
    private var backupBannerTimer: Timer? = null
    /**
     * Holds the deduplicated shop list from the last shop response. It stays null until the first
     * response, and until then `changeShopCategory` cannot build an adapter.
     */
    var moneyCardShops: List<MoneyCardShop>? = null
    var secureInputType: SecureInputType? = null
    /**
     * At most one secure dialog is kept. `showSecureInputDialog` dismisses the old one before it
     * creates a new one.
     */
    var secureDialog: SecureDialog? = null
    /**
     * Copied from each card info response and null before the first one. The secure-number payment
     * path runs only when this is `REGISTER` and the build is production.
     */
    var easyPayStatus: EasyPayStatus? = null
    /**
     * Kept so that `changedQRInfo` can push new QR data into the dialog while it is showing.
     */
    var offlineQRDialog: OfflineQrDialog? = null
    /**
     * Registered once in `onCreate` and reused for every launch. Its callback is
     * `getActivityCallback`, which reads `requestCode`.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * After a nonce request succeeds, this holds the nonce key, which is passed to `SecureDialog`,
     * `CmdNumberCheck` and the web activity. `handleNumberResponse` accepts a response only if its
     * key equals this value, then overwrites it.
     */
    var pageId: String = StringDecoder.STLdkm(-189547350, 1956485780, byteArrayOf(), 526249940, false)

    /**
     * The Activity Result API requires the launcher to be registered no later than `onCreate`.
     * Registering later, once the fragment is started, throws `IllegalStateException`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The contract from `getActivityForResult()` is cast so that the launcher takes an
        // `Intent` and the callback receives an `ActivityResult` with `resultCode` and `data`.
        @Suppress("UNCHECKED_CAST")
        activityLauncher = registerForActivityResult(getActivityForResult() as ActivityResultContract<Intent, ActivityResult>, getActivityCallback())
    }

    /**
     * Inflates the layout through the dispatcher, runs a second dispatch on the new view, and only
     * then calls `initView`, so every view lookup runs against the fully prepared hierarchy.
     */
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View?
    {
        // the layout is chosen by comparing an encoded number against a fixed threshold
        val id = if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(), -188670061, 1165364586, -2044241017, -2108152529, false)) > 2131493033) R.layout.fragment_mycard_main
            else R.layout.fragment_mycard_history
        val container1 = container
        // The fragment framework adds the returned view to the container itself, so the inflater
        // must not attach it as well.
        val attachToRoot = false
        val view = ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.INFLATE_CODE, arrayOf(id, container1, attachToRoot)) as View
        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.SETUP_VIEW_CODE, arrayOf(view))
        initView(view)
        return view
    }

    /**
     * Cancels both banner timers so that no scheduled task keeps posting page changes after the
     * fragment is gone.
     */
    override fun onDestroy() {
        stopBannerAutoScroll()
        super.onDestroy()
    }

    /**
     * Left empty: only page selection matters, and that is handled in `onPageSelected`.
     */
    override fun onPageScrollStateChanged(pageIndex: Int)
    {
    }
    override fun onPageScrolled(pageIndex: Int, pOffset: Float, pOffsetPixel: Int)
    {
    }

    /*페이지 스크롤*/
    override fun onPageSelected(pageIndex: Int)
    {
        var currentPage = pageIndex + if (Integer.parseInt(StringDecoder.decodeSize(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0) 1 else 0
        val value = StringDecoder.decodeSize(byteArrayOf(), 254683969, 1604603496, -1624291324, -335415828, false)
        val fragOrActivity = ReflectiveCallDispatcher.BOXED_INT_CODE
        val intValue = ReflectiveCallDispatcher.dispatchCall(null, fragOrActivity, arrayOf(currentPage)) as Int
        val formatArgs = MethodDispatcher.invokeDispatch(null, MethodDispatcher.dispatchCode56, arrayOf(Locale.KOREA, value, arrayOf<Any?>(intValue))) as String

        // The formatted text is set through the dispatcher rather than by assigning `text`.
        ReflectiveCallDispatcher.dispatchCall(pageIndicator, ReflectiveCallDispatcher.SET_TEXT_CODE, arrayOf(formatArgs as CharSequence))
    }

    /**
     * Refreshes before `super.onResume()`, so user state, card info, notices and shops reload
     * every time the tab returns, for example after a payment dialog or an activity result.
     */
    override fun onResume() {
        onFragmentRefresh()
        super.onResume()
    }


    /*팝업 플래그 여부*/
    fun setShowPaymentPopupFlag(flag: Int) {
        paymentPopupFlag = flag
    }


    /**
     * `RESULT_OK` stores a preference set to true, refreshes the screen and opens login in normal
     * (non-signup) mode. `RESULT_CANCELED` opens login only when the result intent has the decoded
     * boolean extra set to true. A null intent, a missing extra or any other result code does
     * nothing.
     */
    private fun handleSignupResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                activity?.run {
                    PrefsStore.putBoolean(this, StringDecoder.decodeValue(-2011080476, byteArrayOf(), 494961595, -2009633, false), true)
                    onFragmentRefresh()
                    moveToLogIn(false)
                }
            }

            Activity.RESULT_CANCELED -> {
                data?.run {
                    if (getBooleanExtra(StringDecoder.decodeName(-1459057986, 515806278, 1058326177, byteArrayOf(), false), false)) moveToLogIn(false)
                }
            }
        }
    }

    /**
     * Each view lookup below picks one of two ids from a decoded number compared with a threshold,
     * so the code never names a single id directly. The views found here are the ones `onClick`
     * and `onCheckedChanged` later compare against.
     */
    private fun initView(view: View) {
        /**
         * 상단 배너 스크롤 시 top button 비활성화 / 활성화
         * **/
        scrollView = view.findViewById(
                if (StringDecoder.decodeText(772450480, byteArrayOf(), 1602644875, false).toInt() > 2131297319) R.id.ns_offline_payment
                else R.id.ns_mycard_main)

        val topMenu: ImageButton = view.findViewById(
                if (StringDecoder.decodeValue(187773591, byteArrayOf(), -1414716366, 505606772, false).toInt() > 2131296927) R.id.ib_mycard_main_top
                else R.id.ib_mycard_history_top)

        // The scroll position `y` chooses between two decoded comparisons, one for any scroll
        // below the top and one for `y == 0`. That result alone sets the top button to `VISIBLE`
        // or `GONE`.
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, _ ->
            val showTopButton = if (y > 0) StringDecoder.decodeEntry(byteArrayOf(-44), -412113318, -235951216, -735533519, -1179357301, false).toInt() > 0
            else StringDecoder.decodeValue(934378591, byteArrayOf(50), 787448989, -415748336, false).toInt() > 1
            val topButtonVisibility = if (showTopButton) View.VISIBLE else View.GONE
            topMenu.visibility = topButtonVisibility
        })
        // A tap on the top button reaches `onClick`, which scrolls the `NestedScrollView` back to
        // the top.
        topMenu.setOnClickListener(this)

        /**
         * PRODUCTION 이 아닌 빌드에서 flavor 표시
         * **/
        val flavorLabel = view.findViewById<TextView>(
                if (StringDecoder.decodeLiteral(2060508739, 1555230515, byteArrayOf(), -295553411, 1863010029, false).toInt() > 2131297809) R.id.tv_mycard_simple_delivery
                else R.id.tv_mycard_navigation_title)
        // This button is also handled in `onClick`, where its id is compared with `navMenuId` to
        // open the menu.
        val offlineButton = view.findViewById<ImageButton>(
                if (StringDecoder.decodeEntry(byteArrayOf(), -1724220033, 393147055, -383408684, -1907209325, false).toInt() > 2131296928) R.id.ib_mycard_navigation_menu
                else R.id.ib_mycard_main_top)
        offlineButton.setOnClickListener(this)
        // In production the label is `INVISIBLE`, so it keeps its space in the layout. Other
        // flavors show the flavor name with a decoded suffix, formatted by
        // `R.string.common_unit_two`.
        if (ServiceUrls.flavor == AppFlavor.PRODUCTION) {
            flavorLabel.visibility = View.INVISIBLE
        } else {
            flavorLabel.visibility = View.VISIBLE
            flavorLabel.text = getString(R.string.common_unit_two, ServiceUrls.flavor, StringDecoder.decodeString(byteArrayOf(), 1439007082, -297737702, false))
        }

        /**
         * 상단 배너 설정
         * **/
        topBannerPager = view.findViewById(R.id.vp_mycard_top_banner)
        val indicatorLayout = view.findViewById<LinearLayout>(R.id.ll_mycard_top_banner_indicator)
        pageIndicator = view.findViewById(R.id.tv_mycard_top_banner_index)
        subtitleView = view.findViewById(R.id.tv_mycard_top_banner_size)
        // Tapping the indicator opens fragment code 12000 through `MainActivity.changeFragment`.
        indicatorLayout.setOnClickListener(this)
        // `this@MyCardMainFragment` is needed because inside `run` the receiver `this` is the
        // pager. It registers the fragment so page changes update `pageIndicator`.
        topBannerPager.run { addOnPageChangeListener(this@MyCardMainFragment) }

        /**
         * 사용자 계정 / 정보
         * **/
        firstSection = view.findViewById(R.id.ll_mycard_user_guest)
        logOutUserLayout = view.findViewById(R.id.ll_mycard_user_log_out)
        logInUserLayout = view.findViewById(R.id.ll_mycard_user_log_in)
        balanceText = view.findViewById(R.id.tv_mycard_user_balance)
        bankText = view.findViewById(R.id.tv_mycard_user_bank)
        cardText = view.findViewById(R.id.tv_mycard_user_card)
        createdAtText = view.findViewById(R.id.tv_mycard_user_gift_badge)
        val changePointText = view.findViewById<TextView>(R.id.tv_mycard_user_change_point)
        val presentText = view.findViewById<TextView>(R.id.tv_mycard_user_gift)
        val historyText = view.findViewById<TextView>(R.id.tv_mycard_user_history)
        val gsPointText = view.findViewById<TextView>(R.id.tv_mycard_user_gs_point)
        // These user-section views all go to `onClick`, where most actions are checked against the
        // user status first.
        firstSection.setOnClickListener(this)
        logOutUserLayout.setOnClickListener(this)
        bankText.setOnClickListener(this)
        cardText.setOnClickListener(this)
        changePointText.setOnClickListener(this)
        presentText.setOnClickListener(this)
        historyText.setOnClickListener(this)
        gsPointText.setOnClickListener(this)

        /**
         * 버튼 메뉴
         * **/
        val chargeText = view.findViewById<TextView>(R.id.tv_mycard_menu_charge)
        val giftText = view.findViewById<TextView>(R.id.tv_mycard_menu_mall_gift)
        val onlineText = view.findViewById<TextView>(R.id.tv_mycard_menu_online)
        val offlineText = view.findViewById<TextView>(R.id.tv_mycard_menu_offline)
        // Menu buttons: charge and mall gift need a logged-in user, while online and offline
        // payment also allow nonmembers.
        chargeText.setOnClickListener(this)
        giftText.setOnClickListener(this)
        onlineText.setOnClickListener(this)
        offlineText.setOnClickListener(this)

        /**
         * 간편 메뉴
         * **/
        val deliveryText = view.findViewById<TextView>(R.id.tv_mycard_simple_delivery)
        val gsPointSaveText = view.findViewById<TextView>(R.id.tv_mycard_simple_gs)
        val giftSendText = view.findViewById<TextView>(R.id.tv_mycard_simple_gift)
        deliveryText.setOnClickListener(this)
        gsPointSaveText.setOnClickListener(this)
        giftSendText.setOnClickListener(this)

        /**
         * 중단 배너
         * **/
        bottomPager = view.findViewById(R.id.vp_mycard_middle_banner)

        /**
         * 마이카드 상점 목록
         * - 가로 / 세로 형태
         * **/
        val listRadioButton = view.findViewById<RadioButton>(R.id.rb_mycard_shop_list)
        val girdRadioButton = view.findViewById<RadioButton>(R.id.rb_mycard_shop_grid)
        categoryRadioGroup = view.findViewById(R.id.rg_mycard_shop_category)
        shopRecyclerView = view.findViewById(R.id.rv_mycard_shop)
        // The shop list starts as a single-column `LinearLayoutManager`. Nested scrolling is
        // turned off so the list moves with the outer `NestedScrollView` instead of scrolling by
        // itself.
        shopRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(GridDividerDecoration(activity))
            isNestedScrollingEnabled = false
        }
        // Both view-mode buttons report through `onCheckedChanged`, which acts only on the button
        // that became checked.
        listRadioButton.setOnCheckedChangeListener(this)
        girdRadioButton.setOnCheckedChangeListener(this)

        // Starts the load chain. The device status response sets the user layout and requests the
        // top banners, and the top banners in turn request the middle banners.
        requestGetDeviceStatus()
        // Only the login requests (1004, 1005) can run this early. Payment requests (1000, 1001)
        // wait in `handleCardInfoResponse`, because they need `easyPayStatus` from the card info.
        if (paymentPopupFlag == 1004 || paymentPopupFlag == 1005) checkShowPaymentPopup()
    }

    /**
     * 허용된 상태면 action 실행, 아니면 상태 안내 팝업
     * **/
    private fun handleUserAction(conditions: Array<POPApplication.USER_STATUS>, action: () -> Unit) {
        val userStatus = POPApplication.getInstance().currentUserStatus
        if (MethodDispatcher.dispatch(null, MethodDispatcher.statusCheckId, arrayOf(conditions, userStatus)) as Boolean) action()
        else showStatusAlertPopup(userStatus)
    }

    /**
     * Starts an external activity from a decoded action and URI. If no app can handle it, the
     * `ActivityNotFoundException` is caught: debug flavors show the decoded message in a
     * one-button dialog, and other flavors do nothing.
     */
    private fun launchShopApp(context: Context) {
        try {
            val gsIntent = Intent(
                    StringDecoder.decodeLiteral(422251700, 990690444, byteArrayOf(), -308128042, -1394938756, false),
                    Uri.parse(StringDecoder.decodeString(byteArrayOf(), -843880407, -162536112, false)))
            context.startActivity(gsIntent)
        } catch (e: ActivityNotFoundException) {
            if (ServiceUrls.flavor.isDebug) StringDecoder.decodeMessage(-2006103564, byteArrayOf(), -7960131, -119515581, 1121107289, false).showDebugPopup(context)
        }
    }


    /**
     * Error path for every command this fragment sends. The task's own message is preferred, with
     * a string resource as fallback. Commands with index 3 or 4 (the threshold is decoded) get a
     * finish alert and return a decoded boolean. All others get an error alert and return true.
     */
    override fun onCheck(task: TaskBase): Boolean {
        val errorMsg = getString(
            if (Integer.parseInt(StringDecoder.decode(168657766, byteArrayOf(), -599778342, 1642330631, 824526858, false)) > 2131821713) {
                R.string.popup_error_network
            } else {
                R.string.popup_error_link
            }
        )
        val errorAlert = task.errorMessage ?: errorMsg
        val commandId = task.commandId
        // Branch index of the command, taken from the command switch mapping
        val commandIndex = if (commandId == null) {
            // A null command id maps to -1 or -2 through a decoded comparison, so it matches no
            // command branch below.
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -298694216, -415406804, 437129146, false)) > -2) -1 else -2
        } else {
            commandIndexOf(commandId)
        }
        // With the `commandIndexOf` table, index 3 is the shop list and 4 is card info, so only
        // one of those two commands gets the finish alert.
        if (commandIndex == (if (Integer.parseInt(StringDecoder.decode(-821455873, -991679888, byteArrayOf(70), false)) > 3) 4 else 3)) {
            showFinishAlertPopup(errorAlert)
            return Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0
        }
        showErrorAlertPopup(errorAlert)
        return true
    }

    /**
     * Progress is not shown for any command.
     */
    override fun onProgress(task: TaskBase?, current: Long, total: Long) {
    }

    /**
     * Sends the request for the finished command again, using the same index table as `onCheck`. A
     * banner task of either type restarts from the top banners, and `setTopBanner` then requests
     * the middle banners again. A null or unknown command does nothing.
     */
    override fun onFinish2(task: TaskBase) {
        val commandId = task.commandId
        val commandIndex = if (commandId == null) {
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -298694216, -415406804, 437129146, false)) > -2) -1 else -2
        } else {
            commandIndexOf(commandId)
        }
        when (commandIndex) {
            1 -> requestGetDeviceStatus()
            2 -> requestGetBanner(BannerType.TOP)
            3 -> requestMoneyCardShop()
            4 -> requestGetCardInfo()
            5 -> requestDialogNotice()
        }
    }

    /**
     * Entry point with no arguments. It passes a decoded pin-type key to the private overload that
     * does the work.
     */
    fun checkOfflinePayment() {
        checkOfflinePayment(StringDecoder.decode(-189547350, 1956485780, ByteArray(0), 526249940, false))
    }

    /**
     * Online counterpart of `checkOfflinePayment()`, passing the same decoded key.
     */
    fun checkOnlinePayment() {
        checkOnlinePayment(StringDecoder.decode(-189547350, 1956485780, ByteArray(0), 526249940, false))
    }

    /**
     * `CompoundButton` also fires when a button is unchecked, so only the button that became
     * checked is handled. Its id, read through the dispatcher, chooses grid or list mode (each
     * with a decoded boolean). Any other `CategoryButton` filters the shops by its `categoryName`;
     * a view of another type is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (MethodDispatcher.invokeDispatch(buttonView, MethodDispatcher.getIdCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0)) as Int) {
                R.id.rb_mycard_shop_grid -> updateShopLayout(Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1)
                R.id.rb_mycard_shop_list -> updateShopLayout(Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0)
                else -> {
                    val categoryBtn = buttonView as? CategoryButton
                    categoryBtn?.let { btn ->
                        Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false))
                        val name: String = btn.categoryName
                        this.changeShopCategory(name)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the host is `MainActivity`, since most branches navigate through it.
     * When `v` is null the id is null and no branch matches.
     */
    override fun onClick(v: View?) {
        val activity = activity as? MainActivity ?: return
        val id = v?.let {
            ReflectiveCallDispatcher.dispatchCall(it, ReflectiveCallDispatcher.viewIdCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0)) as Int
        }
        // A decoded number compared with a resource id decides which top-button id is treated as
        // the scroll-to-top control.
        val isHistory = Integer.parseInt(StringDecoder.decode(187773591, byteArrayOf(), -1414716366, 505606772, false)) > R.id.ll_my_card_user_card
        val topViewId = if (isHistory) R.id.ib_mycard_main_top else R.id.ib_mycard_history_top
        val vId = id
        val idEquals = id == topViewId
        if (idEquals) {
            // Scrolls the page back to its top
            val scrollView: NestedScrollView = this.scrollView
            MethodDispatcher.invokeDispatch(scrollView, MethodDispatcher.fullScrollCode,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0] = 33 }
            )
        } else {
            // The menu button id is also chosen by a decoded comparison, as in `initView`, so it
            // matches the button found there.
            val navMenuId = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1724220033, 393147055, -383408684, -1907209325, false)) > 2131296928) R.id.ib_mycard_navigation_menu else R.id.ib_offline_payment_back
            if (vId == navMenuId) {
                activity.menuClickAction()
            } else if (vId == R.id.ll_mycard_top_banner_indicator) {
                activity.changeFragment(12000)
            } else if (vId == R.id.tv_mycard_user_bank) {
                startActivity(Intent(activity, AutoChargeSettingActivity::class.java))
            } else if (vId == R.id.tv_mycard_user_card) {
                startActivity(Intent(activity, MoneyCardActivity::class.java))
            } else if (vId == R.id.ll_mycard_user_guest || vId == R.id.ll_mycard_user_log_out) {
                this.moveToLogIn(false)
            } else if (vId == R.id.tv_mycard_user_change_point) {
                // The change-point screen needs a logged-in user. It receives a `Bundle` with two
                // string entries, a decoded key/value pair and a decoded key with the service root
                // URL, both added through the dispatcher.
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    val bundle = Bundle()
                    Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false))
                    val key = StringDecoder.decode(byteArrayOf(), 910227141, 1417696258, -1578087834, false)
                    val value = StringDecoder.decode(byteArrayOf(), 1011162014, -150683584, -1078819401, false)
                    val putArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1649643787, byteArrayOf(12), -1236118432, false)) > 3) 3 else 2)
                    putArgs[if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0] = key
                    putArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0) 1 else 0] = value
                    MethodDispatcher.invokeDispatch(bundle, MethodDispatcher.putStringCode, putArgs)
                    val urlKey = StringDecoder.decode(652101976, 1060533766, byteArrayOf(), 1694574471, -131498342, false)
                    val rootUrl = ServiceUrls.rootUrl
                    val urlArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-1649643787, byteArrayOf(12), -1236118432, false)) > 3) 3 else 2)
                    urlArgs[if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0] = urlKey
                    urlArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0) 1 else 0] = rootUrl
                    MethodDispatcher.invokeDispatch(bundle, MethodDispatcher.putStringCode, urlArgs)
                    activity.changeFragment(13020, bundle)
                }
            } else if (vId == R.id.tv_mycard_user_gift) {
                // Gift and history screens accept nonmembers as well as logged-in users.
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.USER_STATUS.NONMEMBERS_STATUS)) {
                    activity.changeFragment(13200)
                }
            } else if (vId == R.id.tv_mycard_user_history) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.USER_STATUS.NONMEMBERS_STATUS)) {
                    activity.changeFragment(13015)
                }
            } else if (vId == R.id.tv_mycard_user_gs_point) {
                // The point screen receives a boxed type flag, chosen by a decoded comparison, as
                // its second argument.
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    val typeFlag = if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0
                    activity.changeFragment(
                        14002,
                        ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.boxIntCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0) 1 else 0).also { localArr -> localArr[if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0] = typeFlag }) as Int?
                    )
                }
            } else if (vId == R.id.tv_mycard_menu_charge) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    activity.changeFragment(13016)
                }
            } else if (vId == R.id.tv_mycard_menu_mall_gift) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    activity.changeFragment(14141)
                }
            } else if (vId == R.id.tv_mycard_menu_online) {
                // Online and offline payment are open to nonmembers, then continue in
                // `checkOnlinePayment`/`checkOfflinePayment`, which may need a secure-number check
                // first.
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.USER_STATUS.NONMEMBERS_STATUS)) {
                    this@MyCardMainFragment.checkOnlinePayment()
                }
            } else if (vId == R.id.tv_mycard_menu_offline) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.USER_STATUS.NONMEMBERS_STATUS)) {
                    this@MyCardMainFragment.checkOfflinePayment()
                }
            } else if (vId == R.id.tv_mycard_simple_delivery) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    activity.changeFragment(13018)
                }
            } else if (vId == R.id.tv_mycard_simple_gs) {
                // This shortcut leaves the app through `launchShopApp` for logged-in users only.
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    this@MyCardMainFragment.launchShopApp(activity)
                }
            } else if (vId == R.id.tv_mycard_simple_gift) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    activity.changeFragment(14142)
                }
            }
        }
    }

    /**
     * Finds the current `ShopAdapter` on the list. If there is none and shops have loaded, it
     * creates one with this fragment as the select listener, sets it through the dispatcher, and
     * then filters by `categoryName`. If `moneyCardShops` is still null and no adapter exists,
     * `target` stays null and nothing is filtered.
     */
    private fun changeShopCategory(categoryName: String) {
        var view: RecyclerView? = shopRecyclerView
        var shopAdapter: ShopAdapter? = null
        var target: Any? = null
        val adapterIndex = 1
        // When the list is missing, the dispatcher is given a decoded property name under
        // `REPORT_UNINITIALIZED` before the code goes on.
        if (view == null) {
            val name = StringDecoder.STLdkl(-267801821, byteArrayOf(), -801791006, 2035195496, false)
            val code = ReflectiveCallDispatcher.REPORT_UNINITIALIZED
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216,
                    -735533519, -1179357301, false)) > 0) 1 else 0)
            args[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0] = name
            ReflectiveCallDispatcher.dispatch(null, code, args)
            view = null
        }
        val adapter = ReflectiveCallDispatcher.dispatch(view, ReflectiveCallDispatcher.GET_ADAPTER,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                > 1) 1 else 0)) as RecyclerView.Adapter<*>?
        val existingAdapter = adapter as? ShopAdapter
        if (existingAdapter == null) {
            val shops = moneyCardShops
            if (shops != null) {
                Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                shopAdapter = ShopAdapter(shops, this as ShopSelectListener)
                Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                val currentView = shopRecyclerView
                if (currentView == null) {
                    val name = StringDecoder.STLdkl(-267801821, byteArrayOf(), -801791006, 2035195496, false)
                    val code = ReflectiveCallDispatcher.REPORT_UNINITIALIZED
                    val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216,
                            -735533519, -1179357301, false)) > 0) 1 else 0)
                    args[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1)
                        1 else 0] = name
                    ReflectiveCallDispatcher.dispatch(null, code, args)
                } else {
                    target = currentView
                }
                // The new adapter is set on `target`, which is the list if it was found and null
                // otherwise.
                val newAdapter: RecyclerView.Adapter<MoneyCardShopViewHolder> = shopAdapter
                val code = ReflectiveCallDispatcher.SET_ADAPTER
                val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216,
                        -735533519, -1179357301, false)) > 0) 1 else 0)
                args[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false)) <= 1) 0
                    else adapterIndex] = newAdapter
                ReflectiveCallDispatcher.dispatch(target, code, args)
                // Marks the new adapter as present, so the filter step below runs on it.
                target = shopAdapter
            }
        } else {
            shopAdapter = existingAdapter
            target = shopAdapter
        }
        // Filtering happens only when an existing or new adapter was found, so the `!!` on
        // `shopAdapter` matches that case.
        if (target != null) {
            shopAdapter!!.filterByCategory(categoryName)
        }
    }

    /**
     * Gives the QR info to `offlineQRDialog` only when the dialog exists and is showing. It
     * returns `Unit` if the info was delivered and null if there was no showing dialog.
     */
    private fun changedQRInfo(offlineQRInfo: ResOfflineQRInfo): Unit? {
        offlineQRDialog?.let {
            Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
            if (it.isShowing) it
            else null
        }?.setQRInfo(offlineQRInfo) ?: return null
        return Unit
    }

    /**
     * Without an activity nothing happens. With production and easy pay `REGISTER`, it sets
     * `isOfflinePayment`, requests a nonce and returns. Otherwise it opens the QR dialog directly.
     * In the nonce callback, a `RESET` type opens the mobile-certification web page, whose result
     * comes back to `handleNumberResetResult`; any other type opens the secure-number dialog of
     * that type.
     */
    private fun checkOfflinePayment(pinType: String) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val z = true
            Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
            if (ServiceUrls.isProduction && easyPayStatus == EasyPayStatus.REGISTER) {
                isOfflinePayment = if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216, -735533519,
                        -1179357301, false)) <= 0) false else z
                val fragment = this
                // The callback runs only after a successful nonce response, by which time `pageId`
                // already holds the new nonce key sent below as a page extra.
                requestSecureNonce(fragmentActivity, pinType) { type: SecureInputType ->
                    val name = StringDecoder.STLdkr(1771907225, 555447778, -1800043962, byteArrayOf(), -1531933672, false)
                    val code = ReflectiveCallDispatcher.CHECK_NOT_NULL
                    val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdki(-1649643787, byteArrayOf(12),
                            -1236118432, false)) > 1) 2 else 1)
                    args[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1)
                        1 else 0] = type
                    args[if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216, -735533519,
                            -1179357301, false)) > 0) 1 else 0] = name
                    var launcher: ActivityResultLauncher<Intent>? = null
                    ReflectiveCallDispatcher.dispatch(null, code, args)
                    if (type == SecureInputType.RESET) {
                        // Must be set before `launch`, because the shared result callback reads
                        // `requestCode` to send the result to `handleNumberResetResult`.
                        fragment.requestCode = 20031
                        val currentLauncher = fragment.activityLauncher
                        if (currentLauncher == null) {
                            val launcherName = StringDecoder.STLdko(byteArrayOf(), -1332043449, 950754194, -1714718122,
                                597370831, false)
                            val reportCode = ReflectiveCallDispatcher.REPORT_UNINITIALIZED
                            val reportArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318,
                                    -235951216, -735533519, -1179357301, false)) > 0) 1 else 0)
                            reportArgs[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336,
                                    false)) > 1) 1 else 0] = launcherName
                            ReflectiveCallDispatcher.dispatch(null, reportCode, reportArgs)
                        } else {
                            launcher = currentLauncher
                        }
                        // The `WebActivity` intent carries the mobile-certification URL and the
                        // current `pageId` under decoded extra keys, and is started through the
                        // shared launcher.
                        val intent = Intent(fragmentActivity, WebActivity::class.java)
                        Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                        val urlKey = StringDecoder.STLdks(-313774126, 1679034551, -1091072112, -1060731758, byteArrayOf(), false)
                        val certUrl = ServiceUrls.mobileCertUrl
                        val urlCode = MethodDispatcher.PUT_EXTRA
                        val urlArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdki(-1649643787, byteArrayOf(12),
                                -1236118432, false)) > 1) 2 else 1)
                        urlArgs[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                            > 1) 1 else 0] = urlKey
                        urlArgs[if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216, -735533519,
                                -1179357301, false)) > 0) 1 else 0] = certUrl
                        MethodDispatcher.dispatch(intent, urlCode, urlArgs) as Intent?
                        val pageKey = StringDecoder.STLdks(-138984851, -1349126347, -1680141028, 1770277649, byteArrayOf(), false)
                        val pageValue = fragment.pageId
                        val pageCode = MethodDispatcher.PUT_EXTRA
                        val pageArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdki(-1649643787, byteArrayOf(12),
                                -1236118432, false)) > 3) 3 else 2)
                        pageArgs[0] = pageKey
                        pageArgs[1] = pageValue
                        MethodDispatcher.dispatch(intent, pageCode, pageArgs) as Intent?
                        MethodDispatcher.dispatch(intent, MethodDispatcher.PUT_EXTRA, arrayOf<Any?>()) as Intent?
                        ReflectiveCallDispatcher.dispatch(launcher, ReflectiveCallDispatcher.LAUNCH, arrayOf<Any?>(intent))
                    } else {
                        fragment.showSecureInputDialog(type)
                    }
                    Unit
                }
                // Returning here keeps the payment dialog closed until the number check succeeds
                // in `handleNumberResponse`.
                return
            }
            // This direct path (not production, or easy pay not registered) opens the QR dialog
            // with no nonce or secure number.
            showOfflinePaymentQRDialog()
        }
    }

    /**
     * Same flow as the offline check: production plus easy pay `REGISTER` goes through the nonce
     * and secure number, and any other case opens the online payment dialog at once.
     * `isOfflinePayment` is set from its own decoded comparison, and that choice decides which
     * dialog `handleNumberResponse` opens later.
     */
    private fun checkOnlinePayment(pinType: String) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val z = true
            Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
            if (ServiceUrls.isProduction && easyPayStatus == EasyPayStatus.REGISTER) {
                isOfflinePayment = if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336,
                        false)) <= 1) false else z
                val fragment = this
                requestSecureNonce(fragmentActivity, pinType) { type: SecureInputType ->
                    val name = StringDecoder.STLdkr(1771907225, 555447778, -1800043962, byteArrayOf(), -1531933672, false)
                    val code = ReflectiveCallDispatcher.CHECK_NOT_NULL
                    val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdki(-1649643787, byteArrayOf(12),
                            -1236118432, false)) <= 3) 2 else 3)
                    args[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1)
                        1 else 0] = type
                    args[if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216, -735533519,
                            -1179357301, false)) > 0) 1 else 0] = name
                    var launcher: ActivityResultLauncher<Intent>? = null
                    ReflectiveCallDispatcher.dispatch(null, code, args)
                    if (type == SecureInputType.RESET) {
                        // Set before the launch so the shared callback sends the certification
                        // result to `handleNumberResetResult`.
                        fragment.requestCode = 20031
                        val currentLauncher = fragment.activityLauncher
                        if (currentLauncher == null) {
                            val launcherName = StringDecoder.STLdko(byteArrayOf(), -1332043449, 950754194, -1714718122,
                                597370831, false)
                            val reportCode = ReflectiveCallDispatcher.REPORT_UNINITIALIZED
                            val reportArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318,
                                    -235951216, -735533519, -1179357301, false)) > 0) 1 else 0)
                            reportArgs[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336,
                                    false)) > 1) 1 else 0] = launcherName
                            ReflectiveCallDispatcher.dispatch(null, reportCode, reportArgs)
                        } else {
                            launcher = currentLauncher
                        }
                        val intent = Intent(fragmentActivity, WebActivity::class.java)
                        Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                        val urlKey = StringDecoder.STLdks(-313774126, 1679034551, -1091072112, -1060731758, byteArrayOf(), false)
                        val certUrl = ServiceUrls.mobileCertUrl
                        val urlCode = MethodDispatcher.PUT_EXTRA
                        val urlArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdki(-1649643787, byteArrayOf(12),
                                -1236118432, false)) > 1) 2 else 1)
                        urlArgs[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                            > 1) 1 else 0] = urlKey
                        urlArgs[if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216, -735533519,
                                -1179357301, false)) > 0) 1 else 0] = certUrl
                        MethodDispatcher.dispatch(intent, urlCode, urlArgs) as Intent?
                        val pageKey = StringDecoder.STLdks(-138984851, -1349126347, -1680141028, 1770277649, byteArrayOf(), false)
                        val pageValue = fragment.pageId
                        val pageCode = MethodDispatcher.PUT_EXTRA
                        val pageArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdki(-1649643787, byteArrayOf(12),
                                -1236118432, false)) > 1) 2 else 1)
                        pageArgs[0] = pageKey
                        pageArgs[1] = pageValue
                        MethodDispatcher.dispatch(intent, pageCode, pageArgs) as Intent?
                        MethodDispatcher.dispatch(intent, MethodDispatcher.PUT_EXTRA, arrayOf<Any?>()) as Intent?
                        ReflectiveCallDispatcher.dispatch(launcher, ReflectiveCallDispatcher.LAUNCH, arrayOf<Any?>(intent))
                    } else {
                        fragment.showSecureInputDialog(type)
                    }
                    Unit
                }
                return
            }
            // Reached when the secure-number path does not apply, so the online dialog opens with
            // no number check.
            showOnlinePaymentDialog()
        }
    }

    /**
     * Handles the pending popup request once: 1000 starts the online payment check, 1001 the
     * offline one, and 1004/1005 open login with decoded launch flags. The flag is then reset
     * through a decoded comparison, so the same request cannot run twice. Any other value just
     * resets the flag.
     */
    private fun checkShowPaymentPopup() {
        when (paymentPopupFlag) {
            1000 -> {
                checkOnlinePayment()
            }
            1001 -> {
                checkOfflinePayment()
            }
            1004 -> {
                moveToLogIn(Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
                    > 1)
            }
            1005 -> {
                moveToLogIn(Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216, -735533519,
                    -1179357301, false)) > 0)
            }
        }
        paymentPopupFlag = if (Integer.parseInt(StringDecoder.STLdkk(byteArrayOf(3, 99), -298694216, -415406804, 437129146,
                false)) > -2) -1 else -2
    }

    /**
     * Success path for every command this fragment sends: each response goes to its handler by
     * command id. Commands not listed are ignored.
     */
    override fun onStart2(task: TaskBase) {
        when (task.commandId) {
            CommandIds.COMMAND_ID.CMD_NUMBER_CHECK -> {
                handleNumberResponse(task)
            }

            CommandIds.COMMAND_ID.CMD_DIALOG_NOTICE -> handleDialogNoticeResponse(task)

            CommandIds.COMMAND_ID.CMD_GET_CARD_INFO -> {
                handleCardInfoResponse(task)
            }
            CommandIds.COMMAND_ID.CMD_MONEY_CARD_SHOP -> {
                handleMoneyCardShopResponse(task)
            }

            CommandIds.COMMAND_ID.CMD_GET_DEVICE_STATUS -> handleDeviceStatusResponse()

            CommandIds.COMMAND_ID.CMD_GET_BANNER_LIST -> handleBannerListResponse(task)

            else -> {
            }
        }
    }

    /**
     * Accepts the number check only when the response is a `ResNonce` whose `nonceKey` equals the
     * current `pageId`. It then replaces `pageId` with a decoded value and opens the QR dialog or
     * the online payment dialog, based on `isOfflinePayment`. A response of another type or with a
     * different key finishes the page through `MainActivity`.
     */
    private fun handleNumberResponse(task: TaskBase) {
        (task.getResponse() as? ResNonce)?.let { resNonce ->
            if (pageId == resNonce.nonceKey) {
                pageId = StringDecoder.decodeString(-189547350, 1956485780, ByteArray(0), 526249940, false)
                if (isOfflinePayment) {
                    showOfflinePaymentQRDialog()
                } else {
                    showOnlinePaymentDialog()
                }
                return
            }
        }
        (activity as? MainActivity)?.finishPage()
    }

    /**
     * The response is cast without a check, so any other type throws `ClassCastException`. It sets
     * the balance and bank/card rows, stores `easyPayStatus` for the payment checks, and for
     * logged-in users either starts the verification flow or runs a pending payment popup.
     */
    private fun handleCardInfoResponse(task: TaskBase) {
        val resGetCardInfo = task.getResponse() as ResGetCardInfo

        balanceText.text = CodeUtils.formatInt(resGetCardInfo.balance)

        // 계좌등록 전/후 다른 값 표시
        easyPayStatus = resGetCardInfo.easyPayStatus
        var accountText = if (easyPayStatus == EasyPayStatus.REGISTER) {
            resGetCardInfo.bankName
        } else {
            getString(if (StringDecoder.decryptString(650732331, 359402754, byteArrayOf(), -1154538868, 184618638, false).toInt() > 2131821225) R.string.mycard_main_ridibooks else R.string.mycard_main_register_account)
        }
        bankText.text = accountText
        // Puts the status icon on the left and the "more" arrow on the right. The `!!` relies on
        // the status just assigned from the response.
        bankText.setCompoundDrawablesWithIntrinsicBounds(easyPayStatus!!.resourceId, 0, R.drawable.ico16_arrow_more, 0)

        val moneyCardStatus = resGetCardInfo.moneyCardStatus

        cardText.text = moneyCardStatus.desc
        cardText.setCompoundDrawablesWithIntrinsicBounds(moneyCardStatus.resourceId, 0, R.drawable.ico16_arrow_more, 0)



        // 자금세탁 방지 실명 확인 페이지 표출이 필요한 경우 Preference 통해 관련 문구 받아두고, Dialog표출
        if (POPApplication.USER_STATUS.LOGIN_STATUS == POPApplication.getInstance().currentUserStatus) {
            val isNeedVerifyAml = resGetCardInfo.isNeedVerifyAml
            if (isNeedVerifyAml) {

                val contentKey = resGetCardInfo.needVerifyAmlMessage
                // While the lock screen is showing, the message is saved under a decoded settings
                // key for later use instead of opening a dialog over the lock screen.
                if ((activity as? MainActivity)?.isShowingLockScreen == true) {
                    UserSettings.getInstance(activity as Context).putStoredValue(StringDecoder.unscrambleString(664243510, 1215578719, -1805525111, byteArrayOf(), 2001641228, false), contentKey)
                } else {
                    (activity as? MainActivity)?.showVerifyAmlDialog(contentKey)
                }
            } else {
                // A pending payment popup runs only when no verification is needed, so a payment
                // never opens before verification.
                if (paymentPopupFlag == 1000 || paymentPopupFlag == 1001) {
                    checkShowPaymentPopup()
                }
            }
        }
    }

    /**
     * An empty notice message shows nothing. Otherwise the alert is cancelable or not depending on
     * `notiCancelable`, and either way its button goes to `moveToAml`.
     */
    private fun handleDialogNoticeResponse(task: TaskBase) {
        var noticeData = task.getResponse() as? ResDialogNotice ?: return

        val noticeMessage = noticeData.notiMessage
        if (noticeMessage.isEmpty()) {
            return
        }

        val noticePurpose = noticeData.notiPurpose
        val buttonText = noticeData.notiBtnText
        // 자금세탁 방지 Popup cancelable 여부에 따라 처리
        val isNotiCancelable = noticeData.notiCancelable
        if (isNotiCancelable) {
            AlertDialogs.showAlert(requireActivity(), noticeMessage, cancelable = true, buttonText = buttonText,
                    onClick = { moveToAml(noticePurpose) }
            )
        } else {
            AlertDialogs.showAlert(requireActivity(), noticeMessage, cancelable = false, buttonText = buttonText,
                    onClick = { moveToAml(noticePurpose) }
            )
        }
    }

    /**
     * The `notiParam` argument is not used; the call only asks `MainActivity` to open the
     * verification screen.
     */
    private fun moveToAml(notiParam: String) {
        (activity as? MainActivity)?.moveToVerifyAml()
    }

    /**
     * Does nothing when the fragment has no activity. The new `SecureDialog` takes the current
     * `pageId` and this fragment as listener, so its entry goes to `onItemSelected`, its confirm
     * to `onConfirm` and its cancel to `onCancel`.
     */
    private fun showSecureInputDialog(inputType: SecureInputType) {
        activity?.let {
            secureDialog?.dismiss()
            secureInputType = inputType
            secureDialog = SecureDialog(it, false, pageId, inputType, this).apply { show() }
        }
    }

    /**
     * A null shop list becomes an empty list, and `distinct()` drops entries that are equal, so
     * the same shop appears once. The category buttons are then rebuilt from that list.
     */
    private fun handleMoneyCardShopResponse(task: TaskBase) {
        (task.getResponse() as? ResMoneyCardShop)?.let { resCardShop ->
            moneyCardShops = resCardShop.shoppingMallList?.distinct() ?: ArrayList()
            moneyCardShops!!.createShopDistinctByCategory()
        }
    }

    /**
     * Adds one button per distinct `categoryName`, with null names sharing one button labelled
     * with an empty string. Checking the first button calls `onCheckedChanged`, which creates the
     * adapter and applies the first filter. For example, shops in categories A, B, A give buttons
     * A and B, with A checked. An empty list leaves no buttons and no adapter.
     */
    private fun List<MoneyCardShop>.createShopDistinctByCategory() {
        categoryRadioGroup.removeAllViews()
        distinctBy { it.categoryName }.forEach { shop ->
            categoryRadioGroup.addView(CategoryButton(requireActivity(), shop.categoryName ?: "").apply {
                setOnCheckedChangeListener(this@MyCardMainFragment)
            })
        }
        (categoryRadioGroup.getChildAt(0) as? CategoryButton)?.isChecked = true
    }

    /**
     * When the certification page returns the matching result code (-1 or -2, chosen by a decoded
     * comparison), it opens the secure-number dialog in `RESET` mode. Any other code does nothing.
     */
    private fun handleNumberResetResult(resultCode: Int) {
        if (resultCode == (if (StringDecoder.revealString(byteArrayOf(), -298694216, -415406804, 437129146, false).toInt() > -2) -1 else -2)) {
            showSecureInputDialog(SecureInputType.RESET)
        }
    }

    /**
     * Reads the user status from the application rather than from the task. It updates the layout
     * and starts the banner chain with the top banners.
     */
    private fun handleDeviceStatusResponse() {
        val userStatus = POPApplication.getInstance().currentUserStatus
        setUserLayoutByStatus(userStatus)
        requestGetBanner(BannerType.TOP)
    }

    /**
     * On the matching result code, stores a decoded preference set to false and refreshes the
     * screen. Any other code, or a host that is not `MainActivity`, does nothing.
     */
    private fun handleLoginResult(resultCode: Int) {
        if (resultCode == (if (StringDecoder.revealString(byteArrayOf(3, 99), -298694216, -415406804, 437129146, false).toInt() > -2) -1 else -2)) {
            (activity as? MainActivity)?.let { activity ->
                val prefContext: Context = activity
                PrefsStore.putBoolean(prefContext, StringDecoder.restoreString(1960233955, byteArrayOf(), -75335123, 1668084920, false), false)

                onFragmentRefresh()

            }
        }
    }

    /**
     * Uses a separate listener, so these responses never reach this fragment's `onStart2`. On a
     * `ResSecureNonce`, it stores `nonceKey` in `pageId` before calling `callback`, so later
     * dialogs and extras use the new key. Any other result shows the task's error message instead.
     */
    private fun requestSecureNonce(context: Context, requestKey: String, callback: (SecureInputType) -> Unit) {
        CmdSecureNonce(context, requestKey).attachListener(object : TransferListener{
            override fun onStart2(task: TaskBase) {
                when (val result = task.result) {
                    is ResSecureNonce -> {
                        pageId = result.nonceKey
                        callback.invoke(result.getSecureInputType())
                    }
                    else -> {
                        showCommonAlertPopup(task.errorMessage)
                    }
                }
            }

            // Returns false without showing anything, unlike the fragment's own `onCheck`.
            override fun onCheck(task: TaskBase) = false

            override fun onProgress(task: TaskBase, currLength: Long, maxLength: Long) {
            }

            override fun onFinish2(task: TaskBase) {
                // Issues the nonce request again with the same arguments
                requestSecureNonce(context, requestKey, callback)
            }
        })

    }
    
    /**
     * Sets a new adapter every time. Only when there are two or more banners is the timer passed
     * in cancelled and a fresh one started, then stored in the field that matches the pager. For
     * example, three top banners replace `pagerTimer` with a timer that advances every 3000 ms,
     * while a single banner starts no timer.
     */
    private fun setBanner(list: List<ResBanner>, viewPager: ViewPager, timer: Timer?) {
        activity?.let {
            val pageAdapter = BannerPagerAdapter(it,list)
            viewPager.adapter = pageAdapter
            
            if(list.size > 1) {
                if(timer != null) {
                    timer.cancel()
                }
                val startBannerTimer = Timer()
                startBannerAutoScroll(startBannerTimer, viewPager)
                
                // Pagers are compared by reference to choose the field, so one helper serves both
                // banner areas.
                if(viewPager == topBannerPager) {
                    pagerTimer = startBannerTimer
                } else if(viewPager == bottomPager) {
                    backupBannerTimer = startBannerTimer
                }
            }
        }
    }
    
    private fun setMiddleBanner(list: List<ResBanner>) {
        setBanner(list, bottomPager, backupBannerTimer)
    }
    
    /**
     * Sets the pager, then calls `onPageSelected` for the current item so the indicator is right
     * before any swipe, shows the total count, and only then requests the middle banners.
     */
    private fun setTopBanner(list: List<ResBanner>) {
        setBanner(list, topBannerPager, pagerTimer)
        onPageSelected(topBannerPager.currentItem)
        subtitleView.text = list.size.toString()
        requestGetBanner(BannerType.MIDDLE)
    }
    
    /**
     * The first run is 3000 ms after scheduling and then every 3000 ms, on the timer's background
     * thread. Each run posts to the UI thread, because pager changes must happen there, and it
     * skips the post when the fragment has no activity.
     */
    private fun startBannerAutoScroll(timer: Timer, viewPager: ViewPager) {
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread(MyCardMainFragmentStartBannerAutoScrollClosure1x1(viewPager))
                }
            }, 3000, 3000
        )
    }

    /**
     * Shows the receiver string as the message of a one-button dialog with no listener.
     */
    private fun String.showDebugPopup(context: Context) {
        OneButtonDialog(context, null).run {
            setMessage(this@showDebugPopup)
            show()
        }
    }
    
    /**
     * Stores the dialog so `changedQRInfo` can update it. Dismissing it refreshes the screen so
     * the balance and card state reload after an offline payment.
     */
    private fun showOfflinePaymentQRDialog() {
        activity?.let {
            offlineQRDialog =
                OfflineQrDialog(it, this).apply {
                    setOnDismissListener { onFragmentRefresh() }
                }
            offlineQRDialog?.show()
        }
    }
    
    /**
     * The dialog is not stored; its dismissal refreshes the screen in the same way.
     */
    private fun showOnlinePaymentDialog() {
        activity?.let {
            OnlinePaymentDialog(it).run {
                setOnDismissListener { onFragmentRefresh() }
                show()
            }
        }
    }

    /**
     * Logged-in users and nonmembers get the logged-in section, logged-out users get the
     * logged-out section, and a null or any other status gets the guest section. Exactly one of
     * the three is `VISIBLE`.
     */
    private fun setUserLayoutByStatus(userStatus: POPApplication.USER_STATUS?) {
        val visGone = View.GONE
        val visVisible = View.VISIBLE
        val (firstSectionVisibility, logOutUserLayoutVisibility, logInUserLayoutVisibility) = when(userStatus) {
            POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.USER_STATUS.NONMEMBERS_STATUS -> {
                Triple(visGone, visGone, visVisible)
            }
            POPApplication.USER_STATUS.LOGOUT_STATUS -> {
                Triple(visGone, visVisible, visGone)
            }
            else -> {
                Triple(visVisible, visGone, visGone)
            }
        }
        firstSection.visibility = firstSectionVisibility
        logOutUserLayout.visibility = logOutUserLayoutVisibility
        logInUserLayout.visibility = logInUserLayoutVisibility
    }

    /*결과를 받는 화면: 휴대폰 인증(보안 번호 재등록), 가입, 로그인*/
    private fun getActivityCallback(): ActivityResultCallback<ActivityResult> {
        // Every launch made through `activityLauncher` arrives here, so the branch depends on the
        // `requestCode` set just before that launch. Values not listed, such as 20032, go to the
        // login handler.
        return ActivityResultCallback { result ->
            when (requestCode) {
                20031 -> handleNumberResetResult(result.resultCode)
                20030 -> handleSignupResult(result.resultCode, result.data)
                else -> handleLoginResult(result.resultCode)
            }
        }
    }

    /*로그인 화면 (isLaunch: 약관 동의(가입)부터)*/
    private fun moveToLogIn(isLaunch: Boolean) {
        // The signup path uses 20030 and goes to `handleSignupResult`. The normal login path uses
        // 20032, which falls to the default branch and `handleLoginResult`.
        requestCode = if (isLaunch) 20030 else 20032
        showLoginActivity(isLaunch, activityLauncher)
    }

    /*화면 갱신: 사용자 상태별 화면, 카드가 있는 사용자의 카드 정보와 공지, 사용처 목록*/
    private fun onFragmentRefresh() {
        // Card info and notices are requested only for logged-in users and nonmembers, while the
        // shop list is requested for every status.
        val userStatus = POPApplication.getInstance().currentUserStatus
        setUserLayoutByStatus(userStatus)
        if (userStatus == POPApplication.USER_STATUS.LOGIN_STATUS || userStatus == POPApplication.USER_STATUS.NONMEMBERS_STATUS) {
            requestGetCardInfo()
            requestDialogNotice()
        }
        requestMoneyCardShop()
    }

    /**
     * The command requests below each attach this fragment, so results come back through
     * `onStart2`, `onCheck` and `onFinish2`. `requireActivity()` throws `IllegalStateException` if
     * the fragment is not attached.
     */
    private fun requestGetDeviceStatus() {
        CmdGetDeviceStatus(requireActivity()).attachListener(this)
    }

    private fun requestGetBanner(bannerType: BannerType) {
        // The banner type code sent here comes back on the task and decides which pager
        // `handleBannerListResponse` fills.
        CmdGetBannerList(requireActivity(), bannerType.getCode()).attachListener(this)
    }

    private fun requestMoneyCardShop() {
        CmdMoneyCardShop(requireActivity()).attachListener(this)
    }

    private fun requestGetCardInfo() {
        CmdGetCardInfo(requireActivity()).attachListener(this)
    }

    private fun requestDialogNotice() {
        CmdDialogNotice(requireActivity()).attachListener(this)
    }

    private fun handleBannerListResponse(task: TaskBase) {
        // Both the result and the task are cast without a check. The task's code picks the top or
        // middle pager, and any other code is ignored.
        val bannerList = (task.result as ResBannerList).bannerList
        when ((task as CmdGetBannerList).code) {
            BannerType.TOP.getCode() -> setTopBanner(bannerList)
            BannerType.MIDDLE.getCode() -> setMiddleBanner(bannerList)
            else -> {
            }
        }
    }

    /*명령별 재요청 / 오류 처리 순번*/
    private fun commandIndexOf(commandId: CommandIds.COMMAND_ID): Int = when (commandId) {
        // These indexes are shared by `onCheck` and `onFinish2`. Any other command maps to -1 and
        // matches no branch.
        CommandIds.COMMAND_ID.CMD_GET_DEVICE_STATUS -> 1
        CommandIds.COMMAND_ID.CMD_GET_BANNER_LIST -> 2
        CommandIds.COMMAND_ID.CMD_MONEY_CARD_SHOP -> 3
        CommandIds.COMMAND_ID.CMD_GET_CARD_INFO -> 4
        CommandIds.COMMAND_ID.CMD_DIALOG_NOTICE -> 5
        else -> -1
    }

    /*이용할 수 없는 상태 안내 (확인하면 로그인 화면으로)*/
    private fun showStatusAlertPopup(userStatus: POPApplication.USER_STATUS?) {
        // Shows nothing when the status is null or the host is not a `BaseActivity`.
        userStatus?.let { (activity as? BaseActivity)?.showLogInDialog(it) }
    }

    private fun stopBannerAutoScroll() {
        // Calls are null-safe, so this also works before any banner timer was created.
        pagerTimer?.cancel()
        backupBannerTimer?.cancel()
    }

    /*사용처 목록 보기: 목록(한 줄) / 격자(두 칸)*/
    private fun updateShopLayout(isList: Boolean) {
        // Replacing the layout manager keeps the current adapter and filter; the grid has 2
        // columns.
        shopRecyclerView.layoutManager = if (isList) LinearLayoutManager(activity) else GridLayoutManager(activity, 2)
    }

    /*사용처를 누르면 사용처 페이지로*/
    override fun onShopSelected(shop: MoneyCardShop) {
        // Opens the shop's `linkUrl` with `ACTION_VIEW`, and does nothing when the link is null.
        shop.linkUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Show and hide events need no handling here.
     */
    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onResult(ofType: Int, info: ResOfflineQRInfo?) {
        // `ofType` is ignored. Non-null info goes to the QR dialog only while it is showing, and
        // null info does nothing.
        info?.let { changedQRInfo(it) }
    }

    /*보안 번호 입력(등록) 완료: 서버에서 번호를 확인하면 결제 팝업으로 (handleNumberResponse)*/
    override fun onItemSelected(id: String) {
        // Closes the secure dialog, then sends the entered value together with the current
        // `pageId`. The response goes to `handleNumberResponse`, which checks that the nonce key
        // matches before opening a payment dialog.
        secureDialog?.dismiss()
        CmdNumberCheck(requireActivity(), pageId, id).attachListener(this)
    }

    /*지금 보안 번호를 확인했다: 새 번호 등록으로*/
    override fun onConfirm() {
        // Reopens the secure-number dialog in `RENEW` mode with the same `pageId`.
        showSecureInputDialog(SecureInputType.RENEW)
    }

    override fun onCancel() {
        // Only closes the dialog; the stored `pageId` and `isOfflinePayment` are kept.
        secureDialog?.dismiss()
    }
}
