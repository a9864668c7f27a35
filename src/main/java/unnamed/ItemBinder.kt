package unnamed

import android.view.View

/**
 * 택배 예약 단계 뷰(DeliveryReservationFirstView, DeliveryReservationStoreView)가 예약 화면에 알리는 콜백.
 */
interface ItemBinder {
    // 첫 화면의 안내 링크
    fun attachView(view: View)

    // 단계 화면의 이전 버튼
    fun detachView(view: View)

    // 배송 종류를 고른 입력값
    fun bindDeliveryForm(deliveryForm: DeliveryForm)

    // 보내는 분/받는 분을 채운 입력값
    fun setDeliveryForm(deliveryForm: DeliveryForm)
}
