package popserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import popserver.PopPages.Request;
import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.ChargeBarcode;
import popserver.PopState.User;

import static popserver.PopPages.button;
import static popserver.PopPages.call;
import static popserver.PopPages.escape;
import static popserver.PopPages.html;
import static popserver.PopPages.link;
import static popserver.PopPages.script;

/**
 * Stand-in for the POP server: charging the card. The charge barcode (CmdGetVariableBarcode) is bound to the
 * member's card until it expires; a shop's till charges against it ({@link #charge}, PopAdmin's /admin/charges): the
 * balance rises and the charge is kept among the member's payments for the history. The pages: auto-charge settings
 * (the easy-pay account, AutoChargeSettingActivity), the charge page (ExternalChargeFragment) and the money card's
 * page (MoneyCardActivity).
 */
final class ChargeCommands {

    /** The barcode's expiry as the app parses it (OfflineChargeActivity, OnlinePaymentDialog), in the service's zone. */
    private static final DateTimeFormatter EXPIRY =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.of("Asia/Seoul"));
    /** When a payment or charge was approved (ResPayInfo.aplDate), as the card history shows it. */
    static final DateTimeFormatter APPROVED =
            DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm").withZone(ZoneId.of("Asia/Seoul"));
    /** The banks an easy-pay account can be registered at. */
    private static final List<String> BANKS = List.of("POP은행", "국민은행", "신한은행");

    private ChargeCommands() {
    }

    static void register(PopServer server) {
        server.command("card/getVariableBarcode", true, Envelope.V1, Auth.SESSION, ChargeCommands::getVariableBarcode);

        server.page("v2/pg/easypay/easyPayStart.do", ChargeCommands::easyPayPage);
        server.page("v2/pg/easypay/easyPayResult.do", ChargeCommands::easyPayResultPage);
        server.page("v2/pg/webview/charge/externalCharge.do", ChargeCommands::externalChargePage);
        server.page("v2/moneycard/webview/main.do", ChargeCommands::moneyCardPage);
    }

    /**
     * A new barcode for the member's card, its auth number and expiry (ResGetVariableBarcode); the member's earlier
     * barcode no longer counts. With onlinePayYn=Y it is the online payment's id and password instead, not for charges.
     */
    static Map<String, Object> getVariableBarcode(Call call) throws Fault {
        User user = CardCommands.member(call);
        call.state.chargeBarcodes.values().removeIf(b -> b.userId.equals(user.id));
        ThreadLocalRandom random = ThreadLocalRandom.current();
        ChargeBarcode b = new ChargeBarcode(String.valueOf(random.nextLong(1_000_000_000_000_000L, 10_000_000_000_000_000L)),
                String.format("%04d", random.nextInt(10_000)), user.id, "Y".equals(call.param("onlinePayYn")),
                System.currentTimeMillis() + call.state.chargeBarcodeSeconds * 1000);
        call.state.chargeBarcodes.put(b.barcode, b);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cardNo", user.cardNo);
        data.put("isUserCard", "Y");
        data.put("balance", user.cardBalance);
        data.put("barcode", b.barcode);
        data.put("barcodeAuthNo", b.authNo);
        data.put("barcodeExpireDate", EXPIRY.format(Instant.ofEpochMilli(b.expiresAt)));
        data.put("isEasyPayUser", user.bankName != null ? "Y" : "N");
        data.put("bankName", user.bankName == null ? "" : user.bankName);
        return data;
    }

    /** A shop's till charges amount against a live charge barcode: the member's balance rises and the charge is kept. */
    static Map<String, Object> charge(PopState state, String barcode, long amount, String shop) throws Fault {
        ChargeBarcode b = barcode == null ? null : state.chargeBarcodes.get(barcode);
        if (b == null || b.onlinePay) throw new Fault("3001", "충전할 수 없는 바코드입니다.");
        if (System.currentTimeMillis() >= b.expiresAt) throw new Fault("3002", "유효 시간이 지난 바코드입니다.");
        if (amount <= 0) throw new Fault("3003", "충전 금액이 올바르지 않습니다.");
        User user = state.users.get(b.userId);
        user.cardBalance += amount;
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("payType", "CHARGE");
        pay.put("payKind", "OFFLINE");
        pay.put("orderNo", "C" + state.randomHex(12));
        pay.put("approveNo", String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000)));
        pay.put("amount", amount);
        pay.put("aplDate", APPROVED.format(Instant.now()));
        pay.put("aplOnlineID", shop);
        pay.put("orderAmount", String.format("%,d", amount));
        pay.put("plusAmount", true);
        pay.put("statusMsg", "충전완료");
        pay.put("cancelable", false);
        user.payments.add(0, pay);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", user.id);
        m.put("balance", user.cardBalance);
        m.put("orderNo", pay.get("orderNo"));
        return m;
    }

    /** Auto-charge settings: the member's easy-pay account, a link per bank that registers it there, and a way out. */
    static String easyPayPage(Request r) throws Fault {
        User user = member(r);
        String token = r.state.randomHex(24);
        r.state.pageTokens.put(token, user.id);
        StringBuilder banks = new StringBuilder("<ul>");
        for (int i = 0; i < BANKS.size(); i++) {
            String href = "/v2/pg/easypay/easyPayResult.do?token=" + token + "&bankName="
                    + URLEncoder.encode(BANKS.get(i), StandardCharsets.UTF_8) + "&jsInterface=" + r.bridge();
            banks.append("<li>").append(link("bank-" + i, href, BANKS.get(i))).append("</li>");
        }
        return html("자동 충전", "<p id=\"account\">" + (user.bankName == null ? "등록된 계좌가 없습니다." : "등록 계좌: " + escape(user.bankName)) + "</p>",
                banks.append("</ul>").toString(), button("cancel", call(r.bridge(), "call", r.message(Map.of("id", "cancel"))), "닫기"));
    }

    /** A bank chosen on the settings page: the member's easy-pay account is registered there, and the page says so. */
    static String easyPayResultPage(Request r) throws Fault {
        String userId = r.state.pageTokens.remove(String.valueOf(r.param("token")));
        if (userId == null) throw new Fault("2501", "요청이 만료되었습니다. 다시 시도해 주세요.");
        if (!BANKS.contains(r.param("bankName"))) throw new Fault("2502", "등록할 수 없는 은행입니다.");
        r.state.users.get(userId).bankName = r.param("bankName");
        return html("자동 충전", "<p>" + escape(r.param("bankName")) + " 계좌가 등록되었습니다.</p>",
                script(call(r.bridge(), "call", r.message(Map.of("id", "success")))));
    }

    /** The charge page: the member's balance and the ways to charge it (cash at a shop, with the charge barcode). */
    static String externalChargePage(Request r) throws Fault {
        User user = member(r);
        return html("충전하기", "<p id=\"balance\">POP 잔액 " + String.format("%,d", user.cardBalance) + "원</p>",
                button("offline", call(r.bridge(), "call", r.message(Map.of("method", "offlineCharge"))), "편의점 현금 충전"),
                button("close", call(r.bridge(), "call", r.message(Map.of("method", "close"))), "닫기"));
    }

    /** The money card's page: the member's money card and the shops (not hidden) where it earns, with their rates. */
    static String moneyCardPage(Request r) throws Fault {
        User user = member(r);
        StringBuilder shops = new StringBuilder("<ul id=\"shops\">");
        for (Map<String, Object> shop : r.state.shops) {
            if (Boolean.TRUE.equals(shop.get("isHidden"))) continue;
            shops.append("<li>").append(escape(String.valueOf(shop.get("shoppingMallDesc")))).append(" (")
                    .append(escape(String.valueOf(shop.get("categoryName")))).append(") 적립 ")
                    .append(escape(String.valueOf(shop.get("memberRewardRate")))).append("</li>");
        }
        return html("머니카드", "<p id=\"status\">" + (user.moneyCardIssued ? "머니카드 사용 중" : "머니카드를 신청할 수 있습니다.") + "</p>",
                shops.append("</ul>").toString(), button("close", call(r.bridge(), "call", r.message(Map.of("method", "close"))), "닫기"));
    }

    private static User member(Request r) throws Fault {
        User user = r.member();
        if (user == null) throw new Fault("1101", "로그인 후 이용할 수 있습니다.");
        return user;
    }
}
