package popserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.Device;
import popserver.PopState.Settings;
import popserver.PopState.TokenKind;

/**
 * Stand-in for the POP server: the app-start and device commands (CmdCheckAppStart, CmdRegistNewDevice,
 * CmdGetDeviceStatus).
 */
final class DeviceCommands {

    /** The app's User-Agent: "MobilePOP/Android (model) versionName" (HttpRequestHandler.configureConnection). */
    private static final Pattern USER_AGENT = Pattern.compile("MobilePOP/Android \\((.*)\\) (\\S+)\\s*$");

    private DeviceCommands() {
    }

    static void register(PopServer server) {
        server.command("v2/app/checkAppStart", false, Envelope.V2, Auth.NONE, DeviceCommands::checkAppStart);
        server.command("device/registNewDevice", true, Envelope.V1, Auth.NONE, DeviceCommands::registNewDevice);
        server.command("v2/device/getDeviceStatus", true, Envelope.V2, Auth.SESSION, DeviceCommands::getDeviceStatus);
    }

    /**
     * The start policy (ResCheckAppStart): notice, shutdown, and whether the calling version must or should update,
     * from the settings and the version in the User-Agent (an app that names no version counts as below any).
     */
    static Map<String, Object> checkAppStart(Call call) {
        Settings s = call.state.settings;
        String client = clientVersion(call.header("User-Agent"));
        boolean force = s.forceUpdate || below(client, s.minVersion);
        boolean recommend = !force && below(client, s.lastVersion);

        Map<String, Object> version = new LinkedHashMap<>();
        version.put("isForceUpgrade", force);
        version.put("isRecommendToUpgrade", recommend);
        version.put("clientVersion", client == null ? "" : client);
        version.put("gaVersion", s.lastVersion == null ? "" : s.lastVersion);
        version.put("lastVersion", s.lastVersion == null ? "" : s.lastVersion);
        version.put("minVersion", s.minVersion == null ? "" : s.minVersion);

        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("maxUnlockTry", s.maxUnlockTry);

        // paths of the shopping pages, which the app appends to the server address (DeepLinkManager.getMenuUrl)
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("menuShopingHome", "/shopping/home");
        menu.put("menuShoppingHotDeal", "/shopping/hotdeal");
        menu.put("menuShoppingGiftCard", "/shopping/giftcard");
        menu.put("menuShoppingGiftCoupon", "/shopping/giftcoupon");
        menu.put("menuShoppingGoogle", "/shopping/google");
        menu.put("menuShoppingMyItemList", "/shopping/mybox");

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shutdown", s.shutdown);
        data.put("alertMessage", s.alertMessage);
        data.put("popUpUrl", s.popUpUrl);
        data.put("versionInfo", version);
        data.put("policy", policy);
        data.put("menuLink", menu);
        return data;
    }

    /** Registers (or re-registers) the calling device and hands out a one-time token (ResRegistNewDevice). */
    static Map<String, Object> registNewDevice(Call call) throws Fault {
        String uniqueId = call.deviceId;
        if (uniqueId == null || uniqueId.isEmpty()) throw Fault.missing("dvcUniqueId");
        Device device = call.state.registerDevice(uniqueId);
        device.dvcId = call.param("dvcId");
        device.simSerialNumber = call.param("sn");
        device.androidId = call.param("androidId");
        device.osVersion = call.param("osVersion");
        device.osType = call.param("osType");
        device.appId = call.param("appId");
        call.state.revoke(device, TokenKind.ONE_TIME);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accessToken", call.state.issue(TokenKind.ONE_TIME, device, null).value);
        return data;
    }

    /**
     * The device's state (ResGetDeviceStatus): registered, member or guest, whether the member must log in again,
     * its card barcode and reset count; a fresh access token when the session's is past half its life.
     */
    static Map<String, Object> getDeviceStatus(Call call) {
        String id = call.param("deviceId") != null ? call.param("deviceId") : call.deviceId;
        Device device = call.state.device(id);
        Settings s = call.state.settings;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isDeviceRegisterd", device != null);
        if (device == null) return data;
        device.reportedState = call.param("deviceState");

        boolean member = device.userId != null;
        data.put("isMemberDevice", member);
        data.put("isLoginRequired", member && !device.userId.equals(call.session.userId));

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("barcode", device.barcode);
        info.put("dvcSeq", device.seq);
        info.put("maxResetCount", s.maxResetCount);
        info.put("resetRemainCount", Math.max(0, s.maxResetCount - device.resetCount));
        info.put("uuid", device.uuid);
        data.put("deviceInfo", info);

        Map<String, Object> push = new LinkedHashMap<>();
        push.put("pushAgreed", device.pushAgreed);
        push.put("eventPushAgreed", device.eventPushAgreed);
        data.put("pushAgreeStatus", push);

        if (member) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("name", call.state.users.get(device.userId).name);
            data.put("userInfo", user);
        }
        if (!device.barcode.isEmpty()) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("barcode", device.barcode);
            data.put("uuidCardInfo", card);
        }

        long left = call.session.expiresAt - System.currentTimeMillis();
        boolean renew = left < s.accessTokenSeconds * 1000 / 2;
        data.put("accessToken", renew ? call.state.issue(TokenKind.ACCESS, device, call.session.userId).value : "");
        return data;
    }

    static String clientVersion(String userAgent) {
        if (userAgent == null) return null;
        Matcher m = USER_AGENT.matcher(userAgent);
        if (!m.find() || "null".equals(m.group(2))) return null;
        return m.group(2);
    }

    /** Whether version is below the limit (dotted numbers); no limit: never; no version: always. */
    static boolean below(String version, String limit) {
        if (limit == null || limit.isEmpty()) return false;
        if (version == null) return true;
        String[] a = version.split("\\."), b = limit.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0, y = i < b.length ? number(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
