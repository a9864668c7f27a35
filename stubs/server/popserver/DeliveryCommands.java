package popserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import popserver.PopServer.Auth;
import popserver.PopServer.Call;
import popserver.PopServer.Envelope;
import popserver.PopServer.Fault;
import popserver.PopState.User;

/**
 * Stand-in for the POP server: the convenience-store parcel commands (CmdDeliverySearch, CmdDeliveryStore,
 * CmdDeliveryAmount, CmdDeliveryReservation, CmdDeliveryHistory, CmdDeliveryHistoryDetail, CmdDeliveryCancel).
 * Addresses and stores are searched in the small tables it ships below; a member's reservations are kept in
 * {@link User#deliveries}, one map per reservation with the fields the history and its detail answer.
 */
final class DeliveryCommands {

    /** Road address, its reference part, jibun address, zip code, English address. */
    static final String[][] ADDRESSES = {
            {"서울특별시 중구 세종대로 110", "(태평로1가)", "서울특별시 중구 태평로1가 31", "04524", "110, Sejong-daero, Jung-gu, Seoul"},
            {"서울특별시 강남구 테헤란로 152", "(역삼동)", "서울특별시 강남구 역삼동 737", "06236", "152, Teheran-ro, Gangnam-gu, Seoul"},
            {"서울특별시 강남구 테헤란로 427", "(삼성동)", "서울특별시 강남구 삼성동 143-40", "06159", "427, Teheran-ro, Gangnam-gu, Seoul"},
            {"서울특별시 마포구 월드컵로 240", "(성산동)", "서울특별시 마포구 성산동 515", "03932", "240, World Cup-ro, Mapo-gu, Seoul"},
            {"경기도 성남시 분당구 판교역로 235", "(삼평동)", "경기도 성남시 분당구 삼평동 681", "13494", "235, Pangyoyeok-ro, Bundang-gu, Seongnam-si, Gyeonggi-do"},
            {"대전광역시 서구 둔산로 100", "(둔산동)", "대전광역시 서구 둔산동 1420", "35242", "100, Dunsan-ro, Seo-gu, Daejeon"},
            {"부산광역시 해운대구 해운대해변로 264", "(우동)", "부산광역시 해운대구 우동 1411-1", "48099", "264, Haeundaehaebyeon-ro, Haeundae-gu, Busan"},
            {"제주특별자치도 제주시 문연로 6", "(연동)", "제주특별자치도 제주시 연동 312-1", "63122", "6, Munyeon-ro, Jeju-si, Jeju-do"},
    };

    /** Head office code, store code, name, phone, zip code, address, address detail, open ("Y"/"N"). */
    static final String[][] STORES = {
            {"GS25", "10231", "GS25 서울시청점", "02-737-0025", "04524", "서울특별시 중구 세종대로 110", "지하 1층", "Y"},
            {"GS25", "10477", "GS25 역삼점", "02-555-0025", "06236", "서울특별시 강남구 테헤란로 152", "1층", "Y"},
            {"GS25", "10590", "GS25 판교역점", "031-8017-0025", "13494", "경기도 성남시 분당구 판교역로 235", "1층", "Y"},
            {"GS25", "30122", "GS25 둔산점", "042-472-0025", "35242", "대전광역시 서구 둔산로 100", "1층", "N"},
            {"GS25", "20310", "GS25 해운대점", "051-741-0025", "48099", "부산광역시 해운대구 해운대해변로 264", "1층", "Y"},
            {"GS25", "40088", "GS25 제주연동점", "064-746-0025", "63122", "제주특별자치도 제주시 문연로 6", "1층", "Y"},
    };

    /** Fee by item size (1: small .. 4: extra large) within one region; another region adds 500, Jeju 3,000. */
    static final int[] FEES = {3500, 4000, 5000, 6500};

    /** Addresses per page of searchAddress (the app asks for the next page when a page is full). */
    static final int PAGE_SIZE = 20;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** Status codes (DeliveryStatus) and their texts. */
    static final Map<String, String> STATUS = Map.of("01", "예약 완료", "02", "편의점 접수", "03", "배송 중",
            "04", "배송 완료", "05", "예약 취소");

    private DeliveryCommands() {
    }

    static void register(PopServer server) {
        server.command("delivery/searchAddress", false, Envelope.V1, Auth.NONE, DeliveryCommands::searchAddress);
        server.command("delivery/searchStore", false, Envelope.V1, Auth.NONE, DeliveryCommands::searchStore);
        server.command("delivery/getAmount", false, Envelope.V1, Auth.NONE, DeliveryCommands::getAmount);
        server.command("delivery/reservation", true, Envelope.V1, Auth.SESSION, DeliveryCommands::reservation);
        server.command("delivery/getHistoryList", true, Envelope.V1, Auth.SESSION, DeliveryCommands::historyList);
        server.command("delivery/getHistoryDetail", true, Envelope.V1, Auth.SESSION, DeliveryCommands::historyDetail);
        server.command("delivery/cancel", true, Envelope.V1, Auth.SESSION, DeliveryCommands::cancel);
    }

