package popserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.Device;
import popserver.PopState.Token;
import popserver.PopState.TokenKind;

/**
 * Stand-in for the POP server: the token commands (CmdGetPreAuthToken, CmdRememberMeLogin, CmdRefreshToken,
 * CmdSecureNonce, CmdLogout).
 */
final class AuthCommands {

    /** The secure keypad's input types (SecureInputType): the pinType a nonce may be asked for. */
    private static final Set<String> PIN_TYPES =
            Set.of("INPUT", "REGISTER", "RENEW", "RESET", "ONLINE_PAYMENT", "OFFLINE_PAYMENT");

    private AuthCommands() {
    }

    static void register(PopServer server) {
        server.command("auth/getPreAuthToken", true, Envelope.V1, Auth.NONE, AuthCommands::getPreAuthToken);
        server.command("auth/rememberMeLogin", true, Envelope.V1, Auth.NONE, AuthCommands::rememberMeLogin);
        server.command("auth/refreshToken", true, Envelope.V1, Auth.NONE, AuthCommands::refreshToken);
        server.command("auth/secureNonce", true, Envelope.V1, Auth.SESSION, AuthCommands::secureNonce);
        server.command("auth/logout", true, Envelope.V1, Auth.SESSION, AuthCommands::logout);
    }

    /**
     * Trades the one-time token of registNewDevice (or a live access token of the same device) for a device session
     * (ResGetPreAuthToken); the device's auto-login token goes with it if it has one. A token that is not good is an
     * error, on which the app registers the device again.
     */
    static Map<String, Object> getPreAuthToken(Call call) throws Fault {
        PopState state = call.state;
        Token token = state.find(call.accessToken, TokenKind.ONE_TIME, call.deviceId);
        if (token == null) token = state.find(call.accessToken, TokenKind.ACCESS, call.deviceId);
        if (token == null || state.device(call.deviceId) == null) throw new Fault("2101", "인증 정보가 유효하지 않습니다. 단말을 다시 등록합니다.");
        if (token.kind == TokenKind.ONE_TIME) token.revoked = true;
        Device device = state.device(call.deviceId);
        Token rememberMe = state.rememberMeOf(device);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", state.issue(TokenKind.ACCESS, device, null).value);
        data.put("rememberMeToken", rememberMe == null ? "" : rememberMe.value);
        return data;
    }

    /**
     * Auto-login with the kept auto-login token (authValue): the member's session and a new auto-login token
     * (ResRememberMeLogin), or isLoginSuccess false.
     */
    static Map<String, Object> rememberMeLogin(Call call) throws Fault {
        String authValue = call.require("authValue");
        PopState state = call.state;
        Token old = state.find(authValue, TokenKind.REMEMBER_ME, call.deviceId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isLoginSuccess", old != null);
        if (old == null) {
            data.put("newAccessToken", "");
            data.put("newRememberMeToken", "");
            return data;
        }
        Device device = state.device(call.deviceId);
        old.revoked = true;
        data.put("newAccessToken", state.issue(TokenKind.ACCESS, device, old.userId).value);
        data.put("newRememberMeToken", state.issue(TokenKind.REMEMBER_ME, device, old.userId).value);
        return data;
    }

    /**
     * A new access token for the auto-login token (authValue), after an HTTP 401 (ResRefreshToken); the app's
     * nonce comes back so that it can match the answer to its request.
     */
    static Map<String, Object> refreshToken(Call call) throws Fault {
        String nonceKey = call.require("nonceKey");
        call.require("requestTime");
        Token rememberMe = call.state.find(call.require("authValue"), TokenKind.REMEMBER_ME, call.deviceId);
        if (rememberMe == null) throw new Fault("2102", "로그인 정보가 만료되었습니다. 다시 로그인해 주세요.");
        Device device = call.state.device(call.deviceId);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nonceKey", nonceKey);
        data.put("accessToken", call.state.issue(TokenKind.ACCESS, device, rememberMe.userId).value);
        return data;
    }

    /**
     * A nonce for the secure keypad, kept with the device for the command that checks the input (ResSecureNonce).
     * Without a pinType the server decides: INPUT for a member with a secure number, REGISTER for one without.
     */
    static Map<String, Object> secureNonce(Call call) throws Fault {
        String pinType = call.param("pinType");
        if (pinType == null) {
            pinType = CardCommands.member(call).secureNumber != null ? "INPUT" : "REGISTER";
        }
        if (!PIN_TYPES.contains(pinType)) throw new Fault("1002", "알 수 없는 입력 유형입니다. (" + pinType + ")");
        Device device = call.state.device(call.deviceId);
        device.nonceKey = call.state.randomHex(32);
        device.noncePinType = pinType;

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pinType", pinType);
        data.put("nonceKey", device.nonceKey);
        return data;
    }

    /** Ends the device's session and auto-login; a member device then needs a log-in (ResLogout). */
    static Map<String, Object> logout(Call call) {
        Device device = call.state.device(call.deviceId);
        call.state.revoke(device, TokenKind.ACCESS, TokenKind.REMEMBER_ME);
        device.nonceKey = null;
        device.noncePinType = null;
        return new LinkedHashMap<>();
    }
}
