package popserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import popserver.PopPages.Request;
import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.Device;
import popserver.PopState.PhoneCheck;
import popserver.PopState.Profile;
import popserver.PopState.Token;
import popserver.PopState.TokenKind;
import popserver.PopState.User;

/**
 * Stand-in for the POP server: the more tab's and the settings' commands (CmdGetUserInfo, CmdGetPushAgreement,
 * CmdValidScreenNumber, CmdLockUserByUnlockFailed, CmdResetDevice, CmdRetire, CmdPalragoLink) and the web pages the
 * settings open in their web views: the push server's device-info registration (PushHelper.sendDeviceInfo, which
 * keeps the push agreement), and the phone-number change (ezLoginStart.do: the number, sendSms.do: an SMS code made
 * and "sent" to it, mobileAuth.do: back to the app with the number and the code typed, encrypted with the app's key,
 * loginHandler.do: the app posts them decoded, the code is checked and the member's number changed).
 * A page answers HTML, JSON, or a redirect to the app's scheme ({@code mobilepop://host?...}), as the web view expects.
 * The log-in pages of LoginActivity (its bridge {@value #LOGIN_BRIDGE}): ezLoginStart.do asks for the member's phone
 * number, ezLoginAgreeTerms.do (sign-up) shows the terms and asks for a name and the number; loginSms.do sends the
 * SMS code, loginAuth.do checks it, binds the member of that number (a new member with a card on sign-up) to the
 * device with a session and an auto-login token and hands them to the bridge's call(...).
 */
final class UserCommands {

    static final String APP_SCHEME = "mobilepop";
    /** LoginActivity.JS_INTERFACE_NAME: the log-in pages talk to it, the phone-number change to its own bridge. */
    static final String LOGIN_BRIDGE = "loginBridge";
    private static final String EXPIRED = "인증 시간이 지났습니다. 인증번호를 다시 받아 주세요.";
    private static final String WRONG_CODE = "인증번호가 일치하지 않습니다.";
    private static final long SMS_SECONDS = 3 * 60;

    private UserCommands() {
    }

    static void register(PopServer server) {
        server.command("user/getUserInfo", true, Envelope.V1, Auth.SESSION, UserCommands::getUserInfo);
        server.command("push/getPushAgreement", true, Envelope.V1, Auth.SESSION, UserCommands::getPushAgreement);
        server.command("auth/validScreenNumber", true, Envelope.V1, Auth.SESSION, UserCommands::validScreenNumber);
        server.command("user/lockUserByUnlockFailed", true, Envelope.V1, Auth.SESSION, UserCommands::lockUser);
        server.command("device/resetDevice", true, Envelope.V1, Auth.SESSION, UserCommands::resetDevice);
        server.command("user/retire", true, Envelope.V1, Auth.SESSION, UserCommands::retire);
        server.command("app/palragoLink", true, Envelope.V1, Auth.SESSION, UserCommands::palragoLink);
        server.page("v2/api/ezuser/ezLoginStart.do", r -> phonePage(r, false, null));
        server.page("v2/api/ezuser/ezLoginAgreeTerms.do", r -> phonePage(r, true, null));
        server.page("v2/api/ezuser/loginSms.do", UserCommands::loginSmsPage);
        server.page("v2/api/ezuser/loginAuth.do", UserCommands::loginAuthPage);
    }

