package com.bralazo.mobilepop.component.more.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SecureDialog;

/**
 * The 6-digit secure number on the secure keypad (SecureInputNewView in SecureDialog), as the my-card tab's offline
 * payment asks for it from a member with an easy-pay account: the keys go RSA-encrypted to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureInputNewViewTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** A member with an easy-pay account presses offline payment on the my-card tab. */
    private Activity pressOfflinePayment() throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        host.admin("cards", "userId=" + host.member().id + "&bankName=POP은행");
        Activity main = host.leaveAndReturn(500);
        main.findViewById(R.id.tv_mycard_menu_offline).performClick();
        return main;
    }

    /** The secure keypad opens. */
    private Dialog openSecureKeypad() throws Exception {
        pressOfflinePayment();
        host.runFor(1000);
        Dialog dialog = host.dialog();
        assertTrue(String.valueOf(dialog), dialog instanceof SecureDialog);
        return dialog;
    }

    /** Types the digits on the keypad and lets the app answer. */
    private void type(Dialog dialog, String digits) throws InterruptedException {
        host.typeSecure(dialog, digits);
        host.runFor(1000);
    }

    @Test
    public void aNumberTypedTwiceIsRegisteredAtTheServerAsTheDigitsTyped() throws Exception {
        Dialog keypad = openSecureKeypad();
        type(keypad, "135790");
        type(keypad, "135790");

        assertEquals("135790", host.member().secureNumber);
    }

    @Test
    public void aWrongNumberIsRefusedWithTheServersMessage() throws Exception {
        host = new AppHost();
        Dialog keypad = openSecureKeypadOfAMemberWithANumber("246801");
        keypad.findViewById(R.id.tv_secure_input_reset).performClick();
        type(keypad, "111111");

        assertTrue(host.texts().toString(), host.texts().contains("보안번호가 일치하지 않습니다. 다시 입력해 주세요."));
    }

    @Test
    public void aConfirmationThatDiffersIsRefused() throws Exception {
        Dialog keypad = openSecureKeypad();
        type(keypad, "135790");
        type(keypad, "135791");

        assertEquals(null, host.member().secureNumber);
        assertTrue(host.texts().toString(), host.texts().contains("입력한 보안번호가 서로 다릅니다. 다시 입력해 주세요."));
    }

    @Test
    public void theKeypadAskedForAsTheScreenClosesLeavesTheAppRunning() throws Exception {
        pressOfflinePayment().finish();
        host.runFor(1000);

        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof SecureDialog);
    }

    private Dialog openSecureKeypadOfAMemberWithANumber(String number) throws Exception {
        host.startAsMember("kim");
        host.member().secureNumber = number;
        host.admin("cards", "userId=" + host.member().id + "&bankName=POP은행");
        Activity main = host.leaveAndReturn(500);
        main.findViewById(R.id.tv_mycard_menu_offline).performClick();
        host.runFor(1000);
        return host.dialog();
    }
}
