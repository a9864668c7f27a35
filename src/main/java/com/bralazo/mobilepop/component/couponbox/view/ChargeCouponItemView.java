package com.bralazo.mobilepop.component.couponbox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;

import unnamed.PopupActionListener;

/**
 * 쿠폰보관함 '충전 쿠폰' 목록의 한 항목: 쿠폰 종류 태그, 쿠폰명, 유효기간, 충전 / 삭제 버튼
 */
public class ChargeCouponItemView extends LinearLayout implements View.OnClickListener {

    public ResCouponInfo couponInfo;
    public PopupActionListener listener;

    public final View propertyView;
    public final TextView nameText;
    public final TextView dateText;
    public final Button chargeButton;
    public final Button deleteButton;
    public final View dimView;

    public ChargeCouponItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_couponbox_charge_coupon_item, this);

        propertyView = findViewById(R.id.CHARGE_COUPON_ITEM_VW_PROPERTY);
        nameText = findViewById(R.id.CHARGE_COUPON_ITEM_TV_NAME);
        dateText = findViewById(R.id.CHARGE_COUPON_ITEM_TV_DATE);
        chargeButton = findViewById(R.id.CHARGE_COUPON_ITEM_BT_CHARGE);
        deleteButton = findViewById(R.id.CHARGE_COUPON_ITEM_BT_DELETE);
        dimView = findViewById(R.id.CHARGE_COUPON_ITEM_FL_DIM);
        chargeButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void setCouponListItemListener(PopupActionListener listener) {
        this.listener = listener;
    }

    /**
     * 쿠폰 정보 표시. 사용했거나 기간이 지난 쿠폰은 흐리게 하고 충전할 수 없다.
     */
    public void setCouponInformation(ResCouponInfo info) {
        couponInfo = info;
        if (info == null) {
            return;
        }
        nameText.setText(info.getCouponNm());
        dateText.setText(info.getDateText());
        propertyView.setBackgroundResource(info.getProperty());

        boolean used = info.getUseDate() != null && !info.getUseDate().isEmpty();
        boolean unusable = used || info.isAfterDate();
        chargeButton.setEnabled(!unusable);
        dimView.setVisibility(unusable ? View.VISIBLE : View.GONE);
    }

    /**
     * 충전: 쿠폰 번호를 결과로, 삭제: 쿠폰 번호를 메시지로 리스너에 넘긴다.
     */
    @Override
    public void onClick(View v) {
        if (listener == null || couponInfo == null) {
            return;
        }
        if (v == chargeButton) {
            listener.onPopupResult(couponInfo.getCouponNo(), null);
        } else {
            listener.onPopupMessage(couponInfo.getCouponNo());
        }
    }
}
