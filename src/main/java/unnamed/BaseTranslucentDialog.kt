/*
 * Base for full-screen translucent, title-less dialogs. The init block replaces the window
 * attributes with a dim-behind setup, then calls initialize, which runs the subclass hooks
 * setupViews and bindData in that order. This happens inside the base constructor, so subclass
 * property initializers have not run yet when the hooks execute. Overriding setContentView(Int)
 * registers an insets listener on a root view, which turns system-bar and keyboard insets into top
 * and bottom margins, and applies typefaces across the view tree.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 반투명 배경 Dialog 베이스 클래스 (BaseTranslucentDialog)
 *
 * Android의 [Dialog]를 상속받아 제목 표시줄 없는 반투명 테마에
 * 배경 흐림(dimAmount)을 적용한 커스텀 팝업 인터페이스를 제공합니다.
 */
abstract class BaseTranslucentDialog(context: Context, val listener: DialogResultListener?) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    /**
     * Keeps the constructor's context available to subclasses under its own name.
     */
    val hostContext: Context = context

    companion object {
        const val DIALOG_ID_1001 = 1001

        const val DIALOG_ID_1101 = 1101

        const val DIALOG_ID_1102 = 1102

        const val DIALOG_ID_1301 = 1301

        const val DIALOG_ID_1401 = 1401

        /**
         * Top margin follows the system bars. The bottom margin is the system-bar bottom unless
         * the keyboard is reported visible; in that case it is the CALL_MAX result over the
         * system-bar and keyboard bottoms.
         */
        private fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBarsType = ReflectiveCallDispatcher.dispatch(
                null,
                ReflectiveCallDispatcher.CALL_SYSTEM_BARS,
                arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(-1053889125, -2131894928, byteArrayOf(43), 1495661061, false)) > 1) 1 else 0)
            ) as Int
            // The array has length 1 or 0 and the index is 1 or 0, each taken from a separate
            // parsed value.
            val sysBarArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(), 764308261, -1144631010, 1515010111, false)) > 0) 1 else 0)
            sysBarArgs[if (Integer.parseInt(StringDecoder.decodeString(-1053889125, -2131894928, byteArrayOf(43), 1495661061, false)) > 1) 1 else 0] = systemBarsType
            val sysBarInsets = ReflectiveCallDispatcher.dispatch(windowInsets, ReflectiveCallDispatcher.CALL_GET_INSETS, sysBarArgs) as Insets

            val imeType = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CALL_IME, arrayOfNulls<Any>(0)) as Int
            val imeInsets = ReflectiveCallDispatcher.dispatch(windowInsets, ReflectiveCallDispatcher.CALL_GET_INSETS, arrayOf<Any?>(imeType)) as Insets

            val imeVisibleType = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CALL_IME, arrayOfNulls<Any>(0)) as Int
            // A fresh ime type is fetched for the visibility check, separate from the one used for
            // the keyboard insets.
            val imeIsVisible = ReflectiveCallDispatcher.dispatch(windowInsets, ReflectiveCallDispatcher.CALL_IS_VISIBLE, arrayOf<Any?>(imeVisibleType)) as Boolean
            val bottomInset = if (imeIsVisible) {
                ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CALL_MAX, arrayOf<Any?>(sysBarInsets.bottom, imeInsets.bottom)) as Int
            } else {
                sysBarInsets.bottom
            }

            // The cast throws ClassCastException if the view's layout params are not
            // MarginLayoutParams. The fetched params object is edited in place and dispatched
            // back.
            ReflectiveCallDispatcher.dispatch(v, ReflectiveCallDispatcher.CALL_SET_LAYOUT_PARAMS, arrayOf<Any?>((ReflectiveCallDispatcher.dispatch(v, ReflectiveCallDispatcher.CALL_GET_LAYOUT_PARAMS, arrayOfNulls<Any>(0)) as ViewGroup.MarginLayoutParams).apply {
                topMargin = sysBarInsets.top
                bottomMargin = bottomInset
            }))

            // Returning CONSUMED stops the insets from reaching child views, so only this root
            // applies them.
            return WindowInsetsCompat.CONSUMED
        }
    }

    init {
        // A new LayoutParams replaces the window's whole attribute set, so anything the theme had
        // set is reset to LayoutParams defaults. Only dim-behind at 0.6 is set explicitly.
        window?.let {
            // 배경 흐림(Dim) 적용
            val lp = WindowManager.LayoutParams().apply {
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = 0.6f
            }
            it.attributes = lp
        }

        // Subclasses that need their own constructor properties must defer that work, for example
        // to onCreate, because this call runs before their initializers.
        initialize()
    }

    /**
     * The annotation only tells Java callers that setupViews or bindData may throw.
     */
    @Throws(Exception::class)
    fun initialize() {
        setupViews()

        bindData()
    }

    abstract fun setupViews()

    abstract fun bindData()

    /**
     * Only this resource-id overload gets the insets listener and the typeface pass;
     * setContentView(View) does not.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // The root is one of two framework ids, chosen by comparing a parsed integer with a
        // constant.
        findViewById<ViewGroup>(
            if (Integer.parseInt(StringDecoder.decodeString(1609593234, -1791791145, -1187148552, byteArrayOf(), 1574778752, false)) <= 16908291) android.R.id.content else android.R.id.edit
        ).also { v ->
            // 루트 윈도우 인셋 리스너
            ViewCompat.setOnApplyWindowInsetsListener(v, ::applyWindowInsets)
            // 레이아웃 폰트 동적 적용 수행
            CommonUtils.applyTypefaceRecursively(v)
        }
    }
}
