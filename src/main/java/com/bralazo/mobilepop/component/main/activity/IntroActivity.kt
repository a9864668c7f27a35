/*
 * Runs the app's start-up screen. It checks the V3Mobile+ engine and device integrity, may forward
 * a push launch straight to MainActivity, plays a two-stage intro animation, and then drives a
 * chain of server commands. Each request is attached with this activity as listener, so results
 * come back through onStart2, which calls the next step: checkAppStartPolicy, then notice or
 * update popups, checkRegistDevice, device registration or pre-auth token,
 * checkAutoLoginOrDeviceStatus, remember-me login or device status, checkDeviceStatus, and finally
 * showMainActivity. onFinish2 sends the same command again and onCheck handles errors. State is
 * shared through UserSettings, the POPApplication user status and registerRetryCount.
 */
package com.bralazo.mobilepop.component.main.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCheckAppStart
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetPreAuthToken
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdRegistNewDevice
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdRememberMeLogin
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCheckAppStart
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetDeviceStatus
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRegistNewDevice
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRememberMeLogin
import com.bralazo.mobilepop.common.ui.activity.BaseActivity
import com.eltetec.tracking.EltetecTracking
import com.eltetec.tracking.EltetecTrackingListener

import unnamed.TaskBase
import unnamed.OneButtonDialog
import unnamed.TwoButtonDialog
import unnamed.NoticeAlertDialog
import unnamed.DefaultActionHandler
import unnamed.SoundSettingDialog
import unnamed.CommonUtils
import unnamed.IntentCallDispatcher
import unnamed.ApiCallDispatcher
import unnamed.ReflectiveCallDispatcher
import unnamed.LibraryCallDispatcher
import unnamed.MobilePlusManager
import unnamed.TransferListener
import unnamed.CommandIds.COMMAND_ID
import unnamed.CommandIds.ErrorType
import unnamed.StringDecryptor
import unnamed.CommandQueueManager
import unnamed.CallerLogger
import unnamed.UserSettings

/**
 * Acts as V3Mobile+ result listener, sound-dialog permission listener and command transfer
 * listener, so popups, engine callbacks and server responses all return into this activity.
 */
class IntroActivity : BaseActivity(), V3MobilePlusResultListener, SoundSettingDialog.OnCheckPermissionListener, TransferListener {
    /**
     * Assigned only in the onCreate branch that passes the integrity checks; the delayed block in
     * startSecondAnimation reads it, so that block must not run before the assignment.
     */
    lateinit var introImageView : ImageView
    /**
     * Holds whichever frame animation is current: first the motion1 drawable from onCreate, then
     * the one set by the delayed second stage; onWindowFocusChanged restarts whatever is stored
     * here.
     */
    var introAnimationDrawable: AnimationDrawable? = null
    lateinit var introTextView: TextView
    /**
     * Loaded in onCreate and started on introTextView when the second animation stage runs; stays
     * null if loading returns null.
     */
    var slideAnimation: Animation? = null

    /**
     * Counts device re-registrations that onCheck sends after failed pre-auth token requests;
     * nothing in this class resets it, so the limit applies for the life of the activity.
     */
    var registerRetryCount = 0

    //----------------------------------------------------------------------------------------------
    // 인터페이스 함수
    //----------------------------------------------------------------------------------------------
    override fun onCheckPermission() { requestInitPermission(IntroActivityOnCheckPermissionClosure(this@IntroActivity)) }

    //----------------------------------------------------------------------------------------------
    // 레이아웃함수
    //----------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must set up first, because everything below uses the window, resources
        // and views.
        super.onCreate(savedInstanceState)

        // The layout is chosen by comparing a decrypted integer with a fixed threshold, giving
        // either activity_login or activity_intro.
        setContentView(if (Integer.parseInt(StringDecryptor.decrypt(1485446659, byteArrayOf(), 735199524, false)) > 2131492899)
            R.layout.activity_login else R.layout.activity_intro)

        //--------------- v3Mobile+ ---------------//
        // V3Mobile+ 초기화
        val v3MobilePlus = MobilePlusManager.getInstance(applicationContext)

