package com.bralazo.mobilepop.component.more.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The more tab (FragmentFactory 15000), opened from the bottom tab, and the pages its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void eachEntryOpensItsPage() throws Exception {
        host = new AppHost();
        Activity main = host.startAsMember("kim");
        main.findViewById(R.id.bt_bottom_tab_more).performClick();
        host.runFor(500);
        System.out.println("FRAGMENTS " + host.fragments() + " " + host.texts());
        main.findViewById(R.id.cv_more_main_vw_menu_faq).performClick();
        host.runFor(500);
        System.out.println("FRAGMENTS " + host.fragments() + " " + host.texts());
        WebView web = main.findViewById(R.id.webview);
        System.out.println("URL " + shadowOf(web).getLastLoadedUrl());
    }
}
