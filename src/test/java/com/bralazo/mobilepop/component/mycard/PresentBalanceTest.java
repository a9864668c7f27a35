package com.bralazo.mobilepop.component.mycard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.fragment.PresentBalanceMainFragment;
import com.bralazo.mobilepop.component.mycard.view.PresentHistoryTabView;
import com.bralazo.mobilepop.component.mycard.view.PresentRecvHistoryTabView;
import com.bralazo.mobilepop.component.mycard.view.PresentSentHistoryTabView;
import com.bralazo.mobilepop.component.mycard.view.SendPresentTabView;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import popserver.PopState;
import unnamed.PresentBalanceConfirmDialog;
import unnamed.PresentBalanceOkDialog;
import unnamed.UserSettings;

/**
 * Gifts of card balance (FragmentFactory 13200-13203) between two members of the server stand-in: kim, whose device
 * this is, and lee, another member whom the stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentBalanceTest {
    private AppHost host;
    private PopState.User kim;
    private PopState.User lee;

    @After
    public void tearDown() {
        host.stop();
    }

    /** kim's main screen with 12,300 on the card; lee is a member too. */
    private MainActivity start() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        kim = host.member();
        kim.cardBalance = 12300;
        lee = host.server.state.users.get(new JSONObject(host.admin("users", "name=lee&balance=1000")).getString("userId"));
        return main;
    }

    /** The gift screen on top. */
    private PresentBalanceMainFragment screen() {
        PresentBalanceMainFragment top = null;
        for (Fragment f : host.fragments()) {
            if (f instanceof PresentBalanceMainFragment) top = (PresentBalanceMainFragment) f;
        }
        assertTrue(String.valueOf(host.fragments()), top != null);
        return top;
    }

    /** The my-card tab's gift menu: the send tab, with the card's balance. */
    private SendPresentTabView openSendTab(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_mycard_user_gift).performClick();
        host.runFor(1000);
        return (SendPresentTabView) screen().viewContainer.getChildAt(0);
    }

    private void fillIn(SendPresentTabView tab, String amount, String phoneNo) throws Exception {
        tab.amountInput.setText(amount);
        tab.receiverPhoneInput.setText(phoneNo);
        tab.senderNameInput.setText("김철수");
        tab.findViewById(R.id.SEND_PRESENT_BT_SEND_BUTTON).performClick();
        host.runFor(1000);
    }

    /** Fills in the gift, confirms it, and closes the completion pop-up; returns the pop-up's amount and balance. */
    private String send(SendPresentTabView tab, String amount, String phoneNo) throws Exception {
        fillIn(tab, amount, phoneNo);
        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof PresentBalanceConfirmDialog);
        assertEquals(phoneNo, text(host.dialog().findViewById(R.id.POPUP_PRESENT_BALANCE_CONFIRM_TV_RECEIVER)));
        host.dialog().findViewById(R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_PRESENT).performClick();
        host.runFor(1500);
        assertTrue(String.valueOf(host.dialog()), host.dialog() instanceof PresentBalanceOkDialog);
        String shown = text(host.dialog().findViewById(R.id.POPUP_PRESENT_BALANCE_OK_TV_AMOUNT)) + " / "
                + text(host.dialog().findViewById(R.id.POPUP_PRESENT_BALANCE_OK_TV_BALANCE));
        host.dialog().findViewById(R.id.POPUP_PRESENT_BALANCE_OK_BT_OK).performClick();
        host.runFor(300);
        return shown;
    }

    /** The device's member becomes lee, as lee's log-in on it would, and the app starts again. */
    private MainActivity startAsLee() throws Exception {
        PopState.Device device = host.server.state.devices.values().iterator().next();
        JSONObject member = new JSONObject(host.admin("members", "deviceUniqueId=" + device.uniqueId + "&userId=" + lee.id));
        UserSettings.getInstance(host.app).setPassword(member.getString("rememberMeToken"));
        return (MainActivity) host.startAsGuest();
    }

    /** The send tab's cancel button: back to the my-card tab. */
    private void leave(SendPresentTabView tab) throws Exception {
        tab.findViewById(R.id.SEND_PRESENT_BT_CANCEL_BUTTON).performClick();
        host.runFor(500);
        assertTrue(String.valueOf(host.fragments()), host.fragments().stream().noneMatch(f -> f instanceof PresentBalanceMainFragment));
    }

    /** The list of the history screen that MainActivity.changeFragment(code) opens (13202 received, 13203 sent). */
    private ListView history(MainActivity main, int code) throws Exception {
        main.changeFragment(code);
        host.runFor(1000);
        PresentHistoryTabView tab = (PresentHistoryTabView) screen().viewContainer.getChildAt(0);
        View list = tab.tabContainer.getChildAt(0);
        return list instanceof PresentRecvHistoryTabView ? ((PresentRecvHistoryTabView) list).listView
                : ((PresentSentHistoryTabView) list).listView;
    }

    private void press(ListView list, int row, int button) throws Exception {
        View view = list.getChildAt(row).findViewById(button);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        host.runFor(1000);
    }

    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    private Map<String, Object> onlyGift(PopState.User user) {
        assertEquals(1, user.gifts.size());
        return user.gifts.get(0);
    }

    @Test
    public void aGiftConfirmedLeavesTheSendersCardAndWaitsForTheReceiver() throws Exception {
        SendPresentTabView tab = openSendTab(start());
        assertEquals("12,300", text(tab.balanceText));

        assertEquals("5000 / 7,300", send(tab, "5000", lee.phoneNo));
        assertEquals(7300, kim.cardBalance);
        assertEquals(1000, lee.cardBalance);
        assertEquals("W", onlyGift(kim).get("status"));
        assertTrue(lee.gifts.contains(onlyGift(kim)));
        assertEquals("the inputs are cleared", "", text(tab.amountInput));
    }

    @Test
    public void theGiftIsListedAsSentAndAsReceived() throws Exception {
        MainActivity main = start();
        SendPresentTabView tab = openSendTab(main);
        send(tab, "5000", lee.phoneNo);
        leave(tab);

        ListView sent = history(main, 13203);
        assertEquals(1, sent.getAdapter().getCount());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of("받는 분 " + lee.phoneNo, "5,000원", "받기 대기")));
        assertEquals(View.GONE, sent.getChildAt(0).findViewById(R.id.PRESENT_HISTORY_ITEM_BT_RECEIVE).getVisibility());

        main = startAsLee();
        ListView received = history(main, 13202);
        assertEquals(1, received.getAdapter().getCount());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.List.of("김철수 (" + kim.phoneNo + ")", "5,000원", "선물 도착")));
        screen().historyTabButton.performClick();
        host.runFor(500);
        PresentHistoryTabView historyTab = (PresentHistoryTabView) screen().viewContainer.getChildAt(0);
        historyTab.sendTabButton.performClick();
        host.runFor(1000);
        assertEquals("lee sent nothing", 0, ((PresentSentHistoryTabView) historyTab.tabContainer.getChildAt(0)).listView.getAdapter().getCount());
    }

    @Test
    public void theReceiverTakesOneGiftAndRefusesAnother() throws Exception {
        MainActivity main = start();
        SendPresentTabView tab = openSendTab(main);
        send(tab, "5000", lee.phoneNo);
        send(tab, "2000", lee.phoneNo);
        assertEquals(5300, kim.cardBalance);

        ListView received = history(startAsLee(), 13202);
        press(received, 1, R.id.PRESENT_HISTORY_ITEM_BT_RECEIVE);
        assertEquals("the older gift, 5,000, is taken", 6000, lee.cardBalance);
        assertTrue(host.texts().toString(), host.texts().contains("받기 완료"));

        press(received, 0, R.id.PRESENT_HISTORY_ITEM_BT_CANCEL);
        assertEquals("the 2,000 refused goes back to kim", 7300, kim.cardBalance);
        assertEquals(6000, lee.cardBalance);
        assertTrue(host.texts().toString(), host.texts().contains("받기 거절"));
        assertEquals(View.GONE, received.getChildAt(0).findViewById(R.id.PRESENT_HISTORY_ITEM_BT_CANCEL).getVisibility());
    }

    @Test
    public void theSenderCancelsAGiftNotYetReceived() throws Exception {
        MainActivity main = start();
        SendPresentTabView tab = openSendTab(main);
        send(tab, "5000", lee.phoneNo);
        leave(tab);

        ListView sent = history(main, 13203);
        press(sent, 0, R.id.PRESENT_HISTORY_ITEM_BT_CANCEL);
        assertEquals(12300, kim.cardBalance);
        assertEquals(1000, lee.cardBalance);
        assertEquals("C", onlyGift(lee).get("status"));
        assertTrue(host.texts().toString(), host.texts().contains("선물 취소"));
        assertEquals(View.GONE, sent.getChildAt(0).findViewById(R.id.PRESENT_HISTORY_ITEM_BT_CANCEL).getVisibility());
    }

    @Test
    public void aGiftOverTheBalanceOrWithoutAPhoneNumberIsRefusedBeforeItIsSent() throws Exception {
        SendPresentTabView tab = openSendTab(start());

        fillIn(tab, "20000", lee.phoneNo);
        assertTrue(host.texts().toString(), host.texts().contains("선물 금액이 잔액보다 많습니다."));
        host.confirm();

        fillIn(tab, "5000", "");
        assertTrue(host.texts().toString(), host.texts().contains("받는 분의 휴대폰 번호를 입력해 주세요."));
        host.confirm();
        assertTrue(kim.gifts.isEmpty());
        assertEquals(12300, kim.cardBalance);
    }

    @Test
    public void theServerRefusesANumberOfNoMemberAndASenderWhoMustPassTheRealNameCheck() throws Exception {
        SendPresentTabView tab = openSendTab(start());

        fillIn(tab, "5000", "01099998888");
        host.dialog().findViewById(R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_PRESENT).performClick();
        host.runFor(1500);
        assertTrue(host.texts().toString(), host.texts().contains("POP 회원의 휴대폰 번호가 아닙니다. 받는 분의 번호를 확인해 주세요."));
        assertEquals("the inputs are cleared", "", text(tab.receiverPhoneInput));
        host.confirm();

        kim.amlMessage = "실명 확인을 마친 회원만 선물할 수 있습니다.";
        fillIn(tab, "5000", lee.phoneNo);
        assertFalse(String.valueOf(host.dialog()), host.dialog() instanceof PresentBalanceConfirmDialog);
        assertTrue(host.texts().toString(), host.texts().contains(kim.amlMessage));
        assertTrue(kim.gifts.isEmpty());
        assertEquals(12300, kim.cardBalance);
    }

    /** The contacts app's answer: the one contact picked, lee with the number as contacts write it. */
    public static class Contacts extends ContentProvider {
        static String phoneNo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{phoneNo.replaceAll("(\\d{3})(\\d{4})(\\d{4})", "$1-$2-$3"), "이영희"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aReceiverPickedFromTheContactsGetsTheGift() throws Exception {
        MainActivity main = start();
        SendPresentTabView tab = openSendTab(main);
        Contacts.phoneNo = lee.phoneNo;
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);

        tab.findViewById(R.id.SEND_PRESENT_BT_SHOW_CONTACT_BUTTON).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        host.runFor(300);
        assertEquals("이영희", text(tab.receiverNameText));
        assertEquals(View.GONE, tab.receiverPhoneInput.getVisibility());

        tab.amountInput.setText("3000");
        tab.findViewById(R.id.SEND_PRESENT_BT_SEND_BUTTON).performClick();
        host.runFor(1000);
        host.dialog().findViewById(R.id.POPUP_PRESENT_BALANCE_CONFIRM_BT_PRESENT).performClick();
        host.runFor(1500);
        assertEquals(lee.id, onlyGift(kim).get("receiverId"));
        assertEquals(9300, kim.cardBalance);
    }
}
