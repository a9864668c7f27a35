package com.bralazo.mobilepop.component.couponbox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.R;

import unnamed.HeaderLinkListener;

/**
 * 쿠폰보관함 '충전 쿠폰' 목록의 머리: 쿠폰 충전 안내와 쿠폰 번호 입력, 충전하기 버튼
 */
public class ChargeCouponHeaderView extends LinearLayout implements View.OnClickListener {

    public final EditText couponNumberInput;
    public HeaderLinkListener headerListener;

    public ChargeCouponHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_couponbox_charge_coupon_header, this);

        couponNumberInput = findViewById(R.id.CHARGE_COUPON_HEADER_ET_COUPON_NUMBER);
        findViewById(R.id.CHARGE_COUPON_HEADER_BT_CHARGE).setOnClickListener(this);
    }

    public void setOnHeaderListener(HeaderLinkListener listener) {
        headerListener = listener;
    }

    /**
     * 입력한 쿠폰 번호
     */
    public String getInputCouponNumber() {
        return couponNumberInput.getText().toString();
    }

    /**
     * 입력한 쿠폰 번호를 지운다.
     *
     * @param notify 지운 것을 리스너에 알릴지 여부
     */
    public void clearInputText(boolean notify) {
        couponNumberInput.setText("");
        if (notify && headerListener != null) {
            headerListener.onHeaderCleared();
        }
    }

    /**
     * 충전하기: 입력한 쿠폰 번호로 요청한다.
     */
    @Override
    public void onClick(View v) {
        if (headerListener != null) {
            headerListener.onLinkClicked(getInputCouponNumber());
        }
    }
}
