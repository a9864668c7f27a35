package com.bralazo.mobilepop.component.mycard.activity;

import static org.junit.Assert.assertTrue;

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

/** The money card screen (the my-card tab's card text): the stand-in's money card page with its shops. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class MoneyCardActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theMoneyCardPageShowsTheMembersCardAndItsShopsAndCloses() throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        host.server.state.shops.get(1).put("isHidden", true);
        host.current.findViewById(R.id.tv_mycard_user_card).performClick();
        assertTrue(String.valueOf(host.current), host.runFor(1500) instanceof MoneyCardActivity);

        PageWebView page = Shadow.extract(host.current.findViewById(R.id.cv_common_web));
        assertTrue(page.page, page.page.contains("머니카드를 신청할 수 있습니다.") && page.page.contains("GS25 (편의점) 적립 1%")
                && page.page.contains("GS SHOP") && !page.page.contains("GS THE FRESH"));

        page.click("close");
        assertTrue(String.valueOf(host.current), host.runFor(1000) instanceof MainActivity);
    }
}
