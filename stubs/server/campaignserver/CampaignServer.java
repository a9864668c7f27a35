package campaignserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the campaign SDK's server (an ad service), which the bundled SDK (com.belnovex.android.BelnoVexManager:
 * form POSTs to {@code <belnovex.server.url>/<path>}, answered with JSON {@code {"code":..,"message":..,...}}, "200"
 * or "201" for done) talks to and which can't be had here. Plain Java on the JDK's HTTP server, on 127.0.0.1.
 * <p>
 * It holds the apps (key and secret; the POP app's as AppFlavor names them), the devices they registered (index,
 * push token, identity, push on or off) and the campaigns with their messages (title, text, colours, view mode,
 * image), and per message the devices that were shown it (read) and that clicked it (check). Every answer comes
 * from these and the request: {@code device/register}, {@code device/identity}, {@code device/info},
 * {@code device/push}, {@code campaign/message}, {@code campaign/read}, {@code campaign/check}; {@code GET
 * image/<m_idx>.png} is a message's image. Refusals: 400 a parameter missing, 401 an unknown app key or a wrong
 * secret, 404 an unknown device or message. Start: {@link #start(int)} and {@link #stop()}.
 */
public final class CampaignServer {

    /** A device an app registered. */
    public static final class Device {
        public final String idx, appKey;
        public String token, packageName, model, osVersion, identity;
        /** Off until the app turns it on (device/push). */
        public boolean pushEnabled;

        Device(String idx, String appKey) {
            this.idx = idx;
            this.appKey = appKey;
        }
    }

    /** A campaign's message, and the devices that were shown it and that clicked it. */
    public static final class Message {
        public final String campaignIdx, idx, mode, title, text, bgColor, fontColor, linkUrl;
        public final boolean image;
        public final List<String> readBy = new ArrayList<>(), clickedBy = new ArrayList<>();

        Message(String campaignIdx, String idx, String mode, String title, String text, String bgColor,
                String fontColor, String linkUrl, boolean image) {
            this.campaignIdx = campaignIdx;
            this.idx = idx;
            this.mode = mode;
            this.title = title;
            this.text = text;
            this.bgColor = bgColor;
            this.fontColor = fontColor;
            this.linkUrl = linkUrl;
            this.image = image;
        }
    }

    /** App key to secret. */
    public final Map<String, String> apps = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Message> messages = new LinkedHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public CampaignServer() {
        String[] app = popAppKeys();
        if (app != null) {
            apps.put(app[0], app[1]);
        }
        message(new Message("1", "1", "ps", "충전 혜택이 도착했어요", "오늘 POP 카드를 충전하면 5% 적립해 드려요.",
                "#FFFFFF", "#222222", "", false));
        message(new Message("1", "2", "cp", "봄맞이 쿠폰", "쿠폰함에서 봄맞이 할인 쿠폰을 받아 가세요.",
                "#E5173F", "#FFFFFF", "", true));
    }

    private void message(Message m) {
        messages.put(m.idx, m);
    }

    public static CampaignServer start(int port) throws IOException {
        CampaignServer server = new CampaignServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "campaign-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        System.out.println("[campaign-server] listening on 127.0.0.1:" + server.http.getAddress().getPort());
        return server;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    /** AppFlavor's BELNOVEX_APP_KEY and BELNOVEX_APP_SECRET when the app's classes are on the class path. */
    private static String[] popAppKeys() {
        try {
            Class<?> flavor = Class.forName("com.bralazo.mobilepop.common.util.AppFlavor");
            return new String[]{(String) flavor.getField("BELNOVEX_APP_KEY").get(null),
                    (String) flavor.getField("BELNOVEX_APP_SECRET").get(null)};
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    /** A refusal, answered with its code. */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("image/") && path.endsWith(".png")) {
                Message m = messages.get(path.substring(6, path.length() - 4));
                if (m == null || !m.image) {
                    send(exchange, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", image(m));
                }
                return;
            }
            Map<String, String> params = form(exchange);
            Map<String, Object> answer = new LinkedHashMap<>();
            String code;
            synchronized (this) {
                try {
                    code = handle(path, params, answer, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                    answer.put("message", "성공");
                } catch (Refusal r) {
                    code = r.code;
                    answer.clear();
                    answer.put("message", r.getMessage());
                }
            }
            answer.put("code", code);
            System.out.println("[campaign-server] " + path + " " + params.keySet() + " -> " + code);
            send(exchange, 200, "application/json", json(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Carries out one request into the answer and returns its code. */
    private String handle(String path, Map<String, String> p, Map<String, Object> answer, String base) throws Refusal {
        String appKey = require(p, "appkey");
        if (!apps.containsKey(appKey) || !apps.get(appKey).equals(p.get("appsecret"))) {
            throw new Refusal("401", "등록되지 않은 앱이거나 시크릿이 맞지 않습니다.");
        }
        if (path.equals("device/register")) {
            Device d = devices.get(p.getOrDefault("idx", ""));
            String code = d != null && d.appKey.equals(appKey) ? "201" : "200";
            if (code.equals("200")) {
                d = new Device(String.valueOf(devices.size() + 1), appKey);
                devices.put(d.idx, d);
            }
            d.token = require(p, "token");
            d.packageName = p.get("package_name");
            d.model = p.get("device_model");
            d.osVersion = p.get("os_version");
            answer.put("idx", d.idx);
            return code;
        }
        Device d = devices.get(require(p, "idx"));
        if (d == null || !d.appKey.equals(appKey)) {
            throw new Refusal("404", "등록되지 않은 기기입니다.");
        }
        switch (path) {
            case "device/identity":
                d.identity = require(p, "identity");
                return "200";
            case "device/push":
                d.pushEnabled = "A".equals(require(p, "activity"));
                return "200";
            case "device/info":
                answer.put("idx", d.idx);
                answer.put("token", d.token);
                answer.put("identity", d.identity == null ? "" : d.identity);
                answer.put("activity", d.pushEnabled ? "A" : "D");
                answer.put("device_model", d.model);
                return "200";
            default:
                break;
        }
        Message m = messages.get(require(p, "m_idx"));
        if (m == null || !m.campaignIdx.equals(require(p, "c_idx"))) {
            throw new Refusal("404", "캠페인 메시지가 없습니다.");
        }
        switch (path) {
            case "campaign/message":
                answer.put("c_idx", m.campaignIdx);
                answer.put("m_idx", m.idx);
                answer.put("vmode", m.mode);
                answer.put("m_title", m.title);
                answer.put("m_msg", m.text);
                answer.put("m_bgcolor", m.bgColor);
                answer.put("m_fontcolor", m.fontColor);
                answer.put("m_link_url", m.linkUrl);
                answer.put("m_img_link", m.image ? base + "image/" + m.idx + ".png" : "");
                return "200";
            case "campaign/read":
                return record(m.readBy, d.idx);
            case "campaign/check":
                return record(m.clickedBy, d.idx);
            default:
                throw new Refusal("404", "없는 요청입니다: " + path);
        }
    }

    /** The device is added to the message's list once: "200" the first time, "201" after. */
    private static String record(List<String> list, String idx) {
        if (list.contains(idx)) {
            return "201";
        }
        list.add(idx);
        return "200";
    }

    private static String require(Map<String, String> p, String name) throws Refusal {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            throw new Refusal("400", name + " 값이 없습니다.");
        }
        return v;
    }

    /** The message's image: 600x400 in its background colour, its text colour in a band across the middle. */
    private static byte[] image(Message m) throws IOException {
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(m.bgColor));
        g.fillRect(0, 0, 600, 400);
        g.setColor(Color.decode(m.fontColor));
        g.fillRect(0, 180, 600, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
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

    private static String json(Map<String, Object> map) {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (b.length() > 1) b.append(',');
            b.append(quote(e.getKey())).append(':').append(quote(String.valueOf(e.getValue())));
        }
        return b.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
