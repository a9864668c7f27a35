package popserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import popserver.PopServer.Fault;
import popserver.PopState.Device;
import popserver.PopState.Token;
import popserver.PopState.TokenKind;
import popserver.PopState.User;

/**
 * Stand-in for the POP server: its web pages, the ones the app's web views load (the pages of unnamed.ServiceUrls and
 * the shopping menu pages), served for the paths that are no command, by GET or POST. The area files register them
 * ({@code server.page(path, page)}) beside their commands.
 * <p>
 * A web view of the app posts (CustomWebView/PopWebView.loadPostUrl) {@code encData}: the encrypted JSON of its
 * parameters (osType, channel, deviceUniqueId, inAppYn, account = the access token, and the screen's own); the query
 * holds {@code jsInterface}, the name the screen gave its JavaScript bridge (CommonUtils.buildShareUrl). A page talks
 * to the app through that bridge with plain script statements {@code bridge.method('text', ...)} ({@link #call}),
 * on load in a {@code <script>} or from a button's onclick; a message for a bridge's {@code call(...)} is encrypted
 * as the app's AesHelper decrypts it ({@link Request#message}). Links go to other pages or to the app's deep links.
 */
final class PopPages {

    private PopPages() {
    }

    /** One page: its HTML for a request. A fault is shown as an error page. */
    interface Page {
        String render(Request request) throws Fault;
    }

    /** One page request as a page sees it: the query, the form and the decrypted encData together. */
    static final class Request {
        final PopServer server;
        final PopState state;
        final String path;
        final Map<String, String> params;

        Request(PopServer server, String path, Map<String, String> params) {
            this.server = server;
            this.state = server.state;
            this.path = path;
            this.params = params;
        }

        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        /** The name of the screen's bridge (the jsInterface of the URL). */
        String bridge() {
            return params.getOrDefault("jsInterface", "");
        }

        /** The calling device, by the deviceUniqueId the web view posted. */
        Device device() {
            return state.device(param("deviceUniqueId"));
        }

        /** The member of a live session (the posted access token of that device), or null for a guest. */
        User member() {
            Token token = state.find(param("account"), TokenKind.ACCESS, param("deviceUniqueId"));
            return token == null || token.userId == null ? null : state.users.get(token.userId);
        }

        /** A message for the app's bridge call(...): the JSON encrypted as AesHelper decrypts it. */
        String message(Map<String, Object> json) throws Fault {
            try {
                return server.crypto.encrypt(PopJson.write(json));
            } catch (Exception e) {
                throw new Fault("9999", "메시지를 만들 수 없습니다: " + e);
            }
        }
    }

    static void serve(PopServer server, HttpExchange exchange, String path, Page page) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (!"GET".equals(exchange.getRequestMethod())) params.putAll(PopServer.pairs(query));
        params.putAll(PopServer.form(exchange));
        String enc = params.remove("encData");
        if (enc != null && server.crypto.requestKey != null) {
            try {
                params.putAll(PopServer.flatten(PopJson.parse(server.crypto.decrypt(enc))));
            } catch (Exception e) {
                server.log(path + " -> 400: encData does not decrypt: " + e);
                PopServer.send(exchange, 400, "text/plain", "encData can't be read");
                return;
            }
        }
        String html;
        synchronized (server.state) {
            try {
                html = page.render(new Request(server, path, params));
                server.log("page " + path + " " + params.keySet());
            } catch (Fault f) {
                html = html("오류", "<p id=\"error\">" + escape(f.getMessage()) + "</p>");
                server.log("page " + path + " " + params.keySet() + " -> " + f.code + " " + f.getMessage());
            }
        }
        PopServer.send(exchange, 200, "text/html", html);
    }

    /** A plain page with a title and its body. */
    static String html(String title, String... body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>\n<body>\n<h1>"
                + escape(title) + "</h1>\n" + String.join("\n", body) + "\n</body></html>\n";
    }

    /** A script run when the page has loaded. */
    static String script(String... statements) {
        return "<script>\n" + String.join(";\n", statements) + ";\n</script>";
    }

    /** A statement calling the app's bridge: bridge.method('arg', ...). */
    static String call(String bridge, String method, String... args) {
        StringBuilder sb = new StringBuilder(bridge).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? "'" : ", '").append(args[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
        }
        return sb.append(')').toString();
    }

    static String button(String id, String onclick, String text) {
        return "<button id=\"" + id + "\" onclick=\"" + escape(onclick) + "\">" + escape(text) + "</button>";
    }

    static String link(String id, String href, String text) {
        return "<a id=\"" + id + "\" href=\"" + escape(href) + "\">" + escape(text) + "</a>";
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
