/*
 * Base screen that the app's activities extend. It registers each screen with the application's
 * activity stack and, after a restore from saved state, closes stale screens and relaunches. It
 * fits the root view to the system bars and keyboard, and applies a typeface. On every resume it
 * checks the session and device state and can close the whole task. Touches reset an inactivity
 * timer, and when that timer fires while logged in, the shared lockScreen field holds the unlock
 * dialog that either restarts the timer or ends the app.
 */
package com.bralazo.mobilepop.common.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.bralazo.mobilepop.POPApplication
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.component.main.activity.IntroActivity
import com.bralazo.mobilepop.component.main.activity.LoginActivity
import com.bralazo.mobilepop.component.main.activity.MainActivity
import kotlin.math.max
import unnamed.CommonUtils
import unnamed.TwoButtonDialog
import unnamed.AlertDialogs
import unnamed.InactivityCallback
import unnamed.ReflectiveCallDispatcher
import unnamed.StringDecoder
import unnamed.UnlockDialog2
import unnamed.UserSettings
import unnamed.MobilePlusManager

open class BaseActivity : FragmentActivity(), InactivityCallback {
    /**
     * Exposed to subclasses through getActivityForResult.
     */
    @JvmField
    val startActivityContract = ActivityResultContracts.StartActivityForResult()
    /**
     * Holds the most recently shown unlock dialog; showUnLockPopup replaces it on each call and
     * showingLockScreen reads it.
     */
    @JvmField
    var lockScreen: UnlockDialog2? = null

    /**
     * Hook for subclasses, called only after the unlock dialog reports button id 2011 and the
     * inactivity timer has restarted.
     */
    open fun onLockSuccess() {}

    fun getActivityForResult(): ActivityResultContracts.StartActivityForResult {
        return startActivityContract
    }

    /**
     * The first permission is always required; on API 33 and above a second one must also be
     * granted for the result to be true.
     */
    fun hasInitPermission(): Boolean {
        var granted = ContextCompat.checkSelfPermission(this, StringDecoder.decodeIndex(697708898, -584303274, -1060448601, 638867223, byteArrayOf(), false)) == PackageManager.PERMISSION_GRANTED
        if (Build.VERSION.SDK_INT >= 33) {
            granted = granted && ContextCompat.checkSelfPermission(this, StringDecoder.decodeSequence(1226863443, 1816306390, byteArrayOf(), -324500074, false)) == PackageManager.PERMISSION_GRANTED
        }
        return granted
    }

