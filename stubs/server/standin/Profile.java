// Stand-in server (see StandInServer): the provider's own profile and business figures. The
// practitioner profile (services, hospital, departments, good-at, education, research,
// introduction, certificate photos) is kept on the provider's record in section "providers"; the
// real-name info (name, ID number, head photo) too. The data centre counts the provider's orders
// (section "orders", fee from section "consultations") for today, yesterday and this month.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

final class Profile {
    /** Order status 已完成: the consultation is done and its fee is the provider's income. */
    private static final String FINISHED = "40";

    private final StandInServer server;

    Profile(StandInServer server) {
        this.server = server;
        server.member("getUserInfoDetail", this::userInfoDetail);
        server.member("modifyUserInfoDetail", this::modifyDetail);
        server.member("updateUserInfo", this::updateIntroduction);
        server.member("savePersonalInfo", this::savePersonalInfo);
        server.member("getDataCenter", this::dataCenter);
    }

    /** The signed-in provider's own record; another id is refused with the app's failure code 0099. */
    private JsonObject own(StandInServer.Call call) throws StandInServer.Refusal {
        if (!call.param("userId").equals(text(call.provider, "docId"))) {
            throw new StandInServer.Refusal("0099", "修改失败");
        }
        return call.provider;
    }

    private JsonObject userInfoDetail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = server.find("providers", "docId", call.param("userId"));
        if (provider == null) {
            throw new StandInServer.Refusal("9999", "用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userid", Integer.parseInt(text(provider, "docId")));
        data.addProperty("overallHeadImg", text(provider, "docHeadPicUrl"));
        data.addProperty("hospitalName", text(provider, "hospitalName"));
        for (String field : new String[]{"introduction", "professionName", "company", "certificatePhoto1",
                "certificatePhoto2", "certificatePhoto3", "certificatePhoto4", "academicResearch",
                "serviceIntroduction", "serviceName", "sub_ServiceName", "firstDepartmentName",
                "secondDepartmentName", "symptom", "educationalBackground", "organizename", "practiceTime",
                "skilledSymptom"}) {
            data.addProperty(field, text(provider, field));
        }
        data.addProperty("experienced", number(provider, "experienced"));
        data.addProperty("serviceDistance", number(provider, "serviceDistance"));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** PersonalDetailActivity: good-at, education and research. */
    private JsonObject modifyDetail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = own(call);
        provider.addProperty("skilledSymptom", call.param("skilledSymptom"));
        provider.addProperty("educationalBackground", call.param("educationalBackground"));
        provider.addProperty("academicResearch", call.param("academicResearch"));
        return new JsonObject();
    }

    /** MBPersonalDetailActivity: the introduction. */
    private JsonObject updateIntroduction(StandInServer.Call call) throws StandInServer.Refusal {
        own(call).addProperty("introduction", call.param("introduction"));
        return new JsonObject();
    }

    /** PersonalInfoActivity: real name, ID number and the head photo uploaded just before. */
    private JsonObject savePersonalInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = own(call);
        provider.addProperty("docRealName", call.param("userName"));
        provider.addProperty("docIdcardNo", call.param("idCard"));
        provider.addProperty("docHeadPicUrl", call.param("headUrl"));
        return new JsonObject();
    }

    /**
     * Orders taken (created in the period), patients developed (whose first order with this
     * provider falls in the period) and income (fees of the finished orders created in the period),
     * for today, yesterday and this month by the server's clock.
     */
    private JsonObject dataCenter(StandInServer.Call call) throws StandInServer.Refusal {
        String docId = text(call.provider, "docId");
        Calendar now = StandInServer.now();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
        Calendar before = (Calendar) now.clone();
        before.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(before.getTime());
        String month = new SimpleDateFormat("yyyy-MM").format(now.getTime());
        String[] periods = {today, yesterday, month};

        int[] orders = new int[3];
        int[] developed = new int[3];
        BigDecimal[] income = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        Map<String, String> firstOrder = new HashMap<>();
        for (JsonElement element : server.section("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (!docId.equals(text(order, "doctorId"))) {
                continue;
            }
            String created = created(order);
            String patientId = text(order, "patientId");
            if (!firstOrder.containsKey(patientId) || created.compareTo(firstOrder.get(patientId)) < 0) {
                firstOrder.put(patientId, created);
            }
            for (int i = 0; i < 3; i++) {
                if (created.startsWith(periods[i])) {
                    orders[i]++;
                    if (FINISHED.equals(text(order, "status"))) {
                        income[i] = income[i].add(fee(order));
                    }
                }
            }
        }
        for (String first : firstOrder.values()) {
            for (int i = 0; i < 3; i++) {
                if (first.startsWith(periods[i])) {
                    developed[i]++;
                }
            }
        }
        JsonObject data = new JsonObject();
        String[] names = {"today", "yest", "month"};
        for (int i = 0; i < 3; i++) {
            data.addProperty(names[i] + "OrderNum", String.valueOf(orders[i]));
            data.addProperty(names[i] + "DevelopNum", String.valueOf(developed[i]));
            data.addProperty(names[i] + "ReceiveNum", income[i].toPlainString());
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The order's creation time, normalised to yyyy-MM-dd HH:mm:ss. */
    private static String created(JsonObject order) throws StandInServer.Refusal {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.format(format.parse(text(order, "createTime")));
        } catch (ParseException e) {
            throw new StandInServer.Refusal("9999", "订单时间有误：" + text(order, "orderId"));
        }
    }

    /** The consultation fee kept beside the order in section "consultations" (none: 0). */
    private BigDecimal fee(JsonObject order) {
        JsonObject more = server.find("consultations", "orderId", text(order, "orderId"));
        String price = more == null ? "" : text(more, "price");
        return price.isEmpty() ? BigDecimal.ZERO : new BigDecimal(price);
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject record, String field) {
        String value = text(record, field);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
