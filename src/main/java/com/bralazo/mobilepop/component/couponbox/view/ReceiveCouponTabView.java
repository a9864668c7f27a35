package com.bralazo.mobilepop.component.couponbox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bralazo.mobilepop.R;

import unnamed.DeepLinkManager;

/**
 * 쿠폰함 '받은 쿠폰' 탭: 하위 탭 '할인 쿠폰' 과 '충전 쿠폰'
 */
public class ReceiveCouponTabView extends LinearLayout implements View.OnClickListener {

    /**
     * '받은 쿠폰' 하위 탭
     */
    public enum COUPONBOX_SUB_TAB {
        DISCOUNT_COUPON_TAB,
        CHARGE_COUPON_TAB
    }

    public COUPONBOX_SUB_TAB subTab;
    public final Button discountTabButton;
    public final Button chargeTabButton;
    public final FrameLayout subTabContainer;

    public ReceiveCouponTabView(Context context, COUPONBOX_SUB_TAB subTab) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_couponbox_receive_coupon, this);

        discountTabButton = findViewById(R.id.RECEIVE_COUPON_TAB_BT_DISCOUNT_TAB);
        chargeTabButton = findViewById(R.id.RECEIVE_COUPON_TAB_BT_CHARGE_TAB);
        subTabContainer = findViewById(R.id.RECEIVE_COUPON_TAB_FL_SUB_TAB_CONTAINER);
        discountTabButton.setOnClickListener(this);
        chargeTabButton.setOnClickListener(this);

        this.subTab = subTab;
        showSubTab(subTab);
    }

    @Override
    public void onClick(View v) {
        showSubTab(v == discountTabButton ? COUPONBOX_SUB_TAB.DISCOUNT_COUPON_TAB : COUPONBOX_SUB_TAB.CHARGE_COUPON_TAB);
    }

    /**
     * 하위 탭을 바꾸고 그 탭의 쿠폰 목록을 새로 받는다.
     */
    private void showSubTab(COUPONBOX_SUB_TAB tab) {
        COUPONBOX_SUB_TAB from = subTab;
        subTab = tab;

        discountTabButton.setSelected(tab == COUPONBOX_SUB_TAB.DISCOUNT_COUPON_TAB);
        chargeTabButton.setSelected(tab == COUPONBOX_SUB_TAB.CHARGE_COUPON_TAB);

        subTabContainer.removeAllViews();
        if (tab == COUPONBOX_SUB_TAB.DISCOUNT_COUPON_TAB) {
            subTabContainer.addView(new DiscountCouponSubTabView(getContext()));
        } else {
            subTabContainer.addView(new ChargeCouponSubTabView(getContext()));
        }

        DeepLinkManager.getInstance().onTabSelected(11004, from, tab);
    }
}
