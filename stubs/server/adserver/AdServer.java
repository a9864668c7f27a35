package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the offerwall's ad server (an ad service), which the bundled offerwall SDK
 * (com.eltetec.offerwall.utils.loader.ApiRequest: POST forms to {@code <base>/<path>.pin}) talks to and which can't
 * be had here. Plain Java on the JDK's HTTP server, on 127.0.0.1; the app is pointed at it by the system property
 * {@code eltetec.offerwall.url}.
 * <p>
 * It holds the publisher apps (by their pubkey) and the ads (campaigns) they show, and per user (pubkey + usrkey)
 * the ads tried and completed and the inquiries sent; every answer is computed from these and from the request:
 * {@code offerSDK} (offer list), {@code viewSDK} (one ad's page), {@code attp} (taking part: the ad's landing page,
 * {@code GET /ad/<appkey>}), {@code comp} (the reward of an ad taken part in, once), {@code suc} (completed or not),
 * {@code offer_point_lists} (rewards history), {@code offer_cs_app} (ads the user took part in) and
 * {@code offer_cs_reg} (an inquiry). Start: {@link #start(int)} and {@link #stop()}.
 */
public final class AdServer {

    /** A publisher app: its offerwall's title, point unit, colour and bottom link. */
    public static final class Publisher {
        public final String key, title, pointUnit, color, bottomText, bottomUrl;

        Publisher(String key, String title, String pointUnit, String color, String bottomText, String bottomUrl) {
            this.key = key;
            this.title = title;
            this.pointUnit = pointUnit;
            this.color = color;
            this.bottomText = bottomText;
            this.bottomUrl = bottomUrl;
        }
    }

    /** An ad: what the user does (action) for the reward. */
    public static final class Campaign {
        public final String appKey, name, kind, category, action, description;
        public final int categoryInt, reward;
        public final boolean premium;

        Campaign(String appKey, String name, String kind, String category, int categoryInt, int reward,
                 String action, String description, boolean premium) {
            this.appKey = appKey;
            this.name = name;
            this.kind = kind;
            this.category = category;
            this.categoryInt = categoryInt;
            this.reward = reward;
            this.action = action;
            this.description = description;
            this.premium = premium;
        }
    }

    /** A user's taking part in an ad: tried (attp) and, once rewarded, completed (comp). */
    public static final class Participation {
        public final String pubKey, userKey, appKey;
        public long triedAt, completedAt;

        Participation(String pubKey, String userKey, String appKey) {
            this.pubKey = pubKey;
            this.userKey = userKey;
            this.appKey = appKey;
        }
    }

    /** An inquiry sent from the offerwall's contact screen. */
    public static final class Inquiry {
        public final String pubKey, userKey, type, appKey, name, phone, email, text;

        Inquiry(Map<String, String> p) {
            pubKey = p.get("pubkey");
            userKey = p.get("usrkey");
            type = p.get("cate");
            appKey = p.get("appkey");
            name = p.get("usr_nm");
            phone = p.get("cs_phone");
            email = p.get("cs_email");
            text = p.get("context");
        }
    }

    public final Map<String, Publisher> publishers = new LinkedHashMap<>();
    public final Map<String, Campaign> campaigns = new LinkedHashMap<>();
    public final List<Participation> participations = new ArrayList<>();
    public final List<Inquiry> inquiries = new ArrayList<>();
    private HttpServer http;

    public AdServer() {
        publishers.put("mobilepop_offerwall", new Publisher("mobilepop_offerwall", "POP 무료 충전", "원", "#C01734",
                "무료 충전 안내", "https://www.example.com/free-charge"));
        add(new Campaign("ad_survey_01", "쇼핑 습관 설문", "CPA", "참여형", 3, 300,
                "설문 10문항에 답하면 300원 적립", "5분이면 끝나는 쇼핑 설문입니다.", true));
        add(new Campaign("ad_signup_02", "가계부 서비스 회원가입", "CPA", "가입형", 4, 500,
                "회원가입을 마치면 500원 적립", "새 가계부 서비스에 가입해 보세요.", false));
        add(new Campaign("ad_install_03", "퍼즐 게임 설치", "CPI", "설치형", 1, 200,
                "설치 후 실행하면 200원 적립", "퍼즐 게임을 설치하고 실행해 보세요.", false));
    }

    private void add(Campaign c) {
        campaigns.put(c.appKey, c);
    }

    /** Starts a server on 127.0.0.1:port. */
    public static AdServer start(int port) throws IOException {
        AdServer server = new AdServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = form(exchange);
            Map<String, Object> reply;
            synchronized (this) {
                if (path.startsWith("ad/")) {
                    Campaign c = campaigns.get(path.substring(3));
                    send(exchange, c == null ? 404 : 200, "text/html", c == null ? "" : "<h1>" + c.name + "</h1><p>" + c.action + "</p>");
                    return;
                }
                reply = answer(path.replaceFirst("\\.pin$", ""), p, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            }
            System.out.println("[ad-server] " + path + " " + p.get("appkey") + " -> "
                    + (reply == null ? 404 : reply.containsKey("code") ? reply.get("code") : reply.get("status")));
            send(exchange, reply == null ? 404 : 200, "application/json", reply == null ? "" : json(reply));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p, String base) {
        Publisher pub = publishers.get(p.get("pubkey"));
        String user = p.containsKey("usrkey") ? p.get("usrkey") : p.get("userkey");
        Campaign ad = campaigns.get(p.get("appkey"));
        boolean known = ad != null && pub != null && !empty(user);
        Participation part = known ? find(pub.key, user, ad.appKey) : null;
        switch (path) {
            case "offerSDK": {
                if (pub == null || empty(user)) return status("F", "등록되지 않은 매체 또는 사용자입니다.");
                Map<String, Object> m = status("S", "");
                int total = 0;
                List<Object> items = new ArrayList<>();
                for (Campaign c : campaigns.values()) {
                    Participation cp = find(pub.key, user, c.appKey);
                    if (cp != null && cp.completedAt > 0) total += c.reward;
                    items.add(item(c, cp, pub));
                }
                m.put("point_unit", pub.pointUnit);
                m.put("total_point", total);
                m.put("pub_title", pub.title);
                m.put("bottom_txt", pub.bottomText);
                m.put("bottom_url", pub.bottomUrl);
                m.put("color_flag", pub.color);
                m.put("item_list", items);
                return m;
            }
            case "viewSDK": {
                if (!known) return code(11, "종료되었거나 없는 광고입니다.");
                Map<String, Object> m = item(ad, part, pub);
                m.put("code", 0);
                m.put("complete_flag", part != null && part.completedAt > 0 ? "Y" : "N");
                m.put("try_flag", part != null && part.triedAt > 0 ? 1 : 0);
                m.put("all_attp_text", "이미 참여한 광고는 다시 적립되지 않습니다.");
                m.put("ins_comp_text", ad.action);
                m.put("view_title", ad.name);
                m.put("view_img", "");
                m.put("view_desc", ad.description);
                m.put("icon_img", "");
                m.put("menu_category1", 0);
                return m;
            }
            case "attp": {
                if (!known) return code(11, "종료되었거나 없는 광고입니다.");
                if (part == null) {
                    part = new Participation(pub.key, user, ad.appKey);
                    part.triedAt = System.currentTimeMillis();
                    participations.add(part);
                }
                if (part.completedAt > 0) return code(23, "이미 참여를 마친 광고입니다.");
                Map<String, Object> m = code(0, "");
                m.put("custom_url", base + "ad/" + ad.appKey);
                return m;
            }
            case "comp": {
                if (!known) return code(11, "종료되었거나 없는 광고입니다.");
                if (part == null) return code(31, "광고에 먼저 참여해 주세요.");
                if (part.completedAt > 0) return code(21, "이미 적립된 광고입니다.");
                part.completedAt = System.currentTimeMillis();
                return code(0, ad.reward + pub.pointUnit + "이 적립되었습니다.");
            }
            case "suc":
                return code(part != null && part.completedAt > 0 ? 0 : 31, "");
            case "offer_point_lists": {
                if (pub == null || empty(user)) return status("F", "등록되지 않은 매체 또는 사용자입니다.");
                Map<String, Object> m = status("S", "");
                List<Object> items = new ArrayList<>();
                for (Participation each : participations) {
                    if (each.completedAt > 0 && each.pubKey.equals(pub.key) && each.userKey.equals(user)) {
                        Campaign c = campaigns.get(each.appKey);
                        Map<String, Object> line = new LinkedHashMap<>();
                        line.put("app_nm", c.name);
                        line.put("suc_date", new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(each.completedAt)));
                        line.put("coin", c.reward + pub.pointUnit);
                        items.add(line);
                    }
                }
                m.put("item_list", items);
                return m;
            }
            case "offer_cs_app": {
                if (pub == null || empty(user)) return status("F", "등록되지 않은 매체 또는 사용자입니다.");
                Map<String, Object> m = status("S", "");
                List<Object> items = new ArrayList<>();
                for (Participation each : participations) {
                    if (each.pubKey.equals(pub.key) && each.userKey.equals(user)) {
                        Map<String, Object> line = new LinkedHashMap<>();
                        line.put("appkey", each.appKey);
                        line.put("app_nm", campaigns.get(each.appKey).name);
                        items.add(line);
                    }
                }
                m.put("item_list", items);
                return m;
            }
            case "offer_cs_reg": {
                Inquiry q = new Inquiry(p);
                if (pub == null || empty(user)) return code(9999, "등록되지 않은 매체 또는 사용자입니다.");
                for (String v : new String[]{q.type, q.name, q.phone, q.email, q.text}) {
                    if (empty(v)) return code(41, "문의 항목을 모두 입력해 주세요.");
                }
                inquiries.add(q);
                return code(0, "");
            }
            default:
                return null;
        }
    }

    /** An ad as the offer list shows it, with this user's state. */
    private static Map<String, Object> item(Campaign c, Participation part, Publisher pub) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appkey", c.appKey);
        m.put("app_nm", c.name);
        m.put("ad_flag", c.kind);
        m.put("ad_category", c.category);
        m.put("ad_category_int", c.categoryInt);
        m.put("app_icon", "");
        m.put("context", c.action);
        m.put("action_plan", c.action);
        m.put("package_nm", "");
        m.put("coin", c.reward + pub.pointUnit);
        m.put("coinInt", c.reward);
        m.put("point_unit", pub.pointUnit);
        m.put("color_flag", pub.color);
        m.put("try_flag", part != null && part.triedAt > 0 ? "1" : "0");
        m.put("target_ok_package", "");
        m.put("target_no_package", "");
        m.put("cps_flag", part != null && part.completedAt > 0 ? "Y" : "N");
        m.put("premium_flag", c.premium ? 1 : 0);
        m.put("list_title", c.name);
        m.put("list_sub_text", c.description);
        m.put("list_img_a", "");
        m.put("list_img_b", "");
        return m;
    }

    private Participation find(String pubKey, String userKey, String appKey) {
        for (Participation each : participations) {
            if (each.pubKey.equals(pubKey) && each.userKey.equals(userKey) && each.appKey.equals(appKey)) return each;
        }
        return null;
    }

    private static Map<String, Object> status(String status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> code(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || s.equals("null");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Compact JSON of maps, lists, strings and numbers. */
    static String json(Object v) {
        if (v instanceof Map) {
            StringBuilder out = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return out.append('}').toString();
        }
        if (v instanceof List) {
            StringBuilder out = new StringBuilder("[");
            for (Object each : (List<?>) v) {
                out.append(out.length() > 1 ? "," : "").append(json(each));
            }
            return out.append(']').toString();
        }
        if (v instanceof Number) return v.toString();
        return "\"" + String.valueOf(v).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
