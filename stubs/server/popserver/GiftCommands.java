package popserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import popserver.PopPages.Request;
import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.Device;
import popserver.PopState.User;

import static popserver.PopPages.button;
import static popserver.PopPages.call;
import static popserver.PopPages.html;

/**
 * Stand-in for the POP server: gifts of card balance (CmdCheckSendGiftPopRM, CmdSendGiftPop, CmdGetGiftPopList,
 * CmdReceiveGiftPop, CmdCancelGiftPop) and the remittance page (RemittanceFragment).
 * <p>
 * A gift goes to the member whose phone number ({@link User#phoneNo}) the sender gives. Its amount leaves the
 * sender's card at once and waits (status W) until the receiver takes it (R: the amount joins the receiver's card),
 * refuses it (D) or the sender cancels it (C); either of the last two gives the amount back to the sender's card.
 * The one record of a gift is in both members' {@link User#gifts}. Refused with a code: a sender who must still pass
 * the real-name check 4001 (its notice as the message), an amount over the balance 4002, a number of no member 4003,
 * one's own number 4004, a gift that is not the member's or no longer waiting 4005, an amount that is no positive
 * number 4006.
 * <p>
 * The remittance page hands the app's remittance bridge ({@link #REMIT_BRIDGE}) a new secure-keypad nonce of the
 * device: to register the member's remittance number (the secure number) if there is none, else to type it or to
 * set it anew. The keypad's number is then checked or registered under that nonce by SecureCommands.
 */
final class GiftCommands {

    /** The name RemittanceFragment gives its RemitBridge. */
    static final String REMIT_BRIDGE = "popRemit";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm");

    private GiftCommands() {
    }

    static void register(PopServer server) {
        server.command("gift/checkSendGiftPopRM", true, Envelope.V1, Auth.SESSION, GiftCommands::checkSendGiftPopRM);
        server.command("gift/sendGiftPop", true, Envelope.V1, Auth.SESSION, GiftCommands::sendGiftPop);
        server.command("v2/gift/getGiftPopList", true, Envelope.V2, Auth.SESSION, GiftCommands::getGiftPopList);
        server.command("gift/receiveGiftPop", true, Envelope.V1, Auth.SESSION, GiftCommands::receiveGiftPop);
        server.command("v2/gift/cancelGiftPop", true, Envelope.V2, Auth.SESSION, GiftCommands::cancelGiftPop);
        server.page("v2/pg/webview/kpcPayDeposit/kpcPayDepositLanding.do", GiftCommands::remitPage);
    }

