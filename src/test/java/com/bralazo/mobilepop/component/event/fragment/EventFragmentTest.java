package com.bralazo.mobilepop.component.event.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResMainBannerInfo;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import popserver.PopState;

/** The events tab (12000): the event pages of the stand-in, and the view count of an event opened from a banner. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class EventFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    private EventFragment events() {
        return (EventFragment) host.fragments().get(0);
    }

    /** A guest opens the events tab from the bottom tabs. */
    private MainActivity openEventsTab() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsGuest();
        main.findViewById(R.id.bt_bottom_tab_event).performClick();
        host.runFor(1000);
        return main;
    }

    @Test
    public void theEventsTabListsTheEventsAndOpensOneInItsPage() throws Exception {
        MainActivity main = openEventsTab();

        PageWebView page = Shadow.extract(events().webView);
        for (PopState.Event event : host.server.state.events) {
            assertTrue(page.page, page.page.contains(event.title));
        }
        assertFalse(events().detailPageShown);

        page.click("event-2");
        host.runFor(500);
        assertTrue(page.page, page.page.contains(host.server.state.events.get(1).period));
        assertTrue(events().detailPageShown);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("javascript:showEventList()", page.getLastLoadedUrl());
        assertEquals(0, host.server.state.events.get(1).viewCount);
    }

    @Test
    public void anEventOpenedFromAMainBannerCountsAView() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsGuest();
        ResMainBannerInfo banner = new ResMainBannerInfo();
        banner.setEventSeq("3");
        banner.setEventPageUrl("https://event.example.com/3");
        main.changeFragment(12000, banner);
        host.runFor(1500);

        assertEquals(1, host.server.state.events.get(2).viewCount);
        PageWebView page = Shadow.extract(events().webView);
        assertTrue(page.page, page.page.contains(host.server.state.events.get(2).title));
        assertTrue(events().detailPageShown);
    }

    @Test
    public void aLinkThatNoInstalledAppOpensLeavesTheEventPageAsItIs() throws Exception {
        openEventsTab();
        shadowOf(host.app).checkActivities(true); // as on a device: an intent that no app takes is refused

        PageWebView page = Shadow.extract(events().webView);
        page.page += "<a id=\"malformed\" href=\"intent://open#Intent;X.a=b;end\"></a><a id=\"app\" href=\"noapp://open\"></a>"
                + "<a id=\"intent\" href=\"intent://open#Intent;scheme=noapp;end\"></a>"
                + "<a id=\"market\" href=\"intent://open#Intent;scheme=noapp;package=com.example.none;end\"></a>";
        page.click("malformed").click("app").click("intent").click("market");
        host.runFor(500);
        assertTrue(host.fragments().toString(), host.fragments().get(0) instanceof EventFragment);
    }
}
