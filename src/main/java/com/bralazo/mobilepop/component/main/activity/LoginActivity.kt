/*
 * Hosts the login screen as a web page and reports the outcome to the caller through the activity
 * result. onCreate sets up the view, registers the back handler and loads a start page into a
 * PopWebView, using this activity as both the page-loading listener and the JavaScript bridge
 * callback. Page results arrive in onResult, which records pushAgreeRequired from the JSON and
 * then either requests device status or closes the page. Command results come back through
 * onStart2 and onFinish2: device status either shows the push agreement form or closes the page,
 * and push agreement is stored in preferences before the next step. finishPage is the single exit:
 * it sets the result, finishes, then applies the transition.
 */
package com.bralazo.mobilepop.component.main.activity

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetPushAgreement
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetPushAgreement
import com.bralazo.mobilepop.common.ui.activity.BaseActivity
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.common.ui.view.PopWebView
import org.json.JSONObject
import unnamed.TaskBase
import unnamed.AppPreferences2
import unnamed.CommandIds
import unnamed.JsBridge
import unnamed.PopWebViewClient
import unnamed.ServiceUrls
import unnamed.StringDecoder
import unnamed.TransferListener
import unnamed.UrlRedirectWebViewClient
import unnamed.CommonUtils

/**
 *  로그인 Activity
 */
class LoginActivity : BaseActivity(), TransferListener, PopWebView.JsCallback,UrlRedirectWebViewClient.LoadingListener{

    companion object {
        /**
         * The same decoded name is the JavaScript interface name, the result tag and the argument
         * to buildShareUrl, so all three always agree.
         */
        @JvmField
        val JS_INTERFACE_NAME = StringDecoder.decodeValue(-724608261, byteArrayOf(), 871265432, 989358289, -1924242228, false)
    }

    /**
     * Assigned in onCreate; onStart2 and showPushAgreeForm read it, so they must not run before
     * onCreate.
     */
    lateinit var webView : PopWebView

    /**
     * Written on every onResult call and read, then overwritten, in the device status branch of
     * onStart2.
     */
    @JvmField
    var pushAgreeRequired = false

    override fun resultTag(): String = JS_INTERFACE_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(if (StringDecoder.decodeField(-1856872252, -1802000217, 235562549, byteArrayOf(), 1443965923, false).toInt() > 2131492900) R.layout.activity_main else R.layout.activity_login)

        // Registered with the activity as lifecycle owner, so androidx removes the callback when
        // the activity is destroyed; a back press goes through finishPage instead of the default
        // finish.
        onBackPressedDispatcher.addCallback(this as LifecycleOwner, backCallback)

        setScreenAnimation(StringDecoder.decodeField(-1558766539, -2013155123, -216246195, byteArrayOf(), -762062565, false).toInt() > 0)

