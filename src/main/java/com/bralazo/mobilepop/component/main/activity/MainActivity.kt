/*
 * Hosts the app's bottom-tab fragment screens and a slide-out drawer, and turns push, widget and
 * link intents into a screen switch, a payment check or another activity. onCreate sets up the
 * back handler, the result launcher, the views and push registration, opens screen code 13000,
 * then inspects the launching intent; onNewIntent runs the same intent checks again for later
 * deliveries. changeFragment is the shared path to a screen: FragmentNavigator swaps the fragment,
 * the tab image is updated and DeepLinkManager is told of the move. A static reference to the
 * running activity lets its fragments reach it, and it is cleared on destroy only if it still
 * points at the instance being destroyed. Many calls pass through dispatcher helpers, with
 * argument array sizes and slot indices picked by parsing decoded strings as integers and
 * comparing them with fixed numbers.
 */
package com.bralazo.mobilepop.component.main.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.DeepLinkType
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResEvent
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResEventInfo
import com.bralazo.mobilepop.common.ui.activity.BaseActivity
import com.bralazo.mobilepop.common.ui.activity.PushPopupActivity
import com.bralazo.mobilepop.common.ui.activity.PushPopupOreoActivity
import com.bralazo.mobilepop.common.ui.activity.VerifyAmlActivity
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.common.ui.view.DrawerMenuView
import com.bralazo.mobilepop.component.main.view.MainBottomTabView
import com.bralazo.mobilepop.component.mycard.activity.ChargeToFreeActivity
import com.bralazo.mobilepop.component.mycard.activity.DeliveryManagementActivity
import com.bralazo.mobilepop.component.mycard.activity.TutorialActivity
import com.bralazo.mobilepop.component.mycard.activity.UsePlaceActivity
import com.bralazo.mobilepop.component.mycard.fragment.DeliveryMainFragment
import com.bralazo.mobilepop.component.mycard.fragment.MyCardMainFragment
import unnamed.ApiCallDispatcher
import unnamed.OneButtonDialog
import unnamed.CommonUtils
import unnamed.DeepLinkManager
import unnamed.EventPopupDialog
import unnamed.FragmentNavigator
import unnamed.CommonFragmentEventListener
import unnamed.LibraryCallDispatcher
import unnamed.PrefsStore
import unnamed.MethodDispatcher
import unnamed.CallerLogger
import unnamed.PushRegistrar
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder
import unnamed.UserSettings

/**
 * init registers this activity as the bottom tab view's event listener, so tab taps arrive through
 * onItemSelected.
 */
class MainActivity : BaseActivity(), CommonFragmentEventListener {


    /**
     * Assigned in init, which onCreate calls after setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainBottomTabView: MainBottomTabView
    /**
     * Assigned in init like the tab view; the back callback and menuClickAction read it without a
     * null check, so both rely on init having run.
     */
    lateinit var drawerMenuView: DrawerMenuView
    /**
     * Registered in onCreate, which is within the framework rule that result launchers are
     * registered before the activity starts; moveToDeliveryManagement launches through it, and
     * results land in getActivityCallback.
     */
    lateinit var activityLauncher: ActivityResultLauncher<Intent>

    companion object {
        // Decoded once when the class loads; checkPushIntent builds its in-app message key with
        // the same decode call.
        @JvmField
        val keyString1: String = StringDecoder.decodeA(-1232778534, byteArrayOf(), -1503571504, false)
        // Decoded once when the class loads; checkSchemeIntent reads this key from the incoming
        // intent to copy its value into the UsePlaceActivity intent.
        @JvmField
        val keyString2: String = StringDecoder.decodeB(byteArrayOf(), -584226425, -1403084558, false)

        var popupShown: Boolean = false

        // 실행 중인 메인 화면 (메인 화면의 Fragment 에서 화면 이동에 쓴다)
        private var instance: MainActivity? = null

        // Returns null before any onCreate has run and after the referenced activity has been
        // destroyed, so callers must handle null.
        @JvmStatic
        fun getInstance(): MainActivity? = instance
    }

    /**
     * Enabled from construction and added to the back dispatcher in onCreate. An open drawer takes
     * the back press first; otherwise the visible fragment is asked, and only a true result lets
     * the activity exit, pop or finish.
     */
    @JvmField
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            // Closing the drawer consumes the press, so fragments and the back stack are
            // untouched.
            if (drawerMenuView.isShowSlideMenu) {
                drawerMenuView.closeSlideMenu()
                return
            }

