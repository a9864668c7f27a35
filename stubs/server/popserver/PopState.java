package popserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the POP server: what it knows. Its settings (the app-start policy, token lifetimes) and its state
 * (devices, users, tokens, and per user the card balance, coupons, gifts, deliveries and payments). Every command
 * reads and changes this under the server's lock; {@code GET /admin/state} shows it.
 */
public final class PopState {

    /** The server's settings: startup options, changed at run time through {@code /admin/config}. */
    public static final class Settings {
        /** Every app must update, whatever its version. */
        public boolean forceUpdate;
        /** Apps below this version (or that send none) must update; null: no minimum. */
        public String minVersion;
        /** Apps below this version are asked to update; null: no recommendation. */
        public String lastVersion;
        /** Notice shown at the app's start ("" for none); with shutdown the app closes after it. */
        public String alertMessage = "";
        public boolean shutdown;
        /** Notice web page shown at the start ("" for none). */
        public String popUpUrl = "";
        /** Policy sent at the start: unlock attempts before the lock. */
        public int maxUnlockTry = 5;
        /** How many times a device may be reset. */
        public int maxResetCount = 3;
        public long accessTokenSeconds = 30 * 60;
        public long oneTimeTokenSeconds = 5 * 60;
        public long rememberMeSeconds = 30L * 24 * 60 * 60;

