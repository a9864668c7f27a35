package unnamed

import com.bralazo.mobilepop.common.data.DeliveryType

/**
 * 택배 예약 입력값 (DeliveryReservationFirstView 가 종류를 정해 만들고 DeliveryReservationStoreView 가 채운다).
 * name ~ detailAddress 는 보내는 분, alt* 는 받는 분 (편의점 수령이면 그 지점).
 */
class DeliveryForm(val deliveryType: DeliveryType) {
    var name: String = ""
    var mobile: String = ""
    var zipCode: String = ""
    var roadAddress: String = ""
    var detailAddress: String = ""

    var altName: String = ""
    var altMobile: String = ""
    var altZipCode: String = ""
    var altBaseAddress: String = ""
    var altDetailAddress: String = ""
    var altStoreName: String = ""
    var altStoreCode: String = ""

    // 회원 정보에 지역이 있는지 여부
    private var hasRegion = false

    fun setHasRegion(hasRegion: Boolean) {
        this.hasRegion = hasRegion
    }
}
