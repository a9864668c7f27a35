package com.bralazo.mobilepop.component.mycard.fragment

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bralazo.mobilepop.common.data.EasyPayStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.response.MoneyCardShop
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo
import com.bralazo.mobilepop.common.ui.activity.WebActivity
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import com.bralazo.mobilepop.common.util.SecureInputType
import java.util.Timer
import unnamed.CardMainListener
import unnamed.MethodDispatcher
import unnamed.OfflineQrDialog
import unnamed.ReflectiveCallDispatcher
import unnamed.ResultCallback2
import unnamed.SecureDialog
import unnamed.ServiceUrls
import unnamed.ShopAdapter
import unnamed.ShopItemListener
import unnamed.ShopViewHolder
import unnamed.StringDecoder
import unnamed.TransferListener

class MyCardMainFragment : BaseMainTabFragment(),
    TransferListener,
    ViewPager.OnPageChangeListener,
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    ShopItemListener,
    CardMainListener,
    ResultCallback2 {

    companion object {
        // Pending payment popup request, handled and reset by checkShowPaymentPopup
        var paymentPopupFlag = -1
    }

    var requestCode = 0
    var scrollView: NestedScrollView? = null
    var pageIndicator: TextView? = null
    var balanceText: TextView? = null
    var topBannerPager: ViewPager? = null
    var bottomPager: ViewPager? = null
    var firstSection: LinearLayout? = null
    var logOutUserLayout: LinearLayout? = null
    var logInUserLayout: LinearLayout? = null
    var bankText: TextView? = null
    var statusText: TextView? = null
    var messageText: TextView? = null
    var descriptionText: TextView? = null
    var categoryRadioGroup: RadioGroup? = null
    var shopRecyclerView: RecyclerView? = null
    var isOfflinePayment = false
    var pagerTimer: Timer? = null
    var paymentTimer: Timer? = null
    var moneyCardShops: List<MoneyCardShop>? = null
    var secureInputType: SecureInputType? = null
    var secureDialog: SecureDialog? = null
    var easyPayStatus: EasyPayStatus? = null
    var offlineQRDialog: OfflineQrDialog? = null
    var activityLauncher: ActivityResultLauncher<Intent>? = null
    var pageId: String = StringDecoder.STLdkm(-189547350, 1956485780, byteArrayOf(), 526249940, false)

    private fun changeShopCategory(categoryName: String) {
        var view = shopRecyclerView
        var shopAdapter: ShopAdapter? = null
        var target: Any? = null
        val adapterIndex = 1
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
                shopAdapter = ShopAdapter(shops, this as ShopItemListener)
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
                val newAdapter: RecyclerView.Adapter<ShopViewHolder> = shopAdapter
                val code = ReflectiveCallDispatcher.SET_ADAPTER
                val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216,
                        -735533519, -1179357301, false)) > 0) 1 else 0)
                args[if (Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false)) <= 1) 0
                    else adapterIndex] = newAdapter
                ReflectiveCallDispatcher.dispatch(target, code, args)
                target = shopAdapter
            }
        } else {
            shopAdapter = existingAdapter
            target = shopAdapter
        }
        if (target != null) {
            shopAdapter!!.filterByCategory(categoryName)
        }
    }

    private fun changedQRInfo(offlineQRInfo: ResOfflineQRInfo): Unit? {
        offlineQRDialog?.let {
            Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
            if (it.isShowing) it
            else null
        }?.setQRInfo(offlineQRInfo) ?: return null
        return Unit
    }

    private fun checkOfflinePayment(pinType: String) {
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            val z = true
            Integer.parseInt(StringDecoder.STLdkl(934378591, byteArrayOf(), 787448989, -415748336, false))
            if (ServiceUrls.isProduction && easyPayStatus == EasyPayStatus.REGISTER) {
                isOfflinePayment = if (Integer.parseInt(StringDecoder.STLdko(byteArrayOf(), -412113318, -235951216, -735533519,
                        -1179357301, false)) <= 0) false else z
                val fragment = this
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
                return
            }
            showOfflinePaymentQRDialog()
        }
    }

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
            showOnlinePaymentDialog()
        }
    }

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
}