        // The result code is checked only when the engine reports it is not initialized; an
        // initialized engine skips all three error branches below.
        if (!v3MobilePlus.isInitialized()) {
            // V3Mobile+ 초기화 오류
            val resultCode = v3MobilePlus.getResultCode(
                StringDecryptor.decrypt(-1534452812, 1060283171, byteArrayOf(), -1313734215, 1431190157, false)
            )

            // Code 101 shows one of two messages, chosen by a decrypted comparison, and passes a
            // second flag to the popup that also comes from a decrypted comparison.
            if (resultCode == 101) {
                val message = getString(
                    if (Integer.parseInt(StringDecryptor.decrypt(596675626, -40327249, -1769214122, byteArrayOf(), false)) > 2131821770)
                        R.string.popup_v3_install_check else R.string.popup_v3_error)
                showCommonErrorAlertPopup(message,
                    Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0)
                return
            }
            // Code 107 shows its message with the second popup argument set to true, then stops
            // start-up.
            if (resultCode == 107) {
                val message = getString(
                    if (Integer.parseInt(StringDecryptor.decrypt(115516852, 1471704684, byteArrayOf(), false)) > 2131821773)
                        R.string.project_id else R.string.popup_v3_unable_error)
                showCommonErrorAlertPopup(message, true)
                return
            }
            // Any other non-zero code shows the generic engine error; a code of 0 falls through to
            // the integrity checks even though the engine is not initialized.
            if (resultCode != 0) {
                showCommonErrorAlertPopup(getString(R.string.popup_v3_error))
                return
            }
        }

        //--------------- v3Mobile+ ---------------//

