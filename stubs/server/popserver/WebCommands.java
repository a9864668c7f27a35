package popserver;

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
import popserver.PopState.Event;
import popserver.PopState.GsPoint;
import popserver.PopState.Shop;
import popserver.PopState.User;

import static popserver.PopPages.button;
import static popserver.PopPages.call;
import static popserver.PopPages.escape;
import static popserver.PopPages.html;
import static popserver.PopPages.link;
import static popserver.PopPages.script;

/**
 * Stand-in for the POP server: the web screens' pages (events, finance, shopping and the shop hub, GS&POINT, the
 * identity check) and their commands (CmdAddViewCount, CmdGetUserCardInfoWithGSPoint, CmdVerifyHost, and the
 * tutorial's CmdUpdatePushAgreement).
 */
final class WebCommands {

    /** The name EventFragment gives the bridge through which its page tells whether the list or a detail shows. */
    static final String EVENT_PAGE_BRIDGE = "popEventPage";
    /** The name VerifyAmlActivity/VerifyTestActivity give the mobile-ID bridge. */
    static final String MOBILE_ID_BRIDGE = "popMobileId";

    private static final Map<String, String> SHOPPING_TITLES = Map.of(
            "v2/shopping/main.do", "쇼핑", "v2/shopping/hotdeal/main.do", "핫딜",
            "v2/shopping/giftcard/main.do", "기프트카드", "v2/shopping/gifticon/main.do", "기프티콘",
            "v2/shopping/inventory/list.do", "보관함");

    private WebCommands() {
    }

    static void register(PopServer server) {
        server.command("event/addViewCount", false, Envelope.V1, Auth.NONE, WebCommands::addViewCount);
        server.command("v2/card/getUserCardInfoWithGSPoint", true, Envelope.V2, Auth.SESSION, WebCommands::gsPointInfo);
        server.command("app/verifyHost", false, Envelope.V1, Auth.NONE, WebCommands::verifyHost);
        server.command("push/updatePushAgreement", true, Envelope.V1, Auth.SESSION, WebCommands::updatePushAgreement);

        server.page("v2/event/eventList.do", WebCommands::eventPage);
        server.page("v2/pg/webview/finance/reloadFinanceMainView.do", WebCommands::financePage);
        for (String path : SHOPPING_TITLES.keySet()) server.page(path, WebCommands::shoppingPage);
        server.page("v2/shopping/shoppinghub/main.do", WebCommands::shopHubPage);
        server.page("v2/gspoint/gsPointBenefit.do", WebCommands::gsPointPage);
        server.page("v2/gspoint/gsPointHistory.do", WebCommands::gsPointPage);
        server.page("v2/webview/commonverify/landingForm.do", WebCommands::verifyPage);
        server.page("v2/webview/commonverify/idCardVerify.do", WebCommands::verifyPage);
        server.page("v2/webview/commonverify/verify.do", WebCommands::verifiedPage);
    }

    /** One more view of an event opened from a banner (the answer carries the count). */
    static Map<String, Object> addViewCount(Call call) throws Fault {
        Event event = event(call.state, call.require("eventSeq"));
        event.viewCount++;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("eventSeq", event.seq);
        data.put("viewCount", event.viewCount);
        return data;
    }

