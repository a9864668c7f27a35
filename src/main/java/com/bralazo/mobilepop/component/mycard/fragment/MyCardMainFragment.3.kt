package com.bralazo.mobilepop.component.mycard.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import com.bralazo.mobilepop.common.util.AppFlavor
import kotlin.Unit
import unnamed.MyCardClickListener
import unnamed.MyCardRefreshListener
import unnamed.MethodDispatcher
import unnamed.ResultCallback2
import unnamed.PrefsStore
import unnamed.TransferListener
import unnamed.StringDecoder
import unnamed.GridDividerDecoration
import unnamed.ServiceUrls

class MyCardMainFragment : BaseMainTabFragment(), TransferListener, ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, MyCardRefreshListener, MyCardClickListener, ResultCallback2 {

    companion object {
        @JvmField
        var paymentPopupFlag: Int = -1
    }

    lateinit var scrollView: NestedScrollView
    lateinit var topBannerPager: ViewPager
    lateinit var bottomPager: ViewPager
    lateinit var pageIndicator: TextView
    lateinit var subtitleView: TextView
    lateinit var firstSection: LinearLayout
    lateinit var logOutUserLayout: LinearLayout
    lateinit var logInUserLayout: LinearLayout
    lateinit var balanceText: TextView
    lateinit var bankText: TextView
    lateinit var cardText: TextView
    lateinit var createdAtText: TextView
    lateinit var categoryRadioGroup: RadioGroup
    lateinit var shopRecyclerView: RecyclerView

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

        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, _ ->
            val showTopButton = if (y > 0) StringDecoder.decodeEntry(byteArrayOf(-44), -412113318, -235951216, -735533519, -1179357301, false).toInt() > 0
            else StringDecoder.decodeValue(934378591, byteArrayOf(50), 787448989, -415748336, false).toInt() > 1
            val topButtonVisibility = if (showTopButton) View.VISIBLE else View.GONE
            topMenu.visibility = topButtonVisibility
        })
        topMenu.setOnClickListener(this)

        /**
         * PRODUCTION 이 아닌 빌드에서 flavor 표시
         * **/
        val flavorLabel = view.findViewById<TextView>(
                if (StringDecoder.decodeLiteral(2060508739, 1555230515, byteArrayOf(), -295553411, 1863010029, false).toInt() > 2131297809) R.id.tv_mycard_simple_delivery
                else R.id.tv_mycard_navigation_title)
        val offlineButton = view.findViewById<ImageButton>(
                if (StringDecoder.decodeEntry(byteArrayOf(), -1724220033, 393147055, -383408684, -1907209325, false).toInt() > 2131296928) R.id.ib_mycard_navigation_menu
                else R.id.ib_mycard_main_top)
        offlineButton.setOnClickListener(this)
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
        indicatorLayout.setOnClickListener(this)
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
        shopRecyclerView.run {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(GridDividerDecoration(activity))
            isNestedScrollingEnabled = false
        }
        listRadioButton.setOnCheckedChangeListener(this)
        girdRadioButton.setOnCheckedChangeListener(this)

        requestGetDeviceStatus()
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
}