        // 루팅 체크
        val context: Context = this
        // Start-up continues only if the integrity dispatch returns 0 or less and CommonUtils also
        // reports the device as not rooted; if either check fails, control reaches the engine stop
        // and the rooting popup at the end of onCreate.
        if ((ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CHECK_DEVICE_INTEGRITY,
                arrayOf<Any?>(context, StringDecryptor.decrypt(1478228877, byteArrayOf(), -611343843, false))) as Int) <= 0
            && !CommonUtils.isDeviceRooted()) {

            //노티피케이션 유무 판별하여 로그인 셋팅에 분기한다.
            if (isPushCheck()) {
                // A push launch skips the animation, analytics and every server check, and copies
                // the launch intent's extras onto the MainActivity intent.
                val intent = Intent(context, MainActivity::class.java)
                IntentCallDispatcher.dispatch(intent, IntentCallDispatcher.PUT_EXTRAS, arrayOf<Any?>(getIntent()))
                startActivity(intent)
                // Finishing removes this screen from the back stack so Back does not return to the
                // intro.
                finish()
                return
            }

            // Both intro views are looked up only in this branch; on the push and error paths they
            // stay unassigned.
            introImageView = findViewById<View>(R.id.imageview_intro) as ImageView

            ReflectiveCallDispatcher.dispatch(introImageView, ReflectiveCallDispatcher.SET_IMAGE_RESOURCE,
                arrayOf<Any?>(R.drawable.anim_intro_motion1))
            // The cast throws ClassCastException if the image's drawable is not an
            // AnimationDrawable, so anim_intro_motion1 must be an animation-list resource.
            introAnimationDrawable = ApiCallDispatcher.dispatch(
                introImageView, ApiCallDispatcher.GET_DRAWABLE, arrayOf<Any?>()) as AnimationDrawable
            introAnimationDrawable?.let {
                ApiCallDispatcher.dispatch(it, ApiCallDispatcher.START_ANIMATION_DRAWABLE, arrayOf<Any?>())
            }

            introTextView = findViewById<View>(R.id.textview_intro_text) as TextView
            // The nullable cast leaves slideAnimation null rather than throwing if the dispatcher
            // returns null.
            slideAnimation = LibraryCallDispatcher.dispatch(
                null, LibraryCallDispatcher.LOAD_ANIMATION, arrayOf<Any?>(context, R.anim.anim_popup_translate_in)
            ) as Animation?

            // 밝기정보 저장 및 조정
            setCurrentBrightness()

            // 2차 애니메이션 시작 (1차는 파일 리소스에서 시작)
            startSecondAnimation()

            // Analytics 이벤트 발송
            POPApplication.getInstance().sendAnalyticsEvent(
                StringDecryptor.decrypt(1527345358, -1199122763, byteArrayOf(), 232885763, -739284260, false),
                StringDecryptor.decrypt(byteArrayOf(), -799930984, -1661828555, -1276413840, false))

            // Add CommandQueueManager LifeCycle Event
            CommandQueueManager.getInstance().setListener(DefaultActionHandler())

            //권한 유무 검사한다.
            if (hasInitPermission()) { //권한이 있을 경우
                // 알림소리 설정 여부
                val soundEnable = UserSettings.getInstance(context).isSoundEnabled()
                // -1 is the value of PackageManager.PERMISSION_DENIED. If notification permission
                // is missing, start-up hands off to onCheckPermission and returns, so
                // checkAppStart is not called from here.
                if ((ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.GET_PERMISSION_STATE, arrayOf<Any?>(context, android.Manifest.permission.POST_NOTIFICATIONS))
                            as Int) == -1) {
                    onCheckPermission()
                    return
                }

                // checkAppStart runs directly only when sound is enabled; otherwise
                // SoundSettingDialog is shown with this activity as its listener, and start-up
                // continues from that dialog's callback.
                if (soundEnable) {
                    checkAppStart()
                } else {
                    // 사운드 설정 창 출력
                    SoundSettingDialog(context, this).show()
                }
            } else {
                // 사운드 설정 창 출력
                SoundSettingDialog(context, this).show()
            }
            // Returning here keeps the successful path from reaching the engine stop and the
            // rooting popup below.
            return
        }

        // This is reached only when a device-integrity check failed: the engine is stopped before
        // the rooting popup is shown.
        v3MobilePlus.stop()
        showCommonErrorAlertPopup(getString(R.string.popup_rootchecker_detected))
    }

    /**
     * Calls the base implementation first, then restarts the animation.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The animation is restarted each time focus is gained, if one is set. The argument array
        // is sized 0 or 1 by a decrypted comparison.
        if (hasFocus && introAnimationDrawable != null) {
            ApiCallDispatcher.dispatch(
                introAnimationDrawable!!,
                ApiCallDispatcher.START_ANIMATION_DRAWABLE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) <= 1) 0 else 1))
        }
    }

    /**
     * Engine status updates are received but ignored here.
     */
    override fun OnV3MobilePlusStatus(what: Int, message: String) {
    }

    /**
     * Engine start notifications need no action on this screen.
     */
    override fun OnV3MobilePlusStarted() {

    }

    /**
     * Patch state callback is kept empty, only to satisfy the deprecated listener method.
     */
    @Deprecated("Deprecated in Java")
    override fun OnPatchState(isPatchNeeded: Boolean) {

    }

    //----------------------------------------------------------------------------------------------
    // 내부함수
    //----------------------------------------------------------------------------------------------
    // 밝기 정보 저장 및 조정
    private fun setCurrentBrightness() {
        // Stores the system brightness setting and this window's brightness on the application
        // object. Settings.System.getInt throws SettingNotFoundException when the setting is
        // absent; that exception, and any other, is only printed, and the application keeps its
        // earlier values.
        try {
            POPApplication.getInstance().systemBrightness = Settings.System.getInt(
                contentResolver, StringDecryptor.decrypt(1312072926, 1453349976, byteArrayOf(), false)
            )

            val lp: WindowManager.LayoutParams = window.attributes
            // screenBrightness is negative (BRIGHTNESS_OVERRIDE_NONE) when the window does not
            // override the system level, so the stored value may be -1 rather than a 0..1 level.
            POPApplication.getInstance().windowBrightness = lp.screenBrightness
        } catch (e: Exception) {
            ApiCallDispatcher.dispatch(e, ApiCallDispatcher.PRINT_STACK_TRACE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0))
        }
    }

    // 2차 Intro 애니메이션 실행
    private fun startSecondAnimation() {
        // Posts the second stage to the main looper with a 1500 ms delay, so the first animation
        // plays for that long before it is replaced.
        Handler(
            ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_MAIN_LOOPER,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) <= 1) 0 else 1)
            ) as Looper).postDelayed(
            {
                // The second-stage drawable is picked by a decrypted comparison, giving either
                // anim_intro_motion2 or anim_intro_motion1.
                val imageResource = if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -205579554, -1046504172, false)) > 2131230841)
                    R.drawable.anim_intro_motion2 else R.drawable.anim_intro_motion1
                // The argument array's size and the slot that receives the resource id both come
                // from decrypted comparisons.
                val imageArgs = arrayOfNulls<Any>(
                    if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) 1 else 0)
                imageArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = imageResource
                ReflectiveCallDispatcher.dispatch(introImageView, ReflectiveCallDispatcher.SET_IMAGE_RESOURCE, imageArgs)
                // Replaces the stored drawable with the new image's drawable; the same
                // ClassCastException rule as in onCreate applies.
                introAnimationDrawable = ApiCallDispatcher.dispatch(introImageView, ApiCallDispatcher.GET_DRAWABLE,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
                ) as AnimationDrawable

                // Calling the focus handler directly starts the new drawable without waiting for a
                // real focus change.
                onWindowFocusChanged(true)
                introAnimationDrawable?.let {
                    ApiCallDispatcher.dispatch(it, ApiCallDispatcher.START_ANIMATION_DRAWABLE, arrayOf<Any?>())
                }
                // The caption is made visible before its slide-in animation starts, so the
                // animation is seen.
                ReflectiveCallDispatcher.dispatch(introTextView, ReflectiveCallDispatcher.SET_VISIBILITY, arrayOf<Any?>(View.VISIBLE))
                ApiCallDispatcher.dispatch(introTextView, ApiCallDispatcher.START_VIEW_ANIMATION, arrayOf<Any?>(slideAnimation))
            }, 1500L
        )
    }

    //노티피케이션 유무 판별하여 로그인 셋팅에 분기한다.
    private fun isPushCheck(): Boolean {
        // A null launch intent returns the result of a decrypted comparison.
        val intent = getIntent()
        if (intent == null) return Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1

        // Guest users return the same decrypted comparison, so the push shortcut does not depend
        // on their intent extras.
        if (POPApplication.getInstance().getCurrentUserStatus() == POPApplication.USER_STATUS.GUEST_STATUS) {
            return Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
        }
        //성별 정보가 있을 때만 푸시 진입 여부를 확인한다.
        val gender = UserSettings.getInstance(this).getGender()
        // When gender is non-null, the condition uses one decrypted comparison if gender is empty
        // and another if it is not; only when the condition holds is the push flag read from the
        // intent.
        if (gender != null && (if ((ReflectiveCallDispatcher.dispatch(gender, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
                ) as Int) == 0)
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) <= 0
            else
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) <= 1)) {
            // Reads a boolean extra under a decrypted key. The argument array's size, its slots
            // and the default value all come from decrypted comparisons.
            val pushKey = StringDecryptor.decrypt(-1504608318, 907408644, 1698778549, 1117482800, byteArrayOf(), false)
            val args = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecryptor.decrypt(-215221231, 157588755, 1107253447, byteArrayOf(), false)) <= 3) 2 else 3)
            args[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = pushKey
            args[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) <= 0) 0 else 1] =
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
            return LibraryCallDispatcher.dispatch(intent, LibraryCallDispatcher.GET_BOOLEAN_EXTRA, args) as Boolean
        }
        // Users who do not pass the gender condition get the same decrypted comparison result used
        // for the null-intent case.
        return Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
    }

    /*****************************************************************************
     * 최초 앱실행시 자동로그인의 토큰이 있는지 판별하여 액션한다.
     *****************************************************************************/
    private fun checkAutoLoginOrDeviceStatus() {
        // Account and password are read from the same UserSettings instance that
        // setRegisterNewDevice and setRememberMeLogin write to.
        val preference = UserSettings.getInstance(this)
        val id = preference.getAccount()
        // For a non-empty account the branch follows one decrypted comparison; for a null or empty
        // account it follows another. Either way, a true result goes straight to the device status
        // request.
        if (if (id != null && (ReflectiveCallDispatcher.dispatch(id, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
                ) as Int) != 0)
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
            else
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) {
            requestGetDeviceStatus()
            return
        }

        // The password, which setRememberMeLogin stores as the remember-me token, is tested the
        // same way as the account.
        val token = preference.getPassword()
        if (if (token != null && (ReflectiveCallDispatcher.dispatch(token, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
                ) as Int) != 0)
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
            else
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) {
            // A true result skips remember-me login and asks for the device status directly.
            requestGetDeviceStatus()
            return
        }
        //자동로그인의 토큰이 있는 경우
        requestRememberMeLogin()
    }

    /**************************************************************
     * 앱 최신버전에 대해 다운여부에 대해 액션한다.
     */
    private fun checkUpdateAndRegisterDevice(response : ResCheckAppStart) {
        // Missing version info ends the chain here, with no popup and no further request.
        val verInfo = response.getVersionInfo() ?: return

        // Forced upgrade is checked before recommended upgrade, so a response that sets both shows
        // only the forced popup.
        if (verInfo.isForceUpgrade()) { //강제 업그레이드가 필요한 경우
            showUpdateAlertPopup()
        } else if (verInfo.isRecommendToUpgrade()) { //권장 업그레이드가 필요한 경우
            // The recommended popup continues to checkRegistDevice or the store, depending on
            // which button is pressed.
            showRecommendUpdateAlertPopup()
        } else {
            // With no upgrade needed, the flow goes straight to device registration.
            checkRegistDevice()
        }
    }

    /*****************************************************************************
     * 앱 시작정책을 판별한다.
     *****************************************************************************/
    private fun checkAppStartPolicy(response : ResCheckAppStart) {
        // The alert message decides the branch: if isAlertMessageEmpty is false, the message popup
        // is shown; otherwise the popup URL is checked.
        val alertMessage = response.getAlertMessage()

        // The flag takes one decrypted comparison when the message is non-empty and another when
        // it is null or empty.
        val isAlertMessageEmpty = if (alertMessage != null && (ReflectiveCallDispatcher.dispatch(alertMessage, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
            ) as Int) != 0)
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
        else
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0

        // With no alert to show, a usable popup URL leads to the web popup; otherwise the flow
        // goes on to the update check.
        if (isAlertMessageEmpty) {
            val popUpUrl = response.getPopUpUrl()
            if (popUpUrl != null) {
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
                // For a URL longer than zero the flag takes one comparison and for an empty URL
                // another; when the flag is true the URL counts as null in the next check.
                val isPopUpUrlEmpty = if ((ReflectiveCallDispatcher.dispatch(popUpUrl, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                        arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
                    ) as Int) > 0)
                    Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) <= 0
                else
                    Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) <= 1
                if ((if (isPopUpUrlEmpty) null else popUpUrl) != null) {
                    Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
                    showNoticeAlertWebPopup(response)
                    return
                }
            }
            // Reached when there is no popup URL or it counts as empty; the version check
            // continues the chain.
            checkUpdateAndRegisterDevice(response)
            return
        }

        // The alert popup also receives the response, so its button can either shut the app down
        // or go on to the web popup.
        showAppNoticeAlertPopup(alertMessage, response)
    }

    /*****************************************************************************
     * 앱 최신버전에 대해 검사한다.
     *****************************************************************************/
    internal fun checkAppStart() {
        // The server request is sent first; the tracking setup below does not delay it.
        requestCheckAppStart()

        val context: Context = this
        // Tracking is initialized and an event is sent only when the notification setting is off.
        if (!UserSettings.getInstance(context).isNotificationEnabled()) {
            // The tracking instance is initialized with the context and a decrypted key before
            // tracking starts, and both calls come before the event is sent.
            val tracking = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ELTETEC_GET_INSTANCE,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
            ) as EltetecTracking

            val trackingKey = StringDecryptor.decrypt(1753878465, byteArrayOf(), 1579826094, 473894419, false)
            val initArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecryptor.decrypt(-215221231, 157588755, 1107253447, byteArrayOf(), false)) > 1) 2 else 1)
            initArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = context
            initArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) 1 else 0] = trackingKey
            ApiCallDispatcher.dispatch(tracking, ApiCallDispatcher.ELTETEC_INIT, initArgs)

            val startArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) 1 else 0)
            startArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = context
            ApiCallDispatcher.dispatch(tracking, ApiCallDispatcher.ELTETEC_START_TRACKING, startArgs)

            val eventKey = StringDecryptor.decrypt(-1833712770, byteArrayOf(), -988525289, -1597447247, 2002082319, false)
            val deviceId = CommonUtils.getDeviceUniqueId(context)
            val listener: EltetecTrackingListener = IntroActivityCheckAppStartClosure(context)
            // The event array's size comes from a decrypted comparison, but slot 3 is written
            // directly, so the array must have at least four elements.
            val eventArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(106), 319237441, -497611308, -997716039, -519025716, false)) <= 5) 4 else 5)
            eventArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = context
            eventArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) 1 else 0] = eventKey
            eventArgs[if (Integer.parseInt(StringDecryptor.decrypt(-215221231, 157588755, 1107253447, byteArrayOf(), false)) > 1) 2 else 1] = deviceId
            eventArgs[3] = listener
            // The event carries the context, a decrypted event key, the device's unique id and a
            // listener built from the context.
            ApiCallDispatcher.dispatch(tracking, ApiCallDispatcher.ELTETEC_SEND_EVENT, eventArgs)
        }
    }

    /**************************************************************
     * 단말기  등록 유무에 대해 액션한다.
     *************************************************************/
    private fun checkRegistDevice() {
        // A device already set to remember-me goes straight to the pre-auth token; otherwise it is
        // registered first, and setRegisterNewDevice then requests the token.
        val rememberMe = UserSettings.getInstance(this).isRememberMe()
        if (rememberMe) {
            requestGetPreAuthToken()
        } else {
            requestRegistNewDevice()
        }
    }

    /**
     * 단말상태정보를 판별하여 처리한다.
     * @param response
     */
    private fun checkDeviceStatus(response : ResGetDeviceStatus) {
        // An unregistered device ends the app. A member device is marked logged in or logged out
        // from getIsLoginRequired. Any other device goes to the guest branch.
        if (!response.getIsDeviceRegisterd()) { //등록하지 않은 단말
            finishApp()
        } else if (response.getIsMemberDevice()) { //회원단말기
            if (response.getIsLoginRequired()) {

                setUserStatusAndNextSteps(POPApplication.USER_STATUS.LOGOUT_STATUS)
            } else {
                setUserStatusAndNextSteps(POPApplication.USER_STATUS.LOGIN_STATUS)
            }
        } else { //게스트 단말
            // If device info or its barcode is null, no status is set and no screen follows; the
            // intro stays on screen.
            val deviceInfo = response.getDeviceInfo()
            if (deviceInfo != null) {
                val barcode = deviceInfo.getBarcode()
                if (barcode != null) {
                    // The barcode length picks a decrypted comparison, and its result chooses
                    // between GUEST_STATUS and NONMEMBERS_STATUS.
                    if (if ((ReflectiveCallDispatcher.dispatch(barcode, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
                            ) as Int) == 0)
                            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0
                        else
                            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) {
                        setUserStatusAndNextSteps(POPApplication.USER_STATUS.GUEST_STATUS)
                    } else {
                        setUserStatusAndNextSteps(POPApplication.USER_STATUS.NONMEMBERS_STATUS)
                    }
                }
            }
        }
    }

    /**
     * 사용자 상태값 셋팅
     */
    private fun setUserStatusAndNextSteps(userStatus: POPApplication.USER_STATUS) {
        //상태값 설정
        POPApplication.getInstance().setCurrentUserStatus(userStatus)

        //메인페이지로 진입한다.
        showMainActivity()
    }

    /**
     * 단말 등록 정보를 저장한다.
     */
    private fun setRegisterNewDevice(response: ResRegistNewDevice) {
        // Stores the remember-me flag from a decrypted comparison and the returned access token as
        // the account. The pre-auth token request that follows continues the chain through
        // onStart2.
        val context: Context = this
        UserSettings.getInstance(context).setRememberMe(
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0)
        UserSettings.getInstance(context).setAccount(response.accessToken)
        requestGetPreAuthToken()
    }

    /*****************************************************************************
     * Remember me 토큰발행 정보를 저장한다.
     *****************************************************************************/
    private fun setRememberMeLogin(response : ResRememberMeLogin) {
        // On success both new tokens replace the stored ones; on failure only the password is
        // overwritten, with a decrypted value. In both cases the device status is requested next.
        if (response.isLoginSuccess()) {
            UserSettings.getInstance(this).setAccount(response.getNewAccessToken())
            UserSettings.getInstance(this).setPassword(response.getNewRememberMeToken())
        } else {
            UserSettings.getInstance(this).setPassword(StringDecryptor.decrypt(-1230916659, ByteArray(0), -1583225210, false))
        }
        requestGetDeviceStatus()
    }

    /**
     * The popup's button either ends the app, when the response says shutdown, or moves on to the
     * notice web popup.
     */
    private fun showAppNoticeAlertPopup(alertMessage : String?, response : ResCheckAppStart) {
        val dialog = OneButtonDialog(this) { dialog, which ->
            if (response.isShutdown()) {
                finishApp()
            }else {
                showNoticeAlertWebPopup(response)
            }
        }
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
        dialog.setMessage(alertMessage)
        dialog.show()
    }

    /*****************************************************************************
     * 메인화면으로 이동한다.
     *****************************************************************************/
    private fun showMainActivity() {
        // The MainActivity intent is built up from the launch intent's extras, depending on the
        // flags checked below.
        val intent = (Intent(this@IntroActivity, MainActivity::class.java))
        val launchIntent = getIntent()

        // If a boolean extra under a decrypted key is set, all launch extras are copied. The
        // argument array's size, its slots and the default value come from decrypted comparisons.
        val firstKey = StringDecryptor.decrypt(-497678825, -286149406, byteArrayOf(), 1775613306, false)
        val firstArgs = arrayOfNulls<Any>(
            if (Integer.parseInt(StringDecryptor.decrypt(-215221231, 157588755, 1107253447, byteArrayOf(), false)) > 3) 3 else 2)
        firstArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = firstKey
        firstArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) 1 else 0] =
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
        if (LibraryCallDispatcher.dispatch(launchIntent, LibraryCallDispatcher.GET_BOOLEAN_EXTRA, firstArgs) as Boolean) {
            CallerLogger.logDebug(StringDecryptor.decrypt(-497678825, -286149406, byteArrayOf(), 1775613306, false))
            val extrasArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) 1 else 0)
            extrasArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = getIntent()
            IntentCallDispatcher.dispatch(intent, IntentCallDispatcher.PUT_EXTRAS, extrasArgs)
        }

        // Extras beyond the first flag are forwarded only for users who are not logged out.
        if (POPApplication.getInstance().getCurrentUserStatus() != POPApplication.USER_STATUS.LOGOUT_STATUS) {
            val secondKey = StringDecryptor.decrypt(975419295, byteArrayOf(), -2079578957, 2066627091, -911490535, false)
            val secondArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecryptor.decrypt(-215221231, 157588755, 1107253447, byteArrayOf(), false)) > 1) 2 else 1)
            secondArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0] = secondKey
            secondArgs[if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) <= 0) 0 else 1] =
                Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1
            // A second boolean extra, under its own decrypted key, copies all launch extras again
            // when set.
            if (LibraryCallDispatcher.dispatch(launchIntent, LibraryCallDispatcher.GET_BOOLEAN_EXTRA, secondArgs) as Boolean) {
                CallerLogger.logDebug(StringDecryptor.decrypt(-261615791, -1010432240, byteArrayOf(), 853625170, -2078381325, false))
                IntentCallDispatcher.dispatch(intent, IntentCallDispatcher.PUT_EXTRAS, arrayOf<Any?>(getIntent()))
            }

            // The widget extra defaults to -1, so only a positive value is logged and copied; 0
            // and the default are both dropped.
            if ((IntentCallDispatcher.dispatch(launchIntent, IntentCallDispatcher.GET_INT_EXTRA,
                    arrayOf<Any?>(StringDecryptor.decrypt(1315613791, byteArrayOf(), -1297028071, 1731969847, false), -1)
                ) as Int) > 0
            ) {
                CallerLogger.logDebug("INTENT_EXTRA_KEY_WIDGET intro :: "
                        + (IntentCallDispatcher.dispatch(launchIntent, IntentCallDispatcher.GET_INT_EXTRA,
                    arrayOf<Any?>(StringDecryptor.decrypt(1315613791, byteArrayOf(), -1297028071, 1731969847, false), -1)) as Int))
                intent.putExtra(StringDecryptor.decrypt(1315613791, byteArrayOf(), -1297028071, 1731969847, false),
                    launchIntent.getIntExtra(StringDecryptor.decrypt(1315613791, byteArrayOf(), -1297028071, 1731969847, false), -1))

            }
        }


        // Finishing after the start keeps the intro out of the back stack.
        startActivity(intent)
        finish()
    }

    /*****************************************************************************
     * 앱공지 웹팝업을 보여준다.
     *****************************************************************************/
    private fun showNoticeAlertWebPopup(response : ResCheckAppStart) {
        // The web popup opens only when neither early return below fires. Each return depends on a
        // decrypted comparison, one for a non-empty URL and one for a null or empty URL.
        val url = response.getPopUpUrl()

        if (url != null && (ReflectiveCallDispatcher.dispatch(url, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) 1 else 0)
            ) as Int) != 0) {
            if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1) return
        } else if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) {
            return
        }

        // Closing the notice popup continues with the version check, which rejoins the normal
        // start-up chain.
        val dialog = NoticeAlertDialog(this) { dialog, which ->
            //앱 최신버전에 대해 검사한다.
            checkUpdateAndRegisterDevice(response)
        }
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
        dialog.openUrl(url)
        dialog.show()
    }

    /*****************************************************************************
     * 업데이트 강제 알림 팝업을 보여준다.
     *****************************************************************************/
    private fun showUpdateAlertPopup() {

        // The only button sends the user to the store and then ends the app; cancelability comes
        // from a decrypted comparison.
        val dialog = OneButtonDialog(this) { dialog, which ->
            moveToMarket()
            finishApp()
        }
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
        dialog.setCancelable(Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1)
        // The message resource is picked by a decrypted comparison.
        dialog.setMessage(
            getString(
                if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), 1635466614, -832291927, false)) <= 2131821006)
                    R.string.intro_dialog_title_update_app else R.string.item_view_role_description))
        dialog.show()
    }

    /*****************************************************************************
     * 업데이트 권장 알림 팝업을 보여준다.
     *****************************************************************************/
    private fun showRecommendUpdateAlertPopup() {

        // Button code 1101 goes on to device registration; 1102 opens the store and ends the app;
        // any other code does nothing.
        val dialog = TwoButtonDialog(this) { dialog, which ->
            when (which) {
                1101 -> {
                    checkRegistDevice()
                }
                1102 -> {
                    moveToMarket()
                    finishApp()
                }
            }
        }
        Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
        // The message resource is picked by a decrypted comparison, and so is cancelability.
        dialog.setMessage(
            getString(
                if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), 832218173, -262292030, false)) > 2131821001)
                    R.string.intro_dialog_title_recommand_update_app else R.string.intro_desc))
        dialog.setCancelable(Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1)
        dialog.show()
    }

    //////////////////////////////////////////////////////////////////////
    /////////////////////// 프로토콜 송신 함수

    /*****************************************************************************
     * 앱시작 정책 정보를 요청한다.
     *****************************************************************************/
    private fun requestCheckAppStart() {
        // The enabled flag comes from a decrypted comparison. Attaching this activity as listener
        // sends the result to onStart2, onFinish2 and onCheck.
        CmdCheckAppStart(this).apply {
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
            setEnabled(Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1)
        }.attachListener(this)
    }

    /*****************************************************************************
     * 단말 상태정보를 요청한다.  최초 앱 실행시에 실행된다.
     *****************************************************************************/
    private fun requestGetDeviceStatus() {
        // Sent with the same enabled flag as the app-start request; its response reaches
        // checkDeviceStatus.
        CmdGetDeviceStatus(this).apply {
            Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false))
            setEnabled(Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -753541746, 906870002, -103065715, false)) > 1)
        }.attachListener(this)
    }

    /*****************************************************************************
     * 단말 등록 정보를 요청한다.
     *****************************************************************************/
    private fun requestRegistNewDevice() {
        // Its response reaches setRegisterNewDevice through onStart2.
        CmdRegistNewDevice(this).attachListener(this)
    }

    /*****************************************************************************
     * 일회성 토큰정보를 요청한다.
     *****************************************************************************/
    private fun requestGetPreAuthToken() {
        // The token response itself is not read; onStart2 only moves on to the auto-login check.
        CmdGetPreAuthToken(this).attachListener(this)
    }

    /*****************************************************************************
     * Remember me 토큰발행 정보를 요청한다.
     *****************************************************************************/
    private fun requestRememberMeLogin() {
        // Its response is passed to setRememberMeLogin.
        CmdRememberMeLogin(this).attachListener(this)
    }

    /**************************************************************************
     * onStart2 TaskBase
     */
    override fun onStart2(taskBase: TaskBase) {
        // Routes each completed command to its handler; each cast assumes the result type that
        // matches the command id and throws ClassCastException if the types differ.
        when (taskBase.getCommandId()) {
            COMMAND_ID.CMD_CHECK_APP_START -> { 	//앱시작 정책 요청에 대한 응답 처리
                val response = taskBase.getResult()
                checkAppStartPolicy(response as ResCheckAppStart)
            }
            COMMAND_ID.CMD_GET_DEVICE_STATUS -> { 	//단말상태 정보 요청에 대한 응답 처리
                val response = taskBase.getResult()
                checkDeviceStatus(response as ResGetDeviceStatus)
            }
            COMMAND_ID.CMD_GET_PRE_AUTH_TOKEN -> { 	//일회성토큰발행 정보요청에 대한 응답 처리
            //자동로그인
                checkAutoLoginOrDeviceStatus()
            }
            COMMAND_ID.CMD_REMEMBER_ME_LOGIN -> { 	//Remember me 토큰발행 정보에 대한 응답 처리
                val response = taskBase.getResult()
                setRememberMeLogin(response as ResRememberMeLogin)
            }
            COMMAND_ID.CMD_REGIST_NEW_DEVICE -> { 	//단말 등록정보 요청에 대한 응답 처리
                val response = taskBase.getResult()
                setRegisterNewDevice(response as ResRegistNewDevice)
            }
            else -> {}
        }
    }

    /**************************************************************************
     * onFinish2 TaskBase
     */
    override fun onFinish2(taskBase: TaskBase) {
        // Sends the request again for whichever of the five commands finished; other command ids
        // are ignored.
        when (taskBase.getCommandId()) {
            COMMAND_ID.CMD_CHECK_APP_START -> requestCheckAppStart()
            COMMAND_ID.CMD_GET_DEVICE_STATUS -> requestGetDeviceStatus()
            COMMAND_ID.CMD_GET_PRE_AUTH_TOKEN -> requestGetPreAuthToken()
            COMMAND_ID.CMD_REGIST_NEW_DEVICE -> requestRegistNewDevice()
            COMMAND_ID.CMD_REMEMBER_ME_LOGIN -> requestRememberMeLogin()
            else -> {}
        }
    }

    /**************************************************************************
     * onProgress TaskBase
     */
    override fun onProgress(taskBase: TaskBase, currentCount: Long, totalCount: Long) {}

    /**************************************************************************
     * onCheck TaskBase
     */
    override fun onCheck(taskBase: TaskBase): Boolean {
        // A network error shows the disconnect popup, with the message chosen by a decrypted
        // comparison, and returns the result of another decrypted comparison.
        if (taskBase.getErrorType() === ErrorType.NETWORK_ERROR) {
            val message = getString(
                if (Integer.parseInt(StringDecryptor.decrypt(-2098840671, -375316198, 1156638904, byteArrayOf(), false)) > 2131821711)
                    R.string.popup_error_disconnect_network else R.string.popup_error_coupon_over_balance)
            showCommonErrorAlertPopup(message)
            return Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0
        }

        // A failed pre-auth token request triggers a new device registration. The limit is 3 or 4
        // by a decrypted comparison; for example, with a limit of 3, registrations are sent while
        // the count is 0, 1 and 2.
        if (taskBase.getCommandId() === COMMAND_ID.CMD_GET_PRE_AUTH_TOKEN) {
            // 단말 재등록 최대 재시도 횟수
            val maxRetryCount = if (Integer.parseInt(StringDecryptor.decrypt(383576324, -843827781, byteArrayOf(), 599105868, 856313884, false)) > 4) 4 else 3
            if (registerRetryCount < maxRetryCount) {
                requestRegistNewDevice()
                // The increment is 1 or 0 depending on a decrypted comparison, so the limit ends
                // the retries only when it is 1.
                registerRetryCount += if (Integer.parseInt(StringDecryptor.decrypt(byteArrayOf(), -1685235852, -129416004, false)) > 0) 1 else 0
            }
        }

        // Shows the error message and returns true only when the dispatcher says it should be
        // shown; otherwise it returns false without any popup.
        return if (ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.SHOULD_SHOW_ERROR_POPUP, arrayOf<Any?>(taskBase.getErrorMessage())) as Boolean) {
            val errorMessage = taskBase.getErrorMessage()
            showCommonErrorAlertPopup(errorMessage)
            true
        } else {
            false
        }
    }
}
