package com.bralazo.mobilepop.common.data

/**
 * 앱 내부 링크(INAPP) 종류
 * - linkUrl: 배너/푸시/웹 화면이 보내는 링크 주소 (DeepLinkManager 링크 트리의 "/..." 이름, 이름이 없는 노드는 그 url)
 * - needLogIn: 로그인 회원만 이동할 수 있는 화면인지 여부
 */
enum class DeepLinkType(val linkUrl: String, val needLogIn: Boolean) {
    MYCARD("/mycard/main", true),
    PAY_OFFLINE("/pay/offline", true),
    PAY_ONLINE("/pay/online", true),
    USE_ONLINE("/use/online", false),
    USE_OFFLINE("/use/offline", false),
    FREE_CHARGE("/charge/free", true),
    PRESENT_HISTORY("/present/history", true),
    SHOPPING_MAIN("/shopping/main", false),
    SHOPPING_INVENTORY("/shopping/inventory", true),
    SHOPPING_HOTDEAL("/shopping/hotdeal", false),
    MYCARD_SHOPPINGHUB("mycard.shoppinghub", false),
    EVENT_MAIN("/event/main", false),
    EVENT_DETAIL("/event/detail", false),
    MORE_MAIN("/more/main", false),
    MORE_FAQ("/more/faq", false),
    MORE_NOTICE("/more/notice", false),
}
