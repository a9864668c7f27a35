package com.bralazo.mobilepop.common.manager.datamanager.command.response;

/**
 * 카드 사용 내역 한 건 (ResGetCardPayList 의 payList 항목)
 */
public class ResPayInfo {

    /** 결제 구분 */
    public String payType;
    /** 결제 종류 (취소 방식을 정한다) */
    public String payKind;
    /** 주문 번호 */
    public String orderNo;
    /** 승인 번호 */
    public String approveNo;
    /** 결제 금액 */
    public int amount;
    /** 승인 일시 */
    public String aplDate;
    /** 사용처 이름 */
    public String aplOnlineID;
    /** 내역에 보이는 금액 */
    public String orderAmount;
    /** 충전이면 true (+ 표시), 사용이면 false (- 표시) */
    public boolean plusAmount;
    /** 혜택 이름 */
    public String eventAmountDesc;
    /** 혜택 금액 */
    public String eventAmount;
    /** 혜택이 적립이면 true (+ 표시) */
    public boolean plusEventAmount;
    /** 상태 문구 (결제완료, 거래취소 ...) */
    public String statusMsg;
    /** 거래를 취소할 수 있는지 */
    public boolean cancelable;

    public String getPayType() {
        return payType;
    }

    public String getPayKind() {
        return payKind;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApproveNo() {
        return approveNo;
    }

    public int getAmount() {
        return amount;
    }

    public String getAplDate() {
        return aplDate;
    }

    public String getAplOnlineID() {
        return aplOnlineID;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public boolean isPlusAmount() {
        return plusAmount;
    }

    public String getEventAmountDesc() {
        return eventAmountDesc;
    }

    public String getEventAmount() {
        return eventAmount;
    }

    public boolean isPlusEventAmount() {
        return plusEventAmount;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