        Map<String, Object> toJson() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("forceUpdate", forceUpdate);
            m.put("minVersion", minVersion);
            m.put("lastVersion", lastVersion);
            m.put("alertMessage", alertMessage);
            m.put("shutdown", shutdown);
            m.put("popUpUrl", popUpUrl);
            m.put("maxUnlockTry", maxUnlockTry);
            m.put("maxResetCount", maxResetCount);
            m.put("accessTokenSeconds", accessTokenSeconds);
            m.put("oneTimeTokenSeconds", oneTimeTokenSeconds);
            m.put("rememberMeSeconds", rememberMeSeconds);
            return m;
        }
    }

    /** A registered device, keyed by the app's device unique id. */
    public static final class Device {
        public final String uniqueId;
        public final int seq;
        public final String uuid = UUID.randomUUID().toString();
        public String dvcId, simSerialNumber, androidId, osVersion, osType, appId;
        /** The member this device belongs to (null: a guest device). */
        public String userId;
        /** Card barcode of a non-member card issued to the device ("" if none). */
        public String barcode = "";
        public int resetCount;
        public boolean pushAgreed, eventPushAgreed;
        /** The user status the app last reported (getDeviceStatus's deviceState). */
        public String reportedState;
        /** The last secure-keypad nonce handed out and its input type. */
        public String nonceKey, noncePinType;

        Device(String uniqueId, int seq) {
            this.uniqueId = uniqueId;
            this.seq = seq;
        }
    }

    /** A member, with the card and what the later commands keep for them. */
    public static final class User {
        public final String id;
        public String name;
        public long cardBalance;
        /** The card's number, and the bank account registered for easy pay (null: none). */
        public String cardNo, bankName;
        public boolean moneyCardIssued;
        /** The real-name (AML) check the member must pass: its notice text (null: none needed). */
        public String amlMessage;
        /** The 6-digit secure number (null: not registered yet). */
        public String secureNumber;
        /** The member's mobile phone number, to which gifts are sent. */
        public String phoneNo;
        public final List<Map<String, Object>> coupons = new ArrayList<>();
        public final List<Map<String, Object>> gifts = new ArrayList<>();
        public final List<Map<String, Object>> deliveries = new ArrayList<>();
        public final List<Map<String, Object>> payments = new ArrayList<>();

        User(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum TokenKind {
        /** Handed out by registNewDevice, good for one getPreAuthToken. */
        ONE_TIME,
        /** The session token that the encrypted commands carry. */
        ACCESS,
        /** The auto-login token (the app keeps it as its "password"). */
        REMEMBER_ME
    }

    public static final class Token {
        public final String value;
        public final TokenKind kind;
        public final String deviceId;
        public final String userId;
        public long expiresAt;
        public boolean revoked;

        Token(String value, TokenKind kind, String deviceId, String userId, long expiresAt) {
            this.value = value;
            this.kind = kind;
            this.deviceId = deviceId;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }

        public boolean live(long now) {
            return !revoked && now < expiresAt;
        }
    }

    public final Settings settings = new Settings();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new LinkedHashMap<>();

    /** The banners it serves per place code (BannerType's codes), and the money card's shops. */
    public final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    public final List<Map<String, Object>> shops = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();

    PopState() {
        banner("MYCARD_TOP", "POP 카드 충전 이벤트", "EVENT");
        banner("MYCARD_TOP", "편의점 결제 할인", "EVENT");
        banner("MYCARD_TOP", "친구에게 잔액 선물하기", "EVENT");
        banner("MYCARD_MIDDLE", "머니카드 사용처 안내", "WEB");
        banner("MYCARD_MIDDLE", "편의점 택배 예약", "WEB");
        banner("MORE", "POP 카드 이용 안내", "WEB");
        shop("GS25", "CVS", "편의점", "1%");
        shop("GS THE FRESH", "MART", "마트", "2%");
        shop("GS SHOP", "ONLINE", "온라인", "3%");
        shop("랄라블라", "CVS", "편의점", "1%");
    }

    private void banner(String placeCd, String title, String actionType) {
        List<Map<String, Object>> list = banners.computeIfAbsent(placeCd, k -> new ArrayList<>());
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("seq", list.size() + 1);
        b.put("placeCd", placeCd);
        b.put("title", title);
        b.put("imageFullUrl", "");
        b.put("actionType", actionType);
        b.put("actionLinkUrl", "");
        b.put("actionKey", "");
        b.put("deepLinkWebUrl", "");
        b.put("displayOrder", list.size() + 1);
        list.add(b);
    }

    private void shop(String name, String category, String categoryName, String rate) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("seq", String.valueOf(shops.size() + 1));
        m.put("shoppingMallId", "S" + (shops.size() + 1));
        m.put("shoppingMallDesc", name);
        m.put("category", category);
        m.put("categoryName", categoryName);
        m.put("memberRewardRate", rate);
        m.put("isHidden", false);
        m.put("displayOrder", shops.size() + 1);
        m.put("linkUrl", "");
        m.put("imgUrl", "");
        shops.add(m);
    }

    Device device(String uniqueId) {
        return uniqueId == null ? null : devices.get(uniqueId);
    }

    Device registerDevice(String uniqueId) {
        return devices.computeIfAbsent(uniqueId, id -> new Device(id, devices.size() + 1));
    }

    User addUser(String name) {
        User user = new User("U" + (100001 + users.size()), name);
        user.cardNo = "9410" + String.format("%012d", Math.abs(random.nextLong()) % 1_000_000_000_000L);
        user.phoneNo = String.format("010%08d", 20000001 + users.size());
        users.put(user.id, user);
        return user;
    }

    Token issue(TokenKind kind, Device device, String userId) {
        long seconds = kind == TokenKind.ONE_TIME ? settings.oneTimeTokenSeconds
                : kind == TokenKind.ACCESS ? settings.accessTokenSeconds : settings.rememberMeSeconds;
        Token token = new Token(randomHex(32), kind, device.uniqueId, userId,
                System.currentTimeMillis() + seconds * 1000);
        tokens.put(token.value, token);
        return token;
    }

    /** The live token of that kind with that value for that device, or null. */
    Token find(String value, TokenKind kind, String deviceId) {
        Token token = value == null ? null : tokens.get(value);
        if (token == null || token.kind != kind || !token.live(System.currentTimeMillis())) return null;
        return token.deviceId.equals(deviceId) ? token : null;
    }

    /** The device's live auto-login token, or null. */
    Token rememberMeOf(Device device) {
        long now = System.currentTimeMillis();
        for (Token t : tokens.values()) {
            if (t.kind == TokenKind.REMEMBER_ME && t.deviceId.equals(device.uniqueId) && t.live(now)) return t;
        }
        return null;
    }

    /** Revokes the device's tokens of the given kinds. */
    void revoke(Device device, TokenKind... kinds) {
        for (Token t : tokens.values()) {
            if (!t.deviceId.equals(device.uniqueId)) continue;
            for (TokenKind k : kinds) {
                if (t.kind == k) t.revoked = true;
            }
        }
    }

    /** Lets the access tokens of a device (or of all devices when null) run out now. */
    int expireAccessTokens(String deviceId) {
        int n = 0;
        long now = System.currentTimeMillis();
        for (Token t : tokens.values()) {
            if (t.kind == TokenKind.ACCESS && t.live(now) && (deviceId == null || t.deviceId.equals(deviceId))) {
                t.expiresAt = now;
                n++;
            }
        }
        return n;
    }

    String randomHex(int length) {
        StringBuilder sb = new StringBuilder(length);
        while (sb.length() < length) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("settings", settings.toJson());
        List<Object> ds = new ArrayList<>();
        for (Device d : devices.values()) {
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("uniqueId", d.uniqueId);
            j.put("seq", d.seq);
            j.put("uuid", d.uuid);
            j.put("dvcId", d.dvcId);
            j.put("sn", d.simSerialNumber);
            j.put("androidId", d.androidId);
            j.put("osVersion", d.osVersion);
            j.put("osType", d.osType);
            j.put("userId", d.userId);
            j.put("barcode", d.barcode);
            j.put("resetCount", d.resetCount);
            j.put("reportedState", d.reportedState);
            j.put("noncePinType", d.noncePinType);
            ds.add(j);
        }
        m.put("devices", ds);
        List<Object> us = new ArrayList<>();
        for (User u : users.values()) {
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("id", u.id);
            j.put("name", u.name);
            j.put("cardBalance", u.cardBalance);
            j.put("cardNo", u.cardNo);
            j.put("bankName", u.bankName);
            j.put("coupons", u.coupons);
            j.put("gifts", u.gifts);
            j.put("deliveries", u.deliveries);
            j.put("payments", u.payments);
            us.add(j);
        }
        m.put("users", us);
        List<Object> ts = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Token t : tokens.values()) {
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("value", t.value);
            j.put("kind", t.kind.name());
            j.put("deviceId", t.deviceId);
            j.put("userId", t.userId);
            j.put("live", t.live(now));
            ts.add(j);
        }
        m.put("tokens", ts);
        return m;
    }

    /** Coupons on offer to everyone: the coupon box's recommended tab (see CouponCommands). */
    public final List<Map<String, Object>> recommendedCoupons = new ArrayList<>();
    /** Coupons handed out by number (on paper, by text message), charged by typing the number. */
    public final List<Map<String, Object>> couponNumbers = new ArrayList<>();
    /** The most a card may hold: a coupon charge past it is refused. */
    public long maxCardBalance = 2_000_000;
    /** An event of the event tab (its list and detail pages) and how often its page was opened from a banner. */
    public static final class Event {
        public final int seq;
        public final String title, period;
        public int viewCount;

        Event(int seq, String title, String period) {
            this.seq = seq;
            this.title = title;
            this.period = period;
        }
    }

    /** A shop of the shop hub (its item list page); its host is one the app may open (app/verifyHost). */
    public static final class Shop {
        public final int seq;
        public final String name, category, url;

        Shop(int seq, String name, String category, String url) {
            this.seq = seq;
            this.name = name;
            this.category = category;
            this.url = url;
        }
    }

    /** A member's GS&POINT account: points earned and used, and the point payments. */
    public static final class GsPoint {
        public long total, used;
        public final List<Map<String, Object>> payments = new ArrayList<>();

        public long remain() {
            return total - used;
        }
    }

    public final List<Event> events = new ArrayList<>(List.of(
            new Event(1, "첫 충전 5% 추가 적립", "2026.12.01 ~ 2026.12.31"),
            new Event(2, "편의점 POP 결제 캐시백", "2026.12.01 ~ 2027.01.15"),
            new Event(3, "친구에게 선물하고 쿠폰 받기", "2026.12.10 ~ 2027.01.31")));
    public final List<Shop> shopHub = new ArrayList<>(List.of(
            new Shop(1, "POP 기프트몰", "GIFT", "https://giftmall.example.com/pop"),
            new Shop(2, "모바일 쿠폰샵", "COUPON", "https://coupon.example.net/shop?partner=pop")));
    /** GS&POINT accounts by user id. */
    public final Map<String, GsPoint> gsPoints = new LinkedHashMap<>();
    /** The open links of the real-name (AML) check pages: check token to user id. */
    public final Map<String, String> amlChecks = new LinkedHashMap<>();

    public GsPoint gsPoint(User user) {
        return gsPoints.computeIfAbsent(user.id, id -> new GsPoint());
    }

    /** A one-time payment code of a member's card, good until expiresAt (PayCommands). */
    public static final class PaymentCode {
        public final String value, userId;
        public final long expiresAt;

        PaymentCode(String value, String userId, long expiresAt) {
            this.value = value;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** The live payment codes by code. */
    public final Map<String, PaymentCode> paymentCodes = new LinkedHashMap<>();

    long randomLong() {
        return random.nextLong();
    }

    /** A barcode of card/getVariableBarcode, bound to a member's card until it expires (onlinePay: an online payment's id). */
    public static final class ChargeBarcode {
        public final String barcode, authNo, userId;
        public final boolean onlinePay;
        public final long expiresAt;

        ChargeBarcode(String barcode, String authNo, String userId, boolean onlinePay, long expiresAt) {
            this.barcode = barcode;
            this.authNo = authNo;
            this.userId = userId;
            this.onlinePay = onlinePay;
            this.expiresAt = expiresAt;
        }
    }

    /** The barcodes handed out, by number (a member's new one replaces the old), and how long one is good for. */
    public final Map<String, ChargeBarcode> chargeBarcodes = new LinkedHashMap<>();
    public long chargeBarcodeSeconds = 180;
    /** One-time links of the pages (registering the easy-pay account): token to user id. */
    public final Map<String, String> pageTokens = new LinkedHashMap<>();
    /** A point conversion under way (PointCommands): the member and device it is for, and the points to convert. */
    public static final class PointChange {
        public final String userId, deviceId;
        public final long point;

        PointChange(String userId, String deviceId, long point) {
            this.userId = userId;
            this.deviceId = deviceId;
            this.point = point;
        }
    }

    /** The point conversion page's links (ticket) and the secure inputs under way (nonce), to their conversion. */
    public final Map<String, PointChange> pointChanges = new LinkedHashMap<>();

    /** A member's settings: email, phone number, the 4-digit screen number of the lock (null: none set), Palrago key. */
    public static final class Profile {
        public String email = "", phone = "", screenNumber, palragoKey;
    }

    /** A phone-number change in progress on a device: the number, the SMS code sent to it, the page's transaction. */
    public static final class PhoneCheck {
        public final String number, code, txId;
        public final long expiresAt;

        PhoneCheck(String number, String code, String txId, long expiresAt) {
            this.number = number;
            this.code = code;
            this.txId = txId;
            this.expiresAt = expiresAt;
        }
    }

    /** Per member (user id) their settings; per device the phone-number check in progress; the SMS sent (to, text). */
    public final Map<String, Profile> profiles = new LinkedHashMap<>();
    public final Map<String, PhoneCheck> phoneChecks = new LinkedHashMap<>();
    public final List<Map<String, String>> sms = new ArrayList<>();

    Profile profile(String userId) {
        return profiles.computeIfAbsent(userId, k -> new Profile());
    }
    /** A device's push key (push/registPushKey): its FCM token and its index at the campaign SDK's server. */
    public static final class PushKey {
        public final String token, deviceIdx;

        PushKey(String token, String deviceIdx) {
            this.token = token;
            this.deviceIdx = deviceIdx;
        }
    }

    /** The push keys, by device unique id (the last one each device registered). */
    public final Map<String, PushKey> pushKeys = new LinkedHashMap<>();
}
