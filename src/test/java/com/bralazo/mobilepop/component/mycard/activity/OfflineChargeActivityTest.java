package com.bralazo.mobilepop.component.mycard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.more.fragment.ExternalChargeFragment;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import popserver.PopState;
import unnamed.CodeUtils;
import unnamed.ExpandOfflineChargeDialog;

/**
 * Cash charge at a shop (OfflineChargeActivity), opened from the charge page of the my-card tab's charge menu: the
 * charge barcode of the stand-in with its countdown, and a charge that a shop's till posts against it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class OfflineChargeActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A member's main screen, the charge menu, the charge page's cash-charge button: the offline charge screen. */
    private OfflineChargeActivity openOfflineCharge() throws Exception {
        host.startAsMember("kim");
        host.current.findViewById(R.id.tv_mycard_menu_charge).performClick();
        host.runFor(1000);
        ExternalChargeFragment charge = (ExternalChargeFragment) host.fragments().get(0);
        ((PageWebView) Shadow.extract(charge.webView)).click("offline");
        assertTrue(String.valueOf(host.current), host.runFor(1500) instanceof OfflineChargeActivity);
        return (OfflineChargeActivity) host.current;
    }

    /** Lets the main looper's clock run on (the countdown's timer runs on it). */
    private static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The member's one live charge barcode at the stand-in. */
    private PopState.ChargeBarcode barcode() {
        assertEquals(1, host.server.state.chargeBarcodes.size());
        return host.server.state.chargeBarcodes.values().iterator().next();
    }

    @Test
    public void theChargeBarcodeShowsWithItsCountdownAndExpandsAndRefreshes() throws Exception {
        host = new AppHost();
        OfflineChargeActivity offline = openOfflineCharge();
        String first = barcode().barcode;
        assertEquals(CodeUtils.joinWithSeparator(first), text(offline.barcodeNumberText));
        assertTrue("the barcode drawn", offline.barcodeArea.getBackground() instanceof BitmapDrawable);
        String time = text(offline.limitTimeText);
        assertTrue(time, time.matches("0[23]:\\d\\d"));
        tick(1000);
        assertNotEquals("the countdown runs", time, text(offline.limitTimeText));

        offline.findViewById(R.id.PAYMENT_OFFLINE_BT_BARCODE_EXPAND_BUTTON).performClick();
        host.runFor(1000);
        ExpandOfflineChargeDialog expand = offline.expandPopup;
        assertTrue(expand.isShowing());
        String second = barcode().barcode;
        assertNotEquals("opening the popup asks for a new barcode", first, second);
        assertEquals(CodeUtils.joinWithSeparator(second), text(expand.barcodeNumberView));
        tick(1000);
        assertEquals(text(offline.limitTimeText), text(expand.limitTimeView));

        expand.refreshButton.performClick();
        host.runFor(1000);
        String third = barcode().barcode;
        assertNotEquals(second, third);
        assertEquals(CodeUtils.joinWithSeparator(third), text(expand.barcodeNumberView));
        assertEquals(CodeUtils.joinWithSeparator(third), text(offline.barcodeNumberText));

        expand.closeButton.performClick();
        assertTrue(!expand.isShowing() && offline.expandPopup == null);
        offline.findViewById(R.id.PAYMENT_OFFLINE_BT_LIMIT_TIME_REFRESH_BUTTON).performClick();
        host.runFor(1000);
        assertNotEquals(third, barcode().barcode);
        assertEquals(CodeUtils.joinWithSeparator(barcode().barcode), text(offline.barcodeNumberText));
    }

    @Test
    public void aChargePostedAgainstTheBarcodeShowsTheNewBalanceOnTheMyCardTab() throws Exception {
        host = new AppHost();
        OfflineChargeActivity offline = openOfflineCharge();
        assertEquals("0", text(offline.balanceText));

        host.admin("charges", "barcode=" + barcode().barcode + "&amount=10000&shop=GS25");
        assertEquals("10000", String.valueOf(host.member().cardBalance));
        assertEquals("GS25", host.member().payments.get(0).get("aplOnlineID"));
        offline.findViewById(R.id.PAYMENT_OFFLINE_BT_REFRESH_BALANCE_BUTTON).performClick();
        host.runFor(1000);
        assertEquals("10,000", text(offline.balanceText));

        offline.getOnBackPressedDispatcher().onBackPressed();
        Activity main = host.runFor(1000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        ExternalChargeFragment charge = (ExternalChargeFragment) host.fragments().get(0);
        ((PageWebView) Shadow.extract(charge.webView)).click("close");
        host.runFor(1000);
        assertEquals("10,000", text(main.findViewById(R.id.tv_mycard_user_balance)));
    }

    @Test
    public void anOldOrExpiredBarcodeTakesNoChargeAndTheScreenClosesWhenItsTimeRunsOut() throws Exception {
        host = new AppHost();
        OfflineChargeActivity offline = openOfflineCharge();
        String old = barcode().barcode;
        offline.findViewById(R.id.PAYMENT_OFFLINE_BT_LIMIT_TIME_REFRESH_BUTTON).performClick();
        host.runFor(1000);
        assertThrows(IOException.class, () -> host.admin("charges", "barcode=" + old + "&amount=5000"));

        host.server.state.chargeBarcodeSeconds = 2;
        offline.findViewById(R.id.PAYMENT_OFFLINE_BT_LIMIT_TIME_REFRESH_BUTTON).performClick();
        host.runFor(3000); // past the stand-in's 2 s of the barcode issued during this wait
        tick(2000);
        assertTrue("the countdown's end closes the screen", offline.isFinishing());
        assertThrows(IOException.class, () -> host.admin("charges", "barcode=" + barcode().barcode + "&amount=5000"));
        assertEquals(0, host.member().cardBalance);
    }
}
