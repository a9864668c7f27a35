/*
 * Shows the settings screen: it inflates one of two layouts, fills profile text fields from a
 * user-info request, and toggles the lock, logout and navigation rows. CmdGetUserInfo runs with
 * this fragment as its TransferListener, and onStart2 writes the returned email, phone, barcode
 * and dvcSeq into the text views, then sets row visibility from the application's user status. A
 * separate ResultListener, registered with PushHelper, handles request code 1002 by reading the
 * JSON reply and storing a boolean in AppPreferences2. The lock toggle reflects only whether
 * UserSettings holds a non-empty user token, and it is re-read in each lock dialog's callback. The
 * lateinit views must be bound in onCreateView before onStart2 or checkActivateLock touch them.
 */
package com.bralazo.mobilepop.component.more.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetUserInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetUserInfo
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.component.main.activity.MainActivity
import com.bralazo.mobilepop.component.more.activity.PhoneNumberActivity
import com.bralazo.mobilepop.component.more.activity.SettingChangePushActivity
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppPreferences2
import unnamed.ScreenNumberLockDialog
import unnamed.CallerLogger
import unnamed.PushHelper
import unnamed.ResultListener
import unnamed.StringDecoder
import unnamed.TaskBase
import unnamed.TransferListener
import unnamed.UnlockDialog2
import unnamed.UserSettings

/**
 * 설정
 */
class SettingMainFragment : BaseFragment(), View.OnClickListener, TransferListener {
    /**
     * Only request code 1002 is handled on success; other success codes are ignored, and every
     * failure is just logged.
     */
    private val apiCallback = object : ResultListener {
        override fun onSuccess(requestCode: Int, response: String) {
            when (requestCode) {
                1002 -> {
                    var result: String? = null
                    try {
                        val jsonObject = JSONObject(response)
                        // The boolean flag guards the update: when it is false, lockEnabled and
                        // the stored preference keep their previous values.
                        if (jsonObject.getBoolean(StringDecoder.decode(1216922470, byteArrayOf(), 1775316736, -1331878039, false))) {
                            result = jsonObject.getString(StringDecoder.decode(1140216431, byteArrayOf(), -993101229, 377318217, -697294742, false))
                            // Uses an exact, case-sensitive string comparison, so any other
                            // returned value, including one that differs only in case, sets
                            // lockEnabled to false.
                            lockEnabled = result == StringDecoder.decode(byteArrayOf(), -1760650736, 683195555, -937804392, 723504125, false)
                            // Skipped when the fragment has no activity, so the stored preference
                            // can then differ from lockEnabled.
                            activity?.let { AppPreferences2.getInstance(it).setBoolObjectB(lockEnabled) }
                        }
                    } catch (e: JSONException) {
                        // A malformed reply or a missing key makes org.json throw JSONException;
                        // it is logged and nothing is written.
                        CallerLogger.logException(e)
                        return
                    }
                }
            }
        }

        override fun onFailure(requestCode: Int, response: String) {
            when (requestCode) {
                else -> CallerLogger.e("requestCode : $requestCode, error: $response")
            }
        }
    }

    /**
     * 사용자 정보 데이터 영역
     */
    private lateinit var emailView: TextView
    private lateinit var mobileView: TextView
    private lateinit var cardNumberView: TextView
    private lateinit var serviceNumberView: TextView
    private lateinit var lockLayout: LinearLayout
    private lateinit var lockButton: Button
    private lateinit var logoutLayout: LinearLayout

    /**
     * 휴대폰 번호 변경 웹 결과.
     */
    private lateinit var mobileLauncher: ActivityResultLauncher<Intent>
    /**
     * The getter builds a new callback each time it is read; onCreate reads it once when
     * registering mobileLauncher.
     */
    private val activityCallback: ActivityResultCallback<ActivityResult>
        get() = ActivityResultCallback { result: ActivityResult ->
            val code = result.resultCode
            // A cancelled or failed result leaves the displayed phone number unchanged.
            if (code == Activity.RESULT_OK) {
                //휴대폰 번호를 변경하고 다시 요청한다.
                requestGetUserInfo()
            }
        }