            //다른 화면에서 BackKey 눌렀을 시 처리
            val fragment = FragmentNavigator.getInstance().findVisibleFragment(this@MainActivity.supportFragmentManager)
            // Requires a visible fragment that is a BaseFragment; the activity acts on the key
            // only when that fragment's onBackPressed returns true.
            if ((fragment as BaseFragment).onBackPressed()) {
                //앱 종료 처리해야 하는 메인일 경우
                if (isEnableFinishApp()) {
                    // No dialog is shown once the activity is already finishing.
                    if (!isFinishing) {
                        // The flag is a decoded number compared with 1; false selects the end
                        // banner and always shows the dialog, true selects the start banner.
                        showMainEventDialog(Integer.parseInt(StringDecoder.decodeE(-679186520, -836436194, byteArrayOf(-106), false)) > 1)
                    }
                } else {
                    // Entry count from the fragment manager through the dispatcher; the argument
                    // array holds one or zero slots depending on a decoded comparison.
                    val entryCnt: Int = MethodDispatcher.invokeDispatch(supportFragmentManager, MethodDispatcher.dispatchBackStackEntryCount,
                            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeE(-679186520, -836436194, byteArrayOf(-106), false)) > 1) 1 else 0)) as Int
                    // With no entries left to pop, the back key ends the app instead.
                    if (entryCnt == 0) {
                        finishApp()
                    } else {
                        // When this dispatched call reports true, the tab state is re-synced with
                        // whatever fragment is now visible.
                        val isBackResult: Boolean = MethodDispatcher.invokeDispatch(supportFragmentManager, MethodDispatcher.dispatchBackResult,
                                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeE(-679186520, -836436194, byteArrayOf(-106), false)) <= 1) 0 else 1)) as Boolean
                        if (isBackResult) {
                            val navigator = FragmentNavigator.getInstance()
                            val visibleFragment: Fragment? = navigator.findVisibleFragment(supportFragmentManager)
                            // A missing fragment or a null tag skips the sync, leaving
                            // currentIndex and the tab image as they were.
                            if (visibleFragment != null
                                    && (MethodDispatcher.invokeDispatch(visibleFragment, MethodDispatcher.dispatchGetTag, arrayOfNulls<Any>(0)) as String?) != null) {
                                val tagKey: String = (MethodDispatcher.invokeDispatch(visibleFragment, MethodDispatcher.dispatchGetTag, arrayOfNulls<Any>(0)) as String?)!!
                                // The tag is parsed into a screen code; for example, a tag that
                                // parses to 12000 sets currentIndex to 12000 and selects the tab
                                // image for 12000.
                                val navigationIdx: Int = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchParseCodeIndex, arrayOf<Any?>(tagKey)) as Int
                                navigator.currentIndex = navigationIdx
                                mainBottomTabView.checkBottomTabSelectedImage(navigator.currentIndex)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the tab is already current; otherwise pops one back-stack entry and then
     * switches, so the new screen is added over the state below the old top.
     */
    private fun checkBottomTabSelected(tabId: Int) {
        if (tabId == FragmentNavigator.getInstance().currentIndex) {
            return
        }
        //popBackStack 처리
        FragmentNavigator.getInstance().popBackStackOnce(supportFragmentManager)
        changeFragment(tabId)
    }

    /**
     * The visible fragment's tag is parsed into a screen code. Codes 11004, 12000, 13000, 14003
     * and 15000 return one decoded comparison; every other code, a missing fragment or a null tag
     * return a second, separate decoded comparison.
     */
    private fun isEnableFinishApp(): Boolean {
        val fragment = FragmentNavigator.getInstance().findVisibleFragment(supportFragmentManager)
        if (fragment != null && (MethodDispatcher.invokeDispatch(fragment, MethodDispatcher.dispatchGetTag,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0)) as String?) != null) {
            val tagKey: String = (MethodDispatcher.invokeDispatch(fragment, MethodDispatcher.dispatchGetTag,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0)) as String?)!!
            // The array length (0 or 1) and the slot index written next (0 or 1) are each chosen
            // by a decoded comparison; the store only succeeds when they resolve to length 1 and
            // index 0.
            val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
            os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = tagKey
            val codeIndex = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchParseCodeIndex, os) as Int
            when (codeIndex) {
                11004, 12000, 13000, 14003, 15000 -> {
                    return Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0
                }
            }
        }
        return Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1
    }

    /**
     * Must run after setContentView. Each view id is picked between two R.id constants by
     * comparing a decoded number with a fixed threshold.
     */
    private fun init() {
        this.mainBottomTabView = findViewById(if (Integer.parseInt(StringDecoder.decodeL(-129191555, byteArrayOf(), 1627917799, 490557579, false)) > 2131296351)
            R.id.MAIN_PAGE_VW_BOTTOM_TAB_VIEW else R.id.HOTDEAL_PURCHASE_LIST_LV_PURCHASE_LISTVIEW)
        // Tab taps on this view are delivered to onItemSelected.
        mainBottomTabView.setEventListener(this)

        drawerMenuView = findViewById(if (Integer.parseInt(StringDecoder.decodeF(1487291451, -287360549, byteArrayOf(), 921680088, false)) <= 2131297262)
            R.id.menuview else R.id.message)
    }

    /**
     * Handles intents delivered to the running activity. The push popup is closed first, then
     * push, scheme and widget data are checked in that order, which differs from the push, widget,
     * scheme order in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        // Logs the intent's data string, read through the dispatcher.
        CallerLogger.logDebug("onNewIntent:" + (ApiCallDispatcher.dispatch(intent, ApiCallDispatcher.dispatchGetDataString,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) <= 1) 0 else 1)) as String?))
        super.onNewIntent(intent)
        //푸시 노티피케이션 팝업 처리
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            PushPopupOreoActivity.getInstance().finish()
        } else {
            PushPopupActivity.getInstance().finish()
        }
        checkPushIntent(intent)
        checkSchemeIntent(intent)
        checkWidgetIntent(intent)
    }


    /**
     * Replays work deferred until the lock screen is passed. First comes a payment popup for a
     * saved view mode, then a stored verification message, if either is pending.
     */
    override fun onLockSuccess() {
        val context: Context = this
        // The saved view mode is boxed through the dispatcher so it can be set to null below.
        val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
        os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] =
                UserSettings.getInstance(context).viewMode
        // Holds the pending view mode. Values such as 1000 or 1001 are stored by checkWidgetIntent
        // or checkSchemeIntent when isGuest is true.
        var currentViewMode: Int? = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchBoxIntCode, os) as Int?
        val viewModeValue = MethodDispatcher.invokeDispatch(currentViewMode, MethodDispatcher.dispatchIntValue,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0)) as Int
        // The parsed value is discarded; the call only matters in that a non-numeric decoded
        // string would throw here.
        Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
        //넘어가야할 팝업 처리
        if (if (viewModeValue > 0)
                    Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) <= 0
                else
                    Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) <= 1) {
            currentViewMode = null
        }
        if (currentViewMode != null) {
            val newViewMode = MethodDispatcher.invokeDispatch(currentViewMode, MethodDispatcher.dispatchIntValue,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0)) as Int
            Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
            // Shows the deferred payment check, then overwrites viewMode with 0 or 1 (a decoded
            // comparison) so the same value is not replayed on the next unlock.
            showPaymentPopup(newViewMode)
            UserSettings.getInstance(context).viewMode =
                    if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0
        }

        //넘어가야할 정회원 미인증 팝업이 있는지 체크
        val amlAuthKey: String = StringDecoder.decodeC(-696550134, byteArrayOf(), 1810468280, 929664185, 199547314, false)
        // The stored value must be non-null, because the !! below throws NullPointerException on
        // null.
        val savedWaitingAmlAuth: String? = UserSettings.getInstance(context).getStoredValue(amlAuthKey)
        Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
        var amlAuthPopup: String? = null
        // Only a value with length above zero counts as a pending verification message.
        if ((ReflectiveCallDispatcher.dispatchCall(savedWaitingAmlAuth!!, ReflectiveCallDispatcher.dispatchLength, arrayOfNulls<Any>(0)) as Int) > 0) {
            amlAuthPopup = savedWaitingAmlAuth
        }
        if (amlAuthPopup != null) {
            // Shows the message first, then replaces the stored value with another decoded value.
            showVerifyAmlDialog(amlAuthPopup)
            UserSettings.getInstance(context).putStoredValue(amlAuthKey, StringDecoder.decodeJ(1826511796, 1430507096, -1816364707, -513811687, ByteArray(0), false))
        }
    }

    /**
     * Tab taps switch screens directly, without the back-stack pop that newBottomTabSelected
     * performs.
     */
    override fun onItemSelected(tabId: Int) {
        changeFragment(tabId)
    }

    /**
     * Convenience overload with no extra data for the target screen.
     */
    fun changeFragment(navigationIdx: Int) {
        changeFragment(navigationIdx, null)
    }

    /**
     * The central screen switch. DeepLinkManager hears of every request through onCodeChanged,
     * even one that ends up not switching. Exceptions anywhere in the block are caught and not
     * handled, so callers get no signal when a switch fails.
     */
    fun changeFragment(navigationIdx: Int, extra: Any?) {
        try {
            val currentNavigationIdx = FragmentNavigator.getInstance().currentIndex
            DeepLinkManager.getInstance().onCodeChanged(currentNavigationIdx, navigationIdx)
            // Switches when the code differs from the current one, or when it is one of 11001,
            // 12000, 13000, 14003, 15000, 15007, 11005 or 11004. Those codes reload even when
            // already current: requesting 13000 while on 13000 switches again, while requesting
            // 12001 while on 12001 does nothing more.
            if (currentNavigationIdx != navigationIdx || navigationIdx == 11001 || navigationIdx == 12000 || navigationIdx == 13000 || navigationIdx == 14003
                    || navigationIdx == 15000 || navigationIdx == 15007 || navigationIdx == 11005 || navigationIdx == 11004) {
                // The container id is picked between R.id.container and R.id.content by a decoded
                // comparison; extra is handed to the navigator for the new screen.
                FragmentNavigator.getInstance().switchFragment(this@MainActivity.supportFragmentManager,
                        if (Integer.parseInt(StringDecoder.decodeA(841582118, byteArrayOf(), -1048334742, false)) <= 2131296740) R.id.container else R.id.content,
                        navigationIdx, extra, this)
                // The tab image and the onLinkEvent notice follow only a completed switch, and the
                // keyboard is hidden after each switch.
                mainBottomTabView.checkBottomTabSelectedImage(navigationIdx)
                DeepLinkManager.getInstance().onLinkEvent(currentNavigationIdx, navigationIdx)
                //페이지 이동시 키보드 내리기
                CommonUtils.hideKeyboard(this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Toggles the drawer. bringToFront after opening puts the drawer above its sibling views in
     * drawing order.
     */
    fun menuClickAction() {
        if (drawerMenuView.isShowSlideMenu) {
            drawerMenuView.closeSlideMenu()
            return
        }
        drawerMenuView.openSlideMenu()
        drawerMenuView.bringToFront()
    }

    /**
     * Public entry for fragments to end the app through finishApp.
     */
    fun finishPage() {
        finishApp()
    }

    /**
     * Exposes the superclass's lock screen state as a read-only property.
     */
    val isShowingLockScreen: Boolean
        get() = super.showingLockScreen()

    /**
     * Acts only when a decoded boolean extra is true, with the default also chosen by a decoded
     * comparison. The target screen code comes from an int extra that falls back to 13000, so a
     * flagged intent without that extra opens 13000.
     */
    private fun checkPushIntent(intent: Intent?) {
        if (intent != null) {
            val tagIntent: String = StringDecoder.decodeI(-1952185774, 273777812, 551142666, byteArrayOf(), false)
            val defaultValue = Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1
            // One or two slots depending on a decoded comparison; the key and the default go to
            // slots 0 and 1 when the comparisons resolve as a pair.
            val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) > 1) 2 else 1)
            os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = tagIntent
            os[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0] = defaultValue
            val isTagExist = LibraryCallDispatcher.dispatchLibraryCall(intent, LibraryCallDispatcher.dispatchGetBooleanExtra, os) as Boolean
            if (isTagExist) {
                val keyNavigationIdx: String = StringDecoder.decodeB(byteArrayOf(), 286342973, -1516950705, false)
                val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) > 1) 2 else 1)
                os1[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = keyNavigationIdx
                os1[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0] = 13000
                val navigationIdx = MethodDispatcher.invokeDispatch(intent, MethodDispatcher.dispatchGetIntExtra, os1) as Int
                // Built by the same decode call as keyString1.
                val keyInAppMsgSeq: String = StringDecoder.decodeA(-1232778534, byteArrayOf(), -1503571504, false)
                val os2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
                os2[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = keyInAppMsgSeq
                val inAppMsgSeq = ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.dispatchGetStringExtra, os2) as String?
                val keyInLandingPageUrl: String = StringDecoder.decodeB(byteArrayOf(), -584226425, -1403084558, false)
                // The length is 0 or 1 by a decoded comparison, but slot 0 is always written, so
                // the length must resolve to 1.
                val os3 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) <= 0) 0 else 1)
                os3[0] = keyInLandingPageUrl
                val inLandingPageUrl = ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.dispatchGetStringExtra, os3) as String?

                var labelPair: Any? = null
                // Both the message seq and the landing URL present gives a pair of both; one
                // present gives a pair with a decoded filler for the missing half; neither leaves
                // labelPair null.
                if (!(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchIsEmpty, arrayOf<Any?>(inAppMsgSeq)) as Boolean)
                        && !(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchIsEmpty, arrayOf<Any?>(inLandingPageUrl)) as Boolean)) {
                    labelPair = BaseFragment.LabelPair(inAppMsgSeq, inLandingPageUrl)
                } else if (!(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchIsEmpty, arrayOf<Any?>(inAppMsgSeq)) as Boolean)) {
                    labelPair = BaseFragment.LabelPair(inAppMsgSeq, StringDecoder.decodeJ(1826511796, 1430507096, -1816364707, -513811687, ByteArray(0), false))
                } else if (!(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchIsEmpty, arrayOf<Any?>(inLandingPageUrl)) as Boolean)) {
                    labelPair = BaseFragment.LabelPair(StringDecoder.decodeJ(1826511796, 1430507096, -1816364707, -513811687, ByteArray(0), false), inLandingPageUrl)
                }
                // When no pair was built, a non-zero int extra read with default 0 becomes the
                // extra instead. The target screen may therefore receive a LabelPair, a boxed Int
                // or null.
                if (labelPair == null) {
                    val refMemberCodeKey: String = StringDecoder.decodeK(byteArrayOf(), 774409446, -1642732595, -2002051433, -2022139867, false)
                    val refMemberCodeValue: Int = MethodDispatcher.invokeDispatch(intent, MethodDispatcher.dispatchGetIntExtra, arrayOf<Any?>(refMemberCodeKey, 0)) as Int
                    if (refMemberCodeValue != 0) {
                        labelPair = ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchBoxIntCode, arrayOf<Any?>(refMemberCodeValue)) as Int?
                    }
                }

                // The screen switch always runs first; code 12001 then adds a login check on top
                // of it.
                changeFragment(navigationIdx, labelPair)
                //충전 무료 화면 이동일 경우 처리
                if (navigationIdx == 12001) {
                    // Only LOGIN_STATUS opens ChargeToFreeActivity; any other status, including
                    // null, shows the login-required popup.
                    val status: POPApplication.USER_STATUS? = POPApplication.getInstance().getCurrentUserStatus()
                    if (status != POPApplication.USER_STATUS.LOGIN_STATUS) {
                        showLoginRequiredPopup(status)
                    } else {
                        startActivity(Intent(this, ChargeToFreeActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * Reacts to an int extra with values 10, 20 or 30. The default is -1 or -2 by a decoded
     * comparison, so neither matches a case and an intent without the extra does nothing.
     */
    private fun checkWidgetIntent(intent: Intent) {
        val context: Context = this
        // isGuest comes from UserSettings; case 30 checks the POPApplication user status instead.
        val isGuest: Boolean = UserSettings.getInstance(context).isGuest
        val isWidgetWalletCall: String = StringDecoder.decodeL(1932344992, byteArrayOf(), -1100492940, -283620855, false)
        val WIDGET_ACTION_DEFAULT: Int = if (Integer.parseInt(StringDecoder.decodeF(-464660720, 112627715, byteArrayOf(), -44522551, false)) > -2) -1 else -2
        val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) > 1) 2 else 1)
        os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = isWidgetWalletCall
        os[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0] = WIDGET_ACTION_DEFAULT
        when (MethodDispatcher.invokeDispatch(intent, MethodDispatcher.dispatchGetIntExtra, os) as Int) {
            // Value 10 maps to payment code 1001, which showPaymentPopup routes to
            // checkOfflinePayment. A guest only has it saved in viewMode, for onLockSuccess to
            // replay later.
            10 -> {
                if (isGuest) {
                    UserSettings.getInstance(context).viewMode = 1001
                } else {
                    showPaymentPopup(1001)
                }
            }
            // Value 20 maps to payment code 1000, routed to checkOnlinePayment, with the same
            // guest deferral as value 10.
            20 -> {
                if (isGuest) {
                    UserSettings.getInstance(context).viewMode = 1000
                } else {
                    showPaymentPopup(1000)
                }
            }
            // Any status other than GUEST_STATUS, including null, opens tab 12000 through
            // newBottomTabSelected. A guest gets a one-button alert instead.
            30 -> {
                val userStatus = POPApplication.getInstance().getCurrentUserStatus()
                if (userStatus != POPApplication.USER_STATUS.GUEST_STATUS) {
                    newBottomTabSelected(12000)
                } else {
                    val builder = AlertDialog.Builder(context)
                    val message: CharSequence = StringDecoder.decodeK(byteArrayOf(), 18581581, 1381734032, -817636325, 2003706092, false)
                    val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
                    os1[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = message
                    // Each builder step goes through the dispatcher and returns the builder for
                    // the next step; the positive button is given a null listener.
                    val messageBuilder = ApiCallDispatcher.dispatch(builder, ApiCallDispatcher.dispatchSetMessage, os1) as AlertDialog.Builder
                    val buttonText: CharSequence = StringDecoder.decodeD(229443706, -1811380519, byteArrayOf(), -388998796, 596635550, false)
                    val os2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) <= 1) 1 else 2)
                    os2[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = buttonText
                    os2[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0] = null
                    val buttonBuilder = ApiCallDispatcher.dispatch(messageBuilder, ApiCallDispatcher.dispatchSetPositiveButton, os2) as AlertDialog.Builder
                    // The cancelable flag is a decoded comparison, applied just before the dialog
                    // is created and shown.
                    val cancelable = Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1
                    ApiCallDispatcher.dispatch(
                            ApiCallDispatcher.dispatch(
                                    ApiCallDispatcher.dispatch(buttonBuilder, ApiCallDispatcher.dispatchSetCancelable, arrayOf<Any?>(cancelable)) as AlertDialog.Builder,
                                    ApiCallDispatcher.dispatchCreate, arrayOfNulls<Any>(0)) as AlertDialog,
                            ApiCallDispatcher.dispatchShow, arrayOfNulls<Any>(0))
                }
            }
        }
    }

    /**
     * Reads a link string extra; an empty or missing link does nothing. The link is tested against
     * the DeepLinkType URLs in this order: PAY_OFFLINE, PAY_ONLINE, USE_ONLINE, USE_OFFLINE,
     * FREE_CHARGE. It falls back to DeepLinkManager when none of them match.
     */
    private fun checkSchemeIntent(intent: Intent) {
        val context: Context = this
        val isGuest: Boolean = UserSettings.getInstance(context).isGuest

        val key: String = StringDecoder.decodeK(byteArrayOf(), -1188107602, 1979171563, -1374256721, 2093561868, false)
        val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
        os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = key
        val linkUrl = ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.dispatchGetStringExtra, os) as String?
        val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
        os1[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = linkUrl
        if (!(ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchIsEmpty, os1) as Boolean)) {
            val matchFlag = Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0
            // Three-argument match call: the link, the PAY_OFFLINE URL and a decoded flag. The
            // array length (2 or 3) and the third slot (2 or 3) come from decoded comparisons and
            // must resolve to length 3 and slot 2.
            val os2 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeE(267441971, 1066025261, byteArrayOf(109), false)) > 2) 3 else 2)
            os2[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = linkUrl
            os2[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0] = DeepLinkType.PAY_OFFLINE.linkUrl
            os2[if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) > 3) 3 else 2] = matchFlag
            // Offline payment links use code 1001 and return early, with guests deferred to
            // viewMode as in checkWidgetIntent.
            if (LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.dispatchMatches, os2) as Boolean) {
                if (isGuest) {
                    UserSettings.getInstance(context).viewMode = 1001
                } else {
                    showPaymentPopup(1001)
                }
                return
            }
            val onlineMatchFlag = Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0
            // Online payment links use code 1000 with the same guest deferral, then return.
            if (LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.dispatchMatches, arrayOf<Any?>(linkUrl, DeepLinkType.PAY_ONLINE.linkUrl, onlineMatchFlag)) as Boolean) {
                if (isGuest) {
                    UserSettings.getInstance(context).viewMode = 1000
                } else {
                    showPaymentPopup(1000)
                }
                return
            }
            // The third argument here is literally true, unlike the decoded flags used in the two
            // payment checks.
            if (LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.dispatchMatches, arrayOf<Any?>(linkUrl, DeepLinkType.USE_ONLINE.linkUrl, true)) as Boolean) {
                //온라인 사용처일 경우 온라인 사용처 화면으로 이동
                val i = Intent(context, UsePlaceActivity::class.java)
                // Copies a string from the incoming intent under keyString2 into the new intent,
                // using a key built by the same decode call as keyString2.
                MethodDispatcher.invokeDispatch(i, MethodDispatcher.dispatchPutStringExtra, arrayOf<Any?>(
                        StringDecoder.decodeB(byteArrayOf(), -584226425, -1403084558, false),
                        ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.dispatchGetStringExtra, arrayOf<Any?>(keyString2)) as String?))
                val isOnlineValue: String = StringDecoder.decodeK(byteArrayOf(), 289624167, -1752840185, 927332549, 586049108, false)
                // The boolean extra re-runs the USE_ONLINE match, which is true in this branch.
                val intentValue = LibraryCallDispatcher.dispatchLibraryCall(i, LibraryCallDispatcher.dispatchPutBooleanExtra, arrayOf<Any?>(isOnlineValue,
                        LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.dispatchMatches, arrayOf<Any?>(linkUrl, DeepLinkType.USE_ONLINE.linkUrl, true)) as Boolean)) as Intent?
                startActivity(i)
            } else if (LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.dispatchMatches, arrayOf<Any?>(linkUrl, DeepLinkType.USE_OFFLINE.linkUrl, true)) as Boolean) {
                //오프라인 사용처일 경우 사용처 화면으로 이동
                val i = Intent(context, UsePlaceActivity::class.java)
                // Same copy of the keyString2 value as in the online branch.
                MethodDispatcher.invokeDispatch(i, MethodDispatcher.dispatchPutStringExtra, arrayOf<Any?>(
                        StringDecoder.decodeB(byteArrayOf(), -584226425, -1403084558, false),
                        ReflectiveCallDispatcher.dispatchCall(intent, ReflectiveCallDispatcher.dispatchGetStringExtra, arrayOf<Any?>(keyString2)) as String?))
                val isOnlineValue: String = StringDecoder.decodeK(byteArrayOf(), 289624167, -1752840185, 927332549, 586049108, false)
                // This also re-runs the USE_ONLINE match. This branch is reached only after that
                // same match failed above, so the extra is false.
                val intentValue = LibraryCallDispatcher.dispatchLibraryCall(i, LibraryCallDispatcher.dispatchPutBooleanExtra, arrayOf<Any?>(isOnlineValue,
                        LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.dispatchMatches, arrayOf<Any?>(linkUrl, DeepLinkType.USE_ONLINE.linkUrl, true)) as Boolean)) as Intent?
                startActivity(i)
            } else if (LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.dispatchMatches, arrayOf<Any?>(linkUrl, DeepLinkType.FREE_CHARGE.linkUrl, true)) as Boolean) {
                //충전*무료 처리
                startActivity(Intent(context, ChargeToFreeActivity::class.java))
            } else {
                // Unknown links return null. A node with code 0 is treated as having no screen, so
                // neither case switches.
                val linkInfo: DeepLinkManager.LinkNode? = DeepLinkManager.getInstance().findNode(linkUrl)

                if (linkInfo != null && linkInfo.code != 0) {
                    // The target screen receives a Bundle extra read from the intent under a
                    // decoded key, or null.
                    changeFragment(linkInfo.code, ApiCallDispatcher.dispatch(intent, ApiCallDispatcher.dispatchGetBundle, arrayOf<Any?>(StringDecoder.decodeB(byteArrayOf(), 212721789, -1366452106, false))) as Bundle?)
                }
            }
        }
    }

    /**
     * Closes the push popup activity, with the same exact API 26 check as onNewIntent, before
     * initialising push registration with this activity.
     */
    private fun initFCM() {
        //푸시 노티피케이션 팝업 처리
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            PushPopupOreoActivity.getInstance().finish()
        } else {
            PushPopupActivity.getInstance().finish()
        }

        PushRegistrar.instance.init(this@MainActivity)
    }

    /**
     * Order matters: the static reference is set before anything can ask for it, and
     * setContentView must precede init's findViewById calls. Screen 13000 is opened before the
     * intent checks so they can switch away from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // The layout is picked between activity_main and activity_login by a decoded comparison.
        setContentView(if (Integer.parseInt(StringDecoder.decodeM(byteArrayOf(), 1881920425, 2094944693, 59016246, false)) > 2131492899)
            R.layout.activity_main else R.layout.activity_login)
        // The lifecycle owner and the back callback fill slots 0 and 1 of a 2- or 3-slot array,
        // sized by a decoded comparison, for the dispatched add-callback call.
        val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) <= 3) 2 else 3)
        os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = this as LifecycleOwner
        os[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0] = backPressedCallback
        MethodDispatcher.invokeDispatch(this.onBackPressedDispatcher, MethodDispatcher.dispatchAddCallback, os)
        // The contract comes from getActivityForResult() and is cast to take an Intent and yield
        // an ActivityResult.
        activityLauncher = registerForActivityResult(getActivityForResult() as ActivityResultContract<Intent, ActivityResult>, getActivityCallback())
        init()
        initFCM()
        changeFragment(13000)

        // Intent checks here run push, then widget, then scheme.
        val intent = getIntent()
        if (intent != null) {
            Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
            checkPushIntent(intent)
            checkWidgetIntent(intent)
            checkSchemeIntent(intent)
        }
        // The banner flag is a decoded comparison with 0.
        showMainEventDialog(Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0)

        //튜토리얼 화면 진행
        val isShowTutorial: String = StringDecoder.decodeK(byteArrayOf(), -1837136251, -1985024209, -1533126744, -286518807, false)
        // Reads whether the tutorial was already shown, with a decoded default.
        val isShowSignUpTutorial = PrefsStore.getBooleanWithDefault(this, isShowTutorial,
                Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1
        )
        // A non-null user status with the flag still false stores a decoded boolean under the same
        // key and opens TutorialActivity.
        if (POPApplication.getInstance().getCurrentUserStatus() != null && !isShowSignUpTutorial) {
            val shownValue = Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0
            val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
            os1[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = shownValue
            PrefsStore.putBoolean(this, isShowTutorial,
                    ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchBoxBoolean, os1) as Boolean
            )

            val tutorialActivityIntent = Intent(this, TutorialActivity::class.java)
            startActivity(tutorialActivityIntent)
        }
    }

    /**
     * The identity check keeps a newer activity's reference in place when an older instance is
     * destroyed after the newer one was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
    }

    /**
     * Only logged-in users reach VerifyAmlActivity; any other status returns silently.
     */
    internal fun moveToVerifyAml() {
        if (POPApplication.getInstance().getCurrentUserStatus() != POPApplication.USER_STATUS.LOGIN_STATUS) {
            return
        }
        val i = Intent(this, VerifyAmlActivity::class.java)
        startActivity(i)
    }

    /**
     * The button runs moveToVerifyAml, so a user who is not logged in sees the dialog but goes
     * nowhere. The title resource and the cancelable flag each come from a decoded comparison.
     */
    internal fun showVerifyAmlDialog(contentMessage: String) {
        OneButtonDialog(this) { _, _ ->
            moveToVerifyAml()
        }.apply {
            Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
            setMessage(contentMessage)
            setTitleRes(if (Integer.parseInt(StringDecoder.decodeD(1093830112, 853767014, byteArrayOf(), -1756341934, 1490313458, false)) > 2131820574)
                R.string.amount_auth_execute else R.string.amount_auth)
            setCancelable(Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1)
        }.show()
    }

    /**
     * Its only button ends the app. nonMemberMark is 1 only for NONMEMBERS_STATUS and is compared
     * with a decoded 0 or 1 to choose between the sign-up and login message families. A second
     * decoded comparison in each family then picks one of two string resources.
     */
    private fun showLoginRequiredPopup(currentStatus: POPApplication.USER_STATUS?) {
        OneButtonDialog(this) { _, _ -> finishApp() }.apply {
            Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
            val nonMemberMark = if (currentStatus == POPApplication.USER_STATUS.NONMEMBERS_STATUS) 1 else 0
            setMessageRes(if (nonMemberMark == (if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) <= 0) 0 else 1)) {
                if (Integer.parseInt(StringDecoder.decodeD(1341352115, -1419134476, byteArrayOf(), -814717886, -444437838, false)) <= 2131821733) {
                    R.string.popup_need_sign_up
                } else {
                    R.string.popup_need_sign_up_o
                }
            } else {
                if (Integer.parseInt(StringDecoder.decodeL(2090501875, byteArrayOf(), 1946589038, -1019678915, false)) <= 2131821731) {
                    R.string.popup_need_login
                } else {
                    R.string.popup_need_login_shoppinghub
                }
            })
        }.show()
    }


    /**
     * Ignores null, GUEST_STATUS and LOGOUT_STATUS. When MyCardMainFragment is not showing, the
     * code travels as a boxed Int extra on a switch to 13000; when it is showing, the matching
     * check runs on it directly.
     */
    fun showPaymentPopup(codeIndex: Int) {
        val status: POPApplication.USER_STATUS? = POPApplication.getInstance().getCurrentUserStatus()
        if (status != null && status != POPApplication.USER_STATUS.GUEST_STATUS && status != POPApplication.USER_STATUS.LOGOUT_STATUS) {
            val fragment = FragmentNavigator.getInstance().findVisibleFragment(supportFragmentManager)
            if (fragment !is MyCardMainFragment) {
                val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
                os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) <= 1) 0 else 1] = codeIndex
                changeFragment(13000, ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchBoxIntCode, os) as Int?)
            } else {
                // Only 1000 (checkOnlinePayment) and 1001 (checkOfflinePayment) act; any other
                // code does nothing while that fragment is visible.
                when (codeIndex) {
                    1000 -> {
                        fragment.checkOnlinePayment()
                    }
                    1001 -> {
                        fragment.checkOfflinePayment()
                    }
                }
            }
        }
    }


    /**
     * isFirstLoading picks the start banner and otherwise the end banner, both held in
     * startBanner. A first loading with no banner shows nothing. A non-first call always shows the
     * dialog, with a null image when no end banner exists.
     */
    private fun showMainEventDialog(isFirstLoading: Boolean) {
        val eventInfo: ResEventInfo? = POPApplication.getInstance().getEventInfo()
        var startBanner: ResEvent? = null
        if (isFirstLoading) {
            if (eventInfo != null) {
                startBanner = eventInfo.startBanner
            }
        } else {
            if (eventInfo != null) {
                startBanner = eventInfo.endBanner
            }
        }
        if (!isFirstLoading || startBanner != null) {
            if (isFirstLoading) {
                // Suppresses a start banner whose bannerEventSeq equals the saved loginTime value.
                // Choice 5101 below saves that seq, so once a user picks 5101 the same banner is
                // skipped on later first loadings.
                val bannerEventSeq: String? = startBanner?.bannerEventSeq
                val loginTime = UserSettings.getInstance(this).loginTime
                val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) > 1) 2 else 1)
                os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = bannerEventSeq
                os[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) <= 0) 0 else 1] = loginTime
                if (ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchEquals, os) as Boolean) {
                    return
                }
            }

            val event = startBanner
            var bannerImg: String? = null
            if (event != null) {
                bannerImg = event.bannerImageUrl
            }
            // Dialog result 5100 opens the banner's action link, 5101 saves its seq, and 5102 ends
            // the app. 5100 and 5101 do nothing when no banner exists.
            EventPopupDialog(this, isFirstLoading, bannerImg) { _, type ->
                when (type) {
                    5100 -> {
                        if (event != null) {
                            Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
                            moveToActionLink(event)
                        }
                    }
                    5101 -> {
                        if (event != null) {
                            Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
                            UserSettings.getInstance(this@MainActivity).loginTime = event.bannerEventSeq
                        }
                    }
                    5102 -> {
                        finishApp()
                    }
                }
            }.show()
        }
    }

    /**
     * An empty actionType falls back to decoded type and link values, with the banner's seq and
     * link URL. An actionType equal to a decoded value uses the appType.appLink link, app id and
     * store URL. Any other type uses the banner's own action fields.
     */
    private fun moveToActionLink(bannerInfo: ResEvent) {
        var actionType: String? = bannerInfo.actionType
        val actionLinkUrl: String?
        val actionKey: String?
        val deepLinkWebUrl: String?
        val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
        os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = actionType
        if (ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchIsEmpty, os) as Boolean) {
            actionType = StringDecoder.decodeD(-1671348872, -895017323, byteArrayOf(), 1114250047, 306618018, false)
            actionLinkUrl = StringDecoder.decodeM(byteArrayOf(), 509489531, 530725578, -1853694231, false)
            actionKey = bannerInfo.bannerEventSeq
            deepLinkWebUrl = bannerInfo.bannerLinkUrl
        } else {
            val appLinkType: String = StringDecoder.decodeD(1255585194, -620378609, byteArrayOf(), -1710059701, 1995894715, false)
            val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) <= 3) 2 else 3)
            os1[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = actionType
            os1[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) <= 0) 0 else 1] = appLinkType
            if (ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.dispatchEquals, os1) as Boolean) {
                actionLinkUrl = bannerInfo.appType.appLink.linkUrl
                actionKey = bannerInfo.appType.appLink.appId
                deepLinkWebUrl = bannerInfo.appType.appLink.storeUrl
            } else {
                actionLinkUrl = bannerInfo.actionLinkUrl
                actionKey = bannerInfo.actionKey
                deepLinkWebUrl = bannerInfo.deepLinkWebUrl
            }
        }
        // All three branches assign every value before this single open call.
        DeepLinkManager.openDeepLink(this@MainActivity, actionType, actionLinkUrl, actionKey, deepLinkWebUrl)
    }

    /**
     * When currentIndex is 13000, it is first reset to -1 or -2 so that checkBottomTabSelected's
     * equality guard passes. For example, tabId 13000 while on 13000 still pops and re-switches
     * instead of returning early.
     */
    fun newBottomTabSelected(tabId: Int) {
        if (13000 == FragmentNavigator.getInstance().currentIndex) {
            FragmentNavigator.getInstance().currentIndex =
                    if (Integer.parseInt(StringDecoder.decodeF(-464660720, 112627715, byteArrayOf(), -44522551, false)) > -2) -1 else -2
        }
        checkBottomTabSelected(tabId)
    }

    /**
     * Launches the delivery management screen through activityLauncher, so its result reaches
     * getActivityCallback.
     */
    fun moveToDeliveryManagement(deliverySelectType: Int) {
        val launcher = activityLauncher

        val intent = Intent(this, DeliveryManagementActivity::class.java)
        Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false))
        // The select type is stored under a decoded key in slots 0 and 1 of a 2- or 3-slot array,
        // sized by a decoded comparison.
        val KEY_DELIVERY_SELECT_TYPE: String = StringDecoder.decodeB(byteArrayOf(), -1927135696, 734068981, false)
        val os = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(802446252, 1979524122, 4557479, byteArrayOf(), -457119180, false)) <= 3) 2 else 3)
        os[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0] = KEY_DELIVERY_SELECT_TYPE
        os[if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0] = deliverySelectType
        val setExtraResult = MethodDispatcher.invokeDispatch(intent, MethodDispatcher.dispatchPutIntExtra, os) as Intent?
        val os1 = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeL(962027586, byteArrayOf(), -2112948217, -1791021002, false)) > 0) 1 else 0)
        os1[if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) <= 1) 0 else 1] = intent
        ReflectiveCallDispatcher.dispatchCall(launcher, ReflectiveCallDispatcher.dispatchStartActivityForResult, os1)
    }

    /**
     * Forwards a result only while DeliveryMainFragment is visible and the result code equals -1
     * or -2, chosen by a decoded comparison; -1 is Activity.RESULT_OK. Other results and other
     * screens are dropped.
     */
    private fun getActivityCallback(): ActivityResultCallback<ActivityResult> {
        return ActivityResultCallback { result ->
            //배송지 관리 화면으로부터 배송지를 반영해 달라는 경우
            val currentPage = FragmentNavigator.getInstance().findVisibleFragment(supportFragmentManager)
            if (currentPage is DeliveryMainFragment
                    && (ReflectiveCallDispatcher.dispatchCall(result, ReflectiveCallDispatcher.dispatchGetResultCode,
                            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0)) as Int)
                    == (if (Integer.parseInt(StringDecoder.decodeF(-464660720, 112627715, byteArrayOf(), -44522551, false)) > -2) -1 else -2)) {
                // Passes the same result code and the result's data Intent, which may be null, on
                // to the fragment.
                currentPage.onChangeDeliveryResult(
                        ReflectiveCallDispatcher.dispatchCall(result, ReflectiveCallDispatcher.dispatchGetResultCode,
                                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) > 1) 1 else 0)) as Int,
                        MethodDispatcher.invokeDispatch(result, MethodDispatcher.dispatchGetData,
                                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeH(1740069242, -350443907, 1244305026, byteArrayOf(), 1403092350, false)) <= 1) 0 else 1)) as Intent?)
            }
        }
    }
}
