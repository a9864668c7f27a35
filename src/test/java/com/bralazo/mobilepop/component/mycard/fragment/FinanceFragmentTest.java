package com.bralazo.mobilepop.component.mycard.fragment;

import static org.junit.Assert.assertTrue;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.event.fragment.EventFragment;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/** The finance tab (14003): the member's finance page of the stand-in, whose button leaves it for the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class FinanceFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theFinanceTabShowsTheMembersPageWhichLeadsBackToTheMainScreen() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        host.member().cardBalance = 12300;
        main.findViewById(R.id.bt_bottom_tab_finance).performClick();
        host.runFor(1000);

        FinanceFragment finance = (FinanceFragment) host.fragments().get(0);
        PageWebView page = Shadow.extract(finance.webView);
        assertTrue(page.page, page.page.contains("kim님") && page.page.contains("12,300원"));

        page.click("close");
        host.runFor(500);
        assertTrue(host.fragments().toString(), host.fragments().stream().noneMatch(f -> f instanceof FinanceFragment));
    }

    @Test
    public void aDeepLinkOnTheFinancePageOpensItsScreen() throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        host.current.findViewById(R.id.bt_bottom_tab_finance).performClick();
        host.runFor(1000);
        PageWebView page = Shadow.extract(((FinanceFragment) host.fragments().get(0)).webView);

        page.click("event");
        host.runFor(1500);
        assertTrue(host.fragments().toString(), host.fragments().get(0) instanceof EventFragment);
    }
}