    /** The member's card and GS&POINT account (ResGetUserCardInfoWithGSPoint); the point payments if payListYn=Y. */
    static Map<String, Object> gsPointInfo(Call call) throws Fault {
        User user = call.session.userId == null ? null : call.state.users.get(call.session.userId);
        if (user == null) throw new Fault("1101", "회원만 이용할 수 있습니다.");
        GsPoint points = call.state.gsPoint(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isUserCard", user.cardNo != null);
        data.put("cardNo", user.cardNo);
        data.put("gsTotalPoint", points.total);
        data.put("gsRemainPoint", points.remain());
        data.put("gsUsedPoint", points.used);
        data.put("gsUserName", user.name);
        data.put("balance", user.cardBalance);
        if ("Y".equals(call.param("payListYn"))) data.put("gsPayList", points.payments);
        return data;
    }

    /** The hosts the app may open pages of (ResVerifyHost): those of the shop hub's shops. */
    static Map<String, Object> verifyHost(Call call) {
        List<String> hosts = new ArrayList<>();
        for (Shop shop : call.state.shopHub) hosts.add(java.net.URI.create(shop.url).getHost());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("domainList", hosts);
        return data;
    }

    /** Event push agreement of the device (and push agreement of a member's), as the tutorial's pop-up answered. */
    static Map<String, Object> updatePushAgreement(Call call) throws Fault {
        Device device = call.state.device(call.deviceId);
        device.eventPushAgreed = Boolean.parseBoolean(call.require("eventPushAgreed"));
        if (call.param("pushAgreed") != null) device.pushAgreed = Boolean.parseBoolean(call.param("pushAgreed"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isDeviceAgreement", device.pushAgreed);
        data.put("eventPushAgreed", device.eventPushAgreed);
        data.put("isLogined", call.session.userId != null);
        data.put("pushAgreed", device.pushAgreed);
        data.put("isUserDevice", device.userId != null);
        return data;
    }

    /** The event list, or the event of eventSeq; each tells the app's page bridge which of the two shows. */
    static String eventPage(Request r) throws Fault {
        String list = "/v2/event/eventList.do?jsInterface=" + r.bridge();
        String back = script("function showEventList() { location.href = '" + list + "' }");
        if (r.param("eventSeq") != null) {
            Event event = event(r.state, r.param("eventSeq"));
            return html(event.title, "<p id=\"period\">" + escape(event.period) + "</p>", link("list", list, "목록"),
                    button("main", call(r.bridge(), "call", r.message(Map.of("id", "main"))), "메인으로"),
                    back, script(call(EVENT_PAGE_BRIDGE, "setCurrentPageDetail")));
        }
        StringBuilder items = new StringBuilder("<ul>");
        for (Event e : r.state.events) {
            items.append("<li>").append(link("event-" + e.seq, list + "&eventSeq=" + e.seq, e.title)).append("</li>");
        }
        return html("이벤트", items.append("</ul>").toString(), back, script(call(EVENT_PAGE_BRIDGE, "setCurrentPageList")));
    }

    /** The member's finance home: card balance, a link to the app's events, and the way back to the app's main screen. */
    static String financePage(Request r) throws Fault {
        User user = member(r);
        return html("금융", "<p id=\"name\">" + escape(user.name) + "님</p>",
                "<p id=\"balance\">POP 잔액 " + String.format("%,d", user.cardBalance) + "원</p>",
                link("event", "mobilepop://deeplink?linkUrl=/event/main", "이벤트 보기"),
                button("close", call(r.bridge(), "call", r.message(Map.of("id", "close"))), "메인으로"));
    }

    /** A shopping menu page (its title by path) for the member or guest who opens it. */
    static String shoppingPage(Request r) throws Fault {
        User user = r.member();
        return html(SHOPPING_TITLES.get(r.path), "<p id=\"user\">" + (user == null ? "비회원" : escape(user.name) + "님") + "</p>",
                button("close", call(r.bridge(), "call", r.message(Map.of("id", "close"))), "메인으로"));
    }

    /** The shop hub's item list: each shop opens in the app's shop screen through its deep link. */
    static String shopHubPage(Request r) {
        StringBuilder items = new StringBuilder("<ul>");
        for (Shop shop : r.state.shopHub) {
            String deepLink = "mobilepop://deeplink?linkUrl=mycard.shoppinghub&linkKey=" + shop.seq + "&linkWebUrl="
                    + java.net.URLEncoder.encode(shop.url, java.nio.charset.StandardCharsets.UTF_8);
            items.append("<li>").append(link("shop-" + shop.seq, deepLink, shop.name))
                    .append(" <span>").append(escape(shop.category)).append("</span></li>");
        }
        return html("쇼핑허브", items.append("</ul>").toString());
    }

    /** The member's GS&POINT: points to use (benefit page) or the point payments (history page). */
    static String gsPointPage(Request r) throws Fault {
        GsPoint points = r.state.gsPoint(member(r));
        StringBuilder body = new StringBuilder("<p id=\"remain\">사용 가능 " + String.format("%,d", points.remain()) + "P</p>");
        if (r.path.endsWith("gsPointHistory.do")) {
            body.append("<ul id=\"history\">");
            for (Map<String, Object> payment : points.payments) {
                body.append("<li>").append(escape(String.valueOf(payment.get("payDate")))).append(' ')
                        .append(escape(String.valueOf(payment.get("point")))).append("P</li>");
            }
            body.append("</ul>");
        }
        return html("GS&POINT", body.toString(), button("close", call(r.bridge(), "call", r.message(Map.of("id", "close"))), "닫기"));
    }

    /**
     * The real-name (AML) check: a member with no check to pass is told so and the page hands the app its result;
     * otherwise the page offers the check by ID card (a link with a one-time check token) or by the mobile-ID app.
     */
    static String verifyPage(Request r) throws Fault {
        User user = member(r);
        if (user.amlMessage == null) {
            return html("본인 인증", "<p>이미 인증을 마쳤습니다.</p>", script(call(r.bridge(), "call", r.message(Map.of("method", "verified")))));
        }
        String token = r.state.randomHex(24);
        r.state.amlChecks.put(token, user.id);
        String m200 = java.util.Base64.getEncoder().encodeToString(PopJson.write(Map.of("checkToken", token)).getBytes());
        return html("본인 인증", "<p>" + escape(user.name) + "님, 신분증으로 본인 인증을 해 주세요.</p>",
                link("verify", "/v2/webview/commonverify/verify.do?token=" + token + "&jsInterface=" + r.bridge(), "신분증 인증하기"),
                button("mobileId", call(MOBILE_ID_BRIDGE, "onStartMobileId", m200), "모바일 신분증으로 인증하기"));
    }

    /** The check of a token of verifyPage: the member has passed (no notice any more); the page hands the app the result. */
    static String verifiedPage(Request r) throws Fault {
        String userId = r.state.amlChecks.remove(String.valueOf(r.param("token")));
        if (userId == null) throw new Fault("2401", "인증 요청이 만료되었습니다. 다시 시도해 주세요.");
        r.state.users.get(userId).amlMessage = null;
        return html("본인 인증", "<p>인증이 완료되었습니다.</p>", script(call(r.bridge(), "call", r.message(Map.of("method", "verified")))));
    }

    private static Event event(PopState state, String seq) throws Fault {
        for (Event e : state.events) {
            if (String.valueOf(e.seq).equals(seq)) return e;
        }
        throw new Fault("2301", "종료되었거나 없는 이벤트입니다.");
    }

    private static User member(Request r) throws Fault {
        User user = r.member();
        if (user == null) throw new Fault("1101", "로그인 후 이용할 수 있습니다.");
        return user;
    }
}
