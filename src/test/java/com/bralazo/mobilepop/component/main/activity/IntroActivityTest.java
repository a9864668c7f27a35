package com.bralazo.mobilepop.component.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popserver.PopState;
import unnamed.UserSettings;

/** The start, from the launcher: IntroActivity's checks with the server stand-in, up to the main screen or a stop. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Starts from the launcher and answers the first-run sound notice and tutorial as a user would. */
    private Activity start() throws Exception {
        host.launch(1500);
        host.confirm();
        host.runFor(4000);
        return host.passTutorial();
    }

    @Test
    public void freshInstallRegistersTheDeviceAndOpensTheMainScreen() throws Exception {
        host = new AppHost();
        Activity main = start();

        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals(View.VISIBLE, main.findViewById(R.id.MAIN_PAGE_VW_BOTTOM_TAB_VIEW).getVisibility());
        assertEquals(1, host.server.state.devices.size());
        PopState.Device device = host.server.state.devices.values().iterator().next();
        assertEquals("5f2b6c1d9e8a7b30", device.androidId);
        assertNotNull(POPApplication.getInstance().getCurrentUserStatus());
    }

    @Test
    public void secondStartOfAMemberDeviceLogsInByRememberMe() throws Exception {
        host = new AppHost();
        Activity main = host.startAsMember("kim");
        PopState.User member = host.member();

        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertEquals(POPApplication.USER_STATUS.LOGIN_STATUS, POPApplication.getInstance().getCurrentUserStatus());
        assertEquals(1, host.server.state.devices.size());
        assertTrue(host.server.state.tokens.values().stream().anyMatch(t -> t.kind == PopState.TokenKind.ACCESS
                && member.id.equals(t.userId) && !t.revoked));
    }

    @Test
    public void updateRequiredShowsTheUpdateDialogAndStops() throws Exception {
        host = new AppHost("--force-update");
        Activity intro = start();

        assertTrue(String.valueOf(intro), intro instanceof IntroActivity);
        Dialog dialog = host.dialog();
        assertEquals(intro.getString(R.string.intro_dialog_title_update_app),
                ((TextView) dialog.findViewById(R.id.tv_one_button_message)).getText().toString());
        assertTrue(host.server.state.devices.isEmpty());
    }

    @Test
    public void recommendedUpdateLaterGoesOnToTheMainScreen() throws Exception {
        host = new AppHost("--last-version", "99.0.0");
        Activity intro = start();

        assertTrue(String.valueOf(intro), intro instanceof IntroActivity);
        assertTrue(host.server.state.devices.isEmpty());
        host.dialog().findViewById(R.id.tv_two_button_cancel).performClick();

        host.runFor(4000);
        assertTrue(String.valueOf(host.current), host.passTutorial() instanceof MainActivity);
        assertEquals(1, host.server.state.devices.size());
    }

    @Test
    public void aTokenTheServerDoesNotKnowRegistersTheDeviceAgain() throws Exception {
        host = new AppHost();
        UserSettings.getInstance(host.app).setRememberMe(true);
        UserSettings.getInstance(host.app).setAccount("token-of-an-earlier-install");

        assertTrue(String.valueOf(host.current), start() instanceof MainActivity);
        assertEquals(1, host.server.state.devices.size());
    }

    @Test
    public void noNetworkShowsTheNetworkErrorOnTheIntro() throws Exception {
        host = new AppHost();
        shadowOf(host.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity intro = start();

        assertTrue(String.valueOf(intro), intro instanceof IntroActivity);
        assertTrue(host.texts().toString(), host.texts().contains(intro.getString(R.string.popup_error_disconnect_network)));
    }
}
