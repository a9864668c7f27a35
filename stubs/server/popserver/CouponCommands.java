package popserver;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.User;

/**
 * Stand-in for the POP server: the coupon box's commands (CmdGetCouponListV2, CmdGetMyCouponListV2,
 * CmdGetCouponInfo, CmdCouponDelete, CmdChargeWithSelectedCoupon, CmdChargeWithDirectInputCoupon) and the
 * operator's issuing of coupons (PopAdmin's {@code /admin/coupons}).
 * <p>
 * A coupon is a map of ResCouponInfo's fields. The recommended coupons ({@link PopState#recommendedCoupons}) are on
 * offer to everyone; a member's received coupons are in {@link User#coupons}; coupons handed out by number (on
 * paper, by text message) wait in {@link PopState#couponNumbers}. A charge coupon (typeCd 5 or 6) adds its chargePnt
 * to the member's card balance once, between its start and end dates, and not past {@link PopState#maxCardBalance}.
 * getCouponInfo's status: I (can be charged now), U (used, a coupon of the member's box), P (the charge would take
 * the card past its limit). Refused with a code: an unknown number 3001, a coupon that can't be charged (out of its
 * dates, not a charge coupon) 3002, a number handed out that was already charged 3003.
 */
final class CouponCommands {

    /** The dates of ResCouponInfo, in the service's zone (the app reads them so: TimeUtils). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    static final ZoneId ZONE = ZoneId.of("Asia/Seoul");

    private CouponCommands() {
    }

    static void register(PopServer server) {
        server.command("v2/coupon/getCouponList", true, Envelope.V2, Auth.SESSION, CouponCommands::getCouponList);
        server.command("v2/coupon/getMyCouponList", true, Envelope.V2, Auth.SESSION, CouponCommands::getMyCouponList);
        server.command("v2/coupon/getCouponInfo", true, Envelope.V2, Auth.SESSION, CouponCommands::getCouponInfo);
        server.command("v2/coupon/deleteCoupon", true, Envelope.V2, Auth.SESSION, CouponCommands::deleteCoupon);
        server.command("v2/coupon/chargeWithSelectedCoupon", true, Envelope.V2, Auth.SESSION, c -> charge(c, false));
        server.command("v2/coupon/chargeWithDirectInputCoupon", true, Envelope.V2, Auth.SESSION, c -> charge(c, true));
    }

    /** The recommended coupons (ResGetCouponListV2). */
    static Map<String, Object> getCouponList(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("couponList", new ArrayList<>(call.state.recommendedCoupons));
        return data;
    }

