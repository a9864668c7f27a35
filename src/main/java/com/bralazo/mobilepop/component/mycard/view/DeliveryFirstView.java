package com.bralazo.mobilepop.component.mycard.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.R;

import unnamed.AppPreferences2;
import unnamed.DeliveryData;
import unnamed.DeliveryViewListener;

/**
 * 택배 예약의 첫 화면: 이용 안내(예약 절차, 운임, 보낼 수 없는 물품) 링크와 예약 시작 버튼.
 * 약관에 동의한 적이 있으면(DeliveryTermsView 가 남긴다) 약관 화면을 건너뛰고 바로 보내는 분 입력으로 간다.
 */
public class DeliveryFirstView extends LinearLayout implements View.OnClickListener {

    public DeliveryViewListener listener;

    public DeliveryFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.view_delivery_first, this);
        view.findViewById(R.id.tv_delivery_first_guide).setOnClickListener(this);
        view.findViewById(R.id.tv_delivery_first_fee).setOnClickListener(this);
        view.findViewById(R.id.tv_delivery_first_cautions).setOnClickListener(this);
        view.findViewById(R.id.bt_delivery_first_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_delivery_first_start) {
            boolean agreed = !TextUtils.isEmpty(AppPreferences2.getInstance(getContext()).getStringValueA());
            listener.onDeliveryDataReady(agreed ? new DeliveryData() : null);
        } else {
            listener.onLinkClick(v);
        }
    }

    public void setDeliveryViewListener(DeliveryViewListener listener) {
        this.listener = listener;
    }
}
