package unnamed;

import android.view.View;

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryInfo;

/**
 * 택배 예약 단계 뷰(DeliveryFirstView ~ DeliveryFinalView)가 DeliveryMainTabView 에 알리는 콜백.
 * 받는 쪽의 클릭(View.OnClickListener)은 링크 클릭과 같다.
 */
public interface DeliveryViewListener extends View.OnClickListener {

    @Override
    default void onClick(View v) {
        onLinkClick(v);
    }

    // 안내/약관 링크와 이전 버튼
    void onLinkClick(View v);

    // 단계 입력을 마쳤을 때 (첫 화면의 null 은 약관 동의가 아직이라는 뜻)
    void onDeliveryDataReady(DeliveryData deliveryData);

    void onDeliveryInfoReady(ResDeliveryInfo response);
}