    /**
     * Returns null without sending anything when the fragment has no activity; otherwise the
     * command reports back through this fragment's onStart2 and onFinish2.
     */
    private fun requestGetUserInfo() = activity?.let {
        CmdGetUserInfo(it).execute(this)
    }

    /**
     * 회원 상태에 따른 UI 처리
     */
    private fun setUIbyUserStatus() {
        // Any status other than these two leaves both rows with the visibility set in the layout.
        val currentUserStatus = POPApplication.getInstance().currentUserStatus
        if (currentUserStatus == POPApplication.USER_STATUS.LOGIN_STATUS) {
            lockLayout.visibility = View.VISIBLE //비밀번호 신청
            logoutLayout.visibility = View.VISIBLE //로그아웃
        } else if (currentUserStatus == POPApplication.USER_STATUS.NONMEMBERS_STATUS) {
            lockLayout.visibility = View.GONE //비밀번호 신청
            logoutLayout.visibility = View.GONE //로그아웃
        }
    }

    /**
     * true : 토큰 존재, false: 토큰이 없는 경우
     */
    private fun checkActivateLock() {
        // Example: a null or empty token gives isActive false, so the toggle shows ge_toggle_off
        // and tapping it opens lock setup instead of the unlock dialog.
        val userToken: CharSequence? = UserSettings.getInstance(activity).userToken
        val isActive =
            (userToken != null && userToken.length > 0)
        lockButton.isActivated = isActive
        lockButton.setBackgroundResource(if (isActive) R.drawable.ge_toggle_on else R.drawable.ge_toggle_off)
    }

    override fun onStart2(task: TaskBase) {
        // The cast assumes that every task reported here carries a ResGetUserInfo; any other
        // result type throws ClassCastException.
        val resGetUserInfo = task.result as ResGetUserInfo
        emailView.text = resGetUserInfo.email
        mobileView.text = resGetUserInfo.phone
        cardNumberView.text = resGetUserInfo.barcode
        serviceNumberView.text = resGetUserInfo.dvcSeq

        // Runs after the texts are set, so row visibility follows the user status at response time
        // rather than at view creation.
        setUIbyUserStatus()
    }

    override fun onCheck(task: TaskBase): Boolean {
        return false
    }

    override fun onProgress(task: TaskBase, current: Long, total: Long) {
    }

