package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResPayInfo;

import unnamed.CardHistoryViewHolder;
import unnamed.ResultCallback;

// 카드 이용내역 목록의 한 줄: 월 구분 줄 또는 결제/충전 한 건 (CardHistoryViewHolder 가 내용을 채운다)
public class UsedHistoryListItemView extends FrameLayout implements ResultCallback {

    // 거래취소를 누른 결제를 받는다
    public interface OnCancelClickListener {
        void onCancelClick(ResPayInfo data);
    }

    public CardHistoryViewHolder holder;
    public OnCancelClickListener listener;

    public UsedHistoryListItemView(Context context, boolean isMonth, OnCancelClickListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater.from(context).inflate(isMonth ? R.layout.item_my_card_history_month : R.layout.item_my_card_history, this);
        holder = new CardHistoryViewHolder(this, this);
    }

    public void setMonth(String yearMonth) {
        holder.bindMonth(yearMonth);
    }

    public void setPayInfo(ResPayInfo payInfo) {
        holder.bindItem(payInfo);
    }

    @Override
    public void onSuccess(Object obj) {
        if (listener != null) {
            listener.onCancelClick((ResPayInfo) obj);
        }
    }

    @Override
    public void onFailure(Object obj) {
    }

    @Override
    public void onCancel() {
    }
}
