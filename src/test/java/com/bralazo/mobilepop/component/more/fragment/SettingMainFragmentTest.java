package com.bralazo.mobilepop.component.more.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.lock.view.LockView;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardMainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popserver.PopState;
import unnamed.UserSettings;

/** The settings (FragmentFactory 15001), reached from the more tab, with the server stand-in's member. */
@RunWith(RobolectricTestRunner.class)
public class SettingMainFragmentTest {
    private AppHost host;
    private Activity main;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A member opens the app, the more tab and its settings. */
    private void openSettings() throws Exception {
        host = new AppHost();
        main = host.startAsMember("kim");
        host.admin("profiles", "userId=" + host.member().id + "&email=kim@example.com&phone=01012345678");
        main.findViewById(R.id.bt_bottom_tab_more).performClick();
        host.runFor(300);
        main.findViewById(R.id.cv_more_main_vw_menu_setting).performClick();
        host.runFor(800);
        assertTrue(String.valueOf(host.fragments()), host.fragments().get(0) instanceof SettingMainFragment);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) throws InterruptedException {
        main.findViewById(id).performClick();
        host.runFor(800);
    }

    @Test
    public void theUserInfoCardNumberAndVersionShow() throws Exception {
        openSettings();
        PopState.Device device = host.server.state.devices.values().iterator().next();
        assertEquals("kim@example.com", text(R.id.tv_setting_main_email_address));
        assertEquals("01012345678", text(R.id.tv_setting_main_mobile));
        assertEquals(host.member().cardNo, text(R.id.tv_setting_main_card_number));
        assertEquals(String.valueOf(device.seq), text(R.id.tv_setting_main_service_number));
        assertEquals("v1.0.0", text(R.id.tv_setting_main_version));

        click(R.id.ll_setting_main_card_number);
        assertTrue(host.fragments().get(0) instanceof SettingCardNumberFragment);
        assertEquals(host.member().cardNo, text(R.id.tv_setting_card_number));
        ((MainActivity) main).getOnBackPressedDispatcher().onBackPressed();
        host.runFor(300);
        click(R.id.ll_setting_main_version);
        assertTrue(host.fragments().get(0) instanceof SettingVersionInfoFragment);
        assertEquals("v1.0.0", text(R.id.tv_setting_version_current));
    }

