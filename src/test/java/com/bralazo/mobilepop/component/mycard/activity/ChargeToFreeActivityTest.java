package com.bralazo.mobilepop.component.mycard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.POPApplication;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.eltetec.offerwall.ui.EltetecPermissionActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.history.EltetecHistoryActivity;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

/** Free charge: the offerwall in ChargeToFreeActivity, opened from the main screen, with the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChargeToFreeActivityTest {
    private AppHost host;
    private AdServer ads;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        ads = AdServer.start(URI.create(System.getProperty("eltetec.offerwall.url")).getPort());
    }

    @After
    public void tearDown() {
        host.stop();
        ads.stop();
    }

    /** The push that moves to free charge (its page index 12001), handed to the running main screen. */
    private Activity openByPush() throws Exception {
        return host.deliver(new Intent(host.app, MainActivity.class)
                .putExtra("moveToPage", true).putExtra("navigationIdx", 12001), 3000);
    }

    /** A link to free charge (DeepLinkType.FREE_CHARGE), handed to the running main screen. */
    private Activity openByLink() throws Exception {
        return host.deliver(new Intent(host.app, MainActivity.class).putExtra("deepLinkUrl", "/charge/free"), 3000);
    }

    /** Accepts the offerwall's agreement dialog showing now. */
    private Activity agree() throws Exception {
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return host.runFor(3000);
    }

    /** A user's tap, after the SDK's guard against double taps (0.6 s) has passed. */
    private Activity tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        return host.runFor(2000);
    }

    private static ListView offerList(Activity a) {
        return a.findViewById(R.id.listview_eltetec_offerwall);
    }

    /** The titles of the offers the list holds (each row as the adapter makes it; the screen shows the first). */
    private static List<String> offerTitles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.text_eltetec_offerwall_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void freeChargeFromAPushShowsTheOffersOfTheAdServer() throws Exception {
        host.startAsMember("kim");
        Activity permission = openByPush();
        assertTrue(String.valueOf(permission), permission instanceof EltetecPermissionActivity);

        Activity free = agree();

        assertTrue(String.valueOf(free), free instanceof ChargeToFreeActivity);
        assertTrue(host.texts().contains(free.getString(R.string.title_free_charge)));
        // the SDK leaves install ads (CPI) out on Android 11 and later
        assertEquals(List.of("쇼핑 습관 설문", "가계부 서비스 회원가입"), offerTitles(offerList(free)));
        assertTrue(host.texts().toString(), host.texts().contains("+300원"));
    }

    @Test
    public void anOfferTakenPartInIsRewardedAndListedInTheHistory() throws Exception {
        host.startAsMember("kim");
        openByPush();
        Activity free = agree();

        Activity detail = tap(offerList(free).getChildAt(1).findViewById(R.id.layout_eltetec_offerwall_list_item));
        assertTrue(String.valueOf(detail), detail instanceof EltetecPremiumDetailActivity);
        assertTrue(host.texts().contains("설문 10문항에 답하면 300원 적립"));
        tap(detail.findViewById(R.id.text_ad_detail_join));
        agree();
        tap(detail.findViewById(R.id.text_ad_detail_join));

        assertEquals("300원이 적립되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(detail.getString(R.string.eltetec_offerwall_premium_complete),
                ((TextView) detail.findViewById(R.id.text_ad_detail_join)).getText().toString());
        AdServer.Participation part = ads.participations.get(0);
        assertEquals("ad_survey_01", part.appKey);
        assertTrue(part.completedAt > 0);

        assertTrue(String.valueOf(host.current), tap(detail.findViewById(R.id.layout_ad_detail_back)) == free);
        assertEquals(List.of("가계부 서비스 회원가입"), offerTitles(offerList(free)));
        Activity contact = tap(offerList(free).getChildAt(0).findViewById(R.id.layout_eltetec_offerwall_sort_contact));
        Activity history = tap(contact.findViewById(R.id.text_eltetec_question_history));
        assertTrue(String.valueOf(history), history instanceof EltetecHistoryActivity);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("쇼핑 습관 설문") && texts.contains("300원"));
        // the points, in the accent colour, on their box's own fill (the contact screen filled the same box with it)
        TextView point = history.findViewById(R.id.text_eltetec_history_point);
        assertNotEquals(point.getCurrentTextColor(), ((GradientDrawable) point.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void aContactRequestIsSentAndOneWithAnEmptyFieldIsRefused() throws Exception {
        host.startAsMember("kim");
        openByLink();
        Activity free = agree();
        Activity contact = tap(offerList(free).getChildAt(0).findViewById(R.id.layout_eltetec_offerwall_sort_contact));
        assertTrue(String.valueOf(contact), contact instanceof EltetecContactActivity);

        tap(contact.findViewById(R.id.text_eltetec_offerwall_question_type));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_eltetec)).performItemClick(null, 2, 0);
        ((EditText) contact.findViewById(R.id.edit_eltetec_offerwall_question_name)).setText("김팝");
        ((EditText) contact.findViewById(R.id.edit_eltetec_offerwall_question_phone)).setText("01012345678");
        ((EditText) contact.findViewById(R.id.edit_eltetec_offerwall_question_email)).setText("kim@example.com");
        tap(contact.findViewById(R.id.layout_eltetec_offerwall_question_term));
        tap(contact.findViewById(R.id.text_eltetec_offerwall_question_confirm));

        assertEquals(contact.getString(R.string.eltetec_please_insert_question), ShadowToast.getTextOfLatestToast());
        assertTrue(ads.inquiries.isEmpty());

        ((EditText) contact.findViewById(R.id.edit_eltetec_offerwall_question)).setText("적립이 안 됐어요");
        // a send that fails (the ad server is down) keeps the screen and what was typed, to send again
        ads.stop();
        assertTrue(String.valueOf(host.current), tap(contact.findViewById(R.id.text_eltetec_offerwall_question_confirm)) == contact);
        assertEquals("적립이 안 됐어요", ((EditText) contact.findViewById(R.id.edit_eltetec_offerwall_question)).getText().toString());
        ads = AdServer.start(URI.create(System.getProperty("eltetec.offerwall.url")).getPort());
        assertTrue(String.valueOf(host.current), tap(contact.findViewById(R.id.text_eltetec_offerwall_question_confirm)) == free);

        assertEquals(contact.getString(R.string.eltetec_offerwall_question_complete), ShadowToast.getTextOfLatestToast());
        AdServer.Inquiry inquiry = ads.inquiries.get(0);
        assertEquals(contact.getString(R.string.eltetec_offerwall_question_type3), inquiry.type);
        assertEquals("김팝", inquiry.name);
        assertEquals("적립이 안 됐어요", inquiry.text);
    }

    @Test
    public void thePermissionScreenAsksForThePhonePermission() throws Exception {
        host.startAsMember("kim");
        shadowOf(host.app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        openByPush();
        Activity permission = agree();

        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(request.requestedPermissions));
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Activity free = host.runFor(3000);
        assertTrue(String.valueOf(free), free instanceof ChargeToFreeActivity);
        assertEquals(2, offerTitles(offerList(free)).size());
    }

    @Test
    public void aRefusedPhonePermissionClosesFreeCharge() throws Exception {
        host.startAsMember("kim");
        shadowOf(host.app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        openByPush();
        Activity permission = agree();

        ShadowActivity.PermissionsRequest request = shadowOf(permission).getLastRequestedPermission();
        permission.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertTrue(String.valueOf(host.current), host.runFor(3000) instanceof MainActivity);
        assertEquals(permission.getString(R.string.eltetec_permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGuestIsAskedToLogInAndNoAdIsRequested() throws Exception {
        host.startAsGuest();
        Activity free = openByLink();

        assertTrue(String.valueOf(free), free instanceof ChargeToFreeActivity);
        assertEquals(free.getString(POPApplication.getInstance().getCurrentUserStatus().getMessageRes()),
                ((TextView) host.dialog().findViewById(R.id.tv_two_button_message)).getText().toString());
        assertNull(offerList(free));
    }
}
