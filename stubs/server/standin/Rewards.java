// Stand-in server (see StandInServer): the provider's rewards. Love points ("爱心", section
// loveRecords: one record per change, {docId, JFNum signed, operateDate, type}; type 0 活动赠送,
// 1 兑换扣除, 2 查询扣除, 3 分享获取, 4 充值获取), exchanging them, the earnings from the promotion
// QR code (section qrEarnings, type "0" promotion, "1" appointments) and redeem codes for bonus
// (section redeemCodes: {code, bonus, usedBy, usedDate}), and the provider's own figures for 我的
// (getUserInfo: the bonus, the page on how to earn it from config bonusUrl, and the patients who
// registered through his promotion code, whose recommendId is his docId).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class Rewards {
    private final StandInServer server;

    Rewards(StandInServer server) {
        this.server = server;
        server.member("getLoveInfo", this::loveInfo);
        server.member("exchangeLove", this::exchangeLove);
        server.member("getMyBonusList", this::bonusList);
        server.member("redeemCode", this::redeemCode);
        server.member("getUserInfo", this::userInfo);
    }

    /** The totals: all points, and this month's points gained and points spent; the records, newest first. */
    private JsonObject loveInfo(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        String month = new SimpleDateFormat("yyyy-MM").format(StandInServer.now().getTime());
        int all = 0;
        int monthIn = 0;
        int monthOut = 0;
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : server.section("loveRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (!record.get("docId").getAsString().equals(docId)) {
                continue;
            }
            int number = Integer.parseInt(record.get("JFNum").getAsString());
            all += number;
            if (record.get("operateDate").getAsString().startsWith(month)) {
                if (number > 0) {
                    monthIn += number;
                } else {
                    monthOut -= number;
                }
            }
            records.add(record);
        }
        records.sort((a, b) -> b.get("operateDate").getAsString().compareTo(a.get("operateDate").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject record : records) {
            JsonObject row = new JsonObject();
            row.add("JFNum", record.get("JFNum"));
            row.add("operateDate", record.get("operateDate"));
            row.add("type", record.get("type"));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("allJF", String.valueOf(all));
        reply.addProperty("monthInJF", String.valueOf(monthIn));
        reply.addProperty("monthOutJF", String.valueOf(monthOut));
        reply.add("List", list);
        return reply;
    }

    /** Spends loveNum points (a whole number, at most what the provider has): a 兑换扣除 record. */
    private JsonObject exchangeLove(StandInServer.Call call) throws StandInServer.Refusal {
        int number;
        try {
            number = Integer.parseInt(call.param("loveNum"));
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number <= 0) {
            throw new StandInServer.Refusal("6001", "兑换数量不正确");
        }
        int all = Integer.parseInt(loveInfo(call).get("allJF").getAsString());
        if (number > all) {
            throw new StandInServer.Refusal("6002", "爱心数不足");
        }
        JsonObject record = new JsonObject();
        record.add("docId", call.provider.get("docId"));
        record.addProperty("JFNum", String.valueOf(-number));
        record.addProperty("operateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        record.addProperty("type", "1");
        server.section("loveRecords").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("allJF", String.valueOf(all - number));
        return reply;
    }

    /** One page (from 1) of the provider's earnings of the type, newest first. */
    private JsonObject bonusList(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.section("qrEarnings")) {
            JsonObject earning = element.getAsJsonObject();
            if (earning.get("docId").getAsString().equals(docId) && earning.get("type").getAsString().equals(call.param("type"))) {
                rows.add(earning);
            }
        }
        rows.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        int size = Integer.parseInt(call.param("size"));
        int from = (Integer.parseInt(call.param("page")) - 1) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.remove("docId");
            row.remove("type");
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** Redeems an unused code: the provider's bonus (earnings plus redeemed codes) grows by the code's bonus. */
    private JsonObject redeemCode(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject code = server.find("redeemCodes", "code", call.param("code"));
        if (code == null) {
            throw new StandInServer.Refusal("6003", "兑换码不存在");
        }
        if (!code.get("usedBy").getAsString().isEmpty()) {
            throw new StandInServer.Refusal("6004", "兑换码已被使用");
        }
        String docId = call.provider.get("docId").getAsString();
        code.addProperty("usedBy", docId);
        code.addProperty("usedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        JsonObject reply = new JsonObject();
        reply.addProperty("myBonus", bonus(docId));
        return reply;
    }

    /** The provider's bonus, his name and head picture, the bonus page and the count of patients his promotion code brought. */
    private JsonObject userInfo(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        int invited = 0;
        for (JsonElement element : server.section("patients")) {
            JsonElement recommendId = element.getAsJsonObject().get("recommendId");
            if (recommendId != null && recommendId.getAsString().equals(docId)) {
                invited++;
            }
        }
        JsonObject user = new JsonObject();
        user.add("userRealName", call.provider.get("docRealName"));
        user.add("userHeadPicUrl", call.provider.get("docHeadPicUrl"));
        JsonObject reply = new JsonObject();
        reply.add("user", user);
        reply.add("bonusUrl", server.db.getAsJsonObject("config").get("bonusUrl"));
        reply.addProperty("myBonus", bonus(docId));
        reply.addProperty("recommedCount", String.valueOf(invited));
        return reply;
    }

    /** The provider's QR earnings plus the codes he redeemed. */
    private String bonus(String docId) {
        BigDecimal bonus = BigDecimal.ZERO;
        for (JsonElement element : server.section("qrEarnings")) {
            if (element.getAsJsonObject().get("docId").getAsString().equals(docId)) {
                bonus = bonus.add(new BigDecimal(element.getAsJsonObject().get("bonusFee").getAsString()));
            }
        }
        for (JsonElement element : server.section("redeemCodes")) {
            if (element.getAsJsonObject().get("usedBy").getAsString().equals(docId)) {
                bonus = bonus.add(new BigDecimal(element.getAsJsonObject().get("bonus").getAsString()));
            }
        }
        return bonus.toPlainString();
    }
}
