package popserver;

import java.util.LinkedHashMap;
import java.util.Map;

import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.PushKey;

/**
 * Stand-in for the POP server: the push key registration (CmdRegisterPushKey), which keeps the calling device's
 * FCM token and its index at the campaign SDK's server.
 */
final class PushCommands {

    private PushCommands() {
    }

    static void register(PopServer server) {
        server.command("push/registPushKey", true, Envelope.V1, Auth.SESSION, PushCommands::registPushKey);
    }

    /** The device's push key (ResPushGetRegistPushKey): a new one replaces the device's earlier one. */
    static Map<String, Object> registPushKey(Call call) throws Fault {
        PushKey key = new PushKey(call.require("pushToken"), call.require("deviceIdx"));
        PushKey old = call.state.pushKeys.put(call.deviceId, key);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("resultCode", "0000");
        data.put("message", old == null ? "푸시 키가 등록되었습니다." : old.token.equals(key.token)
                ? "이미 등록된 푸시 키입니다." : "푸시 키가 변경되었습니다.");
        data.put("body", key.deviceIdx);
        return data;
    }
}