    /** The addresses whose road or jibun address holds the keyword (spaces ignored), page by page (ResDeliverySearch). */
    static Map<String, Object> searchAddress(Call call) throws Fault {
        String keyword = call.require("keyword").replace(" ", "");
        int page = Math.max(1, Integer.parseInt(call.require("page")));
        List<Object> found = new ArrayList<>();
        for (String[] a : ADDRESSES) {
            if (a[0].replace(" ", "").contains(keyword) || a[2].replace(" ", "").contains(keyword)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("roadAddress", a[0] + " " + a[1]);
                m.put("mainRoadAddress", a[0]);
                m.put("subRoadAddress", a[1]);
                m.put("jibunAddress", a[2]);
                m.put("zipCode", a[3]);
                m.put("engAddress", a[4]);
                found.add(m);
            }
        }
        int from = Math.min(found.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deliveryAddressList", found.subList(from, Math.min(found.size(), from + PAGE_SIZE)));
        return data;
    }

    /** The stores whose name holds the keyword (ResDeliveryStore). */
    static Map<String, Object> searchStore(Call call) throws Fault {
        String keyword = call.require("keyword").replace(" ", "");
        List<Object> items = new ArrayList<>();
        for (String[] s : STORES) {
            if (s[2].replace(" ", "").contains(keyword)) items.add(store(s));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        return data;
    }

    /** The fee for the item size between the two zip codes (ResDeliveryAmount). */
    static Map<String, Object> getAmount(Call call) throws Fault {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", fee(call.require("productSize"), call.param("senderZipCode"), call.param("receiverZipCode")));
        return data;
    }

    /**
     * Books a parcel for the member: the store must be open and the fee the app shows must be the fee of the size
     * and regions. The fee is paid with the card; the answer has the reservation number and the date by which the
     * parcel is to be handed in at a store (ResDeliveryReservation).
     */
    static Map<String, Object> reservation(Call call) throws Fault {
        User user = member(call);
        String[] store = null;
        for (String[] s : STORES) {
            if (s[1].equals(call.require("storeCode"))) store = s;
        }
        if (store == null || !"Y".equals(store[7])) throw new Fault("3102", "지금은 접수할 수 없는 점포입니다. 다른 점포를 선택해 주세요.");
        int amount = fee(call.require("productSize"), call.require("senderZipCode"), call.require("receiverZipCode"));
        if (call.param("amount") != null && Integer.parseInt(call.param("amount")) != amount) {
            throw new Fault("3103", "운임이 바뀌었습니다. 운임을 다시 확인해 주세요.");
        }
        LocalDateTime now = LocalDateTime.now();
        int seq = 0;
        for (User u : call.state.users.values()) seq += u.deliveries.size();

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("deliveryOrderNo", now.format(DateTimeFormatter.ofPattern("yyMMdd")) + String.format("%06d", seq + 1));
        d.put("orderNo", "DO" + now.format(TIME) + String.format("%04d", seq + 1));
        d.put("approvalNo", call.state.randomHex(8).toUpperCase());
        d.put("amount", amount);
        d.put("orderDateTime", now.format(TIME));
        d.put("validDateTime", LocalDate.now().plusDays(7).atTime(23, 59, 59).format(TIME));
        d.put("statusCode", "01");
        d.put("status", STATUS.get("01"));
        d.put("statusDateTime", now.format(TIME));
        d.put("deliveryType", "01");
        d.put("product", call.require("product"));
        d.put("productDetail", call.require("productDetail"));
        d.put("totalProductPrice", call.require("totalProductPrice"));
        d.put("customerMessage", call.params.getOrDefault("customerMessage", ""));
        d.put("storeCode", store[1]);
        d.put("storeName", store[2]);
        d.put("invoiceNo", "");
        d.put("sender", person(call, "sender"));
        d.put("receiver", person(call, "receiver"));
        user.deliveries.add(d);

        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"orderNo", "approvalNo", "deliveryOrderNo", "validDateTime"}) data.put(k, d.get(k));
        data.put("amount", String.valueOf(amount));
        return data;
    }

