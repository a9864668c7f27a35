package com.bralazo.mobilepop.component.couponbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.couponbox.fragment.CouponBoxFragment;
import com.bralazo.mobilepop.component.couponbox.fragment.CouponDetailFragment;
import com.bralazo.mobilepop.component.couponbox.view.ChargeCouponItemView;
import com.bralazo.mobilepop.component.couponbox.view.ChargeCouponSubTabView;
import com.bralazo.mobilepop.component.couponbox.view.DiscountCouponSubTabView;
import com.bralazo.mobilepop.component.couponbox.view.ReceiveCouponTabView;
import com.bralazo.mobilepop.component.couponbox.view.RecommendCouponItemView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popserver.PopState;
import unnamed.CouponChargeDialog;
import unnamed.CouponDetailDialog;

/** The coupon box, opened as a member from the main screen's bottom coupon tab, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponBoxTest {
    private AppHost host;
    private PopState.User member;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A member's main screen; the member holds a discount and a charge coupon, and one coupon is recommended. */
    private void startWithCoupons() throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        member = host.member();
        issue("box", member.id, "couponNm", "편의점 10% 할인", "typeCd", "4", "detailDesc", "POP 카드로 결제하면 10% 할인");
        issue("box", member.id, "couponNm", "충전 5천원", "typeCd", "5", "chargePnt", "5000");
        issue("box", "recommend", "couponNm", "추천 카페 쿠폰", "typeCd", "4");
    }

    /** Issues a coupon at the stand-in's operator page (form fields as name, value pairs). */
    private JSONObject issue(String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        return new JSONObject(host.admin("coupons", form.toString()));
    }

    private void click(View view) throws InterruptedException {
        view.performClick();
        host.runFor(1500);
    }

    /** Presses the bottom coupon tab, as the user does. */
    private CouponBoxFragment openCouponBox() throws Exception {
        click(host.current.findViewById(R.id.bt_bottom_tab_coupon));
        return (CouponBoxFragment) host.fragments().get(0);
    }

    private ReceiveCouponTabView receiveTab(CouponBoxFragment box) {
        return (ReceiveCouponTabView) box.tabContainer.getChildAt(0);
    }

    private ChargeCouponSubTabView openChargeSubTab() throws Exception {
        ReceiveCouponTabView receive = receiveTab(openCouponBox());
        click(receive.chargeTabButton);
        return (ChargeCouponSubTabView) receive.subTabContainer.getChildAt(0);
    }

    /** Types a coupon number into the charge tab's header and presses its charge button. */
    private void typeCouponNumber(ChargeCouponSubTabView charge, String number) throws InterruptedException {
        charge.headerView.couponNumberInput.setText(number);
        click(charge.headerView.findViewById(R.id.CHARGE_COUPON_HEADER_BT_CHARGE));
    }

    private String alertMessage() {
        return String.valueOf(((TextView) host.dialog().findViewById(R.id.tv_one_button_message)).getText());
    }

    private boolean shows(String text) {
        return host.texts().contains(text);
    }

    @Test
    public void theCouponTabOpensTheReceivedDiscountCoupons() throws Exception {
        startWithCoupons();
        CouponBoxFragment box = openCouponBox();

        assertEquals(CouponBoxFragment.COUPONBOX_TAB.RECEIVE_COUPON_TAB, box.tabViewType);
        assertTrue(receiveTab(box).subTabContainer.getChildAt(0) instanceof DiscountCouponSubTabView);
        assertTrue(host.texts().toString(), shows("편의점 10% 할인"));
        assertFalse(shows("충전 5천원"));
    }

    @Test
    public void theTabsAndSubTabsShowTheirCoupons() throws Exception {
        startWithCoupons();
        issue("box", "recommend", "couponNm", "발급 중지 쿠폰", "typeCd", "4", "stateCd", "-1");
        CouponBoxFragment box = openCouponBox();

        click(box.recommendTabButton);
        assertEquals(CouponBoxFragment.COUPONBOX_TAB.RECOMMEND_COUPON_TAB, box.tabViewType);
        assertTrue(host.texts().toString(), shows("추천 카페 쿠폰"));
        assertFalse(shows("발급 중지 쿠폰"));
        assertFalse(shows("편의점 10% 할인"));

        click(box.receiveTabButton);
        ReceiveCouponTabView receive = receiveTab(box);
        click(receive.chargeTabButton);
        assertEquals(ReceiveCouponTabView.COUPONBOX_SUB_TAB.CHARGE_COUPON_TAB, receive.subTab);
        assertTrue(host.texts().toString(), shows("충전 5천원"));
        assertFalse(shows("편의점 10% 할인"));
    }

    @Test
    public void aDiscountCouponOpensItsDetail() throws Exception {
        startWithCoupons();
        DiscountCouponSubTabView discount = (DiscountCouponSubTabView) receiveTab(openCouponBox()).subTabContainer.getChildAt(0);

        ListView list = discount.listView;
        list.performItemClick(list.getChildAt(1), 1, 0);
        host.runFor(1500);

        assertTrue(String.valueOf(host.fragments()), host.fragments().get(0) instanceof CouponDetailFragment);
        assertTrue(host.texts().toString(), shows("편의점 10% 할인") && shows("POP 카드로 결제하면 10% 할인"));
    }

    @Test
    public void aChargeCouponShowsItsDetailInADialog() throws Exception {
        startWithCoupons();
        ListView list = openChargeSubTab().couponListView;

        list.performItemClick(list.getChildAt(1), 1, 0);
        host.runFor(500);

        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof CouponDetailDialog);
        assertTrue(host.texts().toString(), shows("충전 5천원"));
    }

    @Test
    public void aDeletedCouponLeavesTheBox() throws Exception {
        startWithCoupons();
        DiscountCouponSubTabView discount = (DiscountCouponSubTabView) receiveTab(openCouponBox()).subTabContainer.getChildAt(0);

        RecommendCouponItemView item = (RecommendCouponItemView) discount.listView.getChildAt(1);
        click(item.findViewById(R.id.RECOMMEND_COUPON_ITEM_VW_DELETE_BUTTON));
        assertTrue(host.texts().toString(), shows(host.app.getString(R.string.popup_coupon_box_delete_coupon)));
        click(host.dialog().findViewById(R.id.tv_two_button_positive));

        assertTrue(member.coupons.stream().noneMatch(c -> "편의점 10% 할인".equals(c.get("couponNm"))));
        assertFalse(host.texts().toString(), shows("편의점 10% 할인"));
    }

    @Test
    public void aSelectedCouponChargesTheCard() throws Exception {
        startWithCoupons();
        ChargeCouponItemView item = (ChargeCouponItemView) openChargeSubTab().couponListView.getChildAt(1);

        click(item.chargeButton);
        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof CouponChargeDialog);
        click(host.dialog().findViewById(R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CHARGE));

        assertEquals(5000, member.cardBalance);
        assertTrue(host.texts().toString(), shows(host.app.getString(R.string.label_charge_success)));
        assertFalse(member.coupons.stream().filter(c -> "충전 5천원".equals(c.get("couponNm")))
                .findFirst().get().get("useDate").toString().isEmpty());
    }

    @Test
    public void aTypedCouponNumberChargesTheCard() throws Exception {
        startWithCoupons();
        String number = issue("couponNm", "종이 쿠폰 1만원", "typeCd", "5", "chargePnt", "10000").getString("couponNo");
        ChargeCouponSubTabView charge = openChargeSubTab();

        typeCouponNumber(charge, number);
        click(host.dialog().findViewById(R.id.POPUP_CHARGE_CONFIRM_BT_BUTTON_CHARGE));

        assertEquals(10000, member.cardBalance);
        assertTrue(host.texts().toString(), shows(host.app.getString(R.string.label_charge_success)));
        assertEquals("", charge.headerView.getInputCouponNumber());
    }

    @Test
    public void aUsedCouponNumberIsRefused() throws Exception {
        startWithCoupons();
        String number = issue("couponNm", "쓴 쿠폰", "typeCd", "5", "chargePnt", "3000", "useDate", "20260101120000")
                .getString("couponNo");

        typeCouponNumber(openChargeSubTab(), number);

        assertEquals(host.app.getString(R.string.popup_error_coupon_already_used), alertMessage());
        assertEquals(0, member.cardBalance);
    }

    @Test
    public void anEmptyCouponNumberAsksForOne() throws Exception {
        startWithCoupons();

        typeCouponNumber(openChargeSubTab(), "");

        assertEquals(host.app.getString(R.string.popup_coupon_charge_input_number), alertMessage());
    }

    @Test
    public void theOtherRefusalsShowTheirMessages() throws Exception {
        startWithCoupons();
        String used = issue("box", member.id, "typeCd", "5", "chargePnt", "3000", "useDate", "20260101120000")
                .getString("couponNo");
        String expired = issue("typeCd", "5", "chargePnt", "3000", "startDate", "20250101000000", "endDate", "20250131235959")
                .getString("couponNo");
        String overLimit = issue("typeCd", "5", "chargePnt", "2000001").getString("couponNo");
        ChargeCouponSubTabView charge = openChargeSubTab();

        typeCouponNumber(charge, "12345");
        assertEquals(host.app.getString(R.string.popup_error_coupon_disable), alertMessage());
        host.confirm();
        typeCouponNumber(charge, used);
        assertEquals(host.app.getString(R.string.popup_error_coupon_already_used), alertMessage());
        host.confirm();
        typeCouponNumber(charge, overLimit);
        assertEquals(host.app.getString(R.string.popup_error_coupon_over_balance), alertMessage());
        host.confirm();
        typeCouponNumber(charge, expired);
        assertEquals("유효기간이 지났거나 충전할 수 없는 쿠폰입니다.", alertMessage());
        assertEquals(0, member.cardBalance);
    }
}
