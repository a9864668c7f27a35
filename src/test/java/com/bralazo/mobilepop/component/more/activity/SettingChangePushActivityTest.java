package com.bralazo.mobilepop.component.more.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

import popserver.PopState;
import unnamed.AppPreferences2;
import unnamed.ServiceUrls;

/** The notification setting (settings > push), a web page whose choice the app registers with the push server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class SettingChangePushActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void thePushAgreementChosenOnThePageIsSavedAtTheServer() throws Exception {
        host = new AppHost();
        Activity main = host.startAsMember("kim");
        PopState.Device device = host.server.state.devices.values().iterator().next();
        main.findViewById(R.id.bt_bottom_tab_more).performClick();
        host.runFor(300);
        main.findViewById(R.id.cv_more_main_vw_menu_setting).performClick();
        host.runFor(800);
        main.findViewById(R.id.ll_setting_main_push).performClick();
        Activity push = host.runFor(800);
        assertTrue(String.valueOf(push), push instanceof SettingChangePushActivity);
        PostingWebView page = Shadow.extract(push.findViewById(R.id.SETTING_CHANGE_PUSH_WV_WEBVIEW));
        assertTrue(page.postedUrl, page.postedUrl.startsWith(ServiceUrls.INSTANCE.getChangePushAgreeUrl()));

        // the page's part: the user turns the notifications on, the page hands the choice to the app
        page.follow("mobilepop://pushResult?returnCode=0000&checked=true");
        for (int i = 0; i < 20 && !device.pushAgreed; i++) {
            host.runFor(100);
        }
        assertTrue(device.pushAgreed);
        assertTrue(push.isFinishing());
        host.runFor(500);
        assertTrue(AppPreferences2.getInstance(host.app).getBoolObjectB());
        assertTrue(host.current instanceof MainActivity);
    }
}
