/*
 * Builds a top navigation bar that inflates a layout with a title, a back button and image, a menu
 * button and a divider line, and sends clicks on the back button, the menu button and a
 * flavor-dependent info label to one onClick handler. onClick finds the hosting Activity and, by
 * view id, either calls MainActivity.menuClickAction or runs the back action (a registered
 * NavigationListener, else the BaseActivity's OnBackPressedDispatcher). The show and hide methods
 * slide the bar in and out, and the view's current animation guards against overlapping runs. The
 * setters route their view changes through the dispatcher classes, and every failure is rethrown
 * unchanged.
 */
package com.bralazo.mobilepop.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.activity.BaseActivity;
import com.bralazo.mobilepop.common.util.AppFlavor;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import unnamed.ClickThrottle;
import unnamed.CommonUtils;
import unnamed.LibraryCallDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.ServiceUrls;
import unnamed.StringDecoder;

/**
 * The bar is its own click listener, so the back button, the menu button and the flavor label
 * (when shown) all arrive in onClick.
 */
public class NavigationView extends RelativeLayout implements View.OnClickListener {

    public final Button menuButton;
    public final Context context;
    public final TextView titleText;
    /**
     * Its visibility, not the back button's, decides in onClick whether a back click does
     * anything.
     */
    public final View backImage;
    public final LinearLayout backButton;
    public final View line;
    /**
     * The two animations are loaded once and reused, and each show or hide call installs a fresh
     * listener on them before starting.
     */
    public final Animation showAnimation;
    public final Animation hideAnimation;

    /**
     * While null, back clicks fall through to the hosting BaseActivity's OnBackPressedDispatcher.
     */
    public NavigationListener navigationListener = null;

