/*
 * Builds a side drawer menu inside a LinearLayout. The view inflates a layout into itself, finds a
 * container, a dimming background, a menu panel and many menu TextViews, tags each TextView with
 * an integer menu code, and sends every click to one listener. openSlideMenu shows the container
 * and background, fades the background in and starts a LayoutSlideAnimation on the panel;
 * closeSlideMenu fades out, animates the panel and hides both views in the animation's callback.
 * onClick throttles taps, checks the current user status for some entries and passes the view's
 * tag to moveFragmentByMenu, which asks the hosting MainActivity to switch fragments or show a
 * payment popup. Most view calls go through ReflectiveCallDispatcher or LibraryCallDispatcher by
 * operation code, and many argument indices, array sizes and resource ids are picked at run time
 * by comparing numbers parsed from StringDecoder.
 */
package com.bralazo.mobilepop.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import unnamed.ClickThrottle;
import unnamed.OneButtonDialog;
import unnamed.LayoutSlideAnimation;
import unnamed.LibraryCallDispatcher;
import unnamed.ReflectiveCallDispatcher;
import unnamed.StringDecoder;

/**
 * A LinearLayout that fills itself from a layout resource in its constructor and acts as the
 * single click listener for its background and every menu entry, so onClick decides by the clicked
 * view's id what each tap does.
 */
