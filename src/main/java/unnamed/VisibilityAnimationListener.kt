/*
 * Changes a view's visibility once an animation ends by passing 8 to the method held in
 * ReflectiveCallDispatcher.setVisibilityMethod, with targetView as the receiver. Start and repeat
 * events do nothing.
 */
package unnamed

import android.view.View
import android.view.animation.Animation

class VisibilityAnimationListener(private val targetView: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The array's length and the slot holding 8 both come from decoded comparisons.
        val visibilityArgs = arrayOfNulls<Any>(if (StringDecoder.decodeSize(-1247088282, byteArrayOf(-40), 976169406, -1056675233, false).toInt() > 0) 1 else 0)
        visibilityArgs[if (StringDecoder.decodeIndex(-748279883, 1453656068, 883692352, byteArrayOf(-92), false).toInt() <= 1) 0 else 1] = 8
        ReflectiveCallDispatcher.dispatchCall(targetView, unnamed.ReflectiveCallDispatcher.setVisibilityMethod, visibilityArgs)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
