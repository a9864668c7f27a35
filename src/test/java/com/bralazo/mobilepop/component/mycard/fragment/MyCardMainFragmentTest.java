package com.bralazo.mobilepop.component.mycard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.LoginActivity;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my-card tab (FragmentFactory 13000), where the main screen opens, with the server stand-in's card. */
@RunWith(RobolectricTestRunner.class)
public class MyCardMainFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    @Test
    public void aMemberSeesTheCardsBalanceAndBankAndARefreshShowsTheNewBalance() throws Exception {
        host = new AppHost();
        Activity main = host.startAsMember("kim");
        assertTrue(host.fragments().get(0) instanceof MyCardMainFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycard_user_log_in).getVisibility());
        assertEquals("0", text(main, R.id.tv_mycard_user_balance));
        assertEquals(main.getString(R.string.mycard_main_register_account), text(main, R.id.tv_mycard_user_bank));

        host.admin("cards", "userId=" + host.member().id + "&balance=12500&bankName=POP은행");
        host.leaveAndReturn(500);
        assertEquals("12,500", text(main, R.id.tv_mycard_user_balance));
        assertEquals("POP은행", text(main, R.id.tv_mycard_user_bank));

        host.admin("cards", "userId=" + host.member().id + "&balance=3000");
        host.leaveAndReturn(500);
        assertEquals("3,000", text(main, R.id.tv_mycard_user_balance));
    }

    /** Waits (up to the auto-scroll's period and a little) for the pager to turn a page; returns the new page. */
    private int nextPage(ViewPager pager) throws InterruptedException {
        int from = pager.getCurrentItem();
        for (int i = 0; i < 40 && pager.getCurrentItem() == from; i++) {
            host.runFor(100);
        }
        return pager.getCurrentItem();
    }

    @Test
    public void theTopAndMiddleBannersPageThrough() throws Exception {
        host = new AppHost();
        Activity main = host.startAsGuest();
        ViewPager top = main.findViewById(R.id.vp_mycard_top_banner);
        ViewPager middle = main.findViewById(R.id.vp_mycard_middle_banner);
        assertEquals(host.server.state.banners.get("MYCARD_TOP").size(), top.getAdapter().getCount());
        assertEquals("3", text(main, R.id.tv_mycard_top_banner_size));

        int page = top.getCurrentItem();
        assertEquals((page + 1) % 3, nextPage(top));
        assertEquals(String.valueOf(top.getCurrentItem() + 1), text(main, R.id.tv_mycard_top_banner_index));
        int first = middle.getCurrentItem();
        assertEquals((first + 1) % 2, nextPage(middle));
        assertEquals("the two middle banners wrap around", first, nextPage(middle));
    }

    @Test
    public void theShopListSwitchesBetweenCategoriesAndBetweenListAndGrid() throws Exception {
        host = new AppHost();
        Activity main = host.startAsGuest();
        RecyclerView shops = main.findViewById(R.id.rv_mycard_shop);
        RadioGroup categories = main.findViewById(R.id.rg_mycard_shop_category);
        assertEquals("편의점, 마트, 온라인", 3, categories.getChildCount());
        assertEquals("the first category's two shops", 2, shops.getAdapter().getItemCount());

        categories.getChildAt(1).performClick();
        assertEquals(1, shops.getAdapter().getItemCount());

        main.findViewById(R.id.rb_mycard_shop_grid).performClick();
        assertTrue(shops.getLayoutManager() instanceof GridLayoutManager);
        main.findViewById(R.id.rb_mycard_shop_list).performClick();
        assertFalse(shops.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void aGuestSeesTheGuestViewAndTheMenusOpenTheirScreens() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsGuest();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycard_user_guest).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_mycard_user_log_in).getVisibility());

        main.findViewById(R.id.ib_mycard_navigation_menu).performClick();
        assertTrue("the drawer", main.drawerMenuView.isShowSlideMenu());
        main.menuClickAction();

        // a member's menu tells a guest to sign up
        main.findViewById(R.id.tv_mycard_menu_charge).performClick();
        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.popup_need_sign_up)));
        host.dialog().dismiss();

        main.findViewById(R.id.ll_mycard_user_guest).performClick();
        assertTrue(String.valueOf(host.current), host.runFor(1000) instanceof LoginActivity);
    }
}
