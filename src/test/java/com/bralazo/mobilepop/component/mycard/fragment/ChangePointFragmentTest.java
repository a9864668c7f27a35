package com.bralazo.mobilepop.component.mycard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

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

import popserver.PopState;
import unnamed.SecureDialog;

/** Point conversion (13020, from the my-card tab): GS&POINT go to the POP balance once the secure number is typed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class ChangePointFragmentTest {
    private AppHost host;
    private PopState.GsPoint points;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A member with 3,800 usable points opens the conversion from the my-card tab and picks 1,000P: the keypad asks. */
    private PageWebView convertThousandPoints(String secureNumber) throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        host.member().secureNumber = secureNumber;
        points = host.server.state.gsPoint(host.member());
        points.total = 5000;
        points.used = 1200;
        main.findViewById(R.id.tv_mycard_user_change_point).performClick();
        host.runFor(1000);
        ChangePointFragment fragment = (ChangePointFragment) host.fragments().get(0);
        PageWebView page = Shadow.extract(fragment.webView);
        assertTrue(page.page, page.page.contains("사용 가능 3,800P"));

        page.click("point-1000");
        host.runFor(1000);
        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof SecureDialog);
        return page;
    }

    @Test
    public void theSecureNumberTypedMovesThePointsToTheBalanceAndOkGoesBackToTheMain() throws Exception {
        PageWebView page = convertThousandPoints("246801");
        long balance = host.member().cardBalance;
        type(host.dialog(), "246801");

        assertEquals(2200, points.used);
        assertEquals(balance + 1000, host.member().cardBalance);
        assertTrue(page.page, page.page.contains("1,000P가 POP 잔액으로 전환되었습니다."));
        page.click("ok");
        host.runFor(1000);
        assertTrue(String.valueOf(host.fragments()), host.fragments().get(0) instanceof MyCardMainFragment);
    }

    @Test
    public void aWrongNumberMovesNothing() throws Exception {
        PageWebView page = convertThousandPoints("246801");
        long balance = host.member().cardBalance;
        type(host.dialog(), "111111");

        assertEquals(1200, points.used);
        assertEquals(balance, host.member().cardBalance);
        assertTrue(page.page, page.page.contains("보안번호가 일치하지 않습니다."));
    }

    @Test
    public void aMemberWithNoSecureNumberRegistersOneAndConverts() throws Exception {
        convertThousandPoints(null);
        Dialog keypad = host.dialog();
        type(keypad, "135790");
        type(keypad, "135790");

        assertEquals("135790", host.member().secureNumber);
        assertEquals(2200, points.used);
    }

    @Test
    public void theKeypadAskedForOnTheBridgeThreadAsOnADeviceOpens() throws Exception {
        PageWebView page = convertThousandPoints("246801");
        host.dialog().dismiss();
        ChangePointFragment.RemitBridge bridge = (ChangePointFragment.RemitBridge) page.getJavascriptInterface("popRemit");
        Throwable[] thrown = new Throwable[1];
        Thread javaBridge = new Thread(() -> bridge.onInputRemit(host.server.state.devices.values().iterator().next().nonceKey));
        javaBridge.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        javaBridge.start();
        javaBridge.join();
        host.runFor(1000);

        assertEquals(null, thrown[0]);
        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof SecureDialog);
    }

    /** Types the digits on the keypad and lets the app answer. */
    private void type(Dialog dialog, String digits) throws InterruptedException {
        host.typeSecure(dialog, digits);
        host.runFor(1500);
    }
}