    override fun onFinish2(task: TaskBase) {
        requestGetUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate because AndroidX result launchers must be registered before the
        // fragment is started; onClick relies on this when it launches PhoneNumberActivity.
        mobileLauncher = registerForActivityResult(activityForResult, activityCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // FLAG_SECURE blocks screenshots and screen capture of the window while this view exists;
        // onDestroyView clears the flag again.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // The layout is picked by comparing a decoded number against a threshold
        val fragmentResId = if (StringDecoder.decode(-1032363649, 672219084, byteArrayOf(), 1500852306, false).toInt() <= 2131493044) R.layout.fragment_setting_main else R.layout.fragment_setting_retire
        val view = inflater.inflate(fragmentResId, container, false)
        // PushHelper forwards its responses to apiCallback, which is how code 1002 replies reach
        // lockEnabled.
        PushHelper.getInstance(activity).setApiResultHandler(apiCallback)

        // Starts from the stored value, which a later 1002 response may overwrite.
        lockEnabled = AppPreferences2.getInstance(activity).boolObjectB
        navigationView = view.findViewById(R.id.navigation_view)
        navigationView.setTitleText(StringDecoder.decode(-1327620841, byteArrayOf(), 938353021, false))
        navigationView.setNavigationLine(true)

        emailView = view.findViewById(R.id.tv_setting_main_email_address)
        view.findViewById<View>(R.id.ll_setting_main_mobile).setOnClickListener(this)
        mobileView = view.findViewById(R.id.tv_setting_main_mobile)
        view.findViewById<View>(R.id.ll_setting_main_card_number).setOnClickListener(this)
        cardNumberView = view.findViewById(R.id.tv_setting_main_card_number)
        view.findViewById<View>(R.id.ll_setting_main_push).setOnClickListener(this)
        serviceNumberView = view.findViewById(R.id.tv_setting_main_service_number)
        lockLayout = view.findViewById(R.id.ll_setting_main_lock)
        lockLayout.setOnClickListener(this)
        lockButton = view.findViewById(R.id.bt_setting_main_lock)
        lockButton.setOnClickListener(this)
        view.findViewById<View>(R.id.ll_setting_main_version).setOnClickListener(this)
        val versionView = view.findViewById<TextView>(R.id.tv_setting_main_version)
        versionView.text = getString(R.string.unit_version, StringDecoder.decode(762271652, 1387817576, byteArrayOf(), false))
        view.findViewById<View>(R.id.ll_setting_main_reset).setOnClickListener(this)
        view.findViewById<View>(R.id.ll_setting_main_operator).setOnClickListener(this)
        logoutLayout = view.findViewById(R.id.ll_setting_main_logout)
        logoutLayout.setOnClickListener(this)

        view.findViewById<View>(R.id.ll_setting_main_retire).setOnClickListener(this)
        // The request is sent before the lock toggle is set up, and the text fields stay empty
        // until onStart2 runs.
        requestGetUserInfo()
        checkActivateLock()

        return view
    }

    override fun onDestroyView() {
        // Cleared before super, while the activity is still reachable; requireActivity throws if
        // the fragment is already detached.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        super.onDestroyView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_setting_main_lock -> {
                // The activated state set by checkActivateLock picks the dialog: a present token
                // opens the unlock dialog, a missing one opens lock setup.
                if (lockButton.isActivated) showUnLockPopup() else showLockSettingPopup()
            }

            // These casts assume the host is MainActivity; a null or different host throws. Each
            // row passes its own fragment code to changeFragment.
            R.id.ll_setting_main_lock -> (activity as MainActivity?)!!.changeFragment(15002)

            R.id.ll_setting_main_mobile -> {
                // The result comes back through activityCallback, which refetches user info on
                // RESULT_OK.
                mobileLauncher.launch(Intent(activity, PhoneNumberActivity::class.java))

            }

            R.id.ll_setting_main_reset -> (activity as MainActivity?)!!.changeFragment(15009)
            R.id.ll_setting_main_retire -> (activity as MainActivity?)!!.changeFragment(15019)
            R.id.ll_setting_main_card_number -> (activity as MainActivity?)!!.changeFragment(15017)
            R.id.ll_setting_main_operator -> (activity as MainActivity?)!!.changeFragment(15003)
            R.id.ll_setting_main_version -> (activity as MainActivity?)!!.changeFragment(15015)
            R.id.ll_setting_main_push -> {
                // Started without a result launcher, so returning from this screen does not
                // refresh the settings data.
                startActivity(Intent(activity, SettingChangePushActivity::class.java))
            }

            R.id.ll_setting_main_logout -> (activity as MainActivity?)!!.changeFragment(15012)

            else -> {}
        }
    }

    /**
     * 화면 잠금 등록 설정 처리
     */
    private fun showLockSettingPopup() {
        activity?.let {
            val dialog = ScreenNumberLockDialog(it)
            { dialogInterface, clickedId -> checkActivateLock() }
            dialog.show()
        }
    }

    /**
     * 화면 잠금 해제 설정 처리
     */
    private fun showUnLockPopup() {
        val dialog = UnlockDialog2(activity)
        { dialogInterface, clickedId ->
            when (clickedId) {
                // Clicked id 2011 clears the token, so the checkActivateLock that follows turns
                // the toggle off; 2012 switches fragments instead, and any other id leaves the
                // token untouched.
                2011 -> UserSettings.getInstance(activity).setUserToken(null)
                2012 -> (activity as MainActivity?)!!.changeFragment(13000)
                else -> {}
            }
            checkActivateLock()
        }
        dialog.show()
    }

    /**
     * Set from preferences in onCreateView and from successful 1002 responses in apiCallback.
     */
    private var lockEnabled = false
}