    /**
     * Requests the same permission set that hasInitPermission checks, so the two stay in step when
     * a permission is added.
     */
    fun requestInitPermission(listener: PermissionListener) {
        val permissions = ArrayList<String>()
        permissions.add(StringDecoder.decodeIndex(697708898, -584303274, -1060448601, 638867223, byteArrayOf(), false))
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(StringDecoder.decodeSequence(1226863443, 1816306390, byteArrayOf(), -324500074, false))
        }
        // The denied message resource is picked by comparing a decoded value against a fixed
        // constant.
        TedPermission.create()
            .setPermissionListener(listener)
            .setDeniedMessage(if (StringDecoder.decodeValue(5353378, 2055823683, byteArrayOf(), false).toInt() > 2131820572) R.string.action_settings else R.string.access_confirm_deny_text)
            .setPermissions(*permissions.toTypedArray())
            .check()
    }

    fun moveToMarket() {
        val action = StringDecoder.decodeLiteral(163714007, byteArrayOf(), -1028735286, -1627577343, false)
        // The market scheme is tried first; if no app handles it, the ActivityNotFoundException
        // leads to the web store page instead.
        try {
            startActivity(Intent(action, Uri.parse("market://details?id=" + packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(action, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with removeActivity in onDestroy so the stack only lists live activities.
        POPApplication.getInstance().addActivity(this)
        if (savedInstanceState != null) {
            // Restored from saved state: close stale screens and relaunch the app
            POPApplication.getInstance().activityStack?.toList()?.filter { it !is MainActivity }?.forEach { it.finish() }
            // CLEAR_TOP brings the launcher screen forward; if the package has no launch intent,
            // nothing is started.
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(it)
            }
        }

        // A guest in a logged-in MainActivity is asked to unlock right away, without the timeout
        // notice.
        if (this is MainActivity && POPApplication.getInstance().currentUserStatus == POPApplication.USER_STATUS.LOGIN_STATUS) {
            val userSettings: UserSettings = UserSettings.getInstance(this)
            if (userSettings.isGuest) {
                showUnLockPopup()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        POPApplication.getInstance().removeActivity(this)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The root view id is chosen by comparing a decoded value with a constant.
        val root = findViewById<ViewGroup>(if (StringDecoder.decodeChars(1991436930, byteArrayOf(), -155283035, false).toInt() > 16908289) android.R.id.content else android.R.id.checkbox)
        ViewCompat.setOnApplyWindowInsetsListener(root) { view: View, insets: WindowInsetsCompat ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // With the keyboard open, the bottom margin is the larger inset, e.g. nav bar 48 and
            // IME 800 gives 800, keeping content above the keyboard.
            val bottom: Int = if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                max(systemInsets.bottom, imeInsets.bottom)
            } else {
                systemInsets.bottom
            }
            // The cast requires the root's layout params to be MarginLayoutParams, otherwise it
            // throws ClassCastException.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = systemInsets.top
            params.bottomMargin = bottom
            view.layoutParams = params
            // Returning CONSUMED stops child views from applying the same insets again.
            WindowInsetsCompat.CONSUMED
        }
        CommonUtils.applyTypefaceRecursively(root)
    }

    override fun onPause() {
        super.onPause()
        POPApplication.getInstance().setActivityInvisible(this)
    }

    override fun onResume() {
        super.onResume()
        POPApplication.getInstance().sendAnalyticsScreenChange(javaClass.simpleName)
        POPApplication.getInstance().setActivityVisible(this)
        if (this !is IntroActivity) {
            val session = MobilePlusManager.getInstance(applicationContext)
            // An invalid session ends the app only when its counter is nonzero; a counter of 0 is
            // tolerated.
            if (!session.isValid && 0 != session.getCounter(StringDecoder.decodeLiteral(898755792, byteArrayOf(), 341086198, -1808153553, false))) {
                finishApp()
            }

            // The dispatcher result is cast to Int; a positive value, like a rooted device, closes
            // the app.
            val lookupResult = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CONTEXT_STRING_LOOKUP, arrayOf<Any?>(this, StringDecoder.decodeEntry(byteArrayOf(), -239249867, -1509210710, -383170494, -693558290, false))) as Int
            if (lookupResult > 0 || CommonUtils.isDeviceRooted()) {
                finishApp()
                return
            }
        }
    }

    /**
     * Stops the inactivity timer and session manager before finishAffinity closes every activity
     * in this task.
     */
    fun finishApp() {
        POPApplication.getInstance().stopInactivityTimer()
        MobilePlusManager.getInstance(this).stop()
        ActivityCompat.finishAffinity(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch, whether or not a view handles it, counts as activity.
        POPApplication.getInstance().resetInactivityTimer()
        return super.dispatchTouchEvent(ev)
    }

    fun showCommonErrorAlertPopup(msg: String) {
        showCommonErrorAlertPopup(msg, false)
    }

    /**
     * When move is true, the session is cleared before exiting; the dialog cannot be cancelled,
     * and its callback ignores which button was pressed, so any press ends the app.
     */
    fun showCommonErrorAlertPopup(msg: String, move: Boolean) {
        fun finishApplication() {
            if (move) {
                MobilePlusManager.getInstance(applicationContext).clearSession()
            }
            finishApp()
        }

        val confirmDialog = TwoButtonDialog(this) { _, _ -> finishApplication() }
        confirmDialog.setCancelable(false)
        confirmDialog.setCanceledOnTouchOutside(false)
        confirmDialog.setMessage(msg)
        confirmDialog.show()
    }

    fun showCommonAlertPopup(msg: String) {
        AlertDialogs.showAlert(this, msg)
    }

    fun showCommonAlertPopup(resourceId: Int) {
        showCommonAlertPopup(getString(resourceId))
    }

    fun startMainActivity() {
        // checkApplication decides whether the user goes straight to MainActivity or back through
        // IntroActivity.
        val intent = if (POPApplication.getInstance().checkApplication()) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, IntroActivity::class.java)
        }
        startActivity(intent)
    }

    fun showLogInDialog(userStatus: POPApplication.USER_STATUS) {
        // Any button opens the login screen and finishes this activity.
        val dialog = TwoButtonDialog(this) { _, _ ->
            moveToLogIn()
            finish()
        }
        dialog.setMessage(userStatus.messageRes)
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun moveToLogIn() {
        // The intent flags are chosen by comparing a decoded value with a constant.
        startActivity(Intent(this, LoginActivity::class.java).addFlags(if (StringDecoder.decodeString(369475564, -1936677565, byteArrayOf(), -631568271, -655323715, false).toInt() > 268468223) Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK else 268468223))
    }

    /**
     * Inactivity callback; the lock only appears when the user is logged in, and it carries the
     * timeout notice.
     */
    override fun lockScreen() {
        if (POPApplication.getInstance().currentUserStatus == POPApplication.USER_STATUS.LOGIN_STATUS) {
            showUnLockPopup(true)
        }
    }

    fun showingLockScreen(): Boolean {
        // False when no unlock dialog has been created yet.
        return lockScreen?.isShowing ?: false
    }

    private fun showUnLockPopup(timeout: Boolean = false) {
        // Button 2011 restarts the inactivity timer for this activity and calls onLockSuccess;
        // button 2012 closes the app; any other id does nothing.
        lockScreen = UnlockDialog2(this) { _, buttonId ->
            if (buttonId == 2011) {
                POPApplication.getInstance().startInactivityTimer(this@BaseActivity)
                onLockSuccess()
            } else if (buttonId == 2012) {
                finishApp()
            }
        }
        lockScreen?.show()
        // On a timeout, a second dialog with a message is shown over the unlock dialog; its button
        // has no extra action.
        if (timeout) {
            val message = if (StringDecoder.decodeIndex(-461162056, -988084641, 2127695428, 646194810, byteArrayOf(), false).toInt() <= 2131820746) R.string.common_lock_screen_timeout else R.string.common_login
            TwoButtonDialog(this) { _, _ -> }.apply {
                setMessage(message)
                show()
            }
        }
    }

}
