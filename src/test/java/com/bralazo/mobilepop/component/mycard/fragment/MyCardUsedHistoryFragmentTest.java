package com.bralazo.mobilepop.component.mycard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.mycard.view.UsedHistoryListItemView;
import com.bralazo.mobilepop.component.more.fragment.ExternalChargeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import popserver.PopState;
import unnamed.BenefitDialog;

/**
 * The card history (FragmentFactory 13015) from the my-card tab: the payments that a shop's till took with the
 * card's payment code and the charges, by month, the benefits, and cancelling a payment at the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class MyCardUsedHistoryFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A member with 20,000 on the card and an easy-pay account shows the payment code (the secure number typed on the keypad) and a shop's
     * till pays each amount with a fresh code: store and discount per payment. Returns the recorded payments.
     */
    private List<JSONObject> payAtShops(String... payments) throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        host.member().secureNumber = "246801";
        host.admin("cards", "userId=" + host.member().id + "&bankName=POP은행&balance=20000");
        host.leaveAndReturn(500).findViewById(R.id.tv_mycard_menu_offline).performClick();
        host.runFor(1000);
        for (char d : "246801완".toCharArray()) {
            key(host.dialog().getWindow().getDecorView(), d == '완' ? "완료" : String.valueOf(d)).performClick();
        }
        host.runFor(1500);
        Dialog pay = host.dialog();
        List<JSONObject> paid = new ArrayList<>();
        for (String payment : payments) {
            pay.findViewById(R.id.ib_barcode_payment_offline_refresh).performClick();
            host.runFor(800);
            String code = host.server.state.paymentCodes.keySet().iterator().next();
            paid.add(new JSONObject(host.admin("payments", "barcode=" + code + "&" + payment)));
        }
        pay.findViewById(R.id.ib_barcode_payment_close).performClick();
        host.runFor(300);
        return paid;
    }

    private static Button key(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText()) && view.getTag() instanceof Integer) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The my-card tab's history button: the history screen. */
    private MyCardUsedHistoryFragment openHistory() throws Exception {
        host.current.findViewById(R.id.tv_mycard_user_history).performClick();
        host.runFor(1500);
        return (MyCardUsedHistoryFragment) host.fragments().get(0);
    }

    /** The texts of each row of the history list as its adapter makes them (laid out: those on the screen), in order. */
    private static List<String> rows(MyCardUsedHistoryFragment history, boolean laidOut) {
        List<String> rows = new ArrayList<>();
        ListView list = history.historyListView;
        for (int i = 0; i < (laidOut ? list.getChildCount() : list.getAdapter().getCount()); i++) {
            View row = laidOut ? list.getChildAt(i) : list.getAdapter().getView(i, null, list);
            if (row instanceof UsedHistoryListItemView) {
                rows.add(String.join(" ", texts(row, new ArrayList<>())));
            }
        }
        return rows;
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** The status text of the history row of the payment orderNo. */
    private static TextView status(MyCardUsedHistoryFragment history, String orderNo) {
        ListView list = history.historyListView;
        for (int i = 0; i < list.getChildCount(); i++) {
            Object row = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (row instanceof com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPayInfo
                    && orderNo.equals(((com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPayInfo) row).orderNo)) {
                return list.getChildAt(i).findViewById(R.id.tv_my_card_history_item_status);
            }
        }
        throw new AssertionError("no row of " + orderNo + " in " + rows(history, true));
    }

    private static String month(String aplDate) {
        return aplDate.substring(0, 7);
    }

    @Test
    public void theHistoryListsThePaymentsAndChargesOfTheCardNewestFirstUnderTheirMonth() throws Exception {
        JSONObject payment = payAtShops("amount=4500&store=GS25 역삼점").get(0);
        host.current.findViewById(R.id.tv_mycard_menu_charge).performClick();
        host.runFor(1000);
        ((PageWebView) Shadow.extract(((ExternalChargeFragment) host.fragments().get(0)).webView)).click("offline");
        host.runFor(1500);
        host.admin("charges", "barcode=" + host.server.state.chargeBarcodes.keySet().iterator().next()
                + "&amount=10000&shop=GS25 선릉점");
        ((androidx.activity.ComponentActivity) host.current).getOnBackPressedDispatcher().onBackPressed();
        host.runFor(1000);
        ((PageWebView) Shadow.extract(((ExternalChargeFragment) host.fragments().get(0)).webView)).click("close");
        host.runFor(1000);

        MyCardUsedHistoryFragment history = openHistory();
        assertEquals("25,500", history.balanceTextView.getText().toString());
        String charged = (String) host.member().payments.get(0).get("aplDate");
        assertEquals(List.of(month(charged) + " GS 포인트 내역",
                charged + " 충전완료 GS25 선릉점 10,000원",
                payment.getString("aplDate") + " 결제완료 GS25 역삼점 4,500원"), rows(history, false));
        assertEquals(View.GONE, history.emptyView.getVisibility());

        // the payment's row, scrolled away and reused for the charge, no longer cancels the payment
        ListView list = history.historyListView;
        list.getAdapter().getView(2, list.getAdapter().getView(3, null, list), list)
                .findViewById(R.id.tv_my_card_history_item_status).performClick();
        host.runFor(1500);
        assertEquals(25500, host.member().cardBalance);
    }

    @Test
    public void paymentsOfEarlierMonthsFollowUnderTheirMonthsAndTheTopButtonGoesBackUp() throws Exception {
        payAtShops("amount=1000&store=GS25 1", "amount=1000&store=GS25 2", "amount=1000&store=GS25 3",
                "amount=1000&store=GS25 4", "amount=1000&store=GS25 5", "amount=1000&store=GS25 6");
        String[] dates = {"2026.12.20 10:00", "2026.12.02 09:00", "2026.11.30 18:00", "2026.11.03 12:00",
                "2026.10.15 08:30", "2026.09.01 07:00"};
        List<Map<String, Object>> recorded = host.member().payments;
        for (int i = 0; i < dates.length; i++) {
            recorded.get(i).put("aplDate", dates[i]); // paid in those months
        }
        MyCardUsedHistoryFragment history = openHistory();
        ListView list = history.historyListView;
        List<String> months = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof String) {
                months.add((String) list.getAdapter().getItem(i));
            }
        }
        assertEquals(List.of("2026.12", "2026.11", "2026.10", "2026.09"), months);
        assertEquals(View.GONE, history.topScrollButton.getVisibility());

        list.setSelection(list.getAdapter().getCount() - 1);
        host.runFor(500);
        assertEquals(View.VISIBLE, history.topScrollButton.getVisibility());
        List<String> shown = rows(history, true);
        assertEquals(shown.toString(), "2026.09.01 07:00 결제완료 GS25 1 1,000원", shown.get(shown.size() - 1));
        history.topScrollButton.performClick();
        host.runFor(500);
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals(View.GONE, history.topScrollButton.getVisibility());
    }

    @Test
    public void aPaymentShowsItsDiscountAndTheMonthsBenefitOpensItsNotice() throws Exception {
        JSONObject payment = payAtShops("amount=3000&store=GS25 역삼점&benefit=300&benefitName=POP 결제 할인").get(0);
        MyCardUsedHistoryFragment history = openHistory();

        assertEquals(payment.getString("aplDate") + " 결제완료 GS25 역삼점 3,000원 POP 결제 할인 300원", rows(history, true).get(1));
        assertEquals("300", history.headerView.benefitMonthAmountView.getText().toString());
        assertEquals("300", history.headerView.benefitYearAmountView.getText().toString());
        history.headerView.findViewById(R.id.USED_HISTORY_HEADER_LL_BENEFIT_MONTH_CONTAINER).performClick();
        host.runFor(300);
        Dialog notice = host.dialog();
        assertTrue(String.valueOf(notice), notice instanceof BenefitDialog);
        assertEquals("이번 달 혜택", ((BenefitDialog) notice).titleView.getText().toString());
        ((BenefitDialog) notice).okButton.performClick();
        assertTrue(!notice.isShowing());
    }

    @Test
    public void cancellingAPaymentGivesTheAmountBackAndTheListShowsItCancelled() throws Exception {
        String orderNo = payAtShops("amount=4500&store=GS25 역삼점").get(0).getString("orderNo");
        MyCardUsedHistoryFragment history = openHistory();
        assertEquals("15,500", history.balanceTextView.getText().toString());

        status(history, orderNo).performClick();
        host.runFor(1500);

        assertEquals(20000, host.member().cardBalance);
        assertEquals("20,000", history.balanceTextView.getText().toString());
        assertEquals("거래취소", status(history, orderNo).getText().toString());
        assertEquals("거래취소", host.member().payments.get(0).get("statusMsg"));
    }

    @Test
    public void aPaymentCancelledMeanwhileIsRefusedWithTheServersMessage() throws Exception {
        String orderNo = payAtShops("amount=4500&store=GS25 역삼점").get(0).getString("orderNo");
        MyCardUsedHistoryFragment history = openHistory();
        PopState.User member = host.member();
        member.payments.get(0).put("statusMsg", "거래취소"); // cancelled at the shop while the list was showing
        member.cardBalance = 20000;

        status(history, orderNo).performClick();
        host.runFor(1500);

        assertTrue(host.texts().toString(), host.texts().contains("이미 취소된 거래입니다."));
        assertEquals(20000, member.cardBalance);
    }
}
