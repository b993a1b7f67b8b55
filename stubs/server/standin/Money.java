// Stand-in server (see StandInServer): the provider's money. Each provider's balance (section
// "wallets"), the income/expense ledger ("walletLedger"), saved bank cards ("bankCards", the bank
// names in "banks") and withdrawals ("withdrawals"), and the news line of the account screen
// ("walletNews"). A withdrawal lowers the balance and adds a ledger entry and a withdrawal record
// whose progress can be read back; its status is moved on by an operator (as in the tests):
// 0/1/2 in progress, 3 paid out, -1/-2/-3 failed.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class Money {
    private final StandInServer server;

    Money(StandInServer server) {
        this.server = server;
        server.member("getMyAccountList", this::accountList);
        server.member("getMyAccountDetail", this::accountDetail);
        server.member("getNewsRolling", this::newsRolling);
        server.member("getUserBankInfoList", this::bankCards);
        server.member("addBankCard", this::addBankCard);
        server.member("withdraw", this::withdraw);
        server.member("getDrawRecords", this::drawRecords);
        server.member("getDrawDetail", this::drawDetail);
        server.member("getReflectProgress", this::reflectProgress);
    }

    /** The balance and one page (10 entries, pages from 1) of the ledger, newest first. */
    private JsonObject accountList(StandInServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("validFee", balance(call.provider).toPlainString());
        JsonArray list = new JsonArray();
        for (JsonObject entry : page(ledger(call.provider), Integer.parseInt(call.param("page")), 10)) {
            JsonObject row = new JsonObject();
            row.addProperty("acDate", text(entry, "acDate"));
            row.addProperty("totalMoney", text(entry, "totalMoney"));
            row.addProperty("accountType", text(entry, "accountType"));
            row.addProperty("remark", text(entry, "remark"));
            list.add(row);
        }
        data.add("accountList", list);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The older form of the same ledger: balance as nowAmount, rows in "List" with type "1" income, "2" expense. */
    private JsonObject accountDetail(StandInServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject entry : page(ledger(call.provider), Integer.parseInt(call.param("page")), Integer.parseInt(call.param("size")))) {
            JsonObject row = new JsonObject();
            row.addProperty("accountType", text(entry, "accountType"));
            row.addProperty("type", text(entry, "type"));
            row.addProperty("JFNum", text(entry, "totalMoney"));
            row.addProperty("memo", text(entry, "remark"));
            row.addProperty("operateDate", text(entry, "acDate"));
            row.addProperty("drawOrderId", text(entry, "drawOrderId"));
            list.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("nowAmount", balance(call.provider).toPlainString());
        reply.add("List", list);
        return reply;
    }

    /** News items for the provider's role (userPartId) and for every role (empty userPartId). */
    private JsonObject newsRolling(StandInServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.section("walletNews")) {
            String role = text(element.getAsJsonObject(), "userPartId");
            if (role.isEmpty() || role.equals(call.param("userPartId"))) {
                data.add(element.getAsJsonObject().deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject bankCards(StandInServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject card : own("bankCards", call.provider)) {
            JsonObject row = new JsonObject();
            row.addProperty("bankNo", text(card, "bankCode"));
            row.addProperty("bankAddress", text(card, "bankBranchName"));
            row.addProperty("bankCardNumber", text(card, "cardNumber"));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject addBankCard(StandInServer.Call call) throws StandInServer.Refusal {
        if (server.find("banks", "bankCode", call.param("bankCode")) == null) {
            throw new StandInServer.Refusal("3001", "不支持该银行");
        }
        for (JsonObject card : own("bankCards", call.provider)) {
            if (text(card, "cardNumber").equals(call.param("cardNumber"))) {
                throw new StandInServer.Refusal("3002", "该银行卡已添加");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("docId", text(call.provider, "docId"));
        for (String field : new String[]{"bankCode", "bankBranchName", "cardNumber", "realName", "idCardNo", "province", "city"}) {
            card.addProperty(field, call.param(field));
        }
        card.addProperty("createTime", stamp(StandInServer.now()));
        server.section("bankCards").add(card);
        return new JsonObject();
    }

    /** Takes the whole amount (the fee is included in it) off the balance at once. */
    private JsonObject withdraw(StandInServer.Call call) throws StandInServer.Refusal {
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal("3003", "提现金额不正确");
        }
        if (amount.compareTo(new BigDecimal("3")) < 0) {
            throw new StandInServer.Refusal("3004", "最低提款3元");
        }
        BigDecimal balance = balance(call.provider);
        if (amount.compareTo(balance) > 0) {
            throw new StandInServer.Refusal("3005", "账户余额不足");
        }
        JsonObject card = null;
        for (JsonObject own : own("bankCards", call.provider)) {
            if (text(own, "cardNumber").equals(call.param("bankCardNumber"))) {
                card = own;
            }
        }
        if (card == null) {
            throw new StandInServer.Refusal("3006", "请添加银行卡");
        }
        String docId = text(call.provider, "docId");
        Calendar now = StandInServer.now();
        String drawOrderId = "TX" + docId + "-" + (own("withdrawals", call.provider).size() + 1);
        wallet(call.provider).addProperty("validFee", balance.subtract(amount).toPlainString());

        JsonObject entry = new JsonObject();
        entry.addProperty("docId", docId);
        entry.addProperty("acDate", stamp(now));
        entry.addProperty("totalMoney", amount.toPlainString());
        entry.addProperty("accountType", "4");
        entry.addProperty("type", "2");
        entry.addProperty("remark", "提现到" + cardName(card));
        entry.addProperty("drawOrderId", drawOrderId);
        server.section("walletLedger").add(entry);

        Calendar predict = (Calendar) now.clone();
        predict.add(Calendar.DAY_OF_MONTH, 3);
        JsonObject draw = new JsonObject();
        draw.addProperty("drawOrderId", drawOrderId);
        draw.addProperty("docId", docId);
        draw.addProperty("amount", amount.toPlainString());
        draw.addProperty("fee", fee(amount).toPlainString());
        draw.addProperty("payChannel", call.param("payChannel"));
        draw.addProperty("bankCode", text(card, "bankCode"));
        draw.addProperty("cardNumber", text(card, "cardNumber"));
        draw.addProperty("status", "0");
        draw.addProperty("drawStartDate", stamp(now));
        draw.addProperty("handleDate", "");
        draw.addProperty("predictDate", new SimpleDateFormat("yyyy-MM-dd").format(predict.getTime()));
        draw.addProperty("drawEndDate", "");
        draw.addProperty("wdFailureMsg", "");
        server.section("withdrawals").add(draw);
        return new JsonObject();
    }

    /** The provider's withdrawals, newest first, from the offset. */
    private JsonObject drawRecords(StandInServer.Call call) {
        List<JsonObject> draws = newestFirst(own("withdrawals", call.provider), "drawStartDate");
        int offset = Integer.parseInt(call.param("offset"));
        int size = Integer.parseInt(call.param("size"));
        JsonArray data = new JsonArray();
        for (int i = offset; i < Math.min(draws.size(), offset + size); i++) {
            JsonObject draw = draws.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("draw_order_id", text(draw, "drawOrderId"));
            row.addProperty("draw_type", "提现到" + cardName(draw));
            row.addProperty("money", text(draw, "amount"));
            row.addProperty("status", statusText(text(draw, "status")));
            row.addProperty("time", text(draw, "drawStartDate"));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** One withdrawal; the app shows "fee" as the sum withdrawn. */
    private JsonObject drawDetail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject draw = draw(call);
        JsonObject data = new JsonObject();
        data.addProperty("draw_order_id", text(draw, "drawOrderId"));
        data.addProperty("draw_type", "提现到" + cardName(draw));
        data.addProperty("drawstart_date", text(draw, "drawStartDate"));
        data.addProperty("fee", text(draw, "amount"));
        data.addProperty("status", statusText(text(draw, "status")));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** A withdrawal's progress; "fee" is again the sum withdrawn, "bankNo" the bank's code. */
    private JsonObject reflectProgress(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject draw = draw(call);
        JsonObject data = new JsonObject();
        data.addProperty("drawOrderId", text(draw, "drawOrderId"));
        data.addProperty("bankNo", text(draw, "bankCode"));
        data.addProperty("bankName", bankName(text(draw, "bankCode")));
        data.addProperty("fee", text(draw, "amount"));
        data.addProperty("withdrawTo", cardName(draw));
        for (String field : new String[]{"status", "drawStartDate", "handleDate", "predictDate", "drawEndDate", "wdFailureMsg"}) {
            data.addProperty(field, text(draw, field));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The signed-in provider's withdrawal named by drawOrderId. */
    private JsonObject draw(StandInServer.Call call) throws StandInServer.Refusal {
        for (JsonObject draw : own("withdrawals", call.provider)) {
            if (text(draw, "drawOrderId").equals(call.param("drawOrderId"))) {
                return draw;
            }
        }
        throw new StandInServer.Refusal("3007", "提现记录不存在");
    }

    /** The fee the app tells the user about: 2 below 20000, 5 below 50000, else 10. */
    static BigDecimal fee(BigDecimal amount) {
        return new BigDecimal(amount.compareTo(new BigDecimal("20000")) < 0 ? "2"
                : amount.compareTo(new BigDecimal("50000")) < 0 ? "5" : "10");
    }

    private static String statusText(String status) {
        return status.equals("3") ? "交易成功" : status.startsWith("-") ? "交易失败" : "处理中";
    }

    /** "招商银行(尾号5678)" for a card or a withdrawal (both carry bankCode and cardNumber). */
    private String cardName(JsonObject card) {
        String number = text(card, "cardNumber");
        return bankName(text(card, "bankCode")) + "(尾号" + number.substring(Math.max(0, number.length() - 4)) + ")";
    }

    private String bankName(String bankCode) {
        JsonObject bank = server.find("banks", "bankCode", bankCode);
        return bank == null ? "" : text(bank, "bankName");
    }

    /** The provider's wallet, made with a zero balance if the seed has none. */
    private JsonObject wallet(JsonObject provider) {
        JsonObject wallet = server.find("wallets", "docId", text(provider, "docId"));
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("docId", text(provider, "docId"));
            wallet.addProperty("validFee", "0.00");
            server.section("wallets").add(wallet);
        }
        return wallet;
    }

    private BigDecimal balance(JsonObject provider) {
        return new BigDecimal(text(wallet(provider), "validFee")).setScale(2, RoundingMode.HALF_UP);
    }

    private List<JsonObject> ledger(JsonObject provider) {
        return newestFirst(own("walletLedger", provider), "acDate");
    }

    /** The records of the section that belong to the provider (field docId). */
    private List<JsonObject> own(String section, JsonObject provider) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement element : server.section(section)) {
            if (text(element.getAsJsonObject(), "docId").equals(text(provider, "docId"))) {
                own.add(element.getAsJsonObject());
            }
        }
        return own;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> records, String dateField) {
        records.sort((a, b) -> text(b, dateField).compareTo(text(a, dateField)));
        return records;
    }

    /** Page number (from 1) of the given size. */
    private static List<JsonObject> page(List<JsonObject> records, int page, int size) {
        int from = Math.min(records.size(), (page - 1) * size);
        return records.subList(from, Math.min(records.size(), from + size));
    }

    private static String stamp(Calendar time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time.getTime());
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
