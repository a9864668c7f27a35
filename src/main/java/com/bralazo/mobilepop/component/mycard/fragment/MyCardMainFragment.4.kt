package com.bralazo.mobilepop.component.mycard.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.BannerType
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdSecureNonce
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResBanner
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResSecureNonce
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import com.bralazo.mobilepop.common.util.SecureInputType
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber
import unnamed.BannerPagerAdapter
import unnamed.OneButtonDialog
import unnamed.OfflineQrDialog
import unnamed.OfflineQrListener
import unnamed.OnlinePaymentDialog
import unnamed.PaymentPageListener
import unnamed.ResultCallback2
import unnamed.StringCipher
import unnamed.TaskBase
import unnamed.TransferListener

class MyCardMainFragment : BaseMainTabFragment(), TransferListener, ViewPager.OnPageChangeListener, View.OnClickListener
    , CompoundButton.OnCheckedChangeListener, PaymentPageListener, OfflineQrListener, ResultCallback2{

    @SuppressLint("TimberArgCount")
    override fun onInitLayout(inflater: LayoutInflater, container: ViewGroup?
    ): Any {
        return R.layout.fragment_my_card_main
    }

    override val onInitViews: Any
        get() {
            Timber.tag("layout::").d("레이아웃 해시는 여기다가 적어줘")

            Timber.i("디버과ㅣ=================================")

            subtitleView = mBinding.getViewById<TextView>(R.id.my_card_main_subtitle_txt)
            onPPSwitch = mBinding.getViewById<SwitchButton>(R.id.my_card_main_button)
            onMyCardTempBalanceBeforeText = mBinding.getViewById<TextView>(R.id.my_card_main_balance_card_beforetxt)
            onMyCardTempBalanceAfterText = mBinding.getViewById<TextView>(R.id.my_card_main_balance_card_aftertxt)
            onMyCardPPBalanceText = mBinding.getViewById<TextView>(R.id.my_card_main_balance_card_ppmcbalance)
            onMyCardPhoneNumberText = mBinding.getViewById<TextView>(R.id.my_card_main_barcode_phonenumber)
            onMyCardPhoto = mBinding.getViewById<ImageView>(R.id.my_card_main_barcode_photo)
            onMyCardQROffline = mBinding.getViewById<TextView>(R.id.my_card_main_barcode_normal_qr_text)
            onMyCardQROnline = mBinding.getViewById<TextView>(R.id.my_card_main_barcode_qr_udql)
            onCardUsePoint = mBinding.getViewById<TextView>(R.id.my_card_main_barcode_use_point_text)
            topBannerPager =mBinding.getViewById<ViewPager>(R.id.my_card_main_top_banner)
            bottomPager = mBinding.getViewById<ViewPager>(R.id.my_card_main_middle_banner)
            backupBannerPager = mBinding.getViewById<ViewPager>(R.id.my_card_main_bottom_banner)
            firstSection = mBinding.getViewById<LinearLayout>(R.id.my_card_main_background_layout_first)
            myCardOnlineText = mBinding.getViewById<TextView>(R.id.my_card_main_online_text)
            myCardQRText = mBinding.getViewById<TextView>(R.id.my_card_main_text_barcode)
            return Unit }

    override fun onOnBind(getData: Any) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let { initView(it)}
    }

    override fun setStatusBarColor(context: Context?) {
        this.activity?.window?.statusBarColor = Color.WHITE
        (activity as TabActivity).isBarWhite =true
    }

    private var subtitleView: TextView? = null;
    private var onPPSwitch: SwitchButton? = null
    private var onMyCardTempBalanceBeforeText: TextView? = null
    private var onMyCardTempBalanceAfterText: TextView? = null
    private var onMyCardPPBalanceText: TextView? = null
    private var onMyCardPhoneNumberText: TextView? = null
    private var onMyCardPhoto: ImageView? = null
    private var onMyCardQROffline: TextView? = null
    private var onMyCardQROnline: TextView? = null
    private var onCardUsePoint: TextView? = null
    private var onPPSwitchUnderTime: TextView? = null

    private lateinit var myCardNoticeCount: TextView
    private lateinit var topBannerPager: ViewPager
    private lateinit var bottomPager: ViewPager
    private var backupBannerPager: ViewPager? = null
    private lateinit var firstSection: LinearLayout
    private lateinit var logOutUserLayout: LinearLayout
    private lateinit var logInUserLayout: LinearLayout
    private var myCardOnlineText: TextView? = null
    private var myCardQRText: TextView? = null

    private lateinit var requestView: ConstraintLayout ;

    private var showCheckPoint = false;

    private var topBannerLastPos: Int? = null
    @SuppressLint("WrongConstant")
    fun initView(view: View) {
        val requestForm = view.findViewById<ConstraintLayout>(R.id.include_request_pp)
        requestView = requestForm

        view.findViewById<LinearLayout>(R.id.my_card_main_button_layout).setOnClickListener {
            if (it.findViewById<SwitchButton>(R.id.my_card_main_button).isChecked) {
                if(it.findViewById<View>(R.id.include_request_pp).visibility==View.GONE){
                    showPPPopup(it, view, onPPSwitch!!);

                } else {
                    it.findViewById<View>(R.id.include_request_pp).visibility = View.GONE;
                }
            }


        }
        view.findViewById<SwitchButton>(R.id.my_card_main_button).let {

         it.setOnCheckedChangeListener{ switchButton, isChecked ->

             getPPReq(view, ppAttachListener, ppCancelListener);

        }   }
        view.findViewById<ConstraintLayout>(R.id.my_card_main_barcode_show_barcode).let {
            it.setOnClickListener(this)
        }
        view.findViewById<LinearLayout>(R.id.my_card_main_barcode_normal_qr).let {
            it.setOnClickListener(this)
        }
        view.findViewById<LinearLayout>(R.id.my_card_main_barcode_qr).let {
            it.setOnClickListener(this)
        }
        view.findViewById<LinearLayout>(R.id.my_card_main_background_layout).let {
            it.setOnClickListener(this)
        }
        view.findViewById<LinearLayout>(R.id.my_card_main_mycard).let {
            it.setOnClickListener(this)
        }
        view.findViewById<ConstraintLayout>(R.id.my_card_main_online).let {
            it.setOnClickListener(this)
        }
        logInUserLayout = view.findViewById<LinearLayout>(R.id.my_card_main_background_layout_first)
        logOutUserLayout = view.findViewById<LinearLayout>(R.id.my_card_main_background_layout_first)
        onPPSwitchUnderTime = view.findViewById<TextView>(R.id.my_card_main_subtitle_txt)

        topBannerPager!!.addOnPageChangeListener(this)

        val deviceBlock = 4.6;
        val view = view.findViewById<View>(R.id.my_card_main_top_banner).layoutParams as FrameLayout.LayoutParams
        view.width =((screenWidth!! / deviceBlock).toInt() * deviceBlock.toInt())
        view.height = ((screenWidth!! / deviceBlock).toInt() )
        view.leftMargin = (((screenWidth!! -(screenWidth!! / deviceBlock).toInt() * (deviceBlock-0.2) - ResourceManager.getDimen(requireContext(), "theme_dp_2")  ).toInt() / 2 )).toInt()
        view.topMargin =(((screenWidth!! /deviceBlock)*0.1).toInt())
    }

    @SuppressLint("WrongConstant")
    fun setOnPPPoint(){
        requestView.findViewById<ConstraintLayout>(R.id.include_request_pp).visibility = View.GONE
        POPApplication.userStatus?.let {
            setUserLayoutByStatus(POPApplication.userStatus)

            val userInfo = POPApplication.getUserInfo(POPApplication.getAppContext())

            if (userInfo!!.barCode?.length!! >= 11) {
                val leadingNumber = userInfo.barCode.substring(0, if (POPApplication.AppConfig.SERVER_MODE == POPApplication.AppConfig.SERVER_MODE_RELEASE) 7 else 8)
                val endParseIndex = if (POPApplication.AppConfig.SERVER_MODE == POPApplication.AppConfig.SERVER_MODE_RELEASE) 6 else 7
                val backNumber = userInfo.barCode.substring(userInfo.barCode.length - endParseIndex)
                POPApplication.userInfoBarcode = "$leadingNumber*****$backNumber"
                onMyCardPhoneNumberText!!.text = userInfo.phoneNumber
            }

            requestGetBanner(com.bralazo.mobilepop.common.data.BannerType.TOP)
            requestGetBanner(com.bralazo.mobilepop.common.data.BannerType.MIDDLE)
            requestGetBanner(com.bralazo.mobilepop.common.data.BannerType.BOTTOM)
        }
        if(POPApplication.USER_STATUS.LOGIN_COMPLETE.equals(POPApplication.getUserStatus()))
            requestSecureNonce(POPApplication.getAppContext(), "", object: (SecureInputType) -> Unit{

                override fun invoke(p1: SecureInputType) {


                }

                override fun equals(other: Any?): Boolean {
                    return super.equals(other)
                }

                override fun hashCode(): Int {
                    return super.hashCode()
                }

                override fun toString(): String {
                    return super.toString()
                }


            })
    }

    override fun onFragmentInitialized() {

        onFragmentRefresh()
    }

    private var onPPConfirm = DialogInterface.OnClickListener { dialogInterface, i ->
        dialogInterface.dismiss()
    }
    private var onPPCancel = DialogInterface.OnClickListener { dialogInterface, i ->
        dialogInterface.dismiss()
    }
    private var ppAttachListener = object : TransferListener {
        override fun onStart2(task: TaskBase?) {
            POPApplication.APP_DEBUG_MODE?.let { showProgress(R.string.runningg_beforee) }
        }

        override fun onCheck(task: TaskBase?): Boolean = POPApplication.APP_DEBUG_MODE
        override fun onProgress(task: TaskBase?, currLength: Long, maxLength: Long) {
            POPApplication.APP_DEBUG_MODE?.let {
                debugProgress(task!!.result.result, task.result.rspMessage, currLength, maxLength)
                Timber.tag("onPPReq_addlistener").d("onStart result %s", task!!.result.result)
            }
        }

        override fun onFinish2(task: TaskBase?) {
            removeProgress()
            POPApplication.APP_DEBUG_MODE?.let { debugFinish(task!!.result.result, task.result.rspMessage) }
            if (task!!.result !is ResponseBase) {
                showCommonAlertPopup(task.errorMessage);
            } else {
                if (task.result is ResCmdPPReq) {
                    val res = task.result as ResCmdPPReq
                    if (POPApplication.APP_DEBUG_MODE) Timber.tag("onPPReq_addlistener").d("onStart result %s", res.result)
                    if (res.responseCode == POPApplication.HTTP_RESPONSE_CODE.RES_OK) {
                        setOnPPPoint()
                        POPApplication.showCommonAlertPopup(context, POPApplication.getAppContext().getString(R.string.ppReqOK))
                    } else if((res.responseCode==POPApplication.HTTP_RESPONSE_CODE.RES_ERR_OWNERSHIP)) {
                        //명의자 여부 확인. 맞다면 해당 biz로
                        showOrderPasswordPopupFragment(nonceKey)
                    } else if ((res.responseCode==POPApplication.HTTP_RESPONSE_CODE.RES_ERR_USED_USER)) {
                        showCommonAlertPopup(getString(R.string.str_alert_otp_existed_mycard));
                    } else showCommonAlertPopup(task.errorMessage)
                }
            }
        }

    }

    private var ppCancelListener =
        DialogInterface.OnClickListener { dialog, which ->
            dialog.dismiss()
            onFragmentInitialized();
        }
    
    
    
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun requestGetBanner(bannerType: com.bralazo.mobilepop.common.data.BannerType) {
        
        val cmd = CmdGetBanner(activity, bannerType);
        cmd.checkedAttach(this, true);
    }

    private var nonceKey: String = StringCipher.decrypt(-189547350, 1956485780, byteArrayOf(), 526249940, false)

    private fun requestSecureNonce(context: Context, requestKey: String, callback: (SecureInputType) -> Unit) {
        CmdSecureNonce(context, requestKey).checkedAttach2(object : TransferListener{
            override fun onStart2(task: TaskBase) {
                debugTask(task, StringCipher.decrypt(-709670930, byteArrayOf(), 1847539439, -1926227424, false))
                // Issues the nonce request again with the same arguments
                requestSecureNonce(context, requestKey, callback)
            }

            override fun onCheck(task: TaskBase) = false

            override fun onProgress(task: TaskBase, currLength: Long, maxLength: Long) {
            }

            override fun onFinish2(task: TaskBase) {
                debugTask(task, StringCipher.decrypt(byteArrayOf(), -1336011871, 1709321510, 1967718824, false))
                when (val result = task.result) {
                    is ResSecureNonce -> {
                        nonceKey = result.nonceKey
                        callback.invoke(result.secureInputType)
                    }
                    else -> {
                        showCommonAlertPopup(task.errorMessage)
                    }
                }
            }
        })

    }
    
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
                
                if(viewPager == topBannerPager) {
                    bannerTimer = startBannerTimer
                } else if(viewPager == bottomPager) {
                    backupBannerTimer = startBannerTimer
                }
            }
        }
    }
    
    private fun setMiddleBanner(list: List<ResBanner>) {
        setBanner(list, bottomPager, backupBannerTimer)
    }
    
    private fun setTopBanner(list: List<ResBanner>) {
        setBanner(list, topBannerPager, bannerTimer)
        myCardNoticeCount.text = list.size.toString()
        requestGetBanner(BannerType.MIDDLE)
    }
    
    private var bannerTimer: Timer? = null
    private var backupBannerTimer: Timer? = null
    private fun startBannerAutoScroll(timer: Timer, viewPager: ViewPager?) {
        viewPager!!.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    val pagerAdapter = viewPager.adapter
                    var adaptSize: Int? = 0
                    if(pagerAdapter is BannerPagerAdapter) {
                        adaptSize = pagerAdapter.adapterSize
                        if(adaptSize!! > 0) {
                            val nextIndex = (viewPager.currentItem + 1) % adaptSize
                            viewPager.setCurrentItem(nextIndex, true)
                        }
                    }
                }
            }, 0, 3000
        )
    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    
    override fun onPageSelected(position: Int) {
    }
    
    override fun onPageScrollStateChanged(state: Int) {
    }
    override fun onClick(v: View) {
    super.onClick(v)
        when(v.id) {
            R.id.network_error_layout -> {
                activity?.finish()
            }
            R.id.my_card_main_barcode_show_barcode -> (activity as TabActivity).openBarcodeFragment()
            R.id.my_card_main_mycard ->
            {
                val intent = Intent(context, MyCardListActivity::class.java)
                startActivity(intent)
            }
            R.id.my_card_main_background_layout, R.id.my_card_main_online ->
            {
                (activity as BaseActivity?)!!.removeProgress()

                if (POPApplication.USER_STATUS.LOGIN_COMPLETE.equals(POPApplication.getUserStatus())) {
                    (activity as TabActivity).onLimitedTabClicked(POPApplication.MainTabType.ONPAYMENT)
                    showOnlinePaymentDialog()
                } else {
                    startActivityForResult(Intent(activity, MobileAuthActivity::class.java), POPApplication.RequestCode.REQ_MOBILE_AUTH_PAGE)
                }
            }
            R.id.my_card_main_barcode_normal_qr -> {
                if(POPApplication.USER_STATUS.LOGIN_COMPLETE.equals(POPApplication.getUserStatus())) {
                    (activity as BaseActivity?)!!.removeProgress()

                    (activity as TabActivity).onLimitedTabClicked(POPApplication.MainTabType.QRPAYMENT)
                    
                    if(POPApplication.AppConfig.SERVER_MODE != POPApplication.AppConfig.SERVER_MODE_RELEASE) {
                        showOfflinePaymentQRDialog()
                    }
                } else {
                    startActivityForResult(Intent(activity, MobileAuthActivity::class.java), POPApplication.RequestCode.REQ_MOBILE_AUTH_PAGE)
                }
            }
            R.id.my_card_main_new_btn_secuity_go -> {
                showSecurityPopup()
            }
        }
    }
    
    override fun onPaymentQRMainButtonClicked() {
        if(POPApplication.USER_STATUS.LOGIN_COMPLETE.equals(POPApplication.getUserStatus())) {
            (activity as BaseActivity?)!!.removeProgress()
            if(POPApplication.AppConfig.SERVER_MODE != POPApplication.AppConfig.SERVER_MODE_RELEASE) {
                showOfflinePaymentQRDialog()
            }

            val qrPaymentTask = CmdOfflinePayment(activity, POPApplication.getSharedPreferenceToString(POPApplication.PreferenceKey.ACCESS_TOKEN)
                , POPApplication.getUserInfo(context)!!.phoneNumber)
            qrPaymentTask.checkedAttach(this, true)
    
            showOfflinePaymentQRDialog()
        } else {
            startActivityForResult(Intent(activity, MobileAuthActivity::class.java), POPApplication.RequestCode.REQ_MOBILE_AUTH_PAGE)
        }
    }
    
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
    
    override fun onPPMainButtonClicked() {
        showPPPopup(null, null, onPPSwitch!!);
    }
    
    
    override fun attachSuccessModuleCallBackFromModuleManager(callerModule: Class<*>, responseData: ResponseBase, bundle: Bundle) {
        var toastText = ""
        when(callerModule) {
            CmdOfflinePayment::class.java -> {
                when(responseData.responseCode) {
                    POPApplication.HTTP_RESPONSE_CODE.RES_OK -> {
                        showOfflinePaymentQRDialog()
                    }
                    else -> {
                        toastText="P998: Module Manager: Success: Status Code 정의 필요"
                        showCommonAlertPopup(toastText)
                    }
                }
            }
            CmdGetBanner::class.java -> {
                val responseBanner = responseData as ResBanner
                when(bundle!!.getSerializable(POPApplication.KEY_BANNER_TYPE)){
                    BannerType.TOP -> setTopBanner(responseBanner.entries)
                    BannerType.MIDDLE -> setMiddleBanner(responseBanner.entries)
                    else -> { }
                }
            }
        }
    }
    
    override fun attachFailModuleCallBackFromModuleManager(callerModule: Class<*>, responseData: ResponseBase?, bundle: Bundle?) {
        var toastText = ""
        when(callerModule) {
            NetClientManager::class.java -> {
                when(responseData?.responseCode) {
                    POPApplication.HTTP_RESPONSE_CODE.RES_ERR_SERVER -> {
                        toastText="P406: attachFailModuleCallBackFromModuleManager: RES_ERR_SERVER: $callerModule"
                        showCommonAlertPopup(toastText)
                    }
                    POPApplication.HTTP_RESPONSE_CODE.RES_ERR_NETWORK -> {
                        toastText="P407: attachFailModuleCallBackFromModuleManager: RES_ERR_NETWORK: $callerModule"
                        showCommonAlertPopup(toastText)
                    }
                    POPApplication.HTTP_RESPONSE_CODE.RES_ERR_HTTPS -> {
                        toastText="P408: attachFailModuleCallBackFromModuleManager: RES_ERR_HTTPS: $callerModule"
                        showCommonAlertPopup(toastText)
                    }
                    else -> {
                        toastText="P404: attachFailModuleCallBackFromModuleManager: ${responseData?.rspMessage}: $callerModule"
                        showCommonAlertPopup(toastText)
                    }
                }
            }
            else -> {
                toastText="P403: attachFailModuleCallBackFromModuleManager: ${responseData?.rspMessage}: $callerModule"
                showCommonAlertPopup(toastText)
            }
        }
    }
    
    override fun onFailModuleNetworkError(httpsClient: NetClientHttps?, exception: Throwable?) {
        showCommonAlertPopup("P412: onFailModuleNetworkError: HTTPS 실패: ${httpsClient?.httpsConfig?.subUrl}: $exception")
    }
    
    override fun onFailModuleNetworkError(uploadNetClientHttps: UploadNetClientHttps?, exception: Throwable?) {
        showCommonAlertPopup("P411: onFailModuleNetworkError: Upload 실패: ${uploadNetClientHttps?.httpsConfig?.subUrl}: $exception")
    }
    
    override fun onFailModuleNetworkError(netClientHttps: NetClientHttps?, responseData: ResponseBase?) {
        showCommonAlertPopup("P415: onFailModuleNetworkError: HTTPS 서버 오류: ${netClientHttps?.httpsConfig?.subUrl}: ${responseData?.rspMessage}")
        
    }
    
    override fun onFailModuleNetworkError(uploadNetClientHttps: UploadNetClientHttps?, responseData: ResponseBase?) {
        showCommonAlertPopup("P413: onFailModuleNetworkError: Upload 서버 오류: ${uploadNetClientHttps?.httpsConfig?.subUrl}: ${responseData?.rspMessage}")
    }
    
    private fun String.showDebugPopup(context: Context) {
        OneButtonDialog(context, null).run {
            setMessage(this@showDebugPopup)
            show()
        }
    }
    
    private var offlineQRDialog: OfflineQrDialog? = null
    private fun showOfflinePaymentQRDialog() {
        activity?.let {
            offlineQRDialog =
                OfflineQrDialog(it, this).apply {
                    setOnDismissListener { onFragmentRefresh() }
                }
            offlineQRDialog?.show()
        }
    }
    
    private fun showOnlinePaymentDialog() {
        activity?.let {
            OnlinePaymentDialog(it).run {
                setOnDismissListener { onFragmentRefresh() }
                show()
            }
        }
    }
    override fun onDialogNegativeConfirmed() {
    }
    
    override fun onDialogPositiveConfirmed(): Boolean {
        return false
    }
    
    override fun onFailModuleNetworkError(subUrl: String?, httpsConfig: HttpsConfig?, httpsResult: HttpsCallback.HttpsResult?, response: Any?) {
        Timber.tag("_TAG_BACKCODE").e("subUrl= %s", subUrl)
        
    }
    
    private fun setUserLayoutByStatus(userStatus: POPApplication.USER_STATUS) {
        val visGone = View.GONE
        val visVisible = View.VISIBLE
        val (firstSectionVisibility, logOutUserLayoutVisibility, logInUserLayoutVisibility) = when(userStatus) {
            POPApplication.USER_STATUS.LOGIN_COMPLETE -> {
                Triple(visGone, visVisible, visGone)
            }
            POPApplication.USER_STATUS.LOGIN_REQ, POPApplication.USER_STATUS.LOGIN_REQ_CARD_SELECT -> {
                Triple(visVisible, visGone, visGone)
            }
            POPApplication.USER_STATUS.LOGOUT -> {
                Triple(visGone, visGone, visVisible)
            }
        }
        firstSection.visibility = firstSectionVisibility
        logOutUserLayout.visibility = logOutUserLayoutVisibility
        logInUserLayout.visibility = logInUserLayoutVisibility
    }
}