        // The view id, the back button visibility (1 or 0) and the title resource are each chosen
        // by comparing a decoded value against a fixed number.
        findViewById<NavigationView>(if (StringDecoder.decodeToken(byteArrayOf(), 128368352, 1719416940, -2127206193, 879588287, false).toInt() > 2131297305) R.id.navigation_view else R.id.navigation_menu_subheader_label).apply {
            setNavigationLine(StringDecoder.decodeField(-1558766539, -2013155123, -216246195, byteArrayOf(), -762062565, false).toInt() > 0)
            setBackButtonVisibility(if (StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1) 1 else 0)
            setMenuButtonVisibility(View.GONE)
            // Guest users get one pair of title choices and all other user statuses get the other
            // pair.
            setTitleText(this@LoginActivity.getString(if (POPApplication.getInstance().getCurrentUserStatus() == POPApplication.USER_STATUS.GUEST_STATUS) if (StringDecoder.decodeString(1919587480, -1807603823, byteArrayOf(), false).toInt() > 2131820754) R.string.common_nomember_login else R.string.common_no else if (StringDecoder.decode(byteArrayOf(), 2128096243, -666526709, false).toInt() > 2131820745) R.string.common_login else R.string.common_lock_screen_timeout))
        }
        webView = findViewById<PopWebView>(R.id.cv_login_web).apply {
            // Passing this activity as the loading listener routes the client's onLoadingChanged
            // calls to finishPage.
            setWebViewClient(PopWebViewClient(this@LoginActivity as Context, this@LoginActivity as UrlRedirectWebViewClient.LoadingListener))
            addJavascriptInterface(JsBridge(this@LoginActivity as Activity, this@LoginActivity as PopWebView.JsCallback), JS_INTERFACE_NAME)
            var startUrl = ServiceUrls.loginStartUrl
            // The extra defaults to false when absent; only true switches the start page to the
            // terms agreement URL.
            if(intent.getBooleanExtra(StringDecoder.decodeLiteral(-96942731, -82647496, byteArrayOf(), -1968846897, -2026531201, false), false))
                startUrl = ServiceUrls.loginAgreeTermsUrl

            // The URL is sent through buildShareUrl with the interface name before loadPostUrl
            // loads it.
            loadPostUrl(CommonUtils.buildShareUrl(startUrl, JS_INTERFACE_NAME))
        }
    }

    /**
     * On API 34 and above overrideActivityTransition takes an override type as its first argument;
     * older versions use overridePendingTransition. When start is true the enter argument is an
     * animation resource and the exit argument is 0 or 1 from a decoded comparison; when false the
     * roles swap.
     */
    private fun setScreenAnimation(start: Boolean) {
        // OS 버전에 따라 적용되는 함수가 다름
        if (Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(
                if (StringDecoder.decodeField(-1558766539, -2013155123, -216246195, byteArrayOf(), -762062565, false).toInt() > 0) 1 else 0,
                if (start) {
                    if (StringDecoder.decodeValue(2071759427, byteArrayOf(), 468365288, -1093085902, -951345473, false).toInt() <= 2130771981) R.anim.anim_charge_success else R.anim.anim_horizontal_translate_in
                } else if (StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1) 1 else 0,
                if (start) {
                    if (StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1) 1 else 0
                } else if (StringDecoder.decodeToken(byteArrayOf(), 1632739829, -2128613344, -43053083, 977665359, false).toInt() <= 2130771985) R.anim.anim_horizontal_translate_out else R.anim.anim_menu_fadein,
            )
        } else {
            overridePendingTransition(
                if (start) {
                    if (StringDecoder.decodeValue(2071759427, byteArrayOf(), 468365288, -1093085902, -951345473, false).toInt() > 2130771983) R.anim.anim_horizontal_translate_in_bg else R.anim.anim_horizontal_translate_in
                } else if (StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1) 1 else 0,
                if (start) {
                    if (StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1) 1 else 0
                } else if (StringDecoder.decodeToken(byteArrayOf(), 1632739829, -2128613344, -43053083, 977665359, false).toInt() <= 2130771985) R.anim.anim_horizontal_translate_out else R.anim.anim_menu_fadein,
            )
        }
    }

    @JvmField
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back always closes the page through finishPage, with success decided by a decoded
            // comparison.
            finishPage(StringDecoder.decodeToken(byteArrayOf(), -411115422, 1092792495, -1869748718, -306422894, false).toInt() > 1)
        }
    }

    /**
     * 단말 상태 확인 요청
     */
    private fun requestGetDeviceStatus() {
        // This activity is attached as the listener, so the command's outcome returns through
        // onStart2 and onFinish2.
        CmdGetDeviceStatus(this as Context).attachListener(this as TransferListener)
    }


    /**
     * Push 수신설정 여부 확인
     */
    private fun requestGetPushAgreement() {
        CmdGetPushAgreement(this as Context).attachListener(this as TransferListener)
    }



    /**
     * 로그인 결과 처리 후처리
     * @param isSuccess
     */
    override fun onLoadingChanged(isSuccess: Boolean) {
        finishPage(isSuccess)
    }

    /**
     * setResult comes before finish so the caller receives the code and the original intent. The
     * transition is applied after finish, which is when overridePendingTransition takes effect. On
     * success the code is RESULT_OK or -2; otherwise it is RESULT_FIRST_USER or RESULT_CANCELED,
     * each picked by a decoded comparison.
     */
    private fun finishPage(success: Boolean) {
        if (success) {
            setResult(if (StringDecoder.decodeLiteral(-1425125963, -1091480606, byteArrayOf(), 593143477, -84369632, false).toInt() > -2) Activity.RESULT_OK else -2, intent)
        } else {
            setResult(if (StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1) RESULT_FIRST_USER else Activity.RESULT_CANCELED, intent)
        }

        finish()
        setScreenAnimation(StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1)
    }

    // 키가 있고 값이 null이 아닐 때만 값을 반환
    private fun JSONObject.optBooleanOrNull(key: String): Boolean? =
        if (has(key) && !isNull(key)) optBoolean(key) else null

    /**
     * optJSONObject also gives null when the value exists but is not a JSON object.
     */
    private fun JSONObject.optJSONObjectOrNull(key: String): JSONObject? =
        if (has(key) && !isNull(key)) optJSONObject(key) else null

    override fun onResult(method: String?, jsonObject: JSONObject?) {
        // If the outer key holds an object whose inner key is true, the flag becomes true. If
        // jsonObject is null, or either key is missing or JSON null, the elvis fallback decides
        // instead.
        pushAgreeRequired = jsonObject?.optJSONObjectOrNull(StringDecoder.decodeValue(580212968, byteArrayOf(), 1992069232, 797361960, -563034137, false))
            ?.optBooleanOrNull(StringDecoder.decodeEntry(1969024970, -201835351, -1809432268, byteArrayOf(), false))
            ?: (StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1)

        // Only one decoded method name leads to the device status request; any other method, or a
        // null method, closes the page.
        if (method == StringDecoder.decodeConstant(1534487409, 624611545, -1922235388, -1021198403, byteArrayOf(), false)) {
            // 단말 상태 확인 요청
            requestGetDeviceStatus()
        } else {
            finishPage(StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1)
        }
    }

    override fun onCheck(result: TaskBase): Boolean {
        // The answer does not depend on result; it is the same decoded comparison for every task.
        return StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1
    }

    override fun onStart2(result: TaskBase) {
        when (result.commandId) {
            CommandIds.COMMAND_ID.CMD_GET_DEVICE_STATUS -> {
                // Push 동의가 필요하면 동의 폼 표시, 아니면 로그인 완료 처리
                if (pushAgreeRequired) {
                    // The flag is overwritten before the form loads, so a later device status
                    // result reads the new value rather than the one from onResult.
                    pushAgreeRequired = StringDecoder.decodeConstant(-659857769, -265955173, -500821383, 1451119344, byteArrayOf(), false).toInt() > 1
                    showPushAgreeForm()
                } else {
                    finishPage(StringDecoder.decodeField(-1558766539, -2013155123, -216246195, byteArrayOf(), -762062565, false).toInt() > 0)
                }
            }
            CommandIds.COMMAND_ID.CMD_GET_PUSH_AGREEMENT -> {
                // The cast throws ClassCastException if this command id ever carries a different
                // response type.
                val resResult = result.result as ResGetPushAgreement
                val pushYn = resResult.isPushAgreed    //앱을 통한 Push 수신 동의 여부
                val pushEventYn = resResult.isEventPushAgreed //App을 통해 Event 푸시 수신 동의 여부

                // pushYn is stored as reported, before the branch below, so it is saved whichever
                // page follows.
                AppPreferences2.getInstance(this as Context).setBoolObjectB(pushYn)

                // Both flags must be exactly true; false or null in either one loads the push
                // agreement page.
                if(pushYn == true && pushEventYn == true){
                    // 이용 단말 상태 확인 요청
                    requestGetDeviceStatus()
                } else {
                    // 회원 유도 전자동의 화면
                    webView.loadPostUrl(ServiceUrls.recommendPushAgreeUrl)
                }
            }
            else -> {}
        }
    }

    /**
     * Progress is ignored; this screen has no progress display.
     */
    override fun onProgress(result: TaskBase?, current: Long, total: Long) {
    }

    /**
     * For both known command ids, a finish callback sends a new request of the same command type;
     * other ids are ignored.
     */
    override fun onFinish2(result: TaskBase) {
        when (result.commandId) {
            CommandIds.COMMAND_ID.CMD_GET_DEVICE_STATUS -> {
                // 단말/회원(상태) 조회(Device Status 조회)
                requestGetDeviceStatus()
            }
            CommandIds.COMMAND_ID.CMD_GET_PUSH_AGREEMENT -> {
                // App을 통한 Push 수신 동의 여부 확인
                requestGetPushAgreement();
            }
            else -> {}
        }
    }

    /**
     * Push 수신동의 전자서명 폼 Show
     */
    private fun showPushAgreeForm() {
       // Loads the same URL that onStart2 uses when push agreement is not complete.
       webView.loadPostUrl(ServiceUrls.recommendPushAgreeUrl)
    }




}
