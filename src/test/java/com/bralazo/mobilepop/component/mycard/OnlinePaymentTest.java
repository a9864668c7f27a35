package com.bralazo.mobilepop.component.mycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.activity.UsePlaceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import popserver.PopState;
import unnamed.OnlinePaymentDialog;

/** Paying online from the my-card tab: the online payment id and password the stand-in issues, and the use places. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class OnlinePaymentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void onlinePaymentShowsTheIssuedIdAndPasswordAndOpensTheOnlineUsePlaces() throws Exception {
        host = new AppHost();
        Activity main = host.startAsMember("kim");
        main.findViewById(R.id.tv_mycard_menu_online).performClick();
        host.runFor(1500);

        Dialog pay = host.dialog();
        assertTrue(String.valueOf(pay), pay instanceof OnlinePaymentDialog);
        PopState.ChargeBarcode issued = host.server.state.chargeBarcodes.values().iterator().next();
        assertTrue(issued.onlinePay);
        assertEquals(issued.barcode, ((TextView) pay.findViewById(R.id.tv_online_payment_id)).getText().toString());
        assertEquals(issued.authNo, ((TextView) pay.findViewById(R.id.tv_online_payment_pw)).getText().toString());
        assertTrue(((TextView) pay.findViewById(R.id.tv_online_payment_time)).getText().toString().matches("0[23]:\\d\\d"));

        pay.findViewById(R.id.tv_online_payment_place).performClick();
        assertTrue(String.valueOf(host.current), host.runFor(1500) instanceof UsePlaceActivity);
        PageWebView page = Shadow.extract(host.current.findViewById(R.id.webview));
        assertTrue(page.page, page.page.contains("온라인 사용처") && page.page.contains("GS SHOP") && !page.page.contains("GS25"));
        page.click("close");
        assertTrue(String.valueOf(host.current), host.runFor(1000) instanceof MainActivity);
    }
}