    /** The user's info (ResGetUserInfo): a member's email, phone and card number; a device's card and service number. */
    static Map<String, Object> getUserInfo(Call call) {
        Device device = call.state.device(call.deviceId);
        User user = call.session.userId == null ? null : call.state.users.get(call.session.userId);
        Profile profile = user == null ? new Profile() : call.state.profile(user.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dvcSeq", String.valueOf(device.seq));
        data.put("phone", profile.phone);
        data.put("email", profile.email);
        data.put("barcode", user != null ? user.cardNo : device.barcode);
        return data;
    }

    /** The device's push agreement (ResGetPushAgreement), as the push registration last set it. */
    static Map<String, Object> getPushAgreement(Call call) {
        Device device = call.state.device(call.deviceId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pushAgreed", device.pushAgreed);
        data.put("eventPushAgreed", device.eventPushAgreed);
        data.put("isDeviceAgreement", device.pushAgreed);
        data.put("isLogined", call.session.userId != null);
        data.put("isUserDevice", device.userId != null);
        return data;
    }

    /**
     * Checks and keeps the member's new screen number (ResValidScreenNumber): 4 digits, neither one digit repeated nor
     * a run (1234, 9876). A number that fails comes back empty and is not kept; the nonce comes back as sent.
     */
    static Map<String, Object> validScreenNumber(Call call) throws Fault {
        String number = call.require("screenNumber");
        String nonceKey = call.require("nonceKey");
        if (call.session.userId == null) throw new Fault("2001", "회원만 화면 잠금을 설정할 수 있습니다.");
        boolean valid = number.matches("\\d{4}") && !repeatedOrRun(number);
        if (valid) call.state.profile(call.session.userId).screenNumber = number;

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nonceKey", nonceKey);
        data.put("screenNumber", valid ? number : "");
        return data;
    }

    private static boolean repeatedOrRun(String digits) {
        int step = digits.charAt(1) - digits.charAt(0);
        if (Math.abs(step) > 1) return false;
        for (int i = 2; i < digits.length(); i++) {
            if (digits.charAt(i) - digits.charAt(i - 1) != step) return false;
        }
        return true;
    }

    /** Too many wrong screen numbers: the member's screen number is dropped and their auto-login ends (ResLogout). */
    static Map<String, Object> lockUser(Call call) {
        Device device = call.state.device(call.deviceId);
        if (call.session.userId != null) call.state.profile(call.session.userId).screenNumber = null;
        call.state.revoke(device, TokenKind.REMEMBER_ME);
        return new LinkedHashMap<>();
    }

    /**
     * Resets the device's info (ResResetDevice): the member and the card are no longer linked to it and its auto-login
     * ends; a device may be reset maxResetCount times.
     */
    static Map<String, Object> resetDevice(Call call) throws Fault {
        Device device = call.state.device(call.deviceId);
        if (device.resetCount >= call.state.settings.maxResetCount) {
            throw new Fault("2401", "정보 초기화 가능 횟수를 모두 사용했습니다.");
        }
        device.resetCount++;
        device.userId = null;
        device.barcode = "";
        call.state.revoke(device, TokenKind.REMEMBER_ME, TokenKind.ONE_TIME);
        return new LinkedHashMap<>();
    }

    /**
     * Leaves the service (ResLogout): the member and the device are removed and the device's auto-login ends; the
     * next start of the app registers it as a new install.
     */
    static Map<String, Object> retire(Call call) {
        Device device = call.state.device(call.deviceId);
        if (device.userId != null) {
            call.state.users.remove(device.userId);
            call.state.profiles.remove(device.userId);
        }
        call.state.revoke(device, TokenKind.REMEMBER_ME, TokenKind.ONE_TIME);
        call.state.devices.remove(device.uniqueId);
        call.state.phoneChecks.remove(device.uniqueId);
        return new LinkedHashMap<>();
    }

    /** The member's Palrago link (ResPalragoLink): a key kept per member, as the path the app appends to Palrago's address. */
    static Map<String, Object> palragoLink(Call call) throws Fault {
        User user = CardCommands.member(call);
        Profile profile = call.state.profile(user.id);
        if (profile.palragoKey == null) profile.palragoKey = call.state.randomHex(24);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hashKey", "?hashKey=" + profile.palragoKey);
        data.put("linkUrl", "http://" + call.header("Host") + "/palrago?hashKey=" + profile.palragoKey);
        return data;
    }

    // ---- the web pages ----

    /** Serves the settings' web pages; false if the path is not one of them. */
    static boolean page(PopServer server, HttpExchange exchange, String path) throws IOException {
        // ezLoginStart.do for LoginActivity's bridge is the log-in page (phonePage), for the phone-number change this form
        if (path.equals("v2/api/ezuser/ezLoginStart.do")
                && LOGIN_BRIDGE.equals(PopServer.pairs(exchange.getRequestURI().getRawQuery()).get("jsInterface"))) return false;
        switch (path) {
            case "v2/api/push/registPushDeviceInfo.do":
            case "v2/api/ezuser/ezLoginStart.do":
            case "v2/api/ezuser/sendSms.do":
            case "v2/api/ezuser/mobileAuth.do":
            case "v2/api/user/loginHandler.do":
                break;
            default:
                return false;
        }
        Map<String, String> form = PopServer.form(exchange);
        if (form.containsKey("encData")) {
            try {
                Object json = PopJson.parse(server.crypto.decrypt(form.get("encData")));
                for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                    form.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            } catch (Exception e) {
                PopServer.send(exchange, 400, "text/plain", "encData can't be read");
                return true;
            }
        }
        String[] reply;
        synchronized (server.state) {
            switch (path) {
                case "v2/api/push/registPushDeviceInfo.do": reply = registPushDeviceInfo(server.state, form); break;
                case "v2/api/ezuser/ezLoginStart.do": reply = loginStart(form); break;
                case "v2/api/ezuser/sendSms.do": reply = sendSms(server.state, form); break;
                case "v2/api/ezuser/mobileAuth.do": reply = mobileAuth(server, form); break;
                default: reply = loginHandler(server.state, form); break;
            }
        }
        server.log(path + " " + form.keySet() + " -> " + (reply[0].equals("302") ? reply[1] : reply[0]));
        if (reply[0].equals("302")) {
            exchange.getResponseHeaders().set("Location", reply[1]);
            PopServer.send(exchange, 302, "text/plain", "");
        } else {
            PopServer.send(exchange, 200, reply[0], reply[1]);
        }
        return true;
    }

    /** The push server's registration of a device (PushHelper.sendDeviceInfo): keeps whether it receives pushes. */
    static String[] registPushDeviceInfo(PopState state, Map<String, String> form) {
        Device device = state.device(form.get("uuid"));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("success", device != null);
        if (device != null) {
            device.pushAgreed = device.eventPushAgreed = "Y".equals(form.get("pushReceiveYn"));
            json.put("pushYn", device.pushAgreed ? "Y" : "N");
        } else {
            json.put("message", "등록되지 않은 기기입니다.");
        }
        return new String[]{"application/json", PopJson.write(json)};
    }

    /** The phone-number page: the form that asks for the new number. */
    static String[] loginStart(Map<String, String> form) {
        return html("휴대폰 번호 변경", "<form method=\"post\" action=\"/v2/api/ezuser/sendSms.do\">"
                + hidden("deviceUniqueId", form.get("deviceUniqueId"))
                + "<input name=\"mobileNumber\" placeholder=\"휴대폰 번호\"><button>인증번호 받기</button></form>");
    }

    /** Makes a 6-digit code for the number, "sends" it (state.sms) and asks for it. */
    static String[] sendSms(PopState state, Map<String, String> form) {
        Device device = state.device(form.get("deviceUniqueId"));
        PhoneCheck check = sendCode(state, device, form.getOrDefault("mobileNumber", ""));
        if (check == null) {
            return html("휴대폰 번호 변경", "<p>휴대폰 번호를 확인해 주세요.</p>");
        }
        return html("인증번호 입력", "<form method=\"post\" action=\"/v2/api/ezuser/mobileAuth.do\">"
                + hidden("deviceUniqueId", device.uniqueId) + hidden("mobileNumber", check.number) + hidden("txId", check.txId)
                + "<input name=\"authNumber\" placeholder=\"인증번호 6자리\"><button>확인</button></form>");
    }

    /** Makes a 6-digit code for the device's check of the number and "sends" it (state.sms); null for no number. */
    static PhoneCheck sendCode(PopState state, Device device, String typed) {
        String number = typed.replaceAll("\\D", "");
        if (device == null || !number.matches("01\\d{8,9}")) return null;
        String code = String.format("%06d", Integer.parseInt(state.randomHex(5), 16) % 1_000_000);
        PhoneCheck check = new PhoneCheck(number, code, state.randomHex(16), System.currentTimeMillis() + SMS_SECONDS * 1000);
        state.phoneChecks.put(device.uniqueId, check);
        Map<String, String> message = new LinkedHashMap<>();
        message.put("to", number);
        message.put("text", "[POP 카드] 인증번호 [" + code + "]를 입력해 주세요.");
        state.sms.add(message);
        return check;
    }

    /** Why the code typed for the device's check is refused (null: it is right for that number and transaction). */
    static String refusal(PhoneCheck check, String txId, String number, String code) {
        if (check == null || !check.txId.equals(txId) || System.currentTimeMillis() >= check.expiresAt) return EXPIRED;
        return check.number.equals(number) && check.code.equals(code) ? null : WRONG_CODE;
    }

    /** Hands the number and the code typed back to the app (its mobileAuth link), encrypted with the app's key. */
    static String[] mobileAuth(PopServer server, Map<String, String> form) {
        PhoneCheck check = server.state.phoneChecks.get(form.get("deviceUniqueId"));
        boolean live = check != null && check.txId.equals(form.get("txId")) && System.currentTimeMillis() < check.expiresAt;
        try {
            return new String[]{"302", APP_SCHEME + "://mobileAuth?code=" + (live ? "0000" : "9001")
                    + "&mobileNumber=" + url(server.crypto.encrypt(form.getOrDefault("mobileNumber", "")))
                    + "&mobileNumberPassword=" + url(server.crypto.encrypt(form.getOrDefault("authNumber", "")))
                    + "&query=" + url(form.getOrDefault("txId", ""))};
        } catch (java.security.GeneralSecurityException e) {
            return new String[]{"302", APP_SCHEME + "://mobileAuth?code=9002"};
        }
    }

    /**
     * The app's post of the decoded number and code: a right code for that number and transaction changes the
     * member's number and logs the device in again (new session and auto-login token for the app); else the failure.
     */
    static String[] loginHandler(PopState state, Map<String, String> form) {
        Device device = state.device(form.get("dvcUniqueId"));
        PhoneCheck check = device == null ? null : state.phoneChecks.get(device.uniqueId);
        String fail = null;
        if (device == null || device.userId == null) {
            fail = "회원 정보가 없습니다. 로그인 후 이용해 주세요.";
        } else {
            fail = refusal(check, form.get("query"), form.get("mobileNumber"), form.get("authNumber"));
        }
        if (fail != null) {
            return new String[]{"302", APP_SCHEME + "://loginResult?actionType=FAIL&message=" + url(fail)};
        }
        state.phoneChecks.remove(device.uniqueId);
        state.profile(device.userId).phone = check.number;
        state.revoke(device, TokenKind.REMEMBER_ME);
        Token access = state.issue(TokenKind.ACCESS, device, device.userId);
        Token rememberMe = state.issue(TokenKind.REMEMBER_ME, device, device.userId);
        return new String[]{"302", APP_SCHEME + "://loginResult?actionType=SUCCESS&apiIdentifier=" + url(access.value)
                + "&secondaryToken=" + url(rememberMe.value)};
    }

    // ---- the log-in pages (LoginActivity) ----

    /** The phone-number step of the log-in, or of the sign-up with its terms and a name; message: why it is shown again. */
    static String phonePage(Request r, boolean signUp, String message) throws Fault {
        Device device = r.device();
        if (device == null) throw new Fault("1001", "등록되지 않은 기기입니다.");
        String form = "<form id=\"phone\" method=\"post\" action=\"/v2/api/ezuser/loginSms.do?jsInterface=" + r.bridge() + "\">"
                + hidden("deviceUniqueId", device.uniqueId) + hidden("signUp", signUp ? "Y" : "N")
                + (signUp ? "<input name=\"name\" placeholder=\"이름\">" : "")
                + "<input name=\"mobileNumber\" placeholder=\"휴대폰 번호\"><button>인증번호 받기</button></form>";
        if (!signUp) {
            return PopPages.html("로그인", error(message), form, "<p>POP 카드 회원이 아니신가요? " + PopPages.link("signup",
                    "/v2/api/ezuser/ezLoginAgreeTerms.do?jsInterface=" + r.bridge() + "&deviceUniqueId=" + device.uniqueId, "회원가입") + "</p>");
        }
        return PopPages.html("회원가입", "<ul id=\"terms\"><li>POP 카드 이용약관</li><li>전자금융거래 이용약관</li>"
                + "<li>개인정보 수집 및 이용 동의</li></ul>", "<p>위 약관에 동의하고 휴대폰 번호로 가입합니다.</p>", error(message), form);
    }

    /** Why a step is shown again, above its form ("" for none). */
    private static String error(String message) {
        return message == null ? "" : "<p id=\"error\">" + PopPages.escape(message) + "</p>";
    }

    /** The number typed: its SMS code is sent and asked for; a number that is none is asked for again. */
    static String loginSmsPage(Request r) throws Fault {
        boolean signUp = "Y".equals(r.param("signUp"));
        PhoneCheck check = sendCode(r.state, r.device(), String.valueOf(r.param("mobileNumber")));
        if (check == null) return phonePage(r, signUp, "휴대폰 번호를 확인해 주세요.");
        return codePage(r, check.number, check.txId, null);
    }

    private static String codePage(Request r, String number, String txId, String message) {
        return PopPages.html("인증번호 입력", error(message),
                "<form id=\"code\" method=\"post\" action=\"/v2/api/ezuser/loginAuth.do?jsInterface=" + r.bridge() + "\">"
                + hidden("deviceUniqueId", r.param("deviceUniqueId")) + hidden("signUp", r.param("signUp"))
                + hidden("name", r.param("name")) + hidden("mobileNumber", number) + hidden("txId", txId)
                + "<input name=\"authNumber\" placeholder=\"인증번호 6자리\"><button>확인</button></form>");
    }

    /**
     * The code typed: a wrong one is asked for again, an expired one sends back to the number. A right one logs in the
     * member of that number (user's phoneNo or profile's phone); on sign-up a number no member holds becomes a new
     * member with a card. The device becomes the member's, with a new session and auto-login token, which the page
     * hands to the app's bridge: method loginSuccess, data {userId: the session (the app keeps it as the account its
     * commands carry), password: the auto-login token, needPushAgree: false (the app asks for it in its tutorial and
     * settings)}.
     */
    static String loginAuthPage(Request r) throws Fault {
        Device device = r.device();
        boolean signUp = "Y".equals(r.param("signUp"));
        String number = String.valueOf(r.param("mobileNumber"));
        String fail = device == null ? EXPIRED
                : refusal(r.state.phoneChecks.get(device.uniqueId), r.param("txId"), number, r.param("authNumber"));
        if (WRONG_CODE.equals(fail)) return codePage(r, number, r.param("txId"), fail);
        if (fail != null) return phonePage(r, signUp, fail);
        User user = null;
        for (User u : r.state.users.values()) {
            Profile profile = r.state.profiles.get(u.id);
            if (number.equals(u.phoneNo) || profile != null && number.equals(profile.phone)) user = u;
        }
        if (user == null && !signUp) return phonePage(r, false, "가입된 회원이 아닙니다. 회원가입 후 이용해 주세요.");
        if (user == null) {
            user = r.state.addUser(r.param("name") == null ? "회원" : r.param("name"));
            user.phoneNo = number;
            r.state.profile(user.id).phone = number;
        }
        r.state.phoneChecks.remove(device.uniqueId);
        device.userId = user.id;
        r.state.revoke(device, TokenKind.REMEMBER_ME);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", r.state.issue(TokenKind.ACCESS, device, user.id).value);
        data.put("password", r.state.issue(TokenKind.REMEMBER_ME, device, user.id).value);
        data.put("needPushAgree", false);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("method", "loginSuccess");
        message.put("data", data);
        return PopPages.html("로그인", "<p id=\"done\">" + PopPages.escape(user.name) + "님, 로그인되었습니다.</p>",
                PopPages.script(PopPages.call(r.bridge(), "call", r.message(message))));
    }

    private static String[] html(String title, String body) {
        return new String[]{"text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>"};
    }

    private static String hidden(String name, String value) {
        String v = value == null ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + v + "\">";
    }

    private static String url(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
