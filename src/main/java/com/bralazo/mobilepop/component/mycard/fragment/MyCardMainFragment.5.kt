package com.bralazo.mobilepop.component.mycard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.BannerType
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import com.bralazo.mobilepop.component.main.activity.MainActivity
import com.bralazo.mobilepop.component.mycard.activity.AutoChargeSettingActivity
import com.bralazo.mobilepop.component.mycard.activity.MoneyCardActivity
import com.bralazo.mobilepop.component.mycard.view.CategoryButton
import unnamed.FragmentEventListener
import unnamed.MethodDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.ResultCallback2
import unnamed.ServiceUrls
import unnamed.StringDecoder
import unnamed.TabEventListener
import unnamed.TaskBase
import unnamed.TransferListener

class MyCardMainFragment : BaseMainTabFragment(), TransferListener, ViewPager.OnPageChangeListener,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener, FragmentEventListener, TabEventListener, ResultCallback2 {

    lateinit var topScrollView: NestedScrollView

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
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -298694216, -415406804, 437129146, false)) > -2) -1 else -2
        } else {
            WhenMappings.enumSwitchMapping1[commandId.ordinal]
        }
        if (commandIndex == (if (Integer.parseInt(StringDecoder.decode(-821455873, -991679888, byteArrayOf(70), false)) > 3) 4 else 3)) {
            showFinishAlertPopup(errorAlert)
            return Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0
        }
        showErrorAlertPopup(errorAlert)
        return true
    }

    override fun onProgress(task: TaskBase?, current: Long, total: Long) {
    }

    override fun onFinish2(task: TaskBase) {
        val commandId = task.commandId
        val commandIndex = if (commandId == null) {
            if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -298694216, -415406804, 437129146, false)) > -2) -1 else -2
        } else {
            WhenMappings.enumSwitchMapping1[commandId.ordinal]
        }
        when (commandIndex) {
            1 -> requestGetDeviceStatus()
            2 -> requestGetBanner(BannerType.TOP)
            3 -> requestMoneyCardShop()
            4 -> requestGetCardInfo()
            5 -> requestDialogNotice()
        }
    }

    fun checkOfflinePayment() {
        checkOfflinePayment(StringDecoder.decode(-189547350, 1956485780, ByteArray(0), 526249940, false))
    }

    fun checkOnlinePayment() {
        checkOnlinePayment(StringDecoder.decode(-189547350, 1956485780, ByteArray(0), 526249940, false))
    }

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

    override fun onClick(v: View?) {
        val activity = activity as? MainActivity ?: return
        val id = v?.let {
            ReflectiveCallDispatcher.dispatchCall(it, ReflectiveCallDispatcher.viewIdCode, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0)) as Int
        }
        val isHistory = Integer.parseInt(StringDecoder.decode(187773591, byteArrayOf(), -1414716366, 505606772, false)) > R.id.ll_my_card_user_card
        val topViewId = if (isHistory) R.id.ib_mycard_main_top else R.id.ib_mycard_history_top
        val vId = id
        val idEquals = id == topViewId
        if (idEquals) {
            // Scrolls the page back to its top
            val scrollView: NestedScrollView = topScrollView
            MethodDispatcher.invokeDispatch(scrollView, MethodDispatcher.fullScrollCode,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -412113318, -235951216, -735533519, -1179357301, false)) > 0) 1 else 0).also { it[if (Integer.parseInt(StringDecoder.decode(934378591, byteArrayOf(), 787448989, -415748336, false)) > 1) 1 else 0] = 33 }
            )
        } else {
            val navMenuId = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -1724220033, 393147055, -383408684, -1907209325, false)) <= R.id.ib_offline_payment_back) R.id.ib_mycard_navigation_menu else R.id.ib_offline_payment_back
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
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.USER_STATUS.NONMEMBERS_STATUS)) {
                    activity.changeFragment(13200)
                }
            } else if (vId == R.id.tv_mycard_user_history) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.USER_STATUS.NONMEMBERS_STATUS)) {
                    activity.changeFragment(13015)
                }
            } else if (vId == R.id.tv_mycard_user_gs_point) {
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
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    this@MyCardMainFragment.moveToShopApp()
                }
            } else if (vId == R.id.tv_mycard_simple_gift) {
                this.handleUserAction(arrayOf(POPApplication.USER_STATUS.LOGIN_STATUS)) {
                    activity.changeFragment(14142)
                }
            }
        }
    }
}