    /**
     * Both shorter constructors chain into the three-argument one, so the setup below runs for
     * every creation path.
     */
    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        showAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_vertical_translate_in);

        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_vertical_translate_out);

        // The layout is inflated without attaching it, so it can be added below with explicit
        // sizes: full width, wrap-content height.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.view_navigation_view, this, false);

        titleText = inflatedView.findViewById(R.id.NAVIGATION_TV_TITLE);
        backButton = inflatedView.findViewById(R.id.NAVIGATION_LL_BACK_BUTTON);
        backImage = inflatedView.findViewById(R.id.NAVIGATION_VW_BACK_IMAGE);
        menuButton = inflatedView.findViewById(R.id.NAVIGATION_BT_MENU_BUTTON);
        line = inflatedView.findViewById(R.id.NAVIGATION_VW_LINE);

        // Both listeners point at this view, and onClick tells the sources apart by view id.
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        addView(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The typeface helper runs only on a device, not in the layout editor preview, where
        // isInEditMode is true.
        if (!isInEditMode())
            CommonUtils.applyTypeface(inflatedView);

        // This runs after addView because its findViewById on this view can only reach the
        // inflated children once they are attached.
        setHiddenInformation();
    }

    public interface NavigationListener {
        void onBackClick();
    }

    /**
     * Sets up a label whose id is picked by a decoded number. DEVELOPMENT and STAGING give it a
     * visibility, text and this view as click listener, and any other flavor hides it with GONE. A
     * debug flavor then forces it VISIBLE and rewrites its text from its current text.
     */
    private void setHiddenInformation() {
        try {
            // The id looked up is one of two, picked by comparing a parsed decoded string with a
            // fixed number.
            TextView textView = findViewById(Integer.parseInt(StringDecoder.decodeA(new byte[]{}, -791093916, 1321067195, 792314389, false)) > 2131296368
                    ? R.id.NAVIGATION_TV_HIDDEN_INFO : R.id.NAVIGATION_LL_BACK_BUTTON);

            // Flavor values are compared by identity, so exactly one branch below runs for each
            // flavor.
            if (ServiceUrls.flavor == AppFlavor.DEVELOPMENT) {
                // The visibility value, the argument-array size and the slot index are all parsed
                // from decoded strings, and a value that does not parse throws
                // NumberFormatException into the catch below.
                int visibility = Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1
                        ? 1 : 0;
                Object[] visibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                visibilityArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = visibility;
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.SET_VISIBILITY, visibilityArgs);

                String hiddenText = StringDecoder.decodeC(1042289271, 1899384357, new byte[]{}, false);
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = hiddenText;
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.SET_TEXT, textArgs);

                Object[] clickArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                clickArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = this;
                // Registering this view as listener sends clicks on the label into onClick, where
                // its id goes through the same id checks.
                LibraryCallDispatcher.dispatchLibraryCall(textView, LibraryCallDispatcher.SET_ON_CLICK, clickArgs);
            } else if (ServiceUrls.flavor == AppFlavor.STAGING) {
                int visibility = Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1
                        ? 1 : 0;
                Object[] visibilityArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                visibilityArgs[0] = visibility;
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.SET_VISIBILITY, visibilityArgs);
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.SET_TEXT, new Object[]{});
                LibraryCallDispatcher.dispatchLibraryCall(textView, LibraryCallDispatcher.SET_ON_CLICK, new Object[]{this});
            } else {
                // Release-type flavors fall here and hide the label; the debug check below can
                // still undo this.
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.SET_VISIBILITY, new Object[]{View.GONE});
            }

            // This runs after the flavor branch on purpose, so a debug flavor overrides any GONE
            // set above.
            if (ServiceUrls.flavor.isDebug) {
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.SET_VISIBILITY, new Object[]{View.VISIBLE});
                // The new text starts from the label's current text, read back through GET_TEXT,
                // so it builds on whatever the branch above set. It passes through two
                // StringBuilder append steps and toString before being set again.
                ReflectiveCallDispatcher.dispatchCall(textView, ReflectiveCallDispatcher.SET_TEXT, new Object[]{
                        (String) ReflectiveCallDispatcher.dispatchCall(
                                (StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                                        (StringBuilder) ReflectiveCallDispatcher.dispatchCall(
                                                new StringBuilder(),
                                                ReflectiveCallDispatcher.APPEND,
                                                new Object[]{(CharSequence) LibraryCallDispatcher.dispatchLibraryCall(
                                                        textView,
                                                        LibraryCallDispatcher.GET_TEXT,
                                                        new Object[0])}),
                                        ReflectiveCallDispatcher.APPEND_EMPTY,
                                        new Object[]{}),
                                ReflectiveCallDispatcher.TO_STRING,
                                new Object[0])});
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword only lets the compiler see that the
            // block ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * backImage is declared as a plain View, so the image resource goes through the dispatcher
     * instead of a typed ImageView call.
     */
    public void changeBackButtonResource(int resource) {
        try {
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173, 477068326,
                    false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1 : 0] = resource;
            ReflectiveCallDispatcher.dispatchCall(backImage, ReflectiveCallDispatcher.SET_IMAGE_RESOURCE, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts the hide animation unless the visibility already equals a decoded target value or an
     * animation is still attached. The end listener clears the animation and sets that target
     * value, so the bar stays visible and clickable while it slides out.
     */
    public void hideNavigationAnimation() {
        try {
            if (getVisibility() != (Integer.parseInt(StringDecoder.decodeE(new byte[]{25}, 1888274553, 1914376351, 1835141974,
                    -137876946, false)) > 3 ? 4 : 3) && getAnimation() == null) {
                Animation.AnimationListener listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the animation is what lets the next show or hide call pass its
                        // getAnimation() guard again.
                        NavigationView.this.setAnimation(null);
                        NavigationView.this.setVisibility(Integer.parseInt(StringDecoder.decodeB(-2125929486, new byte[]{26},
                                -1298219567, -1976815495, false)) > 3 ? 4 : 3);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                };
                // The listener is attached to the shared hideAnimation before startAnimation,
                // replacing the one set by any earlier hide.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = listener;
                LibraryCallDispatcher.dispatchLibraryCall(hideAnimation, LibraryCallDispatcher.SET_ANIMATION_LISTENER, args);

                // startAnimation attaches hideAnimation to this view, so getAnimation() stays
                // non-null until the end callback clears it.
                startAnimation(hideAnimation);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks are dropped when the throttle refuses them or the bar is not VISIBLE. A bar
            // that is sliding out still counts as VISIBLE until its end callback runs.
            if (ClickThrottle.getInstance().allowClick(view) && getVisibility() == View.VISIBLE) {
                // An Activity context is used directly, since getContext() returns the same
                // constructor argument. Any other context is treated as a ContextWrapper and
                // unwrapped exactly one level with getBaseContext before the cast to Activity.
                Activity activity = (Activity) (context instanceof Activity ?
                        getContext() :
                        (Context) LibraryCallDispatcher.dispatchLibraryCall(
                                (ContextWrapper) context,
                                LibraryCallDispatcher.GET_BASE_CONTEXT,
                                new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971,
                                        false)) > 1 ? 1 : 0]));

                int viewId = (Integer) ReflectiveCallDispatcher.dispatchCall(view, ReflectiveCallDispatcher.GET_ID,
                        new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971,
                                false)) > 1 ? 1 : 0]);

                // The id compared here is picked by a decoded threshold. A match runs the
                // MainActivity menu action, and the return skips the back check.
                if (viewId == (Integer.parseInt(StringDecoder.decodeF(1540271634, -1390357010, 237716096,
                        new byte[]{}, false)) > 2131296366
                        ? R.id.NAVIGATION_BT_MENU_BUTTON : R.id.MYCARD_CHARGE_FL_SIMPLE_CHARGE_CONTAINER)) {
                    ((MainActivity) activity).menuClickAction();
                    return;
                }

                // A back click counts only when the id matches and backImage is VISIBLE. Hiding
                // the image therefore turns off the back action even though its container still
                // takes clicks.
                if (viewId == (Integer.parseInt(StringDecoder.decodeC(772032732, 72181471,
                        new byte[]{}, false)) <= 2131296369
                        ? R.id.NAVIGATION_LL_BACK_BUTTON : R.id.NAVIGATION_TV_HIDDEN_INFO)
                        && (Integer) LibraryCallDispatcher.dispatchLibraryCall(backImage, LibraryCallDispatcher.GET_VISIBILITY,
                        new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971,
                                false)) > 1 ? 1 : 0]) == View.VISIBLE) {

                    // Without a listener, the default back handling goes to the activity's
                    // OnBackPressedDispatcher. If the activity is not a BaseActivity, the click
                    // does nothing.
                    if (navigationListener == null) {
                        if (activity instanceof BaseActivity) {
                            LibraryCallDispatcher.dispatchLibraryCall(((BaseActivity) activity).getOnBackPressedDispatcher(), LibraryCallDispatcher.ON_BACK_PRESSED,
                                    new Object[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747,
                                            1678999971, false)) > 1 ? 1 : 0]);
                        }
                    } else {
                        // A registered listener takes over from the default back handling.
                        navigationListener.onBackClick();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only backImage changes. Because onClick checks the image's visibility, hiding it also
     * disables the back action.
     */
    public void setBackButtonVisibility(int visibility) {
        try {
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173, 477068326,
                    false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1 : 0] = visibility;
            ReflectiveCallDispatcher.dispatchCall(backImage, ReflectiveCallDispatcher.SET_VIEW_VISIBILITY, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the value to menuButton through the SET_VISIBILITY_ALT entry, not the
     * SET_VIEW_VISIBILITY entry used for the other views.
     */
    public void setMenuButtonVisibility(int visibility) {
        try {
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173, 477068326,
                    false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1 : 0] = visibility;
            ReflectiveCallDispatcher.dispatchCall(menuButton, ReflectiveCallDispatcher.SET_VISIBILITY_ALT, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True sets the divider to a decoded visibility value, and false sets it to GONE. The early
     * return keeps the GONE step from running after the true case.
     */
    public void setNavigationLine(boolean status) {
        try {
            if (status) {
                int visibility = Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1
                        ? 1 : 0;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = visibility;
                ReflectiveCallDispatcher.dispatchCall(line, ReflectiveCallDispatcher.SET_VIEW_VISIBILITY, args);
                return;
            }
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173, 477068326,
                    false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1 : 0] = View.GONE;
            ReflectiveCallDispatcher.dispatchCall(line, ReflectiveCallDispatcher.SET_VIEW_VISIBILITY, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passing null brings back the default OnBackPressedDispatcher handling.
     */
    public void setOnNavigationEventListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * True attaches this view as the back button's click listener again (the constructor already
     * did so), and false clears it with null. With no listener, back-button clicks never reach
     * onClick.
     */
    public void setTitleAction(boolean status) {
        try {
            if (status) {
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = this;
                ReflectiveCallDispatcher.dispatchCall(backButton, ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, args);
                return;
            }
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173, 477068326,
                    false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1 : 0] = null;
            ReflectiveCallDispatcher.dispatchCall(backButton, ReflectiveCallDispatcher.SET_ON_CLICK_LISTENER, args);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Compares the title with a decoded string. On a match it sets the text, then passes a size
     * constant (MATCH_PARENT or WRAP_CONTENT, picked by another decoded number) through
     * SET_LAYOUT_PARAMS. The final setText then runs for every title, so a matching title is set
     * twice.
     */
    public void setTitleText(String title) {
        try {
            int viewHeight;

            String compared = StringDecoder.decodeD(1931582429, 570808338, new byte[]{}, 791008274, false);
            Object[] equalsArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173, 477068326,
                    false)) > 0 ? 1 : 0];
            equalsArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1 : 0] = compared;

            // The comparison is dispatched on the title itself, which acts as the receiver of
            // EQUALS.
            if ((Boolean) ReflectiveCallDispatcher.dispatchCall(title, ReflectiveCallDispatcher.EQUALS, equalsArgs)) {
                Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                textArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = title;
                ReflectiveCallDispatcher.dispatchCall(
                        titleText,
                        ReflectiveCallDispatcher.SET_TEXT,
                        textArgs);

                viewHeight = Integer.parseInt(StringDecoder.decodeG(983682695, new byte[]{2, 120}, 648164560, false)) > -2
                        ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

                Object[] heightArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                heightArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = viewHeight;
                ReflectiveCallDispatcher.dispatchCall(
                        titleText,
                        ReflectiveCallDispatcher.SET_LAYOUT_PARAMS,
                        heightArgs);
            }

            // Runs whether or not the title matched, so every call ends with the title shown.
            Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173, 477068326,
                    false)) > 0 ? 1 : 0];
            textArgs[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1 : 0] = title;
            ReflectiveCallDispatcher.dispatchCall(
                    titleText,
                    ReflectiveCallDispatcher.SET_TEXT,
                    textArgs);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs only when the bar is not VISIBLE and has no running animation. Unlike the hide path,
     * its end listener only clears the animation, because the visibility is set before the slide
     * starts.
     */
    public void showNavigationAnimation() {
        try {
            if (getVisibility() != View.VISIBLE && getAnimation() == null) {
                Animation.AnimationListener listener = new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        NavigationView.this.setAnimation(null);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                };
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeB(1076829178, new byte[]{32}, -95118173,
                        477068326, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false)) > 1 ? 1
                        : 0] = listener;
                LibraryCallDispatcher.dispatchLibraryCall(
                        showAnimation,
                        LibraryCallDispatcher.SET_ANIMATION_LISTENER,
                        args);

                // Visibility is set, to a decoded value, before startAnimation so that the
                // slide-in can be drawn on a shown view.
                setVisibility(Integer.parseInt(StringDecoder.decodeA(new byte[]{}, 1439296593, 1970768747, 1678999971, false))
                        <= 1 ? 0 : 1);

                startAnimation(showAnimation);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the dispatchers unchanged and unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable leaves the method as
        // is. The method never returns normally, and its RuntimeException return type only serves
        // the throw sneakyThrow(...) pattern.
        throw (T) thrown;
    }
}
