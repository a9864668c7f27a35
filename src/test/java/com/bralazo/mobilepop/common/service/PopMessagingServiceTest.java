package com.bralazo.mobilepop.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.activity.PushPopupActivity;
import com.bralazo.mobilepop.component.event.fragment.EventFragment;
import com.bralazo.mobilepop.component.main.activity.LoginActivity;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import campaignserver.CampaignServer;
import popserver.PopState;

/** Push messages: the push token's registration at the start, the push pop-up and the campaign SDK's pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class PopMessagingServiceTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private String token() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }

    /** A push message with its pop-up and an in-app link, sent to this install; returns the screen it shows. */
    private Activity push(String title, String message, String linkUrl) throws Exception {
        JSONObject push = new JSONObject()
                .put("popup", new JSONObject().put("title", title).put("message", message).put("image", ""))
                .put("link", new JSONObject().put("actionType", "INAPP").put("actionLinkUrl", linkUrl));
        FirebaseMessaging.getInstance().deliver(token(), Map.of("pushData", push.toString()));
        return host.runFor(1500);
    }

    @Test
    public void theFirstStartRegistersThePushTokenWithTheServer() throws Exception {
        host.startAsGuest();

        PopState.Device device = host.server.state.devices.values().iterator().next();
        PopState.PushKey key = host.server.state.pushKeys.get(device.uniqueId);
        CampaignServer.Device registered = host.campaigns.devices.get(key.deviceIdx);
        assertEquals(token(), key.token);
        assertEquals(token(), registered.token);
        assertEquals(device.uniqueId, registered.identity);
        assertTrue(registered.pushEnabled);
    }

    @Test
    public void aPushShowsItsPopupWhoseButtonOpensTheScreenItNames() throws Exception {
        host.startAsGuest();
        Activity popup = push("이벤트 안내", "새 이벤트가 열렸어요.", "/event/main");

        assertTrue(String.valueOf(popup), popup instanceof PushPopupActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("이벤트 안내", "새 이벤트가 열렸어요.")));
        host.dialog().findViewById(R.id.PUSH_GENERAL_MESSAGE_OK).performClick();
        Activity main = host.runFor(2000);

        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertTrue(host.fragments().toString(), host.fragments().get(0) instanceof EventFragment);
    }

    @Test
    public void aGuestTappingAFreeChargePushIsAskedToSignUpOnTheMainScreenAndItsOkLeadsToLogIn() throws Exception {
        host.startAsGuest();
        push("무료 충전", "광고 보고 충전하세요.", "/charge/free");
        host.dialog().findViewById(R.id.PUSH_GENERAL_MESSAGE_OK).performClick();
        Activity main = host.runFor(2000);

        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertTrue(host.texts().toString(), host.texts().contains(main.getString(R.string.popup_need_sign_up)));
        // the notice stands over the main screen, not over the push pop-up that closed
        assertSame(main, ((ContextWrapper) host.dialog().getContext()).getBaseContext());
        host.confirm();
        assertTrue(String.valueOf(host.current), host.runFor(1000) instanceof LoginActivity);
    }

    @Test
    public void aCampaignMessageShowsTheCampaignPopupWithWhatItsServerHolds() throws Exception {
        host.startAsGuest();
        FirebaseMessaging.getInstance().deliver(token(), Map.of("c_idx", "1", "m_idx", "1"));
        host.runFor(1500);

        CampaignServer.Message message = host.campaigns.messages.get("1");
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of(message.title, message.text)));
        String deviceIdx = host.server.state.pushKeys.values().iterator().next().deviceIdx;
        assertEquals(List.of(deviceIdx), message.readBy);
    }

    @Test
    public void aModalCampaignShowsItsImageAndOnceClosedForTodayIsNotShownAgain() throws Exception {
        host.startAsGuest();
        FirebaseMessaging.getInstance().deliver(token(), Map.of("c_idx", "1", "m_idx", "2"));
        host.runFor(1500);

        ImageView image = host.dialog().findViewById(R.id.imgv_image);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        host.dialog().findViewById(R.id.btn_today_close).performClick();
        host.runFor(500);
        assertNull(host.dialog());

        FirebaseMessaging.getInstance().deliver(token(), Map.of("c_idx", "1", "m_idx", "2"));
        host.runFor(1500);
        assertNull(host.dialog());
    }

    @Test
    public void aModalCampaignShowingWhenTheDeviceTurnsIsClosed() throws Exception {
        host.startAsGuest();
        FirebaseMessaging.getInstance().deliver(token(), Map.of("c_idx", "1", "m_idx", "2"));
        host.runFor(1500);
        assertTrue(host.dialog().findViewById(R.id.imgv_image) instanceof ImageView);

        host.turn();
        assertNull(host.dialog());
    }
}