    /** The member may send gifts: the real-name check is passed. */
    static Map<String, Object> checkSendGiftPopRM(Call call) throws Fault {
        User user = sender(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", user.cardBalance);
        return data;
    }

    /** Sends amount of the card to the member of targetPhoneNo, from senderName (the member's name if none). */
    static Map<String, Object> sendGiftPop(Call call) throws Fault {
        User sender = sender(call);
        long amount = call.require("amount").matches("\\d{1,12}") ? Long.parseLong(call.require("amount")) : 0;
        if (amount <= 0) throw new Fault("4006", "선물할 금액을 확인해 주세요.");
        String phoneNo = call.require("targetPhoneNo");
        User receiver = null;
        for (User u : call.state.users.values()) {
            if (phoneNo.equals(u.phoneNo)) receiver = u;
        }
        if (receiver == null) throw new Fault("4003", "POP 회원의 휴대폰 번호가 아닙니다. 받는 분의 번호를 확인해 주세요.");
        if (receiver == sender) throw new Fault("4004", "본인에게는 선물할 수 없습니다.");
        if (amount > sender.cardBalance) throw new Fault("4002", "선물 금액이 잔액보다 많습니다.");

        sender.cardBalance -= amount;
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("orderNo", "G" + call.state.randomHex(12).toUpperCase());
        gift.put("senderId", sender.id);
        gift.put("receiverId", receiver.id);
        gift.put("amount", amount);
        gift.put("senderName", call.param("senderName") != null ? call.param("senderName") : sender.name);
        gift.put("status", "W");
        gift.put("regDate", LocalDateTime.now(CouponCommands.ZONE).format(DATE));
        sender.gifts.add(gift);
        receiver.gifts.add(gift);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", gift.get("orderNo"));
        data.put("balance", sender.cardBalance);
        return data;
    }

    /** The member's gifts, sent and received, the newest first, as the member sees them (ResGetGiftPopList). */
    static Map<String, Object> getGiftPopList(Call call) throws Fault {
        User user = CardCommands.member(call);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = user.gifts.size() - 1; i >= 0; i--) {
            Map<String, Object> gift = user.gifts.get(i);
            boolean sent = user.id.equals(gift.get("senderId"));
            String status = (String) gift.get("status");
            User other = call.state.users.get((String) gift.get(sent ? "receiverId" : "senderId"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("amount", gift.get("amount"));
            info.put("isSend", sent);
            info.put("oppositeUserID", other.id);
            info.put("orderNo", gift.get("orderNo"));
            info.put("phoneNo", other.phoneNo);
            info.put("regDate", gift.get("regDate"));
            info.put("senderName", gift.get("senderName"));
            info.put("statusText", status.equals("W") ? (sent ? "받기 대기" : "선물 도착") : status.equals("R") ? "받기 완료"
                    : status.equals("C") ? "선물 취소" : "받기 거절");
            info.put("isCanceled", status.equals("C") || status.equals("D"));
            info.put("isNormalStatus", status.equals("W"));
            list.add(info);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("giftList", list);
        return data;
    }

    /** The receiver takes the waiting gift of orderNo: its amount joins the receiver's card. */
    static Map<String, Object> receiveGiftPop(Call call) throws Fault {
        User user = CardCommands.member(call);
        Map<String, Object> gift = waiting(call, user);
        if (!user.id.equals(gift.get("receiverId"))) throw new Fault("4005", "받기 대기 중인 선물이 아닙니다.");
        gift.put("status", "R");
        user.cardBalance += (Long) gift.get("amount");
        return answer(gift, user);
    }

    /** The sender cancels, or the receiver refuses, the waiting gift of orderNo: its amount goes back to the sender. */
    static Map<String, Object> cancelGiftPop(Call call) throws Fault {
        User user = CardCommands.member(call);
        Map<String, Object> gift = waiting(call, user);
        gift.put("status", user.id.equals(gift.get("senderId")) ? "C" : "D");
        call.state.users.get((String) gift.get("senderId")).cardBalance += (Long) gift.get("amount");
        return answer(gift, user);
    }

    /** The remittance page of the member: the way to register, type or set anew the remittance number. */
    static String remitPage(Request r) throws Fault {
        User user = r.member();
        if (user == null) throw new Fault("1101", "회원만 이용할 수 있습니다.");
        Device device = r.device();
        device.nonceKey = r.state.randomHex(32);
        device.noncePinType = user.secureNumber == null ? "REGISTER" : "INPUT";
        if (user.secureNumber == null) {
            return html("송금", "<p id=\"guide\">송금하려면 송금 번호(6자리)를 먼저 등록해 주세요.</p>",
                    button("register", call(REMIT_BRIDGE, "onRegisterRemit", device.nonceKey), "송금 번호 등록"));
        }
        return html("송금", "<p id=\"guide\">송금 번호를 입력해 주세요.</p>",
                button("input", call(REMIT_BRIDGE, "onInputRemit", device.nonceKey), "송금 번호 입력"),
                button("reset", call(REMIT_BRIDGE, "onResetRemit", device.nonceKey), "송금 번호 재설정"));
    }

    /** The member of the session, who must have passed the real-name check to send gifts. */
    private static User sender(Call call) throws Fault {
        User user = CardCommands.member(call);
        if (user.amlMessage != null) throw new Fault("4001", user.amlMessage);
        return user;
    }

    /** The member's gift of orderNo that still waits to be taken. */
    private static Map<String, Object> waiting(Call call, User user) throws Fault {
        String orderNo = call.require("orderNo");
        for (Map<String, Object> gift : user.gifts) {
            if (gift.get("orderNo").equals(orderNo) && "W".equals(gift.get("status"))) {
                return gift;
            }
        }
        throw new Fault("4005", "받기 대기 중인 선물이 아닙니다.");
    }

    private static Map<String, Object> answer(Map<String, Object> gift, User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNo", gift.get("orderNo"));
        data.put("balance", user.cardBalance);
        return data;
    }
}
