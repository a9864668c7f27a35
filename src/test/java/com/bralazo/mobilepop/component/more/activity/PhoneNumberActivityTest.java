package com.bralazo.mobilepop.component.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PostingWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ServiceUrls;

/**
 * The phone-number change (settings > phone number): the server's page sends an SMS code to the new number, hands
 * the number and the code typed back to the app, and the app posts them to the log-in handler, which checks the code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class PhoneNumberActivityTest {
    private AppHost host;
    private Activity main;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the phone-number change from the settings; returns its page. */
    private PostingWebView openChange() throws Exception {
        main.findViewById(R.id.ll_setting_main_mobile).performClick();
        Activity change = host.runFor(800);
        assertTrue(String.valueOf(change), change instanceof PhoneNumberActivity);
        PostingWebView page = Shadow.extract(change.findViewById(R.id.LOGIN_WV_WEBVIEW));
        assertTrue(page.postedUrl, page.postedUrl.startsWith(ServiceUrls.INSTANCE.getLoginStartUrl()));
        return page;
    }

    /** The page's part: the number is entered, the SMS is sent, the code is typed; the page hands them to the app. */
    private void verify(PostingWebView page, String number, boolean rightCode) throws Exception {
        String form = page.submit();
        assertTrue(form, form.contains("sendSms.do"));
        String base = "http://127.0.0.1:" + host.server.port() + "/v2/api/ezuser/";
        String deviceId = host.server.state.devices.keySet().iterator().next();
        String codeForm = page.post(base + "sendSms.do", "deviceUniqueId=" + deviceId + "&mobileNumber=" + number);
        Map<String, String> sms = host.server.state.sms.get(host.server.state.sms.size() - 1);
        assertEquals(number.replace("-", ""), sms.get("to"));
        Matcher code = Pattern.compile("\\[(\\d{6})]").matcher(sms.get("text"));
        assertTrue(code.find());
        Matcher tx = Pattern.compile("name=\"txId\" value=\"(\\w+)\"").matcher(codeForm);
        assertTrue(codeForm, tx.find());
        String typed = rightCode ? code.group(1) : String.valueOf((Integer.parseInt(code.group(1)) + 1) % 1000000);
        page.post(base + "mobileAuth.do", "deviceUniqueId=" + deviceId + "&mobileNumber=" + number.replace("-", "")
                + "&txId=" + tx.group(1) + "&authNumber=" + typed);
        host.runFor(300);
        assertTrue(page.postedUrl, page.postedUrl.startsWith(ServiceUrls.INSTANCE.getLoginHandlerUrl()));
        page.submit();
        host.runFor(800);
    }

    @Test
    public void theNumberChangesWithTheSmsCodeAndAWrongCodeIsRefused() throws Exception {
        host = new AppHost();
        main = host.startAsMember("kim");
        host.admin("profiles", "userId=" + host.member().id + "&phone=01012345678");
        main.findViewById(R.id.bt_bottom_tab_more).performClick();
        host.runFor(300);
        main.findViewById(R.id.cv_more_main_vw_menu_setting).performClick();
        host.runFor(800);

        verify(openChange(), "010-2345-6789", false);
        assertTrue(host.texts().toString(), host.texts().contains("인증번호가 일치하지 않습니다."));
        host.confirm();
        assertTrue(host.runFor(800) instanceof MainActivity);
        assertEquals("01012345678", host.server.state.profiles.get(host.member().id).phone);

        PostingWebView page = openChange();
        verify(page, "010-2345-6789", true);
        // the push agreement page follows for a member who has not agreed: the page's part, agreed
        assertTrue(page.postedUrl, page.postedUrl.startsWith(ServiceUrls.INSTANCE.getRecommendPushAgreeUrl()));
        page.follow("mobilepop://pushAgree?actionType=SUCCESS&isAgree=true");
        assertTrue(host.runFor(1500) instanceof MainActivity);
        assertEquals("01023456789", host.server.state.profiles.get(host.member().id).phone);
        assertEquals("01023456789", ((TextView) main.findViewById(R.id.tv_setting_main_mobile)).getText().toString());
    }
}
