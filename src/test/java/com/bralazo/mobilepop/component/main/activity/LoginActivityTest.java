package com.bralazo.mobilepop.component.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Log-in and sign-up from the my-card tab: LoginActivity's pages at the server stand-in take the phone number and its
 * SMS code and hand the member's session and auto-login token to the page's bridge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class LoginActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** The log-in screen that the tap opened, and its page. */
    private PageWebView loginPage() throws Exception {
        Activity login = host.runFor(1000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return Shadow.extract(login.findViewById(R.id.cv_login_web));
    }

    /** The code of the last SMS, sent to that number. */
    private String smsCode(String number) {
        Map<String, String> sms = host.server.state.sms.get(host.server.state.sms.size() - 1);
        assertEquals(number, sms.get("to"));
        Matcher code = Pattern.compile("\\[(\\d{6})]").matcher(sms.get("text"));
        assertTrue(code.find());
        return code.group(1);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestSignsUpFromTheGuestAreaAndSeesTheirCard() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsGuest();
        main.findViewById(R.id.ll_mycard_user_guest).performClick();
        PageWebView page = loginPage();
        page.click("signup");
        host.runFor(500);
        assertTrue(page.page, page.page.contains("이용약관"));

        page.submit(Map.of("name", "박팝", "mobileNumber", "010-5555-1234"));
        host.runFor(500);
        page.submit(Map.of("authNumber", smsCode("01055551234")));

        assertSame(main, host.runFor(2000));
        assertEquals("01055551234", host.member().phoneNo);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycard_user_log_in).getVisibility());
        assertEquals("0", text(main, R.id.tv_mycard_user_balance));
    }

    @Test
    public void aMemberLogsInByPhoneAfterAWrongCodeAndAgainAfterLoggingOut() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsGuest();
        String phone = new JSONObject(host.admin("users", "name=kim&balance=5000")).getString("phoneNo");

        // a fresh install: the member made at the stand-in logs in by phone, a wrong code refused first
        main.findViewById(R.id.ll_mycard_user_guest).performClick();
        PageWebView page = loginPage();
        page.submit(Map.of("mobileNumber", phone));
        host.runFor(500);
        String code = smsCode(phone);
        page.submit(Map.of("authNumber", String.format("%06d", (Integer.parseInt(code) + 1) % 1000000)));
        host.runFor(500);
        assertTrue(page.page, page.page.contains("인증번호가 일치하지 않습니다."));
        page.submit(Map.of("authNumber", code));
        assertSame(main, host.runFor(2000));
        assertEquals("5,000", text(main, R.id.tv_mycard_user_balance));

        // logged out in the settings, then in again from the logged-out card
        main.findViewById(R.id.bt_bottom_tab_more).performClick();
        host.runFor(300);
        main.findViewById(R.id.cv_more_main_vw_menu_setting).performClick();
        host.runFor(800);
        main.findViewById(R.id.ll_setting_main_logout).performClick();
        host.runFor(800);
        main.findViewById(R.id.ll_setting_logout_ok).performClick();
        host.runFor(1000);
        main.findViewById(R.id.ll_mycard_user_log_out).performClick();
        page = loginPage();
        page.submit(Map.of("mobileNumber", phone));
        host.runFor(500);
        page.submit(Map.of("authNumber", smsCode(phone)));
        assertSame(main, host.runFor(2000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycard_user_log_in).getVisibility());

        // the next start logs in by the new auto-login token
        main = (MainActivity) host.startAsGuest();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycard_user_log_in).getVisibility());
        assertEquals("5,000", text(main, R.id.tv_mycard_user_balance));
    }

    @Test
    public void aLinkThatCannotBeOpenedLeavesTheLogInPageAsItIs() throws Exception {
        host = new AppHost();
        host.startAsGuest().findViewById(R.id.ll_mycard_user_guest).performClick();
        PageWebView page = loginPage();
        shadowOf(host.app).checkActivities(true); // as on a device: an intent that no app takes is refused

        page.page += "<a id=\"malformed\" href=\"intent://open#Intent;X.a=b;end\"></a><a id=\"app\" href=\"noapp://open\"></a>"
                + "<a id=\"intent\" href=\"intent://open#Intent;scheme=noapp;end\"></a>"
                + "<a id=\"market\" href=\"intent://open#Intent;scheme=noapp;package=com.example.none;end\"></a>";
        page.click("malformed").click("app").click("intent").click("market");
        assertTrue(String.valueOf(host.runFor(500)), host.current instanceof LoginActivity);
    }
}
