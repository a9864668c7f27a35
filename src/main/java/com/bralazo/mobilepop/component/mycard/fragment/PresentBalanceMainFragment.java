package com.bralazo.mobilepop.component.mycard.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;
import com.bralazo.mobilepop.component.mycard.view.BasePresentBalanceView;
import com.bralazo.mobilepop.component.mycard.view.PresentHistoryTabView;
import com.bralazo.mobilepop.component.mycard.view.SendPresentTabView;

import unnamed.DeepLinkManager;

/**
 * 잔액 선물하기 (FragmentFactory 13200-13203): '선물하기' 탭과 '선물 내역' 탭(받은 선물 / 보낸 선물)
 */
public class PresentBalanceMainFragment extends BaseFragment implements View.OnClickListener,
        BasePresentBalanceView.PresentBalanceTabEventListener {

    /**
     * 선물하기 탭
     */
    public enum PRESENT_TAB_TYPE {
        TYPE_SEND,
        TYPE_HISTORY
    }

    public PRESENT_TAB_TYPE currentTabType = PRESENT_TAB_TYPE.TYPE_SEND;
    public PresentHistoryTabView.PRESENT_HISTORY_TAB_TYPE historyTabType = PresentHistoryTabView.PRESENT_HISTORY_TAB_TYPE.TYPE_RECV;

    public Button sendTabButton;
    public Button historyTabButton;
    public LinearLayout viewContainer;
    public SendPresentTabView sendView;
    public ActivityResultLauncher<Intent> contactLauncher;

    /**
     * 처음 보여줄 탭
     */
    public void setCurrentTabType(PRESENT_TAB_TYPE tabType) {
        currentTabType = tabType;
    }

    /**
     * '선물 내역' 탭에서 처음 보여줄 내역
     */
    public void setHistoryTabType(PresentHistoryTabView.PRESENT_HISTORY_TAB_TYPE tabType) {
        historyTabType = tabType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contactLauncher = registerForActivityResult(getActivityForResult(), this::onContactPicked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_present_balance_main, container, false);

        navigationView = view.findViewById(R.id.navigation_view);
        navigationView.setTitleText(getString(R.string.label_present_balance_confirm));

        sendTabButton = view.findViewById(R.id.PRESENT_MAIN_BT_SEND_TAB);
        historyTabButton = view.findViewById(R.id.PRESENT_MAIN_BT_HISTORY_TAB);
        viewContainer = view.findViewById(R.id.PRESENT_MAIN_LL_VIEW_CONTAINER);
        sendTabButton.setOnClickListener(this);
        historyTabButton.setOnClickListener(this);

        showTab(currentTabType);
        return view;
    }

    @Override
    public void onClick(View v) {
        showTab(v == sendTabButton ? PRESENT_TAB_TYPE.TYPE_SEND : PRESENT_TAB_TYPE.TYPE_HISTORY);
    }

    /**
     * 탭을 바꾸고 그 탭의 화면을 새로 연다.
     */
    private void showTab(PRESENT_TAB_TYPE tab) {
        PRESENT_TAB_TYPE from = currentTabType;
        currentTabType = tab;

        sendTabButton.setSelected(tab == PRESENT_TAB_TYPE.TYPE_SEND);
        historyTabButton.setSelected(tab == PRESENT_TAB_TYPE.TYPE_HISTORY);

        viewContainer.removeAllViews();
        if (tab == PRESENT_TAB_TYPE.TYPE_SEND) {
            sendView = new SendPresentTabView(requireActivity());
            sendView.setPresentBalanceTabEventListener(this);
            viewContainer.addView(sendView);
        } else {
            viewContainer.addView(new PresentHistoryTabView(requireActivity(), historyTabType));
        }

        DeepLinkManager.getInstance().onTabSelected(13200, from, tab);
    }

    // '선물하기' 탭의 취소 버튼: 이전 화면으로
    @Override
    public void onItemSelected(Object item) {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    // '선물하기' 탭의 연락처 버튼: 연락처에서 받는 분을 고른다
    @Override
    public void onRefreshRequested() {
        showContactView(contactLauncher);
    }

    private void onContactPicked(ActivityResult result) {
        if (result.getData() == null || result.getData().getData() == null || sendView == null) {
            return;
        }
        try (Cursor cursor = requireContext().getContentResolver().query(result.getData().getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                sendView.setContactReceiverInfo(cursor.getString(0), cursor.getString(1));
            }
        }
    }
}
