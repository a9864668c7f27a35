package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.R;

/**
 * 잔액 선물하기 '선물 내역' 탭: 받은 선물(PresentRecvHistoryTabView)과 보낸 선물(PresentSentHistoryTabView)
 */
public class PresentHistoryTabView extends LinearLayout implements View.OnClickListener {

    /**
     * '선물 내역' 하위 탭
     */
    public enum PRESENT_HISTORY_TAB_TYPE {
        TYPE_RECV,
        TYPE_SEND
    }

    public PRESENT_HISTORY_TAB_TYPE tabType;
    public final Button recvTabButton;
    public final Button sendTabButton;
    public final FrameLayout tabContainer;

    public PresentHistoryTabView(Context context, PRESENT_HISTORY_TAB_TYPE tabType) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_present_history_tab, this);

        recvTabButton = findViewById(R.id.PRESENT_HISTORY_BT_RECV_TAB);
        sendTabButton = findViewById(R.id.PRESENT_HISTORY_BT_SEND_TAB);
        tabContainer = findViewById(R.id.PRESENT_HISTORY_FL_TAB_CONTAINER);
        recvTabButton.setOnClickListener(this);
        sendTabButton.setOnClickListener(this);

        showTab(tabType);
    }

    @Override
    public void onClick(View v) {
        showTab(v == recvTabButton ? PRESENT_HISTORY_TAB_TYPE.TYPE_RECV : PRESENT_HISTORY_TAB_TYPE.TYPE_SEND);
    }

    /**
     * 하위 탭을 바꾸고 그 내역을 새로 받는다.
     */
    private void showTab(PRESENT_HISTORY_TAB_TYPE tab) {
        tabType = tab;
        recvTabButton.setSelected(tab == PRESENT_HISTORY_TAB_TYPE.TYPE_RECV);
        sendTabButton.setSelected(tab == PRESENT_HISTORY_TAB_TYPE.TYPE_SEND);

        tabContainer.removeAllViews();
        tabContainer.addView(tab == PRESENT_HISTORY_TAB_TYPE.TYPE_RECV
                ? new PresentRecvHistoryTabView(getContext()) : new PresentSentHistoryTabView(getContext()));
    }
}
