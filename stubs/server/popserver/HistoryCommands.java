package popserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.User;

/**
 * Stand-in for the POP server: the card history (MyCardUsedHistoryFragment). The history lists the member's
 * payments and charges as recorded (PayCommands.pay, ChargeCommands.charge: ResPayInfo's fields), newest first, with
 * the benefits of this month and this year; the cancel commands reverse a cancellable payment of the member: the
 * amount goes back to the card balance and the payment shows as cancelled. One already cancelled, not cancellable
 * (a charge) or unknown is refused.
 */
final class HistoryCommands {

    private HistoryCommands() {
    }

    static void register(PopServer server) {
        server.command("v2/card/getCardInfo", true, Envelope.V2, Auth.SESSION, CardCommands::getCardInfo);
        server.command("v2/card/getCardPayList", true, Envelope.V2, Auth.SESSION, HistoryCommands::getCardPayList);
        server.command("pay/qpayCancelQPay", true, Envelope.V1, Auth.SESSION, HistoryCommands::cancel);
        server.command("v2/pay/cancelGsPointPay", true, Envelope.V2, Auth.SESSION, HistoryCommands::cancel);
        server.command("v2/pay/checkPayCancelCheckPay", true, Envelope.V2, Auth.SESSION, HistoryCommands::cancel);
        server.command("v2/pay/etcPayCancel", true, Envelope.V2, Auth.SESSION, HistoryCommands::cancel);
    }

    /** The member's payments and charges, newest first, and the benefits (eventAmount) of this month and year. */
    static Map<String, Object> getCardPayList(Call call) throws Fault {
        User user = CardCommands.member(call);
        List<Map<String, Object>> list = new ArrayList<>(user.payments);
        list.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("aplDate"))).reversed());
        String month = ChargeCommands.APPROVED.format(Instant.now()).substring(0, 7);
        long benefitOfMonth = 0, benefitOfYear = 0;
        for (Map<String, Object> p : list) {
            if (!(p.get("eventAmount") instanceof Number) || "거래취소".equals(p.get("statusMsg"))) continue;
            long benefit = ((Number) p.get("eventAmount")).longValue();
            String date = String.valueOf(p.get("aplDate"));
            if (date.startsWith(month.substring(0, 4))) benefitOfYear += benefit;
            if (date.startsWith(month)) benefitOfMonth += benefit;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cardNo", user.cardNo);
        data.put("benefitOfMonth", String.valueOf(benefitOfMonth));
        data.put("benefitOfYear", String.valueOf(benefitOfYear));
        data.put("payList", list);
        return data;
    }

    /** Cancels the member's payment orderNo/approveNo: its amount back to the card, the payment shown cancelled. */
    static Map<String, Object> cancel(Call call) throws Fault {
        User user = CardCommands.member(call);
        String orderNo = call.require("orderNo"), approveNo = call.require("approveNo");
        Map<String, Object> payment = null;
        for (Map<String, Object> p : user.payments) {
            if (orderNo.equals(p.get("orderNo")) && approveNo.equals(p.get("approveNo"))) payment = p;
        }
        if (payment == null) throw new Fault("5001", "결제 내역을 찾을 수 없습니다.");
        if ("거래취소".equals(payment.get("statusMsg"))) throw new Fault("5002", "이미 취소된 거래입니다.");
        if (!Boolean.TRUE.equals(payment.get("cancelable"))) throw new Fault("5003", "취소할 수 없는 거래입니다.");
        long amount = ((Number) payment.get("amount")).longValue();
        user.cardBalance += amount;
        payment.put("cancelable", false);
        payment.put("statusMsg", "거래취소");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cancelAmount", amount);
        data.put("isCancelSuccess", true);
        data.put("remainGSPoint", call.state.gsPoint(user).remain());
        data.put("balance", user.cardBalance);
        return data;
    }
}
