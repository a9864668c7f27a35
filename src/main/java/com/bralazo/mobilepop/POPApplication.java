package com.bralazo.mobilepop;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResEventInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPolicyInfo;
import com.bralazo.mobilepop.common.util.AppFlavor;
import com.belnovex.android.BelnoVexManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.InactivityCallback;
import unnamed.UserSettings;

/**
 * POP 앱의 Application
 * @remarks
 * 1. 현재 사용자 상태(USER_STATUS)와 앱 시작 정책(이벤트 배너, 잠금해제 횟수)을 보관한다.
 * 2. 실행 중인 Activity 스택과 화면에 보이는 Activity 를 관리한다.
 * 3. 사용하지 않는 시간이 LOCK_TIME 을 넘으면 잠금 화면(InactivityCallback.lockScreen)을 띄운다.
 */
public class POPApplication extends Application {

    /** 사용하지 않을 때 화면을 잠글 때까지의 시간 (5분) */
    public static final long LOCK_TIME = 5 * 60 * 1000L;

    /** 잠금해제 최대 시도 횟수 (정책 정보가 없을 때) */
    public static final int DEFAULT_MAX_UNLOCK_COUNT = 5;

    private static POPApplication instance;

    /**
     * 사용자 상태
     */
    public enum USER_STATUS {
        LOGIN_STATUS(R.string.empty),                            // 로그인한 회원 (제한 없음)
        NONMEMBERS_STATUS(R.string.popup_need_sign_up_o),        // 카드를 발급받은 비회원
        GUEST_STATUS(R.string.popup_need_sign_up),               // 카드가 없는 게스트
        LOGOUT_STATUS(R.string.popup_need_login);                // 로그아웃한 회원

        private final int messageRes;

        USER_STATUS(int messageRes) {
            this.messageRes = messageRes;
        }

        /** 이 상태에서 쓸 수 없는 기능을 눌렀을 때 보여줄 안내 문구 */
        public int getMessageRes() {
            return messageRes;
        }
    }

    private USER_STATUS currentUserStatus = null;

    private final List<Activity> activityStack = new ArrayList<>();
    private Activity visibleActivity = null;

    private Handler commonHandler;
    private Typeface typeface;

    private InactivityCallback inactivityCallback = null;
    private final Runnable lockRunnable = new Runnable() {
        @Override
        public void run() {
            InactivityCallback callback = inactivityCallback;
            inactivityCallback = null;
            // 화면에 보이는 Activity 에 잠금 화면을 띄운다
            if (visibleActivity instanceof InactivityCallback) {
                callback = (InactivityCallback) visibleActivity;
            }
            if (callback != null) {
                callback.lockScreen();
            }
        }
    };

    private ResEventInfo eventInfo = null;
    private ResPolicyInfo appPolicyInfo = null;

    private String deviceId = null;
    private String simSerialNumber = null;
    private String androidId = null;

    private int systemBrightness = -1;
    private float windowBrightness = -1.0F;

    /** 푸시 팝업: 뒤로가기 상태 */
    public boolean backPressFlag = false;
    /** 푸시 팝업: 화면 이동을 막을지 여부 */
    public boolean startBlocked = false;
    /** 푸시 팝업(Oreo): 뒤로가기로 닫는 중인지 여부 */
    public boolean exitPending = false;
    /** 푸시 팝업(Oreo): 화면 이동을 막을지 여부 */
    public boolean pushSuppressed = false;

