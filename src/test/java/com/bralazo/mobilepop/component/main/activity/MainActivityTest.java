package com.bralazo.mobilepop.component.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.couponbox.fragment.CouponBoxFragment;
import com.bralazo.mobilepop.component.event.fragment.EventFragment;
import com.bralazo.mobilepop.component.hotdeal_gift.fragment.ShoppingMainFragment;
import com.bralazo.mobilepop.component.more.fragment.ExternalChargeFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreCardChangeFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreCashReceiptsFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreFAQListFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreNotiListFragment;
import com.bralazo.mobilepop.component.more.fragment.MorePrivacyFragment;
import com.bralazo.mobilepop.component.more.fragment.MoreTermsFragment;
import com.bralazo.mobilepop.component.more.fragment.SettingMainFragment;
import com.bralazo.mobilepop.component.mycard.fragment.FinanceFragment;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardMainFragment;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardUsedHistoryFragment;
import com.bralazo.mobilepop.component.mycard.fragment.PresentBalanceMainFragment;
import com.bralazo.mobilepop.component.mycard.fragment.RemittanceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's bottom tabs and drawer entries, each clicked as a member would, open their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class MainActivityTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void clickAndExpect(int viewId, Class<?> screen) throws Exception {
        host.current.findViewById(viewId).performClick();
        host.runFor(1500);
        assertEquals(host.current.getResources().getResourceEntryName(viewId), screen,
                host.fragments().get(0).getClass());
    }

    /** The colour that a bottom tab is drawn in now. */
    private int tabColour(int tabId) {
        return ((ColorDrawable) host.current.findViewById(tabId).getBackground().getCurrent()).getColor();
    }

    @Test
    public void eachBottomTabOpensItsScreen() throws Exception {
        host.startAsMember("kim");
        clickAndExpect(R.id.bt_bottom_tab_coupon, CouponBoxFragment.class);
        clickAndExpect(R.id.bt_bottom_tab_event, EventFragment.class);
        clickAndExpect(R.id.bt_bottom_tab_finance, FinanceFragment.class);
        clickAndExpect(R.id.bt_bottom_tab_more, MoreFragment.class);
        clickAndExpect(R.id.bt_bottom_tab_mycard, MyCardMainFragment.class);
        // the chosen tab is drawn apart from the others
        assertNotEquals(tabColour(R.id.bt_bottom_tab_coupon), tabColour(R.id.bt_bottom_tab_mycard));
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        host.startAsMember("kim");
        clickAndExpect(R.id.tv_drawer_coupon, CouponBoxFragment.class);
        clickAndExpect(R.id.tv_drawer_event, EventFragment.class);
        clickAndExpect(R.id.tv_drawer_mycard, MyCardMainFragment.class);
        clickAndExpect(R.id.tv_drawer_mycard_balance_charge, ExternalChargeFragment.class);
        clickAndExpect(R.id.tv_drawer_mycard_balance_gift, PresentBalanceMainFragment.class);
        clickAndExpect(R.id.tv_drawer_mycard_used, MyCardUsedHistoryFragment.class);
        clickAndExpect(R.id.tv_drawer_mycard_hotdeal, ShoppingMainFragment.class);
        clickAndExpect(R.id.tv_drawer_finance, FinanceFragment.class);
        clickAndExpect(R.id.tv_drawer_more, MoreFragment.class);
        clickAndExpect(R.id.tv_drawer_more_setting, SettingMainFragment.class);
        clickAndExpect(R.id.tv_drawer_more_transfer, MoreCardChangeFragment.class);
        clickAndExpect(R.id.tv_drawer_more_privacy, MorePrivacyFragment.class);
        clickAndExpect(R.id.tv_drawer_more_terms, MoreTermsFragment.class);
        clickAndExpect(R.id.tv_drawer_more_faq, MoreFAQListFragment.class);
        clickAndExpect(R.id.tv_drawer_more_notice, MoreNotiListFragment.class);
        clickAndExpect(R.id.tv_drawer_more_receipt, MoreCashReceiptsFragment.class);
        clickAndExpect(R.id.tv_drawer_more_remittance, RemittanceFragment.class);
    }

    @Test
    public void aWidgetActionOpensItsScreen() throws Exception {
        host.startAsMember("kim");
        host.deliver(new Intent(host.current, MainActivity.class).putExtra("widgetAction", 30), 1500);
        assertEquals(EventFragment.class, host.fragments().get(0).getClass());
    }
}
