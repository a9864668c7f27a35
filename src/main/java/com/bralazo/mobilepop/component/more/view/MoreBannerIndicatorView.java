/*
 * Draws a row of small dot views marking the current banner page. createIndicator clears the row,
 * adds one dot per page with a shared square LayoutParams and a selector background, and selects
 * the dot at index 0. onPageSelected maps a page position onto the dots by remainder and updates
 * each dot's selected state. Setters go through ListHelper, ReflectionInvoker and TextViewInvoker
 * handles, with array sizes, slots and flags chosen by comparing StringResolver results with
 * thresholds. onPageSelected acts on whatever children exist, so createIndicator must run first.
 */
package com.bralazo.mobilepop.component.more.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.R;

import unnamed.CommonUtils;
import unnamed.ListHelper;
import unnamed.ReflectionInvoker;
import unnamed.TextViewInvoker;
import unnamed.StringResolver;

public class MoreBannerIndicatorView extends LinearLayout {
    public MoreBannerIndicatorView(Context context) {
        this(context, null);
    }

    public MoreBannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * size is the dot count; zero or a negative size leaves the row empty, because the loop body
     * never runs after removeAllViews.
     */
    public void createIndicator(int size) {
        try {
            // Clearing old dots first keeps repeated calls from stacking one set of dots on
            // another.
            removeAllViews();
            // Sizes, start index, argument slots and flags are derived from encoded values at runtime
            int indicatorSize = CommonUtils.dpToPx(getContext(),
                    Integer.parseInt(StringResolver.resolveSplitSeed(-269832429, new byte[] {35}, -273644068, false)) > 4 ? 5 : 4);
            // indicatorSize is a dp value converted to pixels. With a margin of one size on each
            // side, neighbouring dots sit two sizes apart, e.g. 5 dp dots are 10 dp apart. One
            // LayoutParams object is shared by every dot, so changing it later changes all of
            // them.
            LayoutParams params = new LayoutParams(indicatorSize, indicatorSize);
            params.leftMargin = indicatorSize;
            params.rightMargin = indicatorSize;
            int index;
            // The start index and every argument slot in the loop come from the same
            // resolveCentered value, so a start of 1 always comes with slot 1.
            if (Integer.parseInt(StringResolver.resolveCentered(399045841, 1998728405, new byte[0], 1966008766, -1688490959, false))
                    > 1) {
                index = 1;
            } else {
                index = 0;
            }
            for (; index < size; index++) {
                View indicator = new View(getContext());
                // Tags are the loop index plus 10, so with size 3 and a start of 0 the dots get
                // tags 10, 11 and 12.
                int tag = index + 10;
                int setTagMethod = ListHelper.setTagMethod;
                Object[] tagArgs = new Object[Integer.parseInt(StringResolver.resolveCentered(829011167, -386610525, new byte[0],
                        -257333629, 868357518, false)) > 0 ? 1 : 0];
                tagArgs[Integer.parseInt(StringResolver.resolveCentered(399045841, 1998728405, new byte[0], 1966008766,
                        -1688490959, false)) > 1 ? 1 : 0] = tag;
                ListHelper.invoke(indicator, setTagMethod, tagArgs);
                // The resolved number is compared with a fixed threshold to pick one of two
                // selector drawables; the first assignment is the default.
                int drawableSelector = Integer.parseInt(StringResolver.resolveCentered(386011304, -1590758794,
                        new byte[0], -1480765826, 813536337, false));
                int backgroundId = R.drawable.selector_drawable_hm_btn_shopping;
                if (drawableSelector > 2131232021) {
                    backgroundId = R.drawable.selector_drawable_home_banner_indicator;
                }
                int setBackgroundMethod = ReflectionInvoker.setBackgroundMethod;
                Object[] backgroundArgs = new Object[Integer.parseInt(StringResolver.resolveCentered(829011167, -386610525,
                        new byte[0], -257333629, 868357518, false)) > 0 ? 1 : 0];
                backgroundArgs[Integer.parseInt(StringResolver.resolveCentered(399045841, 1998728405, new byte[0], 1966008766,
                        -1688490959, false)) > 1 ? 1 : 0] = backgroundId;
                ReflectionInvoker.invoke(indicator, setBackgroundMethod, backgroundArgs);
                int setLayoutParamsMethod = ListHelper.setLayoutParamsMethod;
                Object[] layoutArgs = new Object[Integer.parseInt(StringResolver.resolveCentered(829011167, -386610525,
                        new byte[0], -257333629, 868357518, false)) > 0 ? 1 : 0];
                layoutArgs[Integer.parseInt(StringResolver.resolveCentered(399045841, 1998728405, new byte[0], 1966008766,
                        -1688490959, false)) > 1 ? 1 : 0] = params;
                ListHelper.invoke(indicator, setLayoutParamsMethod, layoutArgs);
                // Only index 0 is marked selected here, so if the loop starts at 1 no dot begins
                // selected.
                if (index == 0) {
                    boolean selected = Integer.parseInt(StringResolver.resolveCentered(829011167, -386610525, new byte[0],
                            -257333629, 868357518, false)) > 0;
                    TextViewInvoker.invoke(indicator, TextViewInvoker.setSelectedMethod, new Object[] {Boolean.valueOf(selected)});
                }
                // Dots are appended in loop order, so child position follows page order.
                addView(indicator);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void onPageSelected(int position) {
        try {
            int childCount = getChildCount();
            // The remainder wraps positions past the dot count, e.g. position 7 with 3 dots
            // selects child 1. With no children this divides by zero and the ArithmeticException
            // is rethrown. A negative position gives a negative remainder, which matches no child.
            int selectedIndex = position % childCount;
            int index;
            if (Integer.parseInt(StringResolver.resolveCentered(399045841, 1998728405, new byte[0], 1966008766, -1688490959, false))
                    > 1) {
                index = 1;
            } else {
                index = 0;
            }
            for (; index < childCount; index++) {
                View child = getChildAt(index);
                // The current dot and the others pass different one-byte keys to the resolver, and
                // each branch compares its result with its own threshold; that comparison is the
                // flag the dot receives.
                byte[] key = new byte[1];
                boolean selected;
                if (index == selectedIndex) {
                    key[0] = 101;
                    selected = Integer.parseInt(StringResolver.resolveCentered(829011167, -386610525, key, -257333629,
                            868357518, false)) > 0;
                } else {
                    key[0] = 92;
                    selected = Integer.parseInt(StringResolver.resolveCentered(399045841, 1998728405, key, 1966008766,
                            -1688490959, false)) > 1;
                }
                int setSelectedMethod = TextViewInvoker.setSelectedMethod;
                // Sized and filled with the same expressions as in createIndicator: a one-element
                // array, with the flag at slot 0 or 1 depending on the shared value.
                Object[] selectedArgs = new Object[Integer.parseInt(StringResolver.resolveCentered(829011167, -386610525,
                        new byte[0], -257333629, 868357518, false)) > 0 ? 1 : 0];
                selectedArgs[Integer.parseInt(StringResolver.resolveCentered(399045841, 1998728405, new byte[0], 1966008766,
                        -1688490959, false)) > 1 ? 1 : 0] = selected;
                TextViewInvoker.invoke(child, setSelectedMethod, selectedArgs);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at runtime, so the original throwable reaches the
        // caller.
        throw (T) thrown;
    }
}
