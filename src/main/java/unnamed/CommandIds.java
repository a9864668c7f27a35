package unnamed;

import com.bralazo.mobilepop.common.util.AppFlavor;

/**
 * @brief 서버 명령의 ID 와 그 속성(경로, HTTP 메소드, 암호화 여부, 응답 형식 버전)
 */
public class CommandIds {

    /**
     * HTTP 요청 방식
     */
    public enum HTTP_METHOD {
        GET,
        POST
    }

    /**
     * 요청 파라미터 전달 방식 (ENCRIPTION 이면 파라미터를 암호화해서 보내고 응답을 복호화한다)
     */
    public enum IF_TYPE {
        NORMAL,
        ENCRIPTION
    }

    /**
     * 응답 JSON 형식 버전
     */
    public enum IF_VERSION {
        V1,
        V2
    }

    /**
     * 명령 실패 종류
     */
    public enum ErrorType {
        NETWORK_ERROR,
        HTTP_ERROR,
        JSON_ERROR,
        SERVER_ERROR,
        ERROR_ETC
    }

    /**
     * 서버 명령 목록 (경로는 서버 주소에 대한 상대 경로)
     */
    public enum COMMAND_ID {
        // 앱 / 단말
        CMD_CHECK_APP_START("v2/app/checkAppStart", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V2),
        CMD_VERIFY_HOST("app/verifyHost", HTTP_METHOD.GET, IF_TYPE.NORMAL, IF_VERSION.V1),
        CMD_PALAGO_LINK("app/palragoLink", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_REGIST_NEW_DEVICE("device/registNewDevice", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_GET_DEVICE_STATUS("v2/device/getDeviceStatus", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_RESET_DEVICE("device/resetDevice", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),

        // 인증
        CMD_GET_PRE_AUTH_TOKEN("auth/getPreAuthToken", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_REFRESH_TOKEN("auth/refreshToken", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_REMEMBER_ME_LOGIN("auth/rememberMeLogin", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_LOGOUT("auth/logout", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_SECURE_NONCE("auth/secureNonce", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_VALID_SCREEN_NUMBER("auth/validScreenNumber", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_MOBILE_SMS("auth/mobileSms", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_MOBILE_AUTH("auth/mobileAuth", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_MOBILE_CERT("v2/auth/mobileCertAuth", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 회원
        CMD_RETIRE("user/retire", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_LOCK_USER_BY_UNLOCK_FAILED("user/lockUserByUnlockFailed", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_GET_USER_INFO("user/getUserInfo", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),

        // 결제 비밀번호(간편번호)
        CMD_NUMBER_CHECK("number/numberCheck", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_NUMBER_CHECK_SAME("number/numberCheckSame", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_NUMBER_REGISTER("v2/number/numberRegister", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_NUMBER_RESET("v2/number/numberReset", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 푸시
        CMD_PUSH_REGIST_PUSH_KEY("push/registPushKey", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_GET_PUSH_AGREEMENT("push/getPushAgreement", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_UPDATE_PUSH_AGREEMENT("push/updatePushAgreement", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),

        // 카드
        CMD_GET_CARD_INFO("card/getCardInfo", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_DIALOG_NOTICE("card/getDialogNotice", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_GET_CARD_INFO_V2("v2/card/getCardInfo", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_GET_CARD_INFO_WITH_EASY_INFO_V2("v2/card/getCardInfoWithEasyInfo", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_GET_CARD_PAY_LIST("v2/card/getCardPayList", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_GET_VARIABLE_BARCODE("card/getVariableBarcode", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_MONEY_CARD_SHOP("card/moneyCardShop", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V1),

        // 결제 취소
        CMD_QPAY_CANCEL_QPAY("pay/qpayCancelQPay", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_CANCEL_GSPOINT_PAY("v2/pay/cancelGsPointPay", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_CHECKPAY_CANCEL_CHECKPAY("v2/pay/checkPayCancelCheckPay", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_ETC_PAY_CANCEL("v2/pay/etcPayCancel", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 오프라인 결제
        CMD_OFFLINE_BRAND_LIST("v2/offline/brandList", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V2),
        CMD_OFFLINE_BRAND_BARCODE("v2/offline/brandBarcode", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_OFFLINE_QR("v2/offline/qr", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_OFFLINE_QRCODE("v2/offline/qrCode", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 쿠폰
        CMD_GET_COUPON_INFO("v2/coupon/getCouponInfo", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_GET_COUPON_LIST_V2("v2/coupon/getCouponList", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_GET_MY_COUPON_LIST_V2("v2/coupon/getMyCouponList", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_CHARGE_WITH_SELECTED_COUPON("v2/coupon/chargeWithSelectedCoupon", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_CHARGE_WITH_DIRECT_INPUT_COUPON("v2/coupon/chargeWithDirectInputCoupon", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_RECEIVE_TOPPING_GIFT_COUPON("v2/coupon/receiveToppingGiftCoupon", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_COUPON_DELETE("v2/coupon/deleteCoupon", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 선물
        CMD_SEND_GIFT_POP("gift/sendGiftPop", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_CHECK_SEND_GIFT_POP_RM("gift/checkSendGiftPopRM", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_RECEIVE_GIFT_POP("gift/receiveGiftPop", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_GET_GIFT_POP_LIST("v2/gift/getGiftPopList", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_CANCEL_GIFT_POP("v2/gift/cancelGiftPop", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 송금
        CMD_CHECK_REMIT_NUMBER("v2/remit/checkRemitNumber", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),
        CMD_VALID_REMIT_NUMBER("v2/remit/validRemitNumber", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 택배 (주소 / 편의점 지점 검색, 운임, 예약, 예약 내역과 상세, 취소)
        CMD_DELIVERY_SEARCH("delivery/searchAddress", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V1),
        CMD_DELIVERY_STORE("delivery/searchStore", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V1),
        CMD_DELIVERY_AMOUNT("delivery/getAmount", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V1),
        CMD_DELIVERY_RESERVATION("delivery/reservation", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_DELIVERY_HISTORY("delivery/getHistoryList", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_DELIVERY_HISTORY_DETAIL("delivery/getHistoryDetail", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),
        CMD_DELIVERY_CANCEL("delivery/cancel", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V1),

        // 이벤트 / GS 포인트
        CMD_ADD_VIEW_COUNT("event/addViewCount", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V1),
        CMD_GET_USER_CARD_INFO_WITH_GS_POINT("v2/card/getUserCardInfoWithGSPoint", HTTP_METHOD.POST, IF_TYPE.ENCRIPTION, IF_VERSION.V2),

        // 배너 / 쇼핑
        CMD_GET_BANNER_LIST("banner/getBannerList", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V1),
        CMD_SHOPHUB_GET_SHOPHUB_ITEM_LIST("v2/shophub/getShopHubItemList", HTTP_METHOD.POST, IF_TYPE.NORMAL, IF_VERSION.V2);

        private final String path;
        private final HTTP_METHOD method;
        private final IF_TYPE type;
        private final IF_VERSION version;

        COMMAND_ID(String path, HTTP_METHOD method, IF_TYPE type, IF_VERSION version) {
            this.path = path;
            this.method = method;
            this.type = type;
            this.version = version;
        }

        /**
         * @return 요청 URL (서버 주소 + 명령 경로)
         */
        public String getPath() {
            return ServiceUrls.flavor.url + "/" + path;
        }

        public HTTP_METHOD getMethod() {
            return method;
        }

        public IF_TYPE getType() {
            return type;
        }

        public IF_VERSION getVersion() {
            return version;
        }
    }
}
