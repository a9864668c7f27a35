package popserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the POP server, which the app's commands (unnamed.BaseHttpRequest, paths from unnamed.CommandIds)
 * talk to and which can't be had here. Plain Java on the JDK's HTTP server, on 127.0.0.1.
 * <p>
 * One handler per command path, relative to the server root (the app's {@code pop.server.url}); the handlers are
 * registered by {@link DeviceCommands}, {@link AuthCommands} and the like; a path that is no command may be one of the
 * server's web pages ({@link PopPages}). A request is a form body; an encrypted
 * command's form holds {@code encData}, the encrypted JSON of its parameters (see {@link PopCrypto}), with the
 * device id and token the app adds (V1: dvcUniqueId/accessToken, V2: deviceUniqueId/authToken). A command that
 * needs a session answers HTTP 401 to an unknown or expired access token. Otherwise the answer is the envelope
 * BaseHttpRequest.parseResponse reads, encrypted for encrypted commands:
 * V1 {@code {"resultCode":"0000","resultMessage":..,"data":{..}}}, V2 {@code {"code":"0000","message":..,"data":{..}}}.
 * <p>
 * Start: {@code java -cp target/stub-server:target/classes popserver.PopServer [options]} or, in-process,
 * {@link #start(int, String...)} and {@link #stop()}. Options: see {@link #USAGE}.
 */
public final class PopServer {

    public static final int DEFAULT_PORT = 18080;

    static final String USAGE = String.join("\n",
            "options:",
            "  --port N              port on 127.0.0.1 (default 18080; 0 picks a free one)",
            "  --force-update        checkAppStart tells every app that an update is required",
            "  --min-version V       apps below V (or sending no version) must update",
            "  --last-version V      apps below V are asked to update",
            "  --alert-message TEXT  notice at the app's start;  --shutdown  the app closes after it",
            "  --popup-url URL       notice web page at the app's start",
            "  --access-token-seconds N   lifetime of access tokens (default 1800)",
            "  --signature-hash H    the app's signing-certificate hash (what CommonUtils.getSignatureHash returns)",
            "  --signing-cert FILE   the app's signing certificate (DER or PEM) to hash instead",
            "                        (default: stubs/server/app-signing-cert.pem if it exists, else the hash is \"\")",
            "  --secret-key B64      the flavor's secret key (default: AppFlavor.SECRET_KEY from the class path)",
            "  --quiet               no request log");

    /** Version of the envelope a command answers in (CommandIds.IF_VERSION). */
    public enum Envelope { V1, V2 }

    /** What a command needs before its handler runs. */
    public enum Auth {
        /** Nothing. */
        NONE,
        /** A live access token of the calling device, else HTTP 401. */
        SESSION
    }

    /** One command's handler: returns the reply's data object or throws a {@link Fault}. */
    public interface Handler {
        Map<String, Object> handle(Call call) throws Fault;
    }

    /** An error answered in the envelope: its code and message reach the app's error popup. */
    public static final class Fault extends Exception {
        public final String code;

        public Fault(String code, String message) {
            super(message);
            this.code = code;
        }

        /** A required parameter is missing. */
        public static Fault missing(String name) {
            return new Fault("1001", "필수 항목(" + name + ")이 없습니다.");
        }
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final PopServer server;
        public final PopState state;
        public final Map<String, String> params;
        /** The calling device's id and the access token it sent (encrypted commands only). */
        public final String deviceId, accessToken;
        /** The session token, for {@link Auth#SESSION} commands. */
        public PopState.Token session;
        private final HttpExchange exchange;

        Call(PopServer server, HttpExchange exchange, Map<String, String> params, Envelope envelope) {
            this.server = server;
            this.state = server.state;
            this.exchange = exchange;
            this.params = params;
            this.deviceId = params.get(envelope == Envelope.V1 ? "dvcUniqueId" : "deviceUniqueId");
            this.accessToken = params.get(envelope == Envelope.V1 ? "accessToken" : "authToken");
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public String require(String name) throws Fault {
            String v = param(name);
            if (v == null) throw Fault.missing(name);
            return v;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private static final class Command {
        final boolean encrypted;
        final Envelope envelope;
        final Auth auth;
        final Handler handler;

        Command(boolean encrypted, Envelope envelope, Auth auth, Handler handler) {
            this.encrypted = encrypted;
            this.envelope = envelope;
            this.auth = auth;
            this.handler = handler;
        }
    }

    public final PopState state = new PopState();
    private final Map<String, Command> commands = new LinkedHashMap<>();
    final Map<String, PopPages.Page> pages = new LinkedHashMap<>();
    PopCrypto crypto;
    private boolean quiet;
    private int port = DEFAULT_PORT;
    private HttpServer http;
    private ExecutorService executor;

    /** A server with the given options (see {@link #USAGE}); not listening yet. */
    public PopServer(String... options) throws IOException {
        configure(options);
        DeviceCommands.register(this);
        AuthCommands.register(this);
        CardCommands.register(this);
        SecureCommands.register(this);
        PayCommands.register(this);
        CouponCommands.register(this);
        DeliveryCommands.register(this);
        WebCommands.register(this);
        ChargeCommands.register(this);
        PointCommands.register(this);
        GiftCommands.register(this);
        UserCommands.register(this);
        PushCommands.register(this);
        HistoryCommands.register(this);
    }

    /** Starts a server with the given options on 127.0.0.1:port. */
    public static PopServer start(int port, String... options) throws IOException {
        PopServer server = new PopServer(options);
        server.listen(port);
        return server;
    }

    public static void main(String[] args) throws IOException {
        if (Arrays.asList(args).contains("--help")) {
            System.out.println(USAGE);
            return;
        }
        PopServer server = new PopServer(args);
        server.listen(server.port);
        System.out.println("POP server stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "pop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        log("listening on 127.0.0.1:" + port() + (crypto.requestKey != null ? ""
                : "; encrypted commands will answer HTTP 400: " + crypto.failure));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    /** Registers a web page under its path (relative to the server root, as in ServiceUrls). */
    public void page(String path, PopPages.Page page) {
        pages.put(path, page);
    }

    /** Registers a command's handler under its path (CommandIds' path, relative to the server root). */
    public void command(String path, boolean encrypted, Envelope envelope, Auth auth, Handler handler) {
        commands.put(path, new Command(encrypted, envelope, auth, handler));
    }

    private void configure(String[] options) throws IOException {
        String hash = null, cert = null, secret = null;
        PopState.Settings s = state.settings;
        for (int i = 0; i < options.length; i++) {
            String o = options[i];
            switch (o) {
                case "--port": port = Integer.parseInt(options[++i]); break;
                case "--force-update": s.forceUpdate = true; break;
                case "--min-version": s.minVersion = options[++i]; break;
                case "--last-version": s.lastVersion = options[++i]; break;
                case "--alert-message": s.alertMessage = options[++i]; break;
                case "--shutdown": s.shutdown = true; break;
                case "--popup-url": s.popUpUrl = options[++i]; break;
                case "--access-token-seconds": s.accessTokenSeconds = Long.parseLong(options[++i]); break;
                case "--signature-hash": hash = options[++i]; break;
                case "--signing-cert": cert = options[++i]; break;
                case "--secret-key": secret = options[++i]; break;
                case "--quiet": quiet = true; break;
                default: throw new IllegalArgumentException("unknown option " + o + "\n" + USAGE);
            }
        }
        if (hash == null) {
            Path file = Path.of(cert != null ? cert : "stubs/server/app-signing-cert.pem");
            if (cert != null || Files.isRegularFile(file)) {
                try {
                    hash = PopCrypto.signatureHash(PopCrypto.readCertificate(file));
                } catch (java.security.GeneralSecurityException e) {
                    throw new IOException(e);
                }
            } else {
                hash = "";
            }
        }
        crypto = PopCrypto.derive(hash, secret != null ? secret : appSecretKey());
    }

    /** AppFlavor.SECRET_KEY when the app's classes are on the class path (read by name: no build dependency). */
    private static String appSecretKey() {
        try {
            return (String) Class.forName("com.bralazo.mobilepop.common.util.AppFlavor")
                    .getField("SECRET_KEY").get(null);
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("admin/")) {
                PopAdmin.serve(this, exchange, path.substring("admin/".length()));
                return;
            }
            if (UserCommands.page(this, exchange, path)) return;
            Command command = commands.get(path);
            if (command == null && pages.containsKey(path)) {
                PopPages.serve(this, exchange, path, pages.get(path));
                return;
            }
            if (command == null) {
                send(exchange, 404, "text/plain", "no command " + path);
                return;
            }
            Map<String, String> params = form(exchange);
            if (command.encrypted) {
                String enc = params.get("encData");
                if (crypto.requestKey == null || enc == null || enc.isEmpty()) {
                    log(path + " -> 400: " + (crypto.requestKey == null ? crypto.failure : "no encData"));
                    send(exchange, 400, "text/plain", "encData can't be read");
                    return;
                }
                try {
                    params = flatten(PopJson.parse(crypto.decrypt(enc)));
                } catch (Exception e) {
                    log(path + " -> 400: encData does not decrypt: " + e);
                    send(exchange, 400, "text/plain", "encData can't be read");
                    return;
                }
            }
            Map<String, Object> reply;
            synchronized (state) {
                Call call = new Call(this, exchange, params, command.envelope);
                if (command.auth == Auth.SESSION) {
                    call.session = state.find(call.accessToken, PopState.TokenKind.ACCESS, call.deviceId);
                    if (call.session == null) {
                        log(path + " -> 401 (access token unknown or expired)");
                        send(exchange, 401, "text/plain", "");
                        return;
                    }
                }
                String code = "0000", message = "정상 처리되었습니다.";
                Map<String, Object> data = null;
                try {
                    data = command.handler.handle(call);
                } catch (Fault f) {
                    code = f.code;
                    message = f.getMessage();
                }
                reply = new LinkedHashMap<>();
                reply.put(command.envelope == Envelope.V1 ? "resultCode" : "code", code);
                reply.put(command.envelope == Envelope.V1 ? "resultMessage" : "message", message);
                if (data != null) reply.put("data", data);
                log(path + " " + params.keySet() + " -> " + code + ("0000".equals(code) ? "" : " " + message));
            }
            String json = PopJson.write(reply);
            if (command.encrypted) {
                send(exchange, 200, "text/plain", crypto.encrypt(json));
            } else {
                send(exchange, 200, "application/json", json);
            }
        } catch (Exception e) {
            log("error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The form fields of the body (POST) or of the query (GET). */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        return pairs("GET".equals(exchange.getRequestMethod()) ? exchange.getRequestURI().getRawQuery()
                : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The decoded fields of a form or query text (a=1&b=2). */
    static Map<String, String> pairs(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The decrypted parameter object as strings (nested values as JSON text). */
    static Map<String, String> flatten(Object json) {
        if (!(json instanceof Map)) throw new IllegalArgumentException("parameters are not a JSON object");
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
            Object v = e.getValue();
            map.put(String.valueOf(e.getKey()), v == null ? null
                    : v instanceof Map || v instanceof java.util.List ? PopJson.write(v) : String.valueOf(v));
        }
        return map;
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    void log(String line) {
        if (!quiet) System.out.println("[pop-server] " + line);
    }
}
