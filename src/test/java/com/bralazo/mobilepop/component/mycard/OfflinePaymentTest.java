package com.bralazo.mobilepop.component.mycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popserver.PopState;
import unnamed.BarcodeExpandDialog;
import unnamed.OfflineQrDialog;
import unnamed.SecureDialog;

/**
 * Paying in a shop from the my-card tab: the secure number checked at the server stand-in, then the one-time payment
 * code it issues for the card, shown as a barcode with its countdown, refreshed, expanded, and paid with at a till.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePaymentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A member with an easy-pay account and the secure number 246801 presses offline payment and types number. */
    private Dialog payOffline(String number) throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        host.member().secureNumber = "246801";
        host.admin("cards", "userId=" + host.member().id + "&bankName=POP은행&balance=20000");
        Activity main = host.leaveAndReturn(500);
        main.findViewById(R.id.tv_mycard_menu_offline).performClick();
        host.runFor(1000);
        Dialog keypad = host.dialog();
        assertTrue(String.valueOf(keypad), keypad instanceof SecureDialog);
        host.typeSecure(keypad, number);
        host.runFor(1500);
        return host.dialog();
    }

    private String shownCode(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_barcode_payment_offline)).getText().toString().replaceAll("\\D", "");
    }

    private String issuedCode() {
        return host.server.state.paymentCodes.keySet().iterator().next();
    }

    @Test
    public void theRightSecureNumberShowsThePaymentCodeTheServerIssuedWithItsCountdown() throws Exception {
        Dialog pay = payOffline("246801");

        assertTrue(String.valueOf(pay), pay instanceof OfflineQrDialog);
        assertEquals(issuedCode(), shownCode(pay));
        assertTrue(((TextView) pay.findViewById(R.id.tv_barcode_payment_offline_time)).getText().toString().matches("0[23]:\\d\\d"));
        assertNotNull("the code drawn as a barcode", pay.findViewById(R.id.fl_barcode_payment_offline).getBackground());
    }

    @Test
    public void refreshGivesANewCodeAndTheOldOneNoLongerPays() throws Exception {
        Dialog pay = payOffline("246801");
        String first = shownCode(pay);
        pay.findViewById(R.id.ib_barcode_payment_offline_refresh).performClick();
        host.runFor(1000);

        assertNotEquals(first, shownCode(pay));
        assertEquals(issuedCode(), shownCode(pay));
        try {
            host.admin("payments", "barcode=" + first + "&amount=1000");
            throw new AssertionError("the refreshed-away code paid");
        } catch (java.io.IOException refused) {
            // HTTP 409
        }
    }

    @Test
    public void theTillPaysWithTheShownCodeFromTheCard() throws Exception {
        Dialog pay = payOffline("246801");
        JSONObject payment = new JSONObject(host.admin("payments", "barcode=" + shownCode(pay) + "&amount=4500&store=GS25"));

        PopState.User member = host.member();
        assertEquals(15500, member.cardBalance);
        assertEquals(1, member.payments.size());
        assertEquals(4500, payment.getLong("amount"));
        assertTrue("a code pays once", host.server.state.paymentCodes.isEmpty());
    }

    @Test
    public void theBarcodeExpandsAndSwitchesToTheGsPointCard() throws Exception {
        Dialog pay = payOffline("246801");
        String code = shownCode(pay);
        pay.findViewById(R.id.ll_barcode_payment_offline).performClick();
        host.runFor(500);

        Dialog expanded = host.dialog();
        assertTrue(String.valueOf(expanded), expanded instanceof BarcodeExpandDialog);
        ViewPager pages = expanded.findViewById(R.id.vp_barcode_expand);
        assertEquals(code, numbers(pages).get(0));
        pages.setCurrentItem(1);
        host.runFor(300);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("the GS&POINT card's barcode", host.member().cardNo, numbers(pages).get(1));
    }

    /** The barcode numbers of the pager's pages, in page order. */
    private static java.util.List<String> numbers(ViewPager pages) {
        java.util.List<String> numbers = new java.util.ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            numbers.add(((TextView) pages.getChildAt(i).findViewById(R.id.tv_barcode_expand_number)).getText().toString()
                    .replaceAll("\\D", ""));
        }
        return numbers;
    }

    @Test
    public void aWrongSecureNumberIsRefusedWithTheServersMessage() throws Exception {
        payOffline("111111");

        assertTrue(host.texts().toString(), host.texts().contains("보안번호가 일치하지 않습니다. 다시 입력해 주세요."));
        assertTrue(host.server.state.paymentCodes.isEmpty());
    }
}