    /** Types a 4-digit number on the lock keypad of the page that shows. */
    private void type(ViewPager pager, String digits) throws InterruptedException {
        LockView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof LockView && ((LockView) child).resultCode == pager.getCurrentItem()) {
                page = (LockView) child;
            }
        }
        type(page, digits);
    }

    private void type(LockView lock, String digits) throws InterruptedException {
        int[] keys = {R.id.APP_LOCK_BT_KEYPAD0, R.id.APP_LOCK_BT_KEYPAD1, R.id.APP_LOCK_BT_KEYPAD2, R.id.APP_LOCK_BT_KEYPAD3,
                R.id.APP_LOCK_BT_KEYPAD4, R.id.APP_LOCK_BT_KEYPAD5, R.id.APP_LOCK_BT_KEYPAD6, R.id.APP_LOCK_BT_KEYPAD7,
                R.id.APP_LOCK_BT_KEYPAD8, R.id.APP_LOCK_BT_KEYPAD9};
        for (char c : digits.toCharArray()) {
            lock.findViewById(keys[c - '0']).performClick();
        }
        host.runFor(800);
    }

    @Test
    public void aScreenNumberIsSetConfirmedAndTurnedOff() throws Exception {
        openSettings();
        View toggle = main.findViewById(R.id.bt_setting_main_lock);
        assertTrue(!toggle.isActivated());

        click(R.id.bt_setting_main_lock);
        ViewPager pager = host.dialog().findViewById(R.id.APP_LOCK_VP_VIEW_PAGER);
        type(pager, "2580");
        assertEquals(1, pager.getCurrentItem());
        type(pager, "2581");
        assertEquals("a confirmation that does not match starts over", 0, pager.getCurrentItem());
        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.lock_pw_wrong_sub_title)));
        type(pager, "2580");
        type(pager, "2580");
        assertNull(host.dialog());
        assertTrue(toggle.isActivated());
        assertEquals("2580", UserSettings.getInstance(host.app).getUserToken());
        assertEquals("2580", host.server.state.profiles.get(host.member().id).screenNumber);

        click(R.id.bt_setting_main_lock);
        type((LockView) host.dialog().findViewById(R.id.UNLOCK_VW_LOCK_SCREEN), "2580");
        assertNull(host.dialog());
        assertTrue(!toggle.isActivated());
        assertTrue(TextUtils.isEmpty(UserSettings.getInstance(host.app).getUserToken()));
    }

    @Test
    public void aRunOrARepeatedDigitIsRefusedByTheServerAndNotKept() throws Exception {
        openSettings();
        click(R.id.bt_setting_main_lock);
        ViewPager pager = host.dialog().findViewById(R.id.APP_LOCK_VP_VIEW_PAGER);
        type(pager, "4321");
        type(pager, "4321");
        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.warning_screen_number_desc)));
        assertNull(host.server.state.profiles.get(host.member().id).screenNumber);
        assertTrue(TextUtils.isEmpty(UserSettings.getInstance(host.app).getUserToken()));
        assertTrue(!main.findViewById(R.id.bt_setting_main_lock).isActivated());
    }

    @Test
    public void resettingTheInfoUnlinksTheMemberFromTheDevice() throws Exception {
        openSettings();
        PopState.Device device = host.server.state.devices.values().iterator().next();
        click(R.id.ll_setting_main_reset);
        assertEquals(main.getString(R.string.more_reset_info_guide3, 3), text(R.id.MORE_RESET_INFO_TV_GUIDE3));

        click(R.id.SETTING_INFO_RESET_LL_CLEAR_BUTTON);
        host.dialog().findViewById(R.id.tv_two_button_positive).performClick();
        host.runFor(1000);
        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.popup_reset_info_complete_contents)));
        assertNull(device.userId);
        assertEquals(1, device.resetCount);
        host.confirm();
        host.runFor(1000);
        assertTrue(host.fragments().get(0) instanceof MyCardMainFragment);
        assertEquals("the device is a guest's now", View.VISIBLE, main.findViewById(R.id.ll_mycard_user_guest).getVisibility());
    }

    @Test
    public void loggingOutShowsTheLoggedOutCard() throws Exception {
        openSettings();
        click(R.id.ll_setting_main_logout);
        assertTrue(host.fragments().get(0) instanceof SettingLogoutFragment);
        click(R.id.ll_setting_logout_ok);

        assertTrue(host.fragments().get(0) instanceof MyCardMainFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycard_user_log_out).getVisibility());
        assertTrue(host.server.state.tokens.values().stream()
                .noneMatch(t -> t.kind == PopState.TokenKind.REMEMBER_ME && !t.revoked));
    }

    @Test
    public void leavingRemovesTheMemberAndTheNextStartRegistersANewInstall() throws Exception {
        openSettings();
        PopState.Device old = host.server.state.devices.values().iterator().next();
        click(R.id.ll_setting_main_retire);
        click(R.id.ll_setting_retire_ok);
        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.retire_message)));
        assertTrue(host.server.state.users.isEmpty());
        assertTrue(host.server.state.devices.isEmpty());
        host.confirm();
        host.runFor(500);
        assertTrue(host.fragments().get(0) instanceof MyCardMainFragment);

        assertTrue(host.startAsGuest() instanceof MainActivity);
        assertEquals(1, host.server.state.devices.size());
        PopState.Device device = host.server.state.devices.values().iterator().next();
        assertTrue(device != old && !device.uuid.equals(old.uuid));
        assertNull(device.userId);
    }
}
