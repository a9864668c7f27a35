package popserver;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import popserver.PopPages.Request;
import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.User;

import static popserver.PopPages.button;
import static popserver.PopPages.call;
import static popserver.PopPages.escape;
import static popserver.PopPages.html;

/**
 * Stand-in for the POP server: paying in a shop with the card (CmdOfflineQrCode). Each request issues a new one-time
 * payment code bound to the member's card, good for {@link #CODE_SECONDS}; a shop's till pays with it through the
 * operator page {@code POST /admin/payments}, which takes the amount off the card and records the payment. The
 * pages of the places where the card pays (UsePlaceActivity): online and offline, from the money card's shops.
 */
final class PayCommands {

    static final long CODE_SECONDS = 180;
    static final DateTimeFormatter EXPIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(CouponCommands.ZONE);

    private PayCommands() {
    }

    static void register(PopServer server) {
        server.command("v2/offline/qrCode", true, Envelope.V2, Auth.SESSION, PayCommands::offlineQrCode);
        server.page("v2/webasset/pub/payhelp.online.do", r -> usePlacePage(r, true));
        server.page("v2/webasset/pub/payhelp.offline.do", r -> usePlacePage(r, false));
    }

    /** A new payment code for the member's card (ResOfflineQRInfo); the member's earlier codes stop being good. */
    static Map<String, Object> offlineQrCode(Call call) throws Fault {
        User user = CardCommands.member(call);
        PopState state = call.state;
        state.paymentCodes.values().removeIf(c -> c.userId.equals(user.id));
        String code;
        do {
            code = "7" + String.format("%015d", Math.abs(state.randomLong()) % 1_000_000_000_000_000L);
        } while (state.paymentCodes.containsKey(code));
        PopState.PaymentCode issued = new PopState.PaymentCode(code, user.id, System.currentTimeMillis() + CODE_SECONDS * 1000);
        state.paymentCodes.put(code, issued);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", user.cardBalance);
        data.put("barcode", code);
        data.put("expireDate", EXPIRE.format(Instant.ofEpochMilli(issued.expiresAt)));
        data.put("gsCard", user.cardNo);
        data.put("gsPoint", state.gsPoint(user).remain());
        data.put("mobileKT", "");
        data.put("mobileLG", "");
        return data;
    }

    /**
     * A shop's till pays amount with a payment code (the operator page): the code must be live and the card must
     * hold the amount. The payment is recorded first among the member's payments (ResPayInfo's fields), with the
     * shop's discount (benefit) if it gives one, and the code is used up.
     */
    static Map<String, Object> pay(PopState state, Map<String, String> form) throws Fault {
        PopState.PaymentCode code = state.paymentCodes.get(form.get("barcode"));
        if (code == null || code.expiresAt < System.currentTimeMillis()) {
            throw new Fault("4001", "유효하지 않은 결제 코드입니다.");
        }
        User user = state.users.get(code.userId);
        long amount = Long.parseLong(form.getOrDefault("amount", "0"));
        if (amount <= 0) throw new Fault("4002", "결제 금액이 없습니다.");
        if (amount > user.cardBalance) throw new Fault("4003", "잔액이 부족합니다.");
        state.paymentCodes.remove(code.value);
        user.cardBalance -= amount;

        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("orderNo", "O" + System.currentTimeMillis() + state.randomHex(4));
        payment.put("approveNo", String.format("%08d", Math.abs(state.randomLong()) % 100_000_000L));
        payment.put("aplDate", ChargeCommands.APPROVED.format(Instant.now()));
        payment.put("aplOnlineID", form.getOrDefault("store", "GS25"));
        payment.put("amount", amount);
        payment.put("orderAmount", amount);
        payment.put("payType", "OFFLINE");
        payment.put("payKind", "PAY");
        payment.put("cancelable", true);
        payment.put("plusAmount", false);
        payment.put("statusMsg", "결제완료");
        // the shop's discount on this payment (benefit, benefitName), if its till gives one
        long benefit = Long.parseLong(form.getOrDefault("benefit", "0"));
        if (benefit > 0) {
            payment.put("eventAmountDesc", form.getOrDefault("benefitName", "할인"));
            payment.put("eventAmount", benefit);
            payment.put("plusEventAmount", false);
        }
        user.payments.add(0, payment);
        return payment;
    }

    /** The places where the card pays online (the online shops) or in shops (the others), and a close button. */
    static String usePlacePage(Request r, boolean online) throws Fault {
        StringBuilder places = new StringBuilder("<ul id=\"places\">");
        for (Map<String, Object> shop : r.state.shops) {
            if (Boolean.TRUE.equals(shop.get("isHidden")) || online != "ONLINE".equals(shop.get("category"))) continue;
            places.append("<li>").append(escape(String.valueOf(shop.get("shoppingMallDesc")))).append("</li>");
        }
        return html(online ? "온라인 사용처" : "오프라인 사용처", places.append("</ul>").toString(),
                button("close", call(r.bridge(), "call", r.message(Map.of("method", "close"))), "닫기"));
    }
}
