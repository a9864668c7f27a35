/*
 * Shows the terms step of the delivery flow: three check boxes, three tappable texts and a
 * positive button, all found in one inflated layout. Taps on the texts are forwarded to the
 * DeliveryViewListener as link clicks. The positive button advances the flow only when all three
 * boxes are checked; otherwise it shows a toast with the status message. setDeliveryViewListener
 * must be called before any tap, because onClick calls the listener without a null check and a
 * null listener throws NullPointerException.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.data.ValidStatus;

import unnamed.AppPreferences2;
import unnamed.DeliveryData;
import unnamed.DeliveryViewListener;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.TextViewInvoker;

public class DeliveryTermsView extends LinearLayout implements View.OnClickListener {

    /**
     * Filled in initView and read only by getValidStatus to decide whether the step may advance.
     */
    public CheckBox cvsNetCheckBox;
    public CheckBox thirdPartyCheckBox;
    public CheckBox agreeCheckBox;

    public final Context context;
    /**
     * Set through setDeliveryViewListener; DeliveryMainTabView sets it to itself right after
     * looking this view up.
     */
    public DeliveryViewListener listener;

    /**
     * This two-argument form is the constructor the layout inflater uses for views declared in
     * XML. initView runs here, so the check boxes exist before any click arrives.
     */
    public DeliveryTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    /**
     * Inflates the layout into this view, then looks up each check box and registers this object
     * as click listener on the matching text. The layout, the first check box id and the first
     * text id are each picked from two resources by comparing a parsed resolved value with a fixed
     * threshold. The check boxes get no listener; only the texts and the positive button do.
     */
    private void initView() {
        try {
            Object[] fromArgs = new Object[Integer.parseInt(StringResolver.resolve(-328324903, -1605766119, 1006048005, new byte[]{52}, false)) > 0 ? 1 : 0];
            fromArgs[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0] = context;
            LayoutInflater inflater = (LayoutInflater) ReflectionInvoker.invoke(null, ReflectionInvoker.LAYOUT_INFLATER_FROM, fromArgs);

            int layoutId = Integer.parseInt(StringResolver.resolve(-1463559495, new byte[]{}, -1993357828, -840806572, false)) > 2131493251
                    ? R.layout.view_delivery_terms : R.layout.view_delivery_second;
            Object[] inflateArgs = new Object[Integer.parseInt(StringResolver.resolve(new byte[]{-98}, -857573000, -1987960115, false)) <= 3 ? 2 : 3];
            inflateArgs[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringResolver.resolve(-328324903, -1605766119, 1006048005, new byte[]{52}, false)) > 0 ? 1 : 0] = this;
            View view = (View) ReflectionInvoker.invoke(inflater, ReflectionInvoker.INFLATE, inflateArgs);

            int cvsNetCheckBoxId = Integer.parseInt(StringResolver.resolve(360398139, new byte[]{}, -1800280441, -2055838336, -1048898031, false)) > 2131296764
                    ? R.id.cb_delivery_terms_third_party : R.id.cb_delivery_terms_cvs_net;
            Object[] findArgs = new Object[Integer.parseInt(StringResolver.resolve(-328324903, -1605766119, 1006048005, new byte[]{52}, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) <= 1 ? 0 : 1] = cvsNetCheckBoxId;
            cvsNetCheckBox = (CheckBox) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, findArgs);
            int cvsNetTextId = Integer.parseInt(StringResolver.resolve(-1281263676, new byte[]{}, 57226546, false)) > 2131297764
                    ? R.id.tv_delivery_terms_third_party : R.id.tv_delivery_terms_cvs_net;
            ReflectionInvoker.invoke((View) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{cvsNetTextId}),
                    ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});

            thirdPartyCheckBox = (CheckBox) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.cb_delivery_terms_third_party});
            ReflectionInvoker.invoke((View) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.tv_delivery_terms_third_party}),
                    ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});

            agreeCheckBox = (CheckBox) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.cb_delivery_terms_agree});
            ReflectionInvoker.invoke((View) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.tv_delivery_terms_agree}),
                    ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});

            // The positive button shares onClick with the texts and is told apart from them by its
            // id.
            ReflectionInvoker.invoke((View) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.bt_delivery_terms_positive}),
                    ReflectionInvoker.SET_ON_CLICK_LISTENER, new Object[]{this});
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Text taps go to listener.onLinkClick, where DeliveryMainTabView maps each of the three ids
     * to its terms URL. Ids that match no case are ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            int viewId = (Integer) ReflectionInvoker.invoke(v, ReflectionInvoker.GET_ID,
                    new Object[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0]);
            switch (viewId) {
                case R.id.tv_delivery_terms_cvs_net:
                case R.id.tv_delivery_terms_agree:
                case R.id.tv_delivery_terms_third_party:
                    listener.onLinkClick(v);
                    break;
                case R.id.bt_delivery_terms_positive:
                    // Validation runs only for the positive button. On SUCCESS a new, non-null
                    // DeliveryData is sent, so the main tab moves from the terms step to the
                    // second step.
                    ValidStatus validStatus = getValidStatus();
                    if (validStatus == ValidStatus.SUCCESS) {
                        listener.onDeliveryDataReady(new DeliveryData());
                    } else {
                        // On failure the status supplies a string resource id. Toast.makeText is
                        // then invoked reflectively with the context, that id and a resolved
                        // duration, and the returned toast is shown.
                        int resourceId = validStatus.getResourceId();
                        int duration = Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0;
                        Object[] toastArgs = new Object[Integer.parseInt(StringResolver.resolve(-911026635, -595838723, new byte[]{-65}, -1207019868, -1977039662, false)) > 2 ? 3 : 2];
                        toastArgs[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0] = context;
                        toastArgs[Integer.parseInt(StringResolver.resolve(-328324903, -1605766119, 1006048005, new byte[]{52}, false)) > 0 ? 1 : 0] = resourceId;
                        toastArgs[Integer.parseInt(StringResolver.resolve(new byte[]{-98}, -857573000, -1987960115, false)) <= 1 ? 1 : 2] = duration;
                        TextViewInvoker.invoke((Toast) TextViewInvoker.invoke(null, TextViewInvoker.TOAST_MAKE_TEXT, toastArgs), TextViewInvoker.SHOW,
                                new Object[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) <= 1 ? 0 : 1]);
                    }
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * All three boxes must be checked. The || chain stops at the first unchecked box and returns
     * CHECK_TERMS without touching preferences. Only when every box is checked is a resolved value
     * written through AppPreferences2, so that write repeats on each successful press.
     */
    private ValidStatus getValidStatus() {
        try {
            if (!(Boolean) TextViewInvoker.invoke(cvsNetCheckBox, TextViewInvoker.IS_CHECKED,
                    new Object[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0]) ||
                    !(Boolean) TextViewInvoker.invoke(thirdPartyCheckBox, TextViewInvoker.IS_CHECKED,
                            new Object[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0]) ||
                    !(Boolean) TextViewInvoker.invoke(agreeCheckBox, TextViewInvoker.IS_CHECKED,
                            new Object[Integer.parseInt(StringResolver.resolve(-225055813, 84967877, new byte[]{96}, 811871670, false)) > 1 ? 1 : 0])) {
                return ValidStatus.CHECK_TERMS;
            }

            AppPreferences2.getInstance(context).setStringValueA(StringResolver.resolve(1628188890, 1762253135, new byte[]{49}, false));

            return ValidStatus.SUCCESS;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void setDeliveryViewListener(DeliveryViewListener listener) {
        this.listener = listener;
    }

    /**
     * Same rethrow helper as in DeliveryMainTabView: the throwable escapes unchanged, as if it
     * were unchecked, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
