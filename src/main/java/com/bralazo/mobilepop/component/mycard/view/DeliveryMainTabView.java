/*
 * Hosts a five-step delivery flow inside one inflated layout and acts as the shared
 * DeliveryViewListener for all five step views: first, terms, second, third and final. The current
 * step is not kept in a field; each handler works it out by checking, in a fixed order, which
 * child reports View.VISIBLE. onDeliveryDataReady moves one step forward and hands the data to the
 * next view, and on the final step it executes a CmdDeliveryReservation with this class as its
 * TransferListener. When the reservation response arrives, onStart2 resets all steps and reports
 * the result through DeliveryListener. goBackHistory steps back and clears the data of the step it
 * leaves.
 */
package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDeliveryReservation;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryInfo;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryReservation;

import unnamed.TaskBase;
import unnamed.TransferListener;
import unnamed.Constants;
import unnamed.DeliveryData;
import unnamed.DeliveryListener;
import unnamed.ServiceUrls;
import unnamed.DeliveryViewListener;
import unnamed.ReflectionInvoker;
import unnamed.StringResolver;
import unnamed.TextViewInvoker;

public class DeliveryMainTabView extends LinearLayout implements View.OnClickListener, DeliveryViewListener, TransferListener {

    public final Context context;
    public final DeliveryListener listener;
    /**
     * Child step views, looked up by id in initView and wired to this object as their listener
     * there; every handler below assumes all five are non-null.
     */
    public DeliveryFirstView firstView;
    public DeliveryTermsView termsView;
    public DeliverySecondView secondView;
    public DeliveryThirdView thirdView;
    public DeliveryFinalView finalView;

