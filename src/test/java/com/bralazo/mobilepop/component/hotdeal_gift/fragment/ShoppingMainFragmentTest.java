package com.bralazo.mobilepop.component.hotdeal_gift.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardShoppingHubShopFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import popserver.PopState;

/** Shopping: the menu's shop pages (ShoppingMainFragment), the shop hub's list and a shop tapped on it (14401). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class ShoppingMainFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theMenusHotDealOpensTheHotDealShop() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        main.findViewById(R.id.tv_drawer_mycard_hotdeal).performClick();
        host.runFor(1000);

        ShoppingMainFragment shopping = (ShoppingMainFragment) host.fragments().get(0);
        PageWebView page = Shadow.extract(shopping.webView);
        assertTrue(page.pageUrl, page.pageUrl.contains("/v2/shopping/hotdeal/main.do?jsInterface=popShopping"));
        assertTrue(page.page, page.page.contains("핫딜") && page.page.contains("kim님"));
    }

    @Test
    public void theShopHubListsItsShopsAndAShopOpensOnAVerifiedHost() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsGuest();
        main.changeFragment(14402);
        host.runFor(1000);
        PageWebView hub = Shadow.extract(((ShoppingMainFragment) host.fragments().get(0)).webView);
        for (PopState.Shop shop : host.server.state.shopHub) {
            assertTrue(hub.page, hub.page.contains(shop.name));
        }

        PopState.Shop shop = host.server.state.shopHub.get(1);
        hub.click("shop-" + shop.seq);
        host.runFor(1500);
        MyCardShoppingHubShopFragment shopScreen = (MyCardShoppingHubShopFragment) host.fragments().get(0);
        assertEquals(shop.url + "&jsInterface=popShoppingHub", shopScreen.webView.getUrl());
    }

    @Test
    public void aShopOnAHostTheServerDoesNotKnowIsRefused() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsGuest();
        main.changeFragment(14401, "https://phishing.example.org/pop");
        host.runFor(1000);

        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.popup_error_link)));
        assertEquals(null, ((MyCardShoppingHubShopFragment) host.fragments().get(0)).webView.getUrl());
    }
}
