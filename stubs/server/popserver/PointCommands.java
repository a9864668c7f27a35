package popserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import popserver.PopPages.Request;
import popserver.PopServer.Fault;
import popserver.PopState.Device;
import popserver.PopState.GsPoint;
import popserver.PopState.PointChange;
import popserver.PopState.User;

import static popserver.PopPages.button;
import static popserver.PopPages.call;
import static popserver.PopPages.html;
import static popserver.PopPages.link;
import static popserver.PopPages.script;

/**
 * Stand-in for the POP server: the point conversion pages that ChangePointFragment loads (its page is the server's
 * root, ServiceUrls.rootUrl): the member's GS&POINT go to the POP card balance, confirmed with the secure number.
 * <p>
 * The first page offers the amounts; an amount's page hands the app's remit bridge a nonce (onInputRemit, or
 * onRegisterRemit for a member with no secure number yet, who registers one on the keypad under that nonce). The app
 * gives the page's function the keypad's data encrypted as AesHelper.encryptWithIv does (key: the nonce, IV: the
 * flavor's AppFlavor.INITIAL_VECTOR); the result page reads the digits (SecureCommands.digits), checks them against
 * the member's secure number and moves the points.
 */
final class PointCommands {

    /** The name ChangePointFragment gives its RemitBridge. */
    static final String REMIT_BRIDGE = "popRemit";
    private static final List<Long> AMOUNTS = List.of(1_000L, 5_000L, 10_000L);

    private PointCommands() {
    }

    static void register(PopServer server) {
        server.page("", PointCommands::changePointPage);
        server.page("v2/gspoint/changePoint.do", PointCommands::amountPage);
        server.page("v2/gspoint/changePointResult.do", PointCommands::resultPage);
    }

    /** The member's points and balance, and a link per amount the points allow. */
    static String changePointPage(Request r) throws Fault {
        User user = r.member();
        if (user == null) throw new Fault("1101", "로그인 후 이용할 수 있습니다.");
        GsPoint points = r.state.gsPoint(user);
        String ticket = r.state.randomHex(24);
        r.state.pointChanges.put(ticket, new PointChange(user.id, r.param("deviceUniqueId"), 0));
        StringBuilder body = new StringBuilder("<p id=\"remain\">GS&amp;POINT 사용 가능 " + String.format("%,d", points.remain())
                + "P</p>\n<p id=\"balance\">POP 잔액 " + String.format("%,d", user.cardBalance) + "원</p>\n<ul>");
        for (long amount : AMOUNTS) {
            if (amount > points.remain()) break;
            body.append("<li>").append(link("point-" + amount, "/v2/gspoint/changePoint.do?ticket=" + ticket + "&point=" + amount
                    + "&jsInterface=" + r.bridge(), String.format("%,dP 전환", amount))).append("</li>");
        }
        body.append("</ul>");
        if (points.remain() < AMOUNTS.get(0)) body.append("\n<p>전환할 수 있는 포인트가 없습니다.</p>");
        return html("포인트 전환", body.toString());
    }

    /** An amount chosen: the secure number is asked for under a new nonce of the device. */
    static String amountPage(Request r) throws Fault {
        PointChange ticket = r.state.pointChanges.get(String.valueOf(r.param("ticket")));
        if (ticket == null) throw new Fault("2501", "전환 요청이 만료되었습니다. 다시 시도해 주세요.");
        User user = r.state.users.get(ticket.userId);
        long point = check(r.state, user, Long.parseLong(String.valueOf(r.param("point"))));
        Device device = r.state.device(ticket.deviceId);
        device.nonceKey = r.state.randomHex(32);
        device.noncePinType = user.secureNumber == null ? "REGISTER" : "INPUT";
        r.state.pointChanges.put(device.nonceKey, new PointChange(user.id, device.uniqueId, point));
        String result = "/v2/gspoint/changePointResult.do?jsInterface=" + r.bridge() + "&nonce=" + device.nonceKey + "&secureNumber=";
        StringBuilder functions = new StringBuilder();
        for (String name : List.of("inputSecureNumber", "registerSecureNumber", "resetSecureNumber")) {
            functions.append("function ").append(name).append("(data) { location.href = '").append(result)
                    .append("' + encodeURIComponent(data) }\n");
        }
        return html("포인트 전환", "<p id=\"point\">" + String.format("%,dP", point) + "를 POP 잔액으로 전환합니다. 보안번호를 입력해 주세요.</p>",
                script(functions.toString().trim(),
                        call(REMIT_BRIDGE, user.secureNumber == null ? "onRegisterRemit" : "onInputRemit", device.nonceKey)));
    }

    /** The secure number typed under the nonce: if it is the member's, the points go to the card balance. */
    static String resultPage(Request r) throws Fault {
        String nonce = String.valueOf(r.param("nonce"));
        PointChange change = r.state.pointChanges.remove(nonce);
        if (change == null || !nonce.equals(r.state.device(change.deviceId).nonceKey)) {
            throw new Fault("3103", "보안 입력 시간이 지났습니다. 다시 시도해 주세요.");
        }
        User user = r.state.users.get(change.userId);
        String number = SecureCommands.digits(decrypt(nonce, String.valueOf(r.param("secureNumber"))));
        if (!number.equals(user.secureNumber)) throw new Fault("3101", "보안번호가 일치하지 않습니다. 다시 입력해 주세요.");
        long point = check(r.state, user, change.point);
        r.state.gsPoint(user).used += point;
        user.cardBalance += point;
        return html("포인트 전환", "<p id=\"done\">" + String.format("%,dP", point) + "가 POP 잔액으로 전환되었습니다.</p>",
                "<p id=\"balance\">POP 잔액 " + String.format("%,d", user.cardBalance) + "원</p>",
                button("ok", call(r.bridge(), "call", r.message(Map.of("id", "close"))), "확인"));
    }

    /** The points to convert: offered, within the member's points, and the balance stays within the card's limit. */
    private static long check(PopState state, User user, long point) throws Fault {
        if (!AMOUNTS.contains(point)) throw new Fault("2502", "전환할 수 없는 포인트입니다.");
        if (point > state.gsPoint(user).remain()) throw new Fault("2503", "사용 가능한 포인트가 부족합니다.");
        if (user.cardBalance + point > state.maxCardBalance) throw new Fault("2504", "POP 잔액 한도를 넘어 전환할 수 없습니다.");
        return point;
    }

    /** What AesHelper.encryptWithIv made with the nonce as its key. */
    private static String decrypt(String nonce, String data) throws Fault {
        try {
            String iv = (String) Class.forName("com.bralazo.mobilepop.common.util.AppFlavor").getField("INITIAL_VECTOR").get(null);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(nonce.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception | LinkageError e) {
            throw new Fault("3104", "보안번호를 확인할 수 없습니다.");
        }
    }
}
