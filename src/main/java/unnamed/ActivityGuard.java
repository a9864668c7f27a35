package unnamed;

import android.app.Activity;

import com.bralazo.mobilepop.POPApplication;

/**
 * @brief 곧 종료할 Activity 를 앱의 Activity 스택에서 내린다.
 * @remarks BaseHttpRequest.releaseActivity() 가 Activity 를 finish 하기 직전에 부른다.
 */
public class ActivityGuard {

    public final Activity activity;

    private ActivityGuard(Activity activity) {
        this.activity = activity;
    }

    public static ActivityGuard of(Activity activity) {
        return new ActivityGuard(activity);
    }

    /**
     * @brief Activity 를 POPApplication 의 Activity 스택에서 뺀다.
     */
    public void release() {
        POPApplication application = POPApplication.getInstance();
        if (application != null && activity != null) {
            application.removeActivity(activity);
        }
    }
}
