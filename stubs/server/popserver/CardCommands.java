package popserver;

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
 * Stand-in for the POP server: the my-card tab's commands (CmdGetCardInfo, CmdDialogNotice, CmdGetBannerList,
 * CmdMoneyCardShop).
 */
final class CardCommands {

    private CardCommands() {
    }

    static void register(PopServer server) {
        server.command("card/getCardInfo", true, Envelope.V1, Auth.SESSION, CardCommands::getCardInfo);
        server.command("card/getDialogNotice", true, Envelope.V1, Auth.SESSION, CardCommands::getDialogNotice);
        server.command("banner/getBannerList", false, Envelope.V1, Auth.NONE, CardCommands::getBannerList);
        server.command("card/moneyCardShop", false, Envelope.V1, Auth.NONE, CardCommands::moneyCardShop);
    }

    /** The member of the session, whose card the command is about; a device without a member has no card. */
    static User member(Call call) throws Fault {
        User user = call.session.userId == null ? null : call.state.users.get(call.session.userId);
        if (user == null) throw new Fault("2001", "카드 정보가 없습니다. 로그인 후 이용해 주세요.");
        return user;
    }

    /** The member's card (ResGetCardInfo): number, balance, easy-pay account, money card and the AML check. */
    static Map<String, Object> getCardInfo(Call call) throws Fault {
        User user = member(call);
        boolean easyPay = user.bankName != null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cardNo", user.cardNo);
        data.put("balance", user.cardBalance);
        data.put("isUserCard", true);
        data.put("isEasyPayUser", easyPay ? "Y" : "N");
        data.put("bankName", easyPay ? user.bankName : "");
        data.put("easyPayStatus", easyPay ? "REGISTER" : "UNREGISTER");
        data.put("moneyCardStatus", user.moneyCardIssued ? "ISSUED" : "NONE");
        data.put("needVerifyAml", user.amlMessage != null);
        data.put("needVerifyAmlMessage", user.amlMessage == null ? "" : user.amlMessage);
        return data;
    }

    /** The notice the member must see (ResDialogNotice): the AML check's, or none (an empty message). */
    static Map<String, Object> getDialogNotice(Call call) throws Fault {
        User user = member(call);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("notiPurpose", user.amlMessage == null ? "" : "AML");
        data.put("notiCancelable", true);
        data.put("notiBtnText", user.amlMessage == null ? "" : "실명 확인");
        data.put("notiMessage", user.amlMessage == null ? "" : user.amlMessage);
        return data;
    }

    /** The banners of a place (placeCd), in display order (ResBannerList). */
    static Map<String, Object> getBannerList(Call call) throws Fault {
        String place = call.require("placeCd");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bannerList", new ArrayList<>(call.state.banners.getOrDefault(place, List.of())));
        return data;
    }

    /** The money card's shops that are not hidden (ResMoneyCardShop). */
    static Map<String, Object> moneyCardShop(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> shop : call.state.shops) {
            if (!Boolean.TRUE.equals(shop.get("isHidden"))) list.add(shop);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shoppingMallList", list);
        return data;
    }
}