    /** The calling member's received coupons, used ones too; none for a guest (ResGetMyCouponListV2). */
    static Map<String, Object> getMyCouponList(Call call) {
        User user = call.state.users.get(call.session.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("couponMyList", user == null ? new ArrayList<>() : new ArrayList<>(user.coupons));
        return data;
    }

    /** Whether the coupon of couponNo (the member's, or one handed out by number) can be charged (ResGetCouponInfo). */
    static Map<String, Object> getCouponInfo(Call call) throws Fault {
        User user = member(call);
        Map<String, Object> coupon = chargeable(call.state, user, call.require("couponNo"), true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", status(call.state, user, coupon));
        data.put("chargeAmt", String.valueOf(coupon.get("chargePnt")));
        data.put("couponType", String.valueOf(coupon.get("typeCd")));
        data.put("masterNo", coupon.get("masterNo"));
        data.put("startDate", coupon.get("startDate"));
        data.put("endDate", coupon.get("endDate"));
        data.put("userKey", user.id);
        return data;
    }

    /** Removes the coupon of couponNo from the member's box (ResDefault). */
    static Map<String, Object> deleteCoupon(Call call) throws Fault {
        User user = member(call);
        String couponNo = call.require("couponNo");
        if (!user.coupons.removeIf(c -> couponNo.equals(c.get("couponNo")))) {
            throw new Fault("3001", "보관함에 없는 쿠폰입니다.");
        }
        return new LinkedHashMap<>();
    }

    /**
     * Charges the member's card with the coupon of couponNo, from the box (selected) or also one handed out by
     * number (typed): the balance rises by its chargePnt and the coupon is used (ResCommonChargeCoupon).
     */
    static Map<String, Object> charge(Call call, boolean typed) throws Fault {
        User user = member(call);
        Map<String, Object> coupon = chargeable(call.state, user, call.require("couponNo"), typed);
        switch (status(call.state, user, coupon)) {
            case "U":
                throw new Fault("3003", "이미 사용한 쿠폰입니다.");
            case "P":
                throw new Fault("3004", "충전하면 카드 잔액 한도(" + call.state.maxCardBalance + "원)를 넘습니다.");
            default:
        }
        long amount = amount(coupon);
        user.cardBalance += amount;
        coupon.put("useDate", LocalDateTime.now(ZONE).format(DATE));
        coupon.put("userKey", user.id);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("couponNo", coupon.get("couponNo"));
        data.put("chargeAmt", String.valueOf(amount));
        data.put("balance", user.cardBalance);
        return data;
    }

    /** The calling member; a guest or non-member has no card balance here. */
    private static User member(Call call) throws Fault {
        User user = call.state.users.get(call.session.userId);
        if (user == null) throw new Fault("3005", "로그인한 회원만 이용할 수 있습니다.");
        return user;
    }

    /** The charge coupon of that number in the member's box (or, typed, an unused one handed out by number) within its dates. */
    private static Map<String, Object> chargeable(PopState state, User user, String couponNo, boolean typed)
            throws Fault {
        Map<String, Object> coupon = find(user.coupons, couponNo);
        if (coupon == null && typed) {
            coupon = find(state.couponNumbers, couponNo);
            if (coupon != null && !String.valueOf(coupon.get("useDate")).isEmpty()) {
                throw new Fault("3003", "이미 사용된 쿠폰 번호입니다.");
            }
        }
        if (coupon == null) throw new Fault("3001", "등록되지 않은 쿠폰 번호입니다.");
        String now = LocalDateTime.now(ZONE).format(DATE);
        Object type = coupon.get("typeCd");
        boolean inDates = now.compareTo(String.valueOf(coupon.get("startDate"))) >= 0
                && now.compareTo(String.valueOf(coupon.get("endDate"))) <= 0;
        if (!(Integer.valueOf(5).equals(type) || Integer.valueOf(6).equals(type)) || !inDates) {
            throw new Fault("3002", "유효기간이 지났거나 충전할 수 없는 쿠폰입니다.");
        }
        return coupon;
    }

    private static Map<String, Object> find(List<Map<String, Object>> coupons, String couponNo) {
        for (Map<String, Object> c : coupons) {
            if (couponNo.equals(c.get("couponNo"))) return c;
        }
        return null;
    }

    private static String status(PopState state, User user, Map<String, Object> coupon) {
        if (!String.valueOf(coupon.get("useDate")).isEmpty()) return "U";
        return user.cardBalance + amount(coupon) > state.maxCardBalance ? "P" : "I";
    }

    private static long amount(Map<String, Object> coupon) {
        return Long.parseLong(String.valueOf(coupon.get("chargePnt")));
    }

    /**
     * The operator issues a coupon (PopAdmin's {@code POST /admin/coupons}): to the recommended ones (box=recommend),
     * to a member's box (box=userId) or by number (no box). Form fields are ResCouponInfo's (couponNm, typeCd,
     * chargePnt, startDate, endDate, useDate, stateCd, goodsNo, detailDesc, couponNo); the number is made if not
     * given; dates default to now and 30 days on.
     */
    static Map<String, Object> issue(PopState state, Map<String, String> form) {
        String box = form.getOrDefault("box", "");
        List<Map<String, Object>> coupons = box.isEmpty() ? state.couponNumbers
                : "recommend".equals(box) ? state.recommendedCoupons : state.users.get(box).coupons;
        LocalDateTime now = LocalDateTime.now(ZONE);
        StringBuilder number = new StringBuilder();
        while (number.length() < 16) number.append(ThreadLocalRandom.current().nextInt(10));

        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("couponNo", form.getOrDefault("couponNo", number.toString()));
        coupon.put("couponNm", form.getOrDefault("couponNm", "POP 쿠폰"));
        coupon.put("typeCd", Integer.parseInt(form.getOrDefault("typeCd", "5")));
        coupon.put("stateCd", Integer.parseInt(form.getOrDefault("stateCd", "1")));
        coupon.put("chargePnt", form.getOrDefault("chargePnt", "0"));
        coupon.put("startDate", form.getOrDefault("startDate", now.format(DATE)));
        coupon.put("endDate", form.getOrDefault("endDate", now.plusDays(30).format(DATE)));
        coupon.put("useDate", form.getOrDefault("useDate", ""));
        coupon.put("regDate", now.format(DATE));
        coupon.put("goodsNo", form.getOrDefault("goodsNo", ""));
        coupon.put("detailDesc", form.getOrDefault("detailDesc", ""));
        coupon.put("listNasSeqName", "");
        coupon.put("detailNasSeqName", "");
        coupons.add(coupon);
        return coupon;
    }
}
