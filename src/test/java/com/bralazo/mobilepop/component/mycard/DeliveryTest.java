package com.bralazo.mobilepop.component.mycard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.activity.DeliveryManagementActivity;
import com.bralazo.mobilepop.component.mycard.fragment.DeliveryMainFragment;
import com.bralazo.mobilepop.component.mycard.view.DeliveryMainTabView;
import com.bralazo.mobilepop.component.mycard.view.DeliverySecondView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import popserver.PopState;
import unnamed.DeliverySearchDialog;

/** The delivery screen (FragmentFactory 13018) of a member, opened as the app opens it: MainActivity.changeFragment. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {
    private AppHost host;
    private DeliveryMainFragment screen;

    @After
    public void tearDown() {
        host.stop();
    }

    private DeliveryMainFragment open() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        main.changeFragment(13018);
        host.runFor(300);
        for (Fragment f : host.fragments()) {
            if (f instanceof DeliveryMainFragment) screen = (DeliveryMainFragment) f;
        }
        assertNotNull(String.valueOf(host.fragments()), screen);
        return screen;
    }

    private void click(View parent, int id) throws Exception {
        parent.findViewById(id).performClick();
        host.runFor(300);
    }

    private static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /** A row of a list, laid out as the screen would show it. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** In the address or store search dialog that is showing: searches, takes the first row, and confirms. */
    private void pickInSearchDialog(String keyword, String detail) throws Exception {
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DeliverySearchDialog && d.isShowing()) dialog = d;
        }
        ((EditText) dialog.findViewById(R.id.et_search_delivery_input)).setText(keyword);
        dialog.findViewById(R.id.ib_search_delivery_search).performClick();
        host.runFor(800);
        RecyclerView list = dialog.findViewById(R.id.rv_search_delivery);
        row(list, 0).performClick();
        host.runFor(200);
        if (detail != null) {
            ((EditText) dialog.findViewById(R.id.et_search_delivery_address_detail)).setText(detail);
            dialog.findViewById(R.id.bt_search_delivery_positive).performClick();
            host.runFor(200);
        }
    }

    /** Terms, then the sender with address search; the recipient's name is left to the caller. */
    private DeliveryMainTabView toSender() throws Exception {
        DeliveryMainTabView tab = screen.mainTabView;
        click(tab.firstView, R.id.bt_delivery_first_start);
        assertEquals(View.VISIBLE, tab.termsView.getVisibility());
        tab.termsView.cvsNetCheckBox.setChecked(true);
        tab.termsView.thirdPartyCheckBox.setChecked(true);
        tab.termsView.agreeCheckBox.setChecked(true);
        click(tab.termsView, R.id.bt_delivery_terms_positive);
        assertEquals(View.VISIBLE, tab.secondView.getVisibility());

        type(tab.secondView, R.id.et_delivery_second_sender_name, "김보냄");
        type(tab.secondView, R.id.et_delivery_second_sender_mobile, "01012345678");
        click(tab.secondView, R.id.tv_delivery_second_sender_address);
        pickInSearchDialog("세종대로", "3층");
        return tab;
    }

    /** The recipient with address search, then the sender and recipient step's next button. */
    private void toRecipient(DeliveryMainTabView tab) throws Exception {
        type(tab.secondView, R.id.et_delivery_second_recipient_name, "박받음");
        type(tab.secondView, R.id.et_delivery_second_recipient_mobile, "01098765432");
        click(tab.secondView, R.id.tv_delivery_second_recipient_address);
        pickInSearchDialog("해운대", "101호");
        click(tab.secondView, R.id.bt_delivery_second_positive);
    }

    /** A whole reservation, from the first step to the reservation number. */
    private Map<String, Object> book() throws Exception {
        DeliveryMainTabView tab = toSender();
        toRecipient(tab);
        assertEquals(View.VISIBLE, tab.thirdView.getVisibility());

        ((Spinner) tab.thirdView.findViewById(R.id.sp_delivery_third_product_type)).setSelection(1);
        type(tab.thirdView, R.id.et_delivery_third_product_name, "책");
        type(tab.thirdView, R.id.et_delivery_third_product_price, "20000");
        click(tab.thirdView, R.id.tv_delivery_third_store);
        pickInSearchDialog("역삼", null);
        host.runFor(500);
        click(tab.thirdView, R.id.bt_delivery_third_positive);
        assertEquals(View.VISIBLE, tab.finalView.getVisibility());
        assertEquals("4,500", tab.finalView.amountView.getText().toString());

        click(tab.finalView, R.id.bt_delivery_final_positive);
        host.runFor(500);
        return host.member().deliveries.get(0);
    }

    /** Opens the detail of the member's reservation from the history tab. */
    private void openDetail() throws Exception {
        click(screen.completeView, R.id.bt_delivery_complete_finish);
        host.runFor(500);
        RecyclerView list = screen.historyTab.findViewById(R.id.rv_delivery_history);
        row(list, 0).performClick();
        host.runFor(800);
    }

    @Test
    public void aDeliveryIsBookedFromTermsToTheReservationNumber() throws Exception {
        open();
        Map<String, Object> delivery = book();

        assertEquals(View.VISIBLE, screen.completeView.getVisibility());
        assertEquals(delivery.get("deliveryOrderNo"), screen.completeView.numberView.getText().toString());
        assertEquals(4500, delivery.get("amount"));
        assertEquals("GS25 역삼점", delivery.get("storeName"));
        assertEquals("중형 (5kg 이하)", delivery.get("product"));
        Map<?, ?> sender = (Map<?, ?>) delivery.get("sender");
        Map<?, ?> receiver = (Map<?, ?>) delivery.get("receiver");
        assertEquals("04524", sender.get("zipCode"));
        assertEquals("3층", sender.get("detailAddress"));
        assertEquals("박받음", receiver.get("name"));
        assertEquals("48099", receiver.get("zipCode"));
    }

    @Test
    public void theReservationIsInTheHistoryWithItsDetail() throws Exception {
        open();
        Map<String, Object> delivery = book();
        openDetail();

        RecyclerView list = screen.historyTab.findViewById(R.id.rv_delivery_history);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.historyDetailView.getVisibility());
        String texts = host.texts().toString();
        assertTrue(texts, texts.contains("예약 번호: " + delivery.get("deliveryOrderNo")));
        assertTrue(texts, texts.contains("배송 상태: 예약 완료"));
        assertTrue(texts, texts.contains("접수 점포: GS25 역삼점"));
        assertTrue("the value of 20,000 in 만원", texts.contains("2, 만원"));
        assertEquals(View.VISIBLE, screen.historyDetailView.findViewById(R.id.bt_delivery_history_detail_cancel).getVisibility());
    }

    @Test
    public void aReservationNotYetTakenInIsCancelled() throws Exception {
        open();
        Map<String, Object> delivery = book();
        openDetail();
        click(screen.historyDetailView, R.id.bt_delivery_history_detail_cancel);
        host.runFor(800);

        assertEquals("05", delivery.get("statusCode"));
        assertEquals(View.GONE, screen.historyDetailView.getVisibility());
        View row = row(screen.historyTab.findViewById(R.id.rv_delivery_history), 0);
        assertEquals("예약 취소", ((TextView) row.findViewById(R.id.tv_delivery_history_item_status)).getText().toString());
    }

    @Test
    public void aParcelTheStoreHasTakenInCanNoLongerBeCancelled() throws Exception {
        open();
        Map<String, Object> delivery = book();
        openDetail();
        host.admin("deliveries/receive", "deliveryOrderNo=" + delivery.get("deliveryOrderNo"));
        click(screen.historyDetailView, R.id.bt_delivery_history_detail_cancel);
        host.runFor(800);

        assertEquals("02", delivery.get("statusCode"));
        assertTrue(host.texts().toString(), host.texts().contains("편의점에 접수된 택배는 예약을 취소할 수 없습니다."));
    }

    @Test
    public void aReservationWithoutTheRecipientIsRefusedByTheForm() throws Exception {
        open();
        DeliveryMainTabView tab = toSender();
        click(tab.secondView, R.id.bt_delivery_second_positive);

        assertEquals(View.VISIBLE, tab.secondView.getVisibility());
        assertEquals(screen.getString(R.string.valid_input_recipient_name), ShadowToast.getTextOfLatestToast());
        PopState.User member = host.member();
        assertTrue(member.deliveries.isEmpty());
    }

    @Test
    public void aSavedSenderPickedAfterASearchedAddressIsTheOneTaken() throws Exception {
        open();
        DeliveryMainTabView tab = toSender();
        screen.onChangeDeliveryResult(-1, new Intent()
                .putExtra(DeliveryManagementActivity.KEY_DELIVERY_SELECT_TYPE, DeliverySecondView.SENDER_PICKER_TYPE)
                .putExtra(DeliveryManagementActivity.KEY_DELIVERY_INFO, "*김저장;01011112222;06236;서울 강남구 테헤란로 152"));
        toRecipient(tab);

        assertEquals(View.VISIBLE, tab.thirdView.getVisibility());
        assertEquals("06236", tab.secondView.deliveryData.getSenderZipCode());
        assertEquals("서울 강남구 테헤란로 152", tab.secondView.deliveryData.getSenderRoadAddress());
    }
}
