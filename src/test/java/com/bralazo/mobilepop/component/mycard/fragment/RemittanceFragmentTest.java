package com.bralazo.mobilepop.component.mycard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.util.SecureInputType;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import popserver.PopState;
import unnamed.SecureDialog;

/**
 * Remittance (FragmentFactory 15018, the drawer's menu): the stand-in's remittance page hands the screen a keypad
 * nonce, the secure keypad takes the remittance number, the stand-in checks or registers it under that nonce, and
 * the screen hands the page the number encrypted with the nonce.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class RemittanceFragmentTest {
    private AppHost host;
    private PopState.User kim;
    private RemittanceFragment screen;
    private PageWebView page;

    @After
    public void tearDown() {
        host.stop();
    }

    /** kim (with that remittance number, or none) opens remittance from the drawer. */
    private void open(String remittanceNumber) throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        kim = host.member();
        kim.secureNumber = remittanceNumber;
        host.current.findViewById(R.id.tv_drawer_more_remittance).performClick();
        host.runFor(1500);
        for (Fragment f : host.fragments()) {
            if (f instanceof RemittanceFragment) screen = (RemittanceFragment) f;
        }
        assertNotNull(String.valueOf(host.fragments()), screen);
        page = Shadow.extract(screen.webView);
    }

    /** Taps the page's button: the keypad of its type opens. */
    private Dialog keypad(String button, SecureInputType type) throws Exception {
        page.click(button);
        host.runFor(1000);
        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof SecureDialog);
        assertEquals(type, screen.inputType);
        return host.dialog();
    }

    /** Types the digits on the keypad and lets the app answer. */
    private void type(Dialog dialog, String digits) throws InterruptedException {
        host.typeSecure(dialog, digits);
        host.runFor(1000);
    }

    /** The page's script call that the screen made last: its function and argument, decrypted with the nonce. */
    private String[] handedToThePage() throws Exception {
        Matcher call = Pattern.compile("javascript:(\\w+)\\('(.*)'\\)").matcher(page.getLastLoadedUrl());
        assertTrue(page.getLastLoadedUrl(), call.matches());
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(screen.remitData.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(new byte[16]));
        return new String[]{call.group(1), new String(aes.doFinal(Base64.getDecoder().decode(call.group(2))), StandardCharsets.UTF_8)};
    }

    private String nonceOfTheDevice() {
        return host.server.state.devices.values().iterator().next().nonceKey;
    }

    @Test
    public void aMemberWithoutANumberRegistersOneThatTheServerValidates() throws Exception {
        open(null);
        assertTrue(page.page, page.page.contains("송금 번호 등록"));
        Dialog keypad = keypad("register", SecureInputType.REGISTER);
        assertEquals("the page's nonce", nonceOfTheDevice(), screen.remitData);

        type(keypad, "135790");
        type(keypad, "135790");
        assertEquals("135790", kim.secureNumber);
        String[] call = handedToThePage();
        assertEquals("registerRemitNumber", call[0]);
        assertTrue("the keypad's RSA data", call[1].matches("\\d{4}.+"));
    }

    @Test
    public void theTypedNumberIsHandedToThePageEncryptedWithItsNonce() throws Exception {
        open("246801");
        type(keypad("input", SecureInputType.INPUT), "246801");

        assertEquals("inputRemitNumber", handedToThePage()[0]);
        assertTrue(String.valueOf(host.dialog()), host.dialog() == null);
    }

    @Test
    public void theNumberIsCheckedByTheServerBeforeItIsSetAnew() throws Exception {
        open("246801");
        Dialog keypad = keypad("input", SecureInputType.INPUT);
        keypad.findViewById(R.id.tv_secure_input_reset).performClick();
        type(keypad, "246801");

        Dialog renew = host.dialog();
        assertEquals(SecureInputType.RENEW, screen.inputType);
        type(renew, "135790");
        type(renew, "135790");
        assertEquals("135790", kim.secureNumber);
        assertEquals("resetRemitNumber", handedToThePage()[0]);
    }

    @Test
    public void aWrongNumberIsRefusedAndThePageStartsAgain() throws Exception {
        open("246801");
        String firstNonce = nonceOfTheDevice();
        Dialog keypad = keypad("input", SecureInputType.INPUT);
        keypad.findViewById(R.id.tv_secure_input_reset).performClick();
        type(keypad, "111111");
        assertTrue(host.texts().toString(), host.texts().contains("보안번호가 일치하지 않습니다. 다시 입력해 주세요."));

        host.confirm();
        host.runFor(1000);
        assertEquals("246801", kim.secureNumber);
        assertTrue(!keypad.isShowing());
        assertTrue("the page is loaded again, with a new nonce", page.page.contains("송금 번호 입력") && !firstNonce.equals(nonceOfTheDevice()));
    }

    @Test
    public void thePagesCallOnItsBridgeThreadOpensTheKeypad() throws Exception {
        open("246801");
        RemittanceFragment.RemitBridge bridge = screen.new RemitBridge();
        Thread javaBridge = new Thread(() -> bridge.onInputRemit(nonceOfTheDevice()));
        javaBridge.start();
        javaBridge.join();
        host.runFor(1000);

        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof SecureDialog);
        assertEquals(SecureInputType.INPUT, screen.inputType);
    }
}
