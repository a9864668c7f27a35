package com.bralazo.mobilepop.component.more.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PostingWebView;
import com.bralazo.mobilepop.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import unnamed.ServiceUrls;

/** The more tab (FragmentFactory 15000), opened from the bottom tab, and the pages its entries open. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class MoreFragmentTest {
    private AppHost host;
    private Activity main;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the more tab from the bottom tab, then the entry; returns the screen that shows. */
    private Fragment open(int entry) throws InterruptedException {
        main.findViewById(R.id.bt_bottom_tab_more).performClick();
        host.runFor(300);
        assertTrue(String.valueOf(host.fragments()), host.fragments().get(0) instanceof MoreFragment);
        main.findViewById(entry).performClick();
        host.runFor(300);
        return host.fragments().get(0);
    }

    /** The address the page's web view loads (or posts to), without the bridge's name the app appends. */
    private String page(int webViewId) {
        WebView web = main.findViewById(webViewId);
        PostingWebView shadow = Shadow.extract(web);
        String url = shadow.postedUrl != null ? shadow.postedUrl : shadow.getLastLoadedUrl();
        return url.replaceFirst("[?&]jsInterface=.*$", "");
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        host = new AppHost();
        main = host.startAsMember("kim");
        ServiceUrls urls = ServiceUrls.INSTANCE;

        assertTrue(open(R.id.cv_more_main_vw_menu_setting) instanceof SettingMainFragment);
        assertTrue(open(R.id.cv_more_main_vw_menu_card_change) instanceof MoreCardChangeFragment);
        assertEquals(urls.getChangePopCardNoUrl(), page(R.id.webview));
        assertTrue(open(R.id.cv_more_main_vw_menu_privacy) instanceof MorePrivacyFragment);
        assertEquals(urls.getTermsInfoUrl(), page(R.id.cv_more_privacy));
        assertTrue(open(R.id.cv_more_main_vw_menu_terms) instanceof MoreTermsFragment);
        assertEquals(urls.getAgreeInfoUrl(), page(R.id.cv_more_terms));
        assertTrue(open(R.id.cv_more_main_vw_menu_faq) instanceof MoreFAQListFragment);
        assertEquals(ServiceUrls.FAQ_LIST_URL, page(R.id.webview));
        assertTrue(open(R.id.cv_more_main_vw_menu_notice) instanceof MoreNotiListFragment);
        assertEquals(urls.getNoticeListUrl(), page(R.id.webview));
        assertTrue(open(R.id.cv_more_main_vw_menu_receipt_guide) instanceof MoreCashReceiptsFragment);
        assertEquals(urls.getCashReceiptsUrl(), page(R.id.webview));
        assertTrue(open(R.id.ll_more_online_use_guide) instanceof MorePaymentGuideFragment);
        assertEquals(urls.getMethodPayHelpUrl(), page(R.id.webview));

        main.findViewById(R.id.bt_bottom_tab_more).performClick();
        host.runFor(300);
        main.findViewById(R.id.ll_more_warranty).performClick();
        Intent browser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(ServiceUrls.INSTANCE.getWarrantyUri(), browser.getData());
    }

    @Test
    public void aGuestIsAskedToSignUpForTheMembersEntries() throws Exception {
        host = new AppHost();
        main = host.startAsGuest();

        assertTrue(open(R.id.cv_more_main_vw_menu_setting) instanceof MoreFragment);
        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.popup_need_sign_up)));
        host.dialog().dismiss();
        assertTrue(open(R.id.cv_more_main_vw_menu_card_change) instanceof MoreFragment);
        assertTrue(open(R.id.cv_more_main_vw_menu_faq) instanceof MoreFAQListFragment);
    }
}
