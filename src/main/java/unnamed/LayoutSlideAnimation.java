/*
 * A TranslateAnimation that starts itself on the given LinearLayout as soon as it is constructed
 * and reports completion through a ResultCallback3. The constructor forwards the eight translation
 * arguments, takes its duration from R.integer.animation_duration and uses an
 * accelerate-decelerate curve without keeping the final transform. When the animation ends,
 * onAnimationEnd reads the layout's FrameLayout.LayoutParams, makes further MethodDispatcher calls
 * on the layout, sets those params again, and only then calls endListener.onResult().
 */
package unnamed;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.R;

import lombok.SneakyThrows;

public class LayoutSlideAnimation extends TranslateAnimation implements Animation.AnimationListener
{
    /**
     * Called on every animation end, so it must not be null or onAnimationEnd throws
     * NullPointerException.
     */
    public ResultCallback3 endListener;

    public LinearLayout layout;

    public LayoutSlideAnimation(Context context, LinearLayout layout, int fromTargetType, float fromValue, int toTargetType, float toValue, int pivotTargetType, float pivotValue, int pivotDrot, float pivotDrotValue, ResultCallback3 listener)
    {
        // TranslateAnimation takes X from type/value, X to type/value, Y from type/value, Y to
        // type/value in that order, so the pivot-named parameters here are the Y-axis start and
        // end.
        super(fromTargetType, fromValue, toTargetType, toValue, pivotTargetType, pivotValue, pivotDrot, pivotDrotValue);

        this.endListener = listener;
        this.layout = layout;

        setDuration(context.getResources().getInteger(R.integer.animation_duration));
        // With fill-after off, the layout's drawing returns to its untranslated place when the
        // animation ends; any lasting change has to come from the layout work in onAnimationEnd.
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());

        // The listener is attached before startAnimation below, so onAnimationEnd is sure to run
        // for this start.
        setAnimationListener(this);

        this.layout.startAnimation(this);
    }


    @Override
    public void onAnimationStart(Animation animation)
    {
    }


    @Override
    @SneakyThrows
    public void onAnimationEnd(Animation animation)
    {
        // The cast requires the layout's params to be FrameLayout.LayoutParams; any other params
        // type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) MethodDispatcher.invokeDispatch(layout, MethodDispatcher.dispatchCode48, new Object[Integer.parseInt(StringDecoder.decodeIntE(-380426580, -326054519, 1901944925, new byte[]{-50}, false)) > 1 ? 1 : 0]);
        MethodDispatcher.invokeDispatch(layout, MethodDispatcher.dispatchCode24, new Object[Integer.parseInt(StringDecoder.decodeIntE(-380426580, -326054519, 1901944925, new byte[]{-50}, false)) > 1 ? 1 : 0]);
        // Re-apply the layout params to the layout
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntB(-1270309525, -631162567, new byte[]{71}, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeIntE(-380426580, -326054519, 1901944925, new byte[]{-50}, false)) > 1 ? 1 : 0] = layoutParams;
        MethodDispatcher.invokeDispatch(layout, MethodDispatcher.setLayoutParamsCode, args);
        MethodDispatcher.invokeDispatch(layout, MethodDispatcher.dispatchCode93, new Object[Integer.parseInt(StringDecoder.decodeIntE(-380426580, -326054519, 1901944925, new byte[]{-50}, false)) <= 1 ? 0 : 1]);

        // Runs last, after the layout params have been set again, so the callback sees the layout
        // in its updated state.
        endListener.onResult();
    }


    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

}
