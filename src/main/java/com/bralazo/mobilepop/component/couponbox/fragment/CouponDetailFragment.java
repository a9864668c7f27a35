package com.bralazo.mobilepop.component.couponbox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCouponInfo;
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment;

/**
 * 쿠폰 상세 (추천 쿠폰 11002, 받은 할인 쿠폰 11003): 쿠폰 이미지, 쿠폰명, 유효기간, 상세 설명
 */
public class CouponDetailFragment extends BaseFragment {

    public int tabType = 11002;
    public ResCouponInfo couponInfo;

    /**
     * 상세를 연 쿠폰함 탭 (11002 추천 쿠폰, 11003 받은 쿠폰)
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setCouponInfo(ResCouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_detail, container, false);

        navigationView = view.findViewById(R.id.navigation_view);
        navigationView.setTitleText(getString(tabType == 11002
                ? R.string.label_drawer_coupon_recommend : R.string.label_drawer_coupon_received));

        if (couponInfo != null) {
            ((TextView) view.findViewById(R.id.COUPON_DETAIL_TV_NAME)).setText(couponInfo.getCouponNm());
            ((TextView) view.findViewById(R.id.COUPON_DETAIL_TV_DATE)).setText(couponInfo.getDateText());
            ((TextView) view.findViewById(R.id.COUPON_DETAIL_TV_DESC)).setText(couponInfo.getDetailDesc());
            Glide.with(this).load(couponInfo.getDetailNasSeqName()).placeholder(R.drawable.ic_default)
                    .into((ImageView) view.findViewById(R.id.COUPON_DETAIL_IV_IMAGE));
        }
        return view;
    }
}