    /** The member's reservations, the latest first (ResDeliveryHistory). */
    static Map<String, Object> historyList(Call call) throws Fault {
        List<Map<String, Object>> deliveries = member(call).deliveries;
        List<Object> list = new ArrayList<>();
        for (int i = deliveries.size() - 1; i >= 0; i--) {
            Map<String, Object> d = deliveries.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"deliveryOrderNo", "orderDateTime", "deliveryType", "status", "statusCode",
                    "validDateTime"}) {
                m.put(k, d.get(k));
            }
            m.put("receiverName", ((Map<?, ?>) d.get("receiver")).get("name"));
            m.put("productInfo", d.get("product") + " " + d.get("productDetail"));
            m.put("selectable", true);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deliveryHistoryList", list);
        return data;
    }

    /** One reservation of the member, with its current status (ResDeliveryHistoryDetail). */
    static Map<String, Object> historyDetail(Call call) throws Fault {
        Map<String, Object> d = delivery(call);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"orderNo", "deliveryOrderNo", "deliveryType", "product", "amount", "productDetail",
                "totalProductPrice", "validDateTime", "customerMessage", "sender", "receiver"}) {
            data.put(k, d.get(k));
        }
        data.put("inVoiceNo", d.get("invoiceNo"));
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("status", d.get("status"));
        history.put("dateTime", d.get("statusDateTime"));
        history.put("storeName", d.get("storeName"));
        history.put("invoiceNo", d.get("invoiceNo"));
        history.put("cancelable", "01".equals(d.get("statusCode")));
        data.put("deliveryHistory", history);
        return data;
    }

    /** Cancels a reservation that no store has taken in yet; the card payment of its fee is cancelled (ResDefault). */
    static Map<String, Object> cancel(Call call) throws Fault {
        Map<String, Object> d = delivery(call);
        if (!d.get("orderNo").equals(call.require("orderNo"))
                || !String.valueOf(d.get("amount")).equals(call.require("amount"))) {
            throw new Fault("3105", "예약 정보가 일치하지 않습니다.");
        }
        if (!"01".equals(d.get("statusCode"))) throw new Fault("3106", "편의점에 접수된 택배는 예약을 취소할 수 없습니다.");
        setStatus(d, "05");
        return new LinkedHashMap<>();
    }

    /** A store's till takes the parcel in (PopAdmin): status 02 and an invoice number; it can't be cancelled then. */
    static Map<String, Object> receive(PopState state, String deliveryOrderNo) {
        for (User u : state.users.values()) {
            for (Map<String, Object> d : u.deliveries) {
                if (d.get("deliveryOrderNo").equals(deliveryOrderNo) && "01".equals(d.get("statusCode"))) {
                    setStatus(d, "02");
                    d.put("invoiceNo", "6" + state.randomHex(11).replaceAll("[a-f]", "0"));
                    return d;
                }
            }
        }
        return null;
    }

    private static void setStatus(Map<String, Object> d, String code) {
        d.put("statusCode", code);
        d.put("status", STATUS.get(code));
        d.put("statusDateTime", LocalDateTime.now().format(TIME));
    }

    private static User member(Call call) throws Fault {
        User user = call.session.userId == null ? null : call.state.users.get(call.session.userId);
        if (user == null) throw new Fault("2201", "회원만 이용할 수 있습니다. 로그인해 주세요.");
        return user;
    }

    private static Map<String, Object> delivery(Call call) throws Fault {
        String no = call.require("deliveryOrderNo");
        for (Map<String, Object> d : member(call).deliveries) {
            if (d.get("deliveryOrderNo").equals(no)) return d;
        }
        throw new Fault("3104", "예약 내역을 찾을 수 없습니다.");
    }

    /** The fee: by size; another region (first digit of the zip code) adds 500, to or from Jeju (63xxx) 3,000. */
    static int fee(String size, String senderZip, String receiverZip) throws Fault {
        int s = Integer.parseInt(size);
        if (s < 1 || s > FEES.length) throw new Fault("1002", "물품 크기가 올바르지 않습니다.");
        if (senderZip == null || !senderZip.matches("\\d{5}") || receiverZip == null || !receiverZip.matches("\\d{5}")) {
            throw new Fault("1003", "보내는 분과 받는 분의 우편번호가 필요합니다.");
        }
        int fee = FEES[s - 1];
        if (senderZip.startsWith("63") != receiverZip.startsWith("63")) {
            fee += 3000;
        } else if (senderZip.charAt(0) != receiverZip.charAt(0)) {
            fee += 500;
        }
        return fee;
    }

    private static Map<String, Object> person(Call call, String who) throws Fault {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", call.require(who + "Name"));
        m.put("primaryTel", call.require(who + "Mobile"));
        m.put("zipCode", call.require(who + "ZipCode"));
        m.put("baseAddress", call.require(who + "BaseAddress"));
        m.put("detailAddress", call.param(who + "DetailAddress"));
        return m;
    }

    private static Map<String, Object> store(String[] s) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("zipCode", s[4]);
        address.put("addressBase", s[5]);
        address.put("addressDetail", s[6]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("headOfficeCode", s[0]);
        m.put("storeCode", s[1]);
        m.put("name", s[2]);
        m.put("tel", s[3]);
        m.put("isOperation", "Y".equals(s[7]));
        m.put("address", address);
        return m;
    }
}
