package popserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import popserver.PopState.Device;
import popserver.PopState.Settings;
import popserver.PopState.TokenKind;
import popserver.PopState.User;

/**
 * Stand-in for the POP server: its operator's side, for runs and tests (not part of the app's protocol).
 * <ul>
 * <li>{@code GET /admin/state}: settings, devices, users and tokens as JSON.</li>
 * <li>{@code GET|POST /admin/config}: shows the settings; form fields (forceUpdate, minVersion, lastVersion,
 * alertMessage, shutdown, popUpUrl, maxUnlockTry, maxResetCount, accessTokenSeconds) change them.</li>
 * <li>{@code POST /admin/tokens/expire}: the access tokens of deviceUniqueId (or of every device) run out now,
 * so the next command that needs a session gets HTTP 401.</li>
 * <li>{@code POST /admin/members}: makes the device deviceUniqueId a member device of a new user (name), or of the
 * user userId, with an auto-login token, as a log-in on that device would; answers {userId, rememberMeToken}.</li>
 * <li>{@code POST /admin/users}: a new member (name) with no device yet, whose card holds balance; answers {userId,
 * phoneNo}.</li>
 * <li>{@code POST /admin/cards}: changes the card of the member userId: balance, bankName (the easy-pay account;
 * empty for none), amlMessage (the real-name check the member must pass; empty for none).</li>
 * <li>{@code POST /admin/payments}: a shop's till pays amount (and store, and benefit/benefitName: its discount) with a payment code (barcode) of
 * CmdOfflineQrCode; answers the recorded payment, or HTTP 409 with the refusal's code and message.</li>
 * <li>{@code POST /admin/coupons}: issues a coupon (see {@link CouponCommands#issue}); answers the coupon.</li>
 * <li>{@code POST /admin/deliveries/receive}: a store's till takes in the parcel of reservation deliveryOrderNo
 * (status 02 and an invoice number; it can no longer be cancelled); answers the reservation.</li>
 * <li>{@code POST /admin/charges}: a shop's till (shop) charges amount against a charge barcode (barcode), as
 * {@link ChargeCommands#charge} does; a barcode that can't be charged is answered 409 with the reason.</li>
 * <li>{@code POST /admin/profiles}: changes the settings of the member userId: email, phone.</li>
 * </ul>
 */
final class PopAdmin {

    private PopAdmin() {
    }

    static void serve(PopServer server, HttpExchange exchange, String path) throws IOException {
        Map<String, String> form = PopServer.form(exchange);
        PopState state = server.state;
        Object reply;
        synchronized (state) {
            switch (path) {
                case "state":
                    reply = state.toJson();
                    break;
                case "config":
                    configure(state.settings, form);
                    reply = state.settings.toJson();
                    break;
                case "tokens/expire": {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("expired", state.expireAccessTokens(form.get("deviceUniqueId")));
                    reply = m;
                    break;
                }
                case "members": {
                    Device device = state.device(form.get("deviceUniqueId"));
                    if (device == null) {
                        PopServer.send(exchange, 404, "text/plain", "no device " + form.get("deviceUniqueId"));
                        return;
                    }
                    User user = form.containsKey("userId") ? state.users.get(form.get("userId"))
                            : state.addUser(form.getOrDefault("name", "회원"));
                    device.userId = user.id;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", user.id);
                    m.put("rememberMeToken", state.issue(TokenKind.REMEMBER_ME, device, user.id).value);
                    reply = m;
                    break;
                }
                case "users": {
                    User user = state.addUser(form.getOrDefault("name", "회원"));
                    user.cardBalance = Long.parseLong(form.getOrDefault("balance", "0"));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", user.id);
                    m.put("phoneNo", user.phoneNo);
                    reply = m;
                    break;
                }
                case "cards": {
                    User user = state.users.get(form.get("userId"));
                    if (user == null) {
                        PopServer.send(exchange, 404, "text/plain", "no user " + form.get("userId"));
                        return;
                    }
                    if (form.containsKey("balance")) user.cardBalance = Long.parseLong(form.get("balance"));
                    if (form.containsKey("bankName")) user.bankName = form.get("bankName").isEmpty() ? null : form.get("bankName");
                    if (form.containsKey("amlMessage")) user.amlMessage = form.get("amlMessage").isEmpty() ? null : form.get("amlMessage");
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", user.id);
                    m.put("balance", user.cardBalance);
                    m.put("bankName", user.bankName);
                    reply = m;
                    break;
                }
                case "coupons":
                    reply = CouponCommands.issue(state, form);
                    break;
                case "payments":
                    try {
                        reply = PayCommands.pay(state, form);
                    } catch (PopServer.Fault f) {
                        PopServer.send(exchange, 409, "text/plain", f.code + " " + f.getMessage());
                        return;
                    }
                    break;
                case "charges":
                    try {
                        reply = ChargeCommands.charge(state, form.get("barcode"), Long.parseLong(form.getOrDefault("amount", "0")),
                                form.getOrDefault("shop", "GS25"));
                    } catch (PopServer.Fault f) {
                        PopServer.send(exchange, 409, "text/plain", f.code + " " + f.getMessage());
                        return;
                    }
                    break;
                case "deliveries/receive": {
                    Map<String, Object> delivery = DeliveryCommands.receive(state, form.get("deliveryOrderNo"));
                    if (delivery == null) {
                        PopServer.send(exchange, 404, "text/plain", "no reservation to take in " + form.get("deliveryOrderNo"));
                        return;
                    }
                    reply = delivery;
                    break;
                }
                case "profiles": {
                    User user = state.users.get(form.get("userId"));
                    if (user == null) {
                        PopServer.send(exchange, 404, "text/plain", "no user " + form.get("userId"));
                        return;
                    }
                    PopState.Profile profile = state.profile(user.id);
                    if (form.containsKey("email")) profile.email = form.get("email");
                    if (form.containsKey("phone")) profile.phone = form.get("phone");
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("userId", user.id);
                    m.put("email", profile.email);
                    m.put("phone", profile.phone);
                    reply = m;
                    break;
                }
                default:
                    PopServer.send(exchange, 404, "text/plain", "no admin page " + path);
                    return;
            }
        }
        server.log("admin/" + path + " " + form);
        PopServer.send(exchange, 200, "application/json", PopJson.write(reply));
    }

    private static void configure(Settings s, Map<String, String> form) {
        for (Map.Entry<String, String> e : form.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "forceUpdate": s.forceUpdate = Boolean.parseBoolean(v); break;
                case "minVersion": s.minVersion = v.isEmpty() ? null : v; break;
                case "lastVersion": s.lastVersion = v.isEmpty() ? null : v; break;
                case "alertMessage": s.alertMessage = v; break;
                case "shutdown": s.shutdown = Boolean.parseBoolean(v); break;
                case "popUpUrl": s.popUpUrl = v; break;
                case "maxUnlockTry": s.maxUnlockTry = Integer.parseInt(v); break;
                case "maxResetCount": s.maxResetCount = Integer.parseInt(v); break;
                case "accessTokenSeconds": s.accessTokenSeconds = Long.parseLong(v); break;
                default: throw new IllegalArgumentException("unknown setting " + e.getKey());
            }
        }
    }
}