public class DrawerMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * Holder for the drawer, found in initView by an id chosen from two candidates; openSlideMenu
     * and the close callback change its visibility, and isShowSlideMenu reads it.
     */
    public FrameLayout drawerContainer;
    /**
     * Dimming area behind the menu; it is the target of both fade animations and has its own click
     * listener, so a tap on it reaches the first branch of onClick.
     */
    public LinearLayout drawerBackground;
    /**
     * Panel handed to LayoutSlideAnimation by both openSlideMenu and closeSlideMenu.
     */
    public LinearLayout drawerMenu;
    /**
     * Loaded once from R.anim.anim_menu_fadein at the end of initView and reused on every open; it
     * stays null if initView throws before that point.
     */
    public Animation fadeInAnimation;
    /**
     * Loaded from R.anim.anim_menu_fadeout alongside the fade-in and started on drawerBackground
     * by closeSlideMenu.
     */
    public Animation fadeOutAnimation;
    /**
     * Kept from the constructor argument rather than read through getContext(); moveFragmentByMenu
     * and onClick test it with instanceof MainActivity, so the actions that call the activity run
     * only when the view was inflated with that activity as its context.
     */
    public final Context context;

    /**
     * Used by XML inflation; the context is stored before initView runs because initView reads the
     * field to get the inflater and to load the animations.
     */
    public DrawerMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Runs once from the constructor and does five things in order: it inflates the layout with
     * this view as parent, finds the views, tags each menu entry with its menu code, registers
     * this view as click listener on all of them and loads both animations. Any failure, including
     * a NumberFormatException from Integer.parseInt, is rethrown unwrapped and aborts
     * construction.
     */
    private void initView() {
        try {
            // The length of the argument array and the slot the context goes into are each chosen
            // by comparing an integer parsed from StringDecoder. The store succeeds only when the
            // chosen slot lies inside the chosen length; otherwise it throws
            // ArrayIndexOutOfBoundsException. The same pattern recurs throughout the class.
            Object[] inflaterArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349,
                    new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
            inflaterArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28},
                    32994103, 772456439, false)) > 1 ? 1 : 0] = context;
            // A null target makes this a call without a receiver; the result is cast to
            // LayoutInflater and becomes the receiver of the inflate call below.
            LayoutInflater inflater = (LayoutInflater) ReflectiveCallDispatcher
                    .dispatchCall(null, ReflectiveCallDispatcher.fromCode, inflaterArgs);
            // Picks one of two layout resources by comparing a parsed number against a fixed
            // constant; the lookups below expect the drawer ids to exist in whichever layout is
            // inflated.
            int layoutId = Integer.parseInt(StringDecoder.decodeTwoOneKeys(1096260333, 1032489125,
                    new byte[]{}, 443577326, false)) <= 2131493268
                    ? R.layout.view_drawer_menu : R.layout.view_hotdeal_main;
            // Builds the inflate arguments. The layout id and this view as parent go into slots
            // selected by two separate comparisons, in an array of length one or two.
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-1131110526, -1799084017,
                    new byte[]{}, false)) > 1 ? 2 : 1];
            inflateArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28},
                    32994103, 772456439, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349, new byte[]{},
                    -1787071296, false)) > 0 ? 1 : 0] = this;
            // The returned root view is the one searched for every child below.
            View view = (View) ReflectiveCallDispatcher.dispatchCall(inflater, ReflectiveCallDispatcher.inflateCode,
                    inflateArgs);
            // The container id is one of two resources, chosen by comparing a parsed number with a
            // fixed constant.
            int containerId = Integer.parseInt(StringDecoder.decodeOneTwoKeys(575219, new byte[]{},
                    1419478337, 1225669809, false)) <= 2131296893 ? R.id.fl_drawer_container
                    : R.id.fl_membership_gs_point_barcode;
            Object[] containerArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349,
                    new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
            containerArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28},
                    32994103, 772456439, false)) <= 1 ? 0 : 1] = containerId;
            drawerContainer = (FrameLayout) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, containerArgs);
            // This exact expression is repeated in onClick, where the clicked id is compared
            // against it. Both places must select the same resource, or taps on the background
            // stop reaching the branch that calls menuClickAction.
            int backgroundId = Integer.parseInt(StringDecoder.decodeOneThreeKeys(-437470548,
                    new byte[]{}, 689201172, -1845244126, -1055442809,
                    false)) > 2131297174 ? R.id.ll_drawer_background : R.id.ll_dialog_content;
            drawerBackground = (LinearLayout) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{backgroundId});
            // The menu panel is looked up by a fixed id, with no selection.
            drawerMenu = (LinearLayout) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.ll_drawer_menu});

            // Each entry below is a TextView found by a fixed id; the cast throws
            // ClassCastException if the layout declares another view type under that id.
            TextView tvCoupon = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_coupon});
            TextView tvCouponRecommend = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_coupon_recommend});
            TextView tvCouponReceived = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_coupon_received});
            TextView tvEvent = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_event});
            TextView tvMycard = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard});
            TextView tvMycardOffline = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_offline});
            TextView tvMycardOnline = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_online});
            TextView tvMycardBalanceCharge = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_balance_charge});
            TextView tvMycardBalanceGift = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_balance_gift});
            TextView tvMycardUsed = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_used});
            TextView tvMycardHotdeal = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_hotdeal});
            TextView tvMycardGiftiCoupon = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_gifti_coupon});
            TextView tvMycardInventory = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_mycard_inventory});
            TextView tvFinance = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_finance});
            TextView tvMore = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more});
            TextView tvMoreSetting = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_setting});
            TextView tvMoreTransfer = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_transfer});
            TextView tvMorePrivacy = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_privacy});
            TextView tvMoreTerms = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_terms});
            TextView tvMoreFaq = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_faq});
            TextView tvMoreNotice = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_notice});
            TextView tvMoreReceipt = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_receipt});
            TextView tvMoreRemittance = (TextView) ReflectiveCallDispatcher.dispatchCall(view,
                    ReflectiveCallDispatcher.findViewCode, new Object[]{R.id.tv_drawer_more_remittance});

            // 각 메뉴에 메뉴 코드를 태그로 지정
            LibraryCallDispatcher.dispatchLibraryCall(tvCoupon, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{11001})});
            // Shares code 11001 with tvCoupon, so both entries end in the same changeFragment
            // call.
            LibraryCallDispatcher.dispatchLibraryCall(tvCouponRecommend, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{11001})});
            LibraryCallDispatcher.dispatchLibraryCall(tvCouponReceived, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{11004})});
            LibraryCallDispatcher.dispatchLibraryCall(tvEvent, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{12000})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycard, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{13000})});
            // Code 1001 here and code 1000 below are the two values that moveFragmentByMenu sends
            // to showPaymentPopup instead of changeFragment.
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardOffline, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{1001})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardOnline, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{1000})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardBalanceCharge, LibraryCallDispatcher.setTagCode,
                    new Object[]{(Integer) ReflectiveCallDispatcher.dispatchCall(null,
                            ReflectiveCallDispatcher.valueOfCode, new Object[]{13016})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardBalanceGift, LibraryCallDispatcher.setTagCode,
                    new Object[]{(Integer) ReflectiveCallDispatcher.dispatchCall(null,
                            ReflectiveCallDispatcher.valueOfCode, new Object[]{13200})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardUsed, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{13015})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardHotdeal, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{14141})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardGiftiCoupon, LibraryCallDispatcher.setTagCode,
                    new Object[]{(Integer) ReflectiveCallDispatcher.dispatchCall(null,
                            ReflectiveCallDispatcher.valueOfCode, new Object[]{14142})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardInventory, LibraryCallDispatcher.setTagCode,
                    new Object[]{(Integer) ReflectiveCallDispatcher.dispatchCall(null,
                            ReflectiveCallDispatcher.valueOfCode, new Object[]{14102})});
            LibraryCallDispatcher.dispatchLibraryCall(tvFinance, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{14003})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMore, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15000})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreSetting, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15001})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreTransfer, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15010})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMorePrivacy, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15020})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreTerms, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15014})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreFaq, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15008})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreNotice, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15007})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreReceipt, LibraryCallDispatcher.setTagCode, new Object[]{
                    (Integer) ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.valueOfCode,
                            new Object[]{15011})});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreRemittance, LibraryCallDispatcher.setTagCode,
                    new Object[]{(Integer) ReflectiveCallDispatcher.dispatchCall(null,
                            ReflectiveCallDispatcher.valueOfCode, new Object[]{15018})});

            // The background is registered through ReflectiveCallDispatcher, while the menu
            // entries use LibraryCallDispatcher. Every registration passes this view, so each tap
            // goes to onClick.
            ReflectiveCallDispatcher.dispatchCall(drawerBackground, ReflectiveCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvCoupon, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvCouponRecommend, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvCouponReceived, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvEvent, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycard, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardOffline, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardOnline, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardBalanceCharge,
                    LibraryCallDispatcher.setOnClickListenerCode, new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardBalanceGift, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardUsed, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardHotdeal, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardGiftiCoupon, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMycardInventory, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvFinance, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMore, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreSetting, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreTransfer, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMorePrivacy, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreTerms, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreFaq, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreNotice, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreReceipt, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});
            LibraryCallDispatcher.dispatchLibraryCall(tvMoreRemittance, LibraryCallDispatcher.setOnClickListenerCode,
                    new Object[]{this});

            // Drawer 메뉴 애니메이션
            fadeInAnimation = (Animation) LibraryCallDispatcher.dispatchLibraryCall(null,
                    LibraryCallDispatcher.loadAnimationCode, new Object[]{context, R.anim.anim_menu_fadein});
            // Both animations are created here and started later by openSlideMenu and
            // closeSlideMenu.
            fadeOutAnimation = (Animation) LibraryCallDispatcher.dispatchLibraryCall(null,
                    LibraryCallDispatcher.loadAnimationCode, new Object[]{context, R.anim.anim_menu_fadeout});
        } catch (Throwable throwable) {
            // rethrow never returns, so this throw only satisfies the compiler; the original
            // Throwable propagates unchanged, whether checked or not.
            throw rethrow(throwable);
        }
    }

    /**
     * Called from onClick with the clicked view's tag, which initView set to an Integer menu code.
     * When the context is a MainActivity it first calls menuClickAction; codes 1000 and 1001 then
     * open the payment popup and any other code goes to changeFragment. With any other context the
     * tap does nothing. Example: tvMoreFaq carries 15008, so changeFragment(15008) runs;
     * tvMycardOffline carries 1001, so showPaymentPopup(1001) runs.
     */
    private void moveFragmentByMenu(Object tag) {
        try {
            if (context instanceof MainActivity) {
                ((MainActivity) context).menuClickAction();

                // The tag is cast to Integer before the call, so a tag of another type ends in
                // ClassCastException. The argument array has length zero or one, depending on a
                // parsed comparison.
                int menuId = (Integer) LibraryCallDispatcher.dispatchLibraryCall((Integer) tag,
                        LibraryCallDispatcher.intValueCode,
                        new Object[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979,
                                new byte[]{28}, 32994103, 772456439, false)) <= 1 ? 0 : 1]);
                // The return after changeFragment means the payment popup is reached only for 1000
                // and 1001.
                if (menuId != 1001 && menuId != 1000) {
                    ((MainActivity) context).changeFragment(menuId);
                    return;
                }
                ((MainActivity) context).showPaymentPopup(menuId);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Shows a one-button dialog with the given string resource; onClick passes the message
     * resource of the current user status.
     */
    private void showErrorAlertPopup(int messageId) {
        // Uses getContext() here, whereas the rest of the class uses the stored context field.
        OneButtonDialog dialog = new OneButtonDialog(getContext(), null);
        dialog.setMessageRes(messageId);
        dialog.show();
    }

    /**
     * Starts the fade-out on drawerBackground and a LayoutSlideAnimation on drawerMenu whose first
     * value pair goes from 0.0 to 1.0, the reverse of openSlideMenu. drawerBackground and
     * drawerContainer are set to visibility 8, which is View.GONE, only inside the callback handed
     * to LayoutSlideAnimation, so they keep their current visibility until that callback runs.
     */
    public void closeSlideMenu() {
        try {
            Object[] animationArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349,
                    new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
            animationArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28},
                    32994103, 772456439, false)) > 1 ? 1 : 0] = fadeOutAnimation;
            LibraryCallDispatcher.dispatchLibraryCall(drawerBackground, LibraryCallDispatcher.startAnimationCode,
                    animationArgs);
            // The arguments after the view are four type and value pairs. Each integer type is
            // picked by a parsed comparison; the values are 0.0 then 1.0 for the first pair and
            // 0.0 for the rest.
            new LayoutSlideAnimation(getContext(), drawerMenu,
                    Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349, new byte[]{}, -1787071296,
                            false)) > 0 ? 1 : 0,
                    0.0F,
                    Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349, new byte[]{}, -1787071296,
                            false)) > 0 ? 1 : 0,
                    1.0F,
                    Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28}, 32994103,
                            772456439, false)) > 1 ? 1 : 0, 0.0F,
                    Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28}, 32994103,
                            772456439, false)) > 1 ? 1 : 0, 0.0F, () -> {
                // The callback has its own try, so a failure here is rethrown from wherever the
                // callback is invoked.
                try {
                    // 메뉴 영역 숨김
                    Object[] backgroundArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064,
                            385431349, new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
                    // 8 is View.GONE; the slot index comes from the same parsed comparison used by
                    // the other single-argument calls.
                    backgroundArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979,
                            new byte[]{28}, 32994103, 772456439, false)) > 1 ? 1 : 0] = 8;
                    ReflectiveCallDispatcher.dispatchCall(drawerBackground, ReflectiveCallDispatcher.setVisibilityCode,
                            backgroundArgs);
                    Object[] containerArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064,
                            385431349, new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
                    containerArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979,
                            new byte[]{28}, 32994103, 772456439, false)) <= 1 ? 0 : 1] = 8;
                    // The FrameLayout container is hidden through setFrameVisibilityCode, a
                    // different operation code from the one used for the LinearLayout background.
                    ReflectiveCallDispatcher.dispatchCall(drawerContainer,
                            ReflectiveCallDispatcher.setFrameVisibilityCode, containerArgs);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            });
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the visibility of drawerContainer and compares it with 0, which is View.VISIBLE. Each
     * branch returns the outcome of a different parsed comparison, so the boolean in both the
     * visible and the non-visible case comes from StringDecoder output. Requires initView to have
     * set drawerContainer.
     */
    public boolean isShowSlideMenu() {
        try {
            if (((Integer) LibraryCallDispatcher.dispatchLibraryCall(drawerContainer,
                    LibraryCallDispatcher.getVisibilityCode,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979,
                            new byte[]{28}, 32994103, 772456439, false)) > 1 ? 1 : 0])).intValue() == 0) {
                return Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349, new byte[]{},
                        -1787071296, false)) > 0;
            }
            return Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28}, 32994103,
                    772456439, false)) > 1;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Single handler for the background and all menu entries. The throttle drops rapid repeats,
     * then the clicked id selects one of four rules. The background id only calls menuClickAction;
     * one set of entries navigates for logged-in users and non-members; a second set needs a
     * logged-in user; a third set navigates with no status check. Any other id is ignored, and a
     * failed status check shows an alert with the status's message resource.
     */
    @Override
    public void onClick(View v) {
        try {
            // When ClickThrottle refuses the click, the whole handler is skipped and nothing
            // changes.
            if (ClickThrottle.getInstance().allowClick(v)) {
                // The status is read once per click and used by both the guarded branches and the
                // error popup.
                POPApplication.USER_STATUS userStatus = POPApplication.getInstance().getCurrentUserStatus();
                // The integer read from v here is compared only with view resource ids, never with
                // the menu codes stored as tags.
                int id = (Integer) ReflectiveCallDispatcher.dispatchCall(v, ReflectiveCallDispatcher.getTagCode,
                        new Object[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979,
                                new byte[]{28}, 32994103, 772456439, false)) <= 1 ? 0 : 1]);
                // Same selection as the background lookup in initView, and both must pick the same
                // resource. The return inside applies only when the context is a MainActivity, but
                // in either case nothing else runs for this id.
                if (id == (Integer.parseInt(StringDecoder.decodeOneThreeKeys(-437470548,
                        new byte[]{}, 689201172, -1845244126, -1055442809,
                        false)) > 2131297174 ? R.id.ll_drawer_background : R.id.ll_dialog_content)) {
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).menuClickAction();
                        return;
                    }
                } else {
                    // First list. Each candidate id is one of two resources picked by a parsed
                    // comparison, plus tv_drawer_more_remittance as a fixed id. An id that matches
                    // any of them skips the two later lists and goes to the status check below,
                    // which admits both logged-in users and non-members.
                    if (id != (Integer.parseInt(StringDecoder.decodeTwoKeys(-878666320, -106276682,
                            new byte[]{}, false)) > 2131297764
                            ? R.id.tv_drawer_coupon : R.id.tv_delivery_reservation_third_warning)
                            && id != (Integer.parseInt(StringDecoder.decodeThreeOneKeys(-356600045, 1847823185,
                            -1822267101, new byte[]{}, -425653441, false)) > 2131297765
                            ? R.id.tv_drawer_coupon_received : R.id.tv_drawer_coupon)
                            && (id != (Integer.parseInt(StringDecoder.decodeOneTwoKeys(-2044656983,
                            new byte[]{}, -1551203738, 1499502969,
                            false)) > 2131297786 ? R.id.tv_drawer_mycard_online : R.id.tv_drawer_mycard_offline)
                            && (id != (Integer.parseInt(StringDecoder.decodeThreeKeys(-299535851, -132559129,
                            550758325, new byte[]{}, false)) > 2131297787
                            ? R.id.tv_drawer_mycard_used : R.id.tv_drawer_mycard_online)
                            && id != (Integer.parseInt(StringDecoder.decodeFourKeys(1302967313, 253924827,
                            -1773080696, -2031484220, new byte[]{}, false)) > 2131297781
                            ? R.id.tv_drawer_mycard_balance_gift : R.id.tv_drawer_mycard_balance_charge)
                            && id != (Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, 2039255529,
                            -346785879, -1243381680, false)) > 2131297788 ? R.id.tv_main_event_desc
                            : R.id.tv_drawer_mycard_used)
                            && id != (Integer.parseInt(StringDecoder.decodeTwoOneKeys(-730755569,
                            1698085131, new byte[]{}, 240931804, false))
                            > 2131297777 ? R.id.tv_drawer_more_terms : R.id.tv_drawer_more_setting)
                            && id != (Integer.parseInt(StringDecoder.decodeFourKeys(-2063340345, 148685102,
                            -264957417, -691105274, new byte[]{}, false)) > 2131297777
                            ? R.id.tv_drawer_more_transfer : R.id.tv_drawer_more_terms)
                            && id != R.id.tv_drawer_more_remittance))) {
                        // Reached only when the id is outside the first list, and entries here
                        // need LOGIN_STATUS. tv_drawer_mycard_balance_gift also appears among the
                        // first list's candidates; whichever list matches first decides its rule.
                        if (id != R.id.tv_drawer_coupon_recommend
                                && id != R.id.tv_drawer_mycard_balance_gift
                                && id != R.id.tv_drawer_mycard_hotdeal
                                && id != R.id.tv_drawer_mycard_gifti_coupon
                                && id != R.id.tv_drawer_mycard_inventory && id != R.id.tv_drawer_finance) {
                            // Entries outside this list, and outside the two lists before it,
                            // return without any action.
                            if (id != R.id.tv_drawer_event && id != R.id.tv_drawer_mycard
                                    && id != R.id.tv_drawer_more && id != R.id.tv_drawer_more_terms
                                    && id != R.id.tv_drawer_more_faq && id != R.id.tv_drawer_more_notice
                                    && id != R.id.tv_drawer_more_receipt
                                    && id != R.id.tv_drawer_more_privacy) {
                                return;
                            }
                            // The menu code that initView stored as the tag is read again from the
                            // view and passed on; no status check applies on this path.
                            Object tag = LibraryCallDispatcher.dispatchLibraryCall(v, LibraryCallDispatcher.getTagCode,
                                    new Object[0]);
                            moveFragmentByMenu(tag);
                            return;
                        }
                        // Example: a logged-in user tapping tv_drawer_finance, tagged 14003,
                        // reaches changeFragment(14003); any other status shows the alert instead.
                        if (userStatus == POPApplication.USER_STATUS.LOGIN_STATUS) {
                            Object tag = LibraryCallDispatcher.dispatchLibraryCall(v, LibraryCallDispatcher.getTagCode,
                                    new Object[0]);
                            moveFragmentByMenu(tag);
                            return;
                        }
                        showErrorAlertPopup(userStatus.getMessageRes());
                        return;
                    }
                    // Both LOGIN_STATUS and NONMEMBERS_STATUS pass; any other status shows its
                    // message and returns.
                    if (userStatus != POPApplication.USER_STATUS.LOGIN_STATUS
                            && userStatus != POPApplication.USER_STATUS.NONMEMBERS_STATUS) {
                        showErrorAlertPopup(userStatus.getMessageRes());
                        return;
                    }
                    Object tag = LibraryCallDispatcher.dispatchLibraryCall(v, LibraryCallDispatcher.getTagCode,
                            new Object[0]);
                    moveFragmentByMenu(tag);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Sets the visibility of drawerContainer, then of drawerBackground, each to 0 or 1 as chosen
     * by a parsed comparison, where 0 is View.VISIBLE. It then starts the fade-in on the
     * background and a LayoutSlideAnimation on drawerMenu whose first value pair runs from 1.0 to
     * 0.0, with an empty callback. The current state is not checked, so calling it while the
     * drawer is shown starts both animations again.
     */
    public void openSlideMenu() {
        try {
            int containerVisibility = Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979,
                    new byte[]{28}, 32994103, 772456439, false)) > 1 ? 1 : 0;
            Object[] containerArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349,
                    new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
            containerArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28},
                    32994103, 772456439, false)) > 1 ? 1 : 0] = containerVisibility;
            ReflectiveCallDispatcher.dispatchCall(drawerContainer, ReflectiveCallDispatcher.setFrameVisibilityCode,
                    containerArgs);
            int backgroundVisibility = Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979,
                    new byte[]{28}, 32994103, 772456439, false)) > 1 ? 1 : 0;
            Object[] backgroundArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349,
                    new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
            backgroundArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28},
                    32994103, 772456439, false)) > 1 ? 1 : 0] = backgroundVisibility;
            ReflectiveCallDispatcher.dispatchCall(drawerBackground, ReflectiveCallDispatcher.setVisibilityCode,
                    backgroundArgs);
            Object[] animationArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349,
                    new byte[]{}, -1787071296, false)) > 0 ? 1 : 0];
            animationArgs[Integer.parseInt(StringDecoder.decodeTwoTwoKeys(-1923430502, -451187979, new byte[]{28},
                    32994103, 772456439, false)) > 1 ? 1 : 0] = fadeInAnimation;
            LibraryCallDispatcher.dispatchLibraryCall(drawerBackground, LibraryCallDispatcher.startAnimationCode,
                    animationArgs);
            // The last two pairs use a literal 0 as their type, unlike closeSlideMenu, where every
            // type comes from a comparison. The callback is empty because nothing has to be hidden
            // after opening.
            new LayoutSlideAnimation(getContext(), drawerMenu,
                    Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349, new byte[]{}, -1787071296,
                            false)) > 0 ? 1 : 0,
                    1.0F,
                    Integer.parseInt(StringDecoder.decodeTwoOneKeys(21423064, 385431349, new byte[]{}, -1787071296,
                            false)) > 0 ? 1 : 0,
                    0.0F, 0, 0.0F, 0, 0.0F, () -> {});
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 검사 예외를 감싸지 않고 그대로 다시 던진다
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the unchecked cast is erased at
        // run time, so any Throwable, checked ones included, leaves the method as it is without
        // wrapping. The RuntimeException return type only lets callers write throw rethrow(t); the
        // method never returns normally.
        throw (T) thrown;
    }
}
