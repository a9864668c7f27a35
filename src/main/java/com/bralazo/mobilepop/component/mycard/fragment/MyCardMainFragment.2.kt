package com.bralazo.mobilepop.component.mycard.fragment

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.data.BannerType
import com.bralazo.mobilepop.common.data.EasyPayStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.response.MoneyCardShop
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDialogNotice
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetCardInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMoneyCardShop
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResNonce
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment
import com.bralazo.mobilepop.common.util.SecureInputType
import com.bralazo.mobilepop.component.main.activity.MainActivity
import java.util.ArrayList
import unnamed.AlertDialogs
import unnamed.NoticeListener
import unnamed.PopupListener
import unnamed.ResultCallback2
import unnamed.TaskBase
import unnamed.TransferListener
import unnamed.CodeUtils
import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.UserSettings

class MyCardMainFragment : BaseMainTabFragment(), TransferListener, ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, PopupListener, NoticeListener, ResultCallback2 {

    private var pendingNonce: String = StringDecoder.decodeString(-189547350, 1956485780, ByteArray(0), 526249940, false)

    private lateinit var balanceText: TextView

    private lateinit var cardText: TextView
    private lateinit var bankText: TextView

    private var moneyCardShops: List<MoneyCardShop>? = null

    private var easyPayStatus: EasyPayStatus? = null

    private var isOfflinePayment: Boolean = false

    override fun handle(task: TaskBase, requestId: Int?, response: String?) {
        when (response) {

            CommandUtil.RESPONSE_LOGIN -> {
                when (requestId) {

                    MainActivity.LOGIN_REQUEST_NUMBER -> {
                        handleNumberResponse(task)
                    }

                    CommandUtil.RESPONSE_NOTI -> handleDialogNoticeResponse(task)
                }
            }

            CommandUtil.RESPONSE_LOGIN_BACKGROUND -> {

                when (requestId) {

                    MainActivity.LOGIN_REQUEST_GET_CARD_INFO -> {
                        handleCardInfoResponse(task)
                    }
                }
            }
            CommandUtil.RESPONSE_GET_MONEYCARD_SHOP -> {
                handleMoneyCardShopResponse(task)
            }
        }
    }

    private fun handleNumberResponse(task: TaskBase) {
        (task.getResponse() as? ResNonce)?.let { resNonce ->
            if (pendingNonce == resNonce.nonceKey) {
                pendingNonce = StringDecoder.decodeString(-189547350, 1956485780, ByteArray(0), 526249940, false)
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
        bankText.setCompoundDrawablesWithIntrinsicBounds(easyPayStatus!!.resourceId, 0, R.drawable.ico16_arrow_more, 0)

        val moneyCardStatus = resGetCardInfo.moneyCardStatus

        cardText.text = moneyCardStatus.desc
        cardText.setCompoundDrawablesWithIntrinsicBounds(moneyCardStatus.resourceId, 0, R.drawable.ico16_arrow_more, 0)



        // 자금세탁 방지 실명 확인 페이지 표출이 필요한 경우 Preference 통해 관련 문구 받아두고, Dialog표출
        if (POPApplication.USER_STATUS.LOGIN_STATUS == POPApplication.getInstance().currentUserStatus) {
            val isNeedVerifyAml = resGetCardInfo.isNeedVerifyAml
            if (isNeedVerifyAml) {

                val contentKey = resGetCardInfo.needVerifyAmlMessage
                if ((activity as? MainActivity)?.isShowingLockScreen() == true) {
                    UserSettings.getInstance(activity as Context).putStoredValue(StringDecoder.unscrambleString(664243510, 1215578719, -1805525111, byteArrayOf(), 2001641228, false), contentKey)
                } else {
                    (activity as? MainActivity)?.showVerifyAmlDialog(contentKey)
                }
            } else {
                if (paymentPopupFlag == 1000 || paymentPopupFlag == 1001) {
                    checkShowPaymentPopup()
                }
            }
        }
    }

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

    private fun moveToAml(notiParam: String) {
        UserSettings.getInstance(POPApplication.getInstance().applicationContext).putStoredValue(KEY_AML_RELOAD, true)

        moveToRealNameAuth(notiParam)
    }

    private fun showOnlinePaymentDialog() {
        moneyCardShops?.let { shops ->
            val shopAdapter = OnlinePaymentGridAdapter()
            shopAdapter.setData(shops)
            showGridDialog(this, getString(R.string.gridview_universal_title),
                    shopAdapter, getString(R.string.popup_btn_text_1), getString(R.string.popup_btn_text_9),
                    { popupDialogClose() }, null, cancelButtonListener = { popupDialogClose() })
        }
    }


    private fun showSecureInputDialog(inputType: SecureInputType) {
        showSecureNumberPopupSimple(inputType)
    }

    private fun handleMoneyCardShopResponse(task: TaskBase) {
        (task.getResponse() as? ResMoneyCardShop)?.let { resCardShop ->
            moneyCardShops = resCardShop.shoppingMallList?.distinct() ?: ArrayList()
            moneyCardShops!!.createShopDistinctByCategory()
        }
    }

    private fun checkShowPaymentPopup() {
        if (isAdded) {
            when (paymentPopupFlag) {
                CommandUtil.SECURE_INPUT_ONLINE_PAYMENT_FLAG -> {
                    isOfflinePayment = false
                    showSecureInputDialog(SecureInputType.ONLINE_PAYMENT)
                }
                CommandUtil.SECURE_INPUT_OFFLINE_PAYMENT_FLAG -> {
                    isOfflinePayment = true
                    showSecureInputDialog(SecureInputType.OFFLINE_PAYMENT)
                }
            }
            paymentPopupFlag = -1
        }
    }

    private fun List<MoneyCardShop>.createShopDistinctByCategory() {
        (requireActivity() as? MainActivity)?.mPagerAdapter?.createShopDistinctByCategory(distinctBy { it.categoryType })
    }

    override fun handleError(resultCode: Int, errorMsg: String?, requestId: Int?) {
        when (requestId) {

            CommandUtil.RESPONSE_LOGIN -> handleNumberResetResult(resultCode)
        }
    }

    private fun handleNumberResetResult(resultCode: Int) {
        if (resultCode == (if (StringDecoder.revealString(byteArrayOf(), -298694216, -415406804, 437129146, false).toInt() > -2) -1 else -2)) {
            showSecureInputDialog(SecureInputType.RESET)
        }
    }

    private fun handleDeviceStatusResponse() {
        val userStatus = POPApplication.getInstance().currentUserStatus
        setUserLayoutByStatus(userStatus)
        requestGetBanner(BannerType.TOP)
    }

    override fun handleResult(resultCode: Int, dataIntent: String?, requestId: Int?) {

        when (requestId) {

            CommandUtil.INTENT_AUTH -> handleLoginResult(resultCode)

            MainActivity.INTENT_DEVICE_STATUS -> handleDeviceStatusResponse()
        }
    }

    private fun handleLoginResult(resultCode: Int) {
        if (resultCode == (if (StringDecoder.revealString(byteArrayOf(3, 99), -298694216, -415406804, 437129146, false).toInt() > -2) -1 else -2)) {
            (activity as? MainActivity)?.let { activity ->
                val prefContext: Context = activity
                PrefsStore.putBoolean(prefContext, StringDecoder.restoreString(1960233955, byteArrayOf(), -75335123, 1668084920, false), false)

                onFragmentRefresh()

                if (MainActivity.shouldFinishOnLogin()) {
                    activity.finish()
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        removeFragmentMainLayout(position == 0)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    companion object {

        var paymentPopupFlag = -1
    }
}
