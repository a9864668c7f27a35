package com.bralazo.mobilepop.component.mycard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/** Auto-charge settings (the my-card tab's bank text): the stand-in's easy-pay page, where an account is registered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class AutoChargeSettingActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    private PageWebView openAutoCharge() throws Exception {
        host.startAsMember("kim");
        host.current.findViewById(R.id.tv_mycard_user_bank).performClick();
        assertTrue(String.valueOf(host.current), host.runFor(1500) instanceof AutoChargeSettingActivity);
        return Shadow.extract(host.current.findViewById(R.id.AUTO_CHARGE_WEBVIEW));
    }

    @Test
    public void anAccountRegisteredOnThePageIsConfirmedAndShownOnTheMyCardTab() throws Exception {
        host = new AppHost();
        PageWebView page = openAutoCharge();
        Activity settings = host.current;
        assertTrue(page.page, page.page.contains("등록된 계좌가 없습니다."));

        page.click("bank-1");
        host.runFor(500);
        assertEquals("국민은행", host.member().bankName);
        assertTrue(host.texts().toString(), host.texts().contains("자동 충전 계좌가 등록되었습니다."));
        host.confirm();
        Activity main = host.runFor(1500);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals("국민은행", ((TextView) main.findViewById(R.id.tv_mycard_user_bank)).getText().toString());
    }

    @Test
    public void closingThePageLeavesWithoutAnAccount() throws Exception {
        host = new AppHost();
        PageWebView page = openAutoCharge();
        Activity settings = host.current;
        page.click("cancel");
        assertTrue(String.valueOf(host.current), host.runFor(1000) instanceof MainActivity);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        assertEquals(null, host.member().bankName);
    }
}
