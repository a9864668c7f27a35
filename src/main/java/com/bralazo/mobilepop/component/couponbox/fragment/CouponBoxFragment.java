package com.bralazo.mobilepop.component.couponbox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.ui.fragment.BaseMainTabFragment;
import com.bralazo.mobilepop.component.couponbox.view.ReceiveCouponTabView;
import com.bralazo.mobilepop.component.couponbox.view.RecommendCouponTabView;

import unnamed.DeepLinkManager;

/**
 * 쿠폰함 (하단 탭, 메뉴): '추천 쿠폰' 탭과 '받은 쿠폰' 탭
 */
public class CouponBoxFragment extends BaseMainTabFragment implements View.OnClickListener {

    /**
     * 쿠폰함 탭
     */
    public enum COUPONBOX_TAB {
        RECOMMEND_COUPON_TAB,
        RECEIVE_COUPON_TAB
    }

    public COUPONBOX_TAB tabViewType = COUPONBOX_TAB.RECOMMEND_COUPON_TAB;
    public ReceiveCouponTabView.COUPONBOX_SUB_TAB subviewType = ReceiveCouponTabView.COUPONBOX_SUB_TAB.DISCOUNT_COUPON_TAB;

    public Button recommendTabButton;
    public Button receiveTabButton;
    public FrameLayout tabContainer;

    /**
     * 처음 보여줄 탭
     */
    public void setTabViewType(COUPONBOX_TAB tabViewType) {
        this.tabViewType = tabViewType;
    }

    /**
     * '받은 쿠폰' 탭에서 처음 보여줄 하위 탭
     */
    public void setSubviewType(ReceiveCouponTabView.COUPONBOX_SUB_TAB subviewType) {
        this.subviewType = subviewType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_couponbox, container, false);

        navigationView = view.findViewById(R.id.navigation_view);
        navigationView.setTitleText(getString(R.string.coupon_box));

        recommendTabButton = view.findViewById(R.id.COUPONBOX_BT_RECOMMEND_TAB);
        receiveTabButton = view.findViewById(R.id.COUPONBOX_BT_RECEIVE_TAB);
        tabContainer = view.findViewById(R.id.COUPONBOX_FL_TAB_CONTAINER);
        recommendTabButton.setOnClickListener(this);
        receiveTabButton.setOnClickListener(this);

        showTab(tabViewType);
        return view;
    }

    @Override
    public void onClick(View v) {
        showTab(v == recommendTabButton ? COUPONBOX_TAB.RECOMMEND_COUPON_TAB : COUPONBOX_TAB.RECEIVE_COUPON_TAB);
    }

    /**
     * 탭을 바꾸고 그 탭의 쿠폰 목록을 새로 받는다.
     */
    private void showTab(COUPONBOX_TAB tab) {
        COUPONBOX_TAB from = tabViewType;
        tabViewType = tab;

        recommendTabButton.setSelected(tab == COUPONBOX_TAB.RECOMMEND_COUPON_TAB);
        receiveTabButton.setSelected(tab == COUPONBOX_TAB.RECEIVE_COUPON_TAB);

        tabContainer.removeAllViews();
        if (tab == COUPONBOX_TAB.RECOMMEND_COUPON_TAB) {
            tabContainer.addView(new RecommendCouponTabView(requireActivity()));
        } else {
            tabContainer.addView(new ReceiveCouponTabView(requireActivity(), subviewType));
        }

        DeepLinkManager.getInstance().onTabSelected(11001, from, tab);
    }
}
