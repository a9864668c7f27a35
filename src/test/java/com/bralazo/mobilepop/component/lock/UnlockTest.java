package com.bralazo.mobilepop.component.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.lock.view.LockView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popserver.PopState;
import unnamed.UnlockDialog2;
import unnamed.UserSettings;

/** The lock of a member who set a screen number: the unlock dialog at the start and after time away, and its count. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A member with the screen number 2580 (as the settings' lock page sets it) opens the app: it is locked. */
    private Dialog startLocked() throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        UserSettings.getInstance(host.app).setUserToken("2580");
        host.server.state.profiles.computeIfAbsent(host.member().id, id -> new PopState.Profile()).screenNumber = "2580";
        host.startAsGuest();
        Dialog lock = host.dialog();
        assertTrue(String.valueOf(lock), lock instanceof UnlockDialog2);
        return lock;
    }

    private void type(Dialog lock, String digits) throws InterruptedException {
        int[] keys = {R.id.APP_LOCK_BT_KEYPAD0, R.id.APP_LOCK_BT_KEYPAD1, R.id.APP_LOCK_BT_KEYPAD2, R.id.APP_LOCK_BT_KEYPAD3,
                R.id.APP_LOCK_BT_KEYPAD4, R.id.APP_LOCK_BT_KEYPAD5, R.id.APP_LOCK_BT_KEYPAD6, R.id.APP_LOCK_BT_KEYPAD7,
                R.id.APP_LOCK_BT_KEYPAD8, R.id.APP_LOCK_BT_KEYPAD9};
        LockView keypad = lock.findViewById(R.id.UNLOCK_VW_LOCK_SCREEN);
        for (char c : digits.toCharArray()) {
            keypad.findViewById(keys[c - '0']).performClick();
        }
        host.runFor(800);
    }

    @Test
    public void afterTheInactivityTimeAwayTheAppIsLockedAndTheRightNumberUnlocks() throws Exception {
        type(startLocked(), "2580");
        assertNull(host.dialog());

        host.leaveAndReturn(POPApplication.LOCK_TIME + 1000);
        assertTrue(host.texts().toString(), host.texts().contains(host.app.getString(R.string.common_lock_screen_timeout)));
        host.dialog().dismiss();
        Dialog lock = host.dialog();
        assertTrue(String.valueOf(lock), lock instanceof UnlockDialog2);
        type(lock, "2580");
        assertTrue(!lock.isShowing());
        assertEquals(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.getInstance().getCurrentUserStatus());
    }

    @Test
    public void wrongNumbersCountDownAndTheLastLocksTheUserAtTheServer() throws Exception {
        Dialog lock = startLocked();
        type(lock, "1111");
        assertTrue(host.texts().toString(), host.texts().contains(host.app.getString(R.string.lock_pw_wrong_remain_sub_title, 4)));
        for (int i = 0; i < 4; i++) {
            type(lock, "1111");
        }
        host.dialog().findViewById(R.id.tv_two_button_positive).performClick();
        host.runFor(1500);

        PopState.User member = host.member();
        assertNull(host.server.state.profiles.get(member.id).screenNumber);
        assertTrue("the member's auto-login ends", host.server.state.tokens.values().stream()
                .noneMatch(t -> t.kind == PopState.TokenKind.REMEMBER_ME && member.id.equals(t.userId) && !t.revoked));
        assertTrue(String.valueOf(host.server.state.tokens.values()), host.server.state.tokens.values().stream()
                .noneMatch(t -> t.kind == PopState.TokenKind.ACCESS && member.id.equals(t.userId) && !t.revoked));
    }
}