    /**
     * initView runs from the constructor, so every step field is set before any other method can
     * be called on a constructed instance.
     */
    public DeliveryMainTabView(Context context, DeliveryListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    /**
     * Sets the visibility of both views through TextViewInvoker, giving the first argument a
     * resolved value and the second the literal 8; every caller passes the destination step first
     * and the step being left second. The argument arrays are sized and indexed from resolved
     * values compared with fixed thresholds.
     */
    private void animateFadeView(View visibilityView, View inVisibilityView) {
        try {
            int visibility = Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) > 1 ? 1 : 0;
            Object[] showArgs = new Object[Integer.parseInt(StringResolver.resolve(-1126848945, -99516710, 1773515613, 1241925048, new byte[]{-42}, false)) > 0 ? 1 : 0];
            showArgs[Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) > 1 ? 1 : 0] = visibility;
            TextViewInvoker.invoke(visibilityView, TextViewInvoker.SET_VISIBILITY, showArgs);

            Object[] hideArgs = new Object[Integer.parseInt(StringResolver.resolve(-1126848945, -99516710, 1773515613, 1241925048, new byte[]{-42}, false)) > 0 ? 1 : 0];
            hideArgs[Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) <= 1 ? 0 : 1] = 8;
            TextViewInvoker.invoke(inVisibilityView, TextViewInvoker.SET_VISIBILITY, hideArgs);
        } catch (Throwable throwable) {
            // Any failure, checked or unchecked, is rethrown unchanged rather than swallowed, so a
            // failed reflective call surfaces at the caller.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Goes from the final step back to the first one and wipes the data held by the second, third
     * and final views. The terms view is not cleared because it has no delivery data to clear.
     */
    private void clearAllHistoryData() {
        animateFadeView(firstView, finalView);

        secondView.clearDeliveryData();
        thirdView.clearDeliveryData();
        finalView.clearDeliveryData();
    }

    /**
     * Inflates the layout with this view as its parent, then looks up each step by id. The layout,
     * and the ids for the first and terms steps, are each picked from two resources by comparing a
     * resolved string, parsed as an int, with a fixed threshold; the other three ids are used
     * directly.
     */
    private void initView() {
        try {
            Object[] fromArgs = new Object[Integer.parseInt(StringResolver.resolve(-1126848945, -99516710, 1773515613, 1241925048, new byte[]{-42}, false)) > 0 ? 1 : 0];
            fromArgs[Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) > 1 ? 1 : 0] = context;
            // LayoutInflater.from is static, so it is invoked reflectively with a null receiver.
            LayoutInflater inflater = (LayoutInflater) ReflectionInvoker.invoke(null, ReflectionInvoker.LAYOUT_INFLATER_FROM, fromArgs);

            int layoutId = Integer.parseInt(StringResolver.resolve(1576401899, 723952490, 625633471, new byte[]{}, -1653059503, false)) > 2131493249
                    ? R.layout.view_delivery_main_tab : R.layout.view_delivery_history_tab;
            Object[] inflateArgs = new Object[Integer.parseInt(StringResolver.resolve(1384674950, 1501213329, 746473274, new byte[]{}, false)) <= 3 ? 2 : 3];
            inflateArgs[Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringResolver.resolve(-1126848945, -99516710, 1773515613, 1241925048, new byte[]{-42}, false)) > 0 ? 1 : 0] = this;
            View view = (View) ReflectionInvoker.invoke(inflater, ReflectionInvoker.INFLATE, inflateArgs);

            int firstViewId = Integer.parseInt(StringResolver.resolve(new byte[]{}, 837964101, 1063621373, 1717210278, -1331409074, false)) > 2131296812
                    ? R.id.cv_delivery_main_tab_second : R.id.cv_delivery_main_tab_first;
            Object[] findArgs = new Object[Integer.parseInt(StringResolver.resolve(-1126848945, -99516710, 1773515613, 1241925048, new byte[]{-42}, false)) > 0 ? 1 : 0];
            findArgs[Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) <= 1 ? 0 : 1] = firstViewId;
            this.firstView = (DeliveryFirstView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, findArgs);

            int termsViewId = Integer.parseInt(StringResolver.resolve(-2089393927, 698235420, 1711910700, new byte[]{}, false)) > 2131296814
                    ? R.id.cv_delivery_main_tab_third : R.id.cv_delivery_main_tab_terms;
            this.termsView = (DeliveryTermsView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{termsViewId});
            this.secondView = (DeliverySecondView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.cv_delivery_main_tab_second});
            this.thirdView = (DeliveryThirdView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.cv_delivery_main_tab_third});
            this.finalView = (DeliveryFinalView) ReflectionInvoker.invoke(view, ReflectionInvoker.FIND_VIEW_BY_ID, new Object[]{R.id.cv_delivery_main_tab_final});

            // Wiring every step to this object routes all step events through onDeliveryDataReady
            // and onLinkClick here.
            this.firstView.setDeliveryViewListener(this);
            this.termsView.setDeliveryViewListener(this);
            this.secondView.setDeliveryViewListener(this);
            this.thirdView.setDeliveryViewListener(this);
            this.finalView.setDeliveryViewListener(this);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dispatches on the view id. The negative buttons of the second, third and final steps all go
     * back one step. Any other id is looked up for a URL, which DeliveryListener opens. A
     * NumberFormatException or a reflective failure is rethrown via sneakyThrow.
     */
    @Override
    public void onLinkClick(View v) {
        try {
            int viewId = (Integer) ReflectionInvoker.invoke(v, ReflectionInvoker.GET_ID,
                    new Object[Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) <= 1 ? 0 : 1]);

            switch (viewId) {
                case R.id.bt_delivery_final_negative:
                case R.id.bt_delivery_second_negative:
                case R.id.bt_delivery_third_negative:
                    goBackHistory();
                    break;
                default:
                    String url = getDeliveryLinkUrl(viewId);
                    // views without a link open nothing
                    if (url != null) {
                        listener.openUrl(url);
                    }
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps a clicked text id to its service URL. The first-step and third-step cautions texts both
     * open the same item URL, and any unmapped id yields null, which onLinkClick ignores.
     */
    private String getDeliveryLinkUrl(int viewId) {
        switch (viewId) {
            case R.id.tv_delivery_first_guide:
                return ServiceUrls.INSTANCE.getDeliveryProcedureUrl();
            case R.id.tv_delivery_first_fee:
                return ServiceUrls.INSTANCE.getDeliveryFeeUrl();
            case R.id.tv_delivery_first_cautions:
            case R.id.tv_delivery_third_cautions:
                return ServiceUrls.INSTANCE.getDeliveryItemUrl();
            case R.id.tv_delivery_terms_cvs_net:
                return ServiceUrls.INSTANCE.getCvsNetTosUrl();
            case R.id.tv_delivery_terms_third_party:
                return ServiceUrls.INSTANCE.getThirdPartiesTosUrl();
            case R.id.tv_delivery_terms_agree:
                return ServiceUrls.INSTANCE.getAgreeInfoUrl();
        }

        return null;
    }

    /**
     * Does nothing; a ResDeliveryInfo response has no effect on the flow in this class.
     */
    @Override
    public void onDeliveryInfoReady(ResDeliveryInfo response) {

    }

    /**
     * Checks the steps from first to final and acts on the first visible one. From the first step,
     * null data leads to the terms step with nothing passed on, while non-null data skips terms
     * and goes straight to the second step. DeliveryTermsView always sends a new, non-null
     * DeliveryData, so terms always proceeds to second. If no step is visible, the call does
     * nothing.
     */
    @Override
    public void onDeliveryDataReady(DeliveryData deliveryData) {
        if (firstView.getVisibility() == View.VISIBLE) {
            if (deliveryData == null) {
                animateFadeView(termsView, firstView);
            } else {
                animateFadeView(secondView, firstView);

                secondView.setDeliveryData(deliveryData);
                return;
            }
        } else if (termsView.getVisibility() == View.VISIBLE) {
            animateFadeView(secondView, termsView);

            secondView.setDeliveryData(deliveryData);
            return;
        } else if (secondView.getVisibility() == View.VISIBLE) {
            animateFadeView(thirdView, secondView);

            thirdView.setDeliveryData(deliveryData);
            return;
        } else if (thirdView.getVisibility() == View.VISIBLE) {
            animateFadeView(finalView, thirdView);

            finalView.setDeliveryData(deliveryData);
            return;
        } else if (finalView.getVisibility() == View.VISIBLE) {
            // On the final step nothing moves. The reservation result comes back later through the
            // TransferListener callbacks, where onStart2 handles it.
            new CmdDeliveryReservation(context, deliveryData).execute(this);
        }
    }

    @Override
    public void onFinish2(TaskBase command) {

    }

    /**
     * Only a ResDeliveryReservation response triggers work, and instanceof is false for null, so a
     * null response is ignored too. The steps are reset before DeliveryListener is told, so the
     * flow is already back at the first step when the listener reacts.
     */
    @Override
    public void onStart2(TaskBase command) {
        Constants response = command.getResponse();

        if (response instanceof ResDeliveryReservation) {
            clearAllHistoryData();

            ResDeliveryReservation deliveryReservation = (ResDeliveryReservation) response;
            listener.onReservationCreated(deliveryReservation);
        }
    }

    /**
     * Ignores the command; the answer comes solely from a resolved value compared with a fixed
     * threshold.
     */
    @Override
    public boolean onCheck(TaskBase command) {
        return Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) > 1;
    }

    @Override
    public void onProgress(TaskBase command, long current, long total) {

    }

    /**
     * The answer depends only on whether the first step is visible, with each branch returning a
     * different resolved comparison; the other steps are not consulted.
     */
    public boolean canGoHistory() {
        if (firstView.getVisibility() != View.VISIBLE) {
            return Integer.parseInt(StringResolver.resolve(-1126848945, -99516710, 1773515613, 1241925048, new byte[]{-42}, false)) > 0;
        } else {
            return Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) > 1;
        }
    }

    /**
     * Steps back one level, checking from final down to terms: final goes to third, third to
     * second, second to first, and terms to first. The data of the step being left is cleared,
     * except for terms, which has none. When the first step is visible, nothing happens.
     */
    public void goBackHistory() {
        if (finalView.getVisibility() == View.VISIBLE) {
            animateFadeView(thirdView, finalView);

            finalView.clearDeliveryData();
        } else if (thirdView.getVisibility() == View.VISIBLE) {
            animateFadeView(secondView, thirdView);

            thirdView.clearDeliveryData();
        } else if (secondView.getVisibility() == View.VISIBLE) {
            animateFadeView(firstView, secondView);

            secondView.clearDeliveryData();
        } else if (termsView.getVisibility() == View.VISIBLE) {
            animateFadeView(firstView, termsView);
        }
    }

    /**
     * Reads a string extra from the intent under a resolved key and forwards it, with the result
     * flag, to the second step only; which step is visible is not checked.
     */
    public void onChangeDeliveryResult(boolean result, Intent intent) {
        try {
            String resultKey = StringResolver.resolve(new byte[]{}, 1679062209, 1604463395, 892573226, false);
            Object[] extraArgs = new Object[Integer.parseInt(StringResolver.resolve(-1126848945, -99516710, 1773515613, 1241925048, new byte[]{-42}, false)) > 0 ? 1 : 0];
            extraArgs[Integer.parseInt(StringResolver.resolve(-2118089991, new byte[]{-84}, -989317505, 1116414468, false)) > 1 ? 1 : 0] = resultKey;
            this.secondView.setDeliveryInfo(result, (String) ReflectionInvoker.invoke(intent, ReflectionInvoker.GET_STRING_EXTRA, extraArgs));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without wrapping or declaring it. The cast to T is erased at runtime,
     * and T is inferred as an unchecked type at each call site, so checked exceptions pass
     * through. It never returns; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees the catch block end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