    public static POPApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        commonHandler = new Handler(Looper.getMainLooper());
        typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        // 캠페인 SDK(BelnoVex)의 앱 키와 시크릿
        BelnoVexManager.setAppKey(AppFlavor.BELNOVEX_APP_KEY);
        BelnoVexManager.setAppSecret(AppFlavor.BELNOVEX_APP_SECRET);
    }

    //----------------------------------------------------------------------------------------------
    // 사용자 상태
    //----------------------------------------------------------------------------------------------
    public USER_STATUS getCurrentUserStatus() {
        return currentUserStatus;
    }

    public void setCurrentUserStatus(USER_STATUS userStatus) {
        currentUserStatus = userStatus;
    }

    /**
     * 인트로를 거쳐 사용자 상태가 정해졌는지 (아니면 인트로부터 다시 시작해야 한다)
     */
    public boolean checkApplication() {
        return currentUserStatus != null;
    }

    /**
     * 앱의 화면이 하나라도 실행 중인지
     */
    public boolean checkAppRunning() {
        synchronized (activityStack) {
            return !activityStack.isEmpty();
        }
    }

    /**
     * 카드를 발급받았는지 (저장된 카드번호가 있는지)
     */
    public boolean isIssuedCard() {
        return !TextUtils.isEmpty(UserSettings.getInstance(this).getGender());
    }

    //----------------------------------------------------------------------------------------------
    // Activity 스택
    //----------------------------------------------------------------------------------------------
    public void addActivity(Activity activity) {
        synchronized (activityStack) {
            if (!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
        if (visibleActivity == activity) {
            visibleActivity = null;
        }
    }

    public List<Activity> getActivityStack() {
        synchronized (activityStack) {
            return new ArrayList<>(activityStack);
        }
    }

    public void setActivityVisible(Activity activity) {
        visibleActivity = activity;
    }

    /** 화면에 보이는 Activity (없으면 null) */
    public Activity getVisibleActivity() {
        return visibleActivity;
    }

    public void setActivityInvisible(Activity activity) {
        if (visibleActivity == activity) {
            visibleActivity = null;
        }
    }

    //----------------------------------------------------------------------------------------------
    // 미사용 시간 잠금 타이머
    //----------------------------------------------------------------------------------------------
    /**
     * 잠금 타이머 시작: LOCK_TIME 동안 터치가 없으면 callback.lockScreen() 을 부른다.
     */
    public void startInactivityTimer(InactivityCallback callback) {
        inactivityCallback = callback;
        commonHandler.removeCallbacks(lockRunnable);
        commonHandler.postDelayed(lockRunnable, LOCK_TIME);
    }

    public void stopInactivityTimer() {
        inactivityCallback = null;
        if (commonHandler != null) {
            commonHandler.removeCallbacks(lockRunnable);
        }
    }

    /**
     * 사용자 입력이 있을 때 타이머를 처음부터 다시 잰다 (타이머가 돌고 있을 때만)
     */
    public void resetInactivityTimer() {
        if (inactivityCallback != null) {
            commonHandler.removeCallbacks(lockRunnable);
            commonHandler.postDelayed(lockRunnable, LOCK_TIME);
        }
    }

    //----------------------------------------------------------------------------------------------
    // Analytics
    //----------------------------------------------------------------------------------------------
    public void sendAnalyticsScreenChange(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenName);
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
    }

    public void sendAnalyticsEvent(String category, String action) {
        Bundle params = new Bundle();
        params.putString("category", category);
        FirebaseAnalytics.getInstance(this).logEvent(action, params);
    }

    //----------------------------------------------------------------------------------------------
    // 앱 시작 정책 / 이벤트
    //----------------------------------------------------------------------------------------------
    public ResEventInfo getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(ResEventInfo eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setAppPolicyInfo(ResPolicyInfo appPolicyInfo) {
        this.appPolicyInfo = appPolicyInfo;
    }

    /**
     * 잠금해제 최대 시도 횟수 (서버 정책, 없으면 기본값)
     */
    public int getMaxUnlockCount() {
        if (appPolicyInfo != null && appPolicyInfo.getMaxUnlockTry() > 0) {
            return appPolicyInfo.getMaxUnlockTry();
        }
        return DEFAULT_MAX_UNLOCK_COUNT;
    }

    /**
     * 남은 잠금해제 시도 횟수
     */
    public int getRemainUnlockCount() {
        return Math.min(UserSettings.getInstance(this).getUnlockCount(), getMaxUnlockCount());
    }

    //----------------------------------------------------------------------------------------------
    // 단말 정보
    //----------------------------------------------------------------------------------------------
    public String getDvcId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSimSerialNumber() {
        return simSerialNumber;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    //----------------------------------------------------------------------------------------------
    // 화면 밝기 (인트로에서 저장)
    //----------------------------------------------------------------------------------------------
    public int getSystemBrightness() {
        return systemBrightness;
    }

    public void setSystemBrightness(int systemBrightness) {
        this.systemBrightness = systemBrightness;
    }

    public float getWindowBrightness() {
        return windowBrightness;
    }

    public void setWindowBrightness(float windowBrightness) {
        this.windowBrightness = windowBrightness;
    }

    //----------------------------------------------------------------------------------------------
    // 공통
    //----------------------------------------------------------------------------------------------
    public Typeface getTypeface() {
        return typeface;
    }

    public Handler getCommonHandler() {
        return commonHandler;
    }

    /**
     * 웹 화면의 JS 브리지(callFromJS)가 요청한 앱 정보를 돌려준다.
     * @param method 요청 이름
     * @param input  요청 인자 (쓰지 않으면 null)
     * @return 결과 문자열, 모르는 요청이면 빈 문자열
     */
    public String exec(String method, String input) {
        if (method == null) {
            return "";
        }
        switch (method) {
            case "getAppVersion":   // 앱 버전
                try {
                    PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                    return info.versionName != null ? info.versionName : "";
                } catch (PackageManager.NameNotFoundException e) {
                    return "";
                }
            case "getOsVersion":    // OS 버전
                return Build.VERSION.RELEASE;
            case "getDeviceId":     // 단말 고유번호
                return CommonUtils.getDeviceUniqueId(this);
            case "getUserStatus":   // 사용자 상태
                return currentUserStatus != null ? currentUserStatus.name() : "";
            default:
                return "";
        }
    }
}
