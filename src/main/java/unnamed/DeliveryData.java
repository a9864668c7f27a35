package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * 택배 예약 한 건의 입력값 (DeliveryMainTabView 의 단계 뷰들이 차례로 채운다).
 * 보내는 분/받는 분(DeliverySecondView), 물품과 접수 편의점, 운임(DeliveryThirdView) 을 담아
 * DeliveryFinalView 가 보여 주고 CmdDeliveryReservation 이 서버로 보낸다.
 */
@Getter
@Setter
public class DeliveryData {
    private String senderName = "";
    private String senderMobile = "";
    private String senderZipCode = "";
    private String senderRoadAddress = "";
    private String senderDetailAddress = "";

    private String recipientName = "";
    private String recipientMobile = "";
    private String recipientZipCode = "";
    private String recipientRoadAddress = "";
    private String recipientDetailAddress = "";
    // 배송 메모
    private String memo = "";

    // 물품 종류(크기) 이름과 코드(1 부터), 물품명, 물품 가액
    private String productType = "";
    private int productSize;
    private String productName = "";
    private String productPrice = "";

    // 접수 편의점
    private String storeCode = "";
    private String storeName = "";

    // 운임
    private int amount;
}
