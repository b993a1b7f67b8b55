// Stand-in server (see StandInServer): the open orders of the order feed (NewHomeFragment) and
// their detail screens. Section "openOrders" holds the patients' service orders, each for one
// provider role (roleCode = the provider's roleProfessionCode): open while providerId is empty,
// hidden from the providers who ignored it (ignoredBy), and the taking provider's once grabbed.
// An order is finished once finishTime is set. Section "orderNotices" holds the notices the feed shows above the list.
// A quote (submitOfferPrice) or an accepted fixed price (offerPrice) takes the order like a grab, within
// 30 minutes of its creation; "platformFee" holds the platform's share of a price. Section
// "consultRequests" holds the patients' online consultation requests for a provider role, open
// while providerId is empty (getOnlineInterrogationDetail, grabOrIgnoreInquiry).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class Orders {
    private static final String[] ROW_FIELDS = {"orderType", "roleCode", "service", "serviceCode",
            "subService", "serviceTime", "createTime", "price", "times", "address", "relationship",
            "description", "doctorName", "hospital", "depart1", "depart2", "professionName",
            "callingPhone"};

    private final StandInServer server;

    Orders(StandInServer server) {
        this.server = server;
        server.member("getVersionInfo", this::versionInfo);
        server.member("getHomeNotices", call -> list(server.section("orderNotices")));
        server.member("getHomeOrderList", this::orderList);
        server.member("getHomeOrderCarousel", this::carousel);
        server.member("grabHomeOrder", call -> grab(call, call.param("appointmentId")));
        server.member("grabOrIgnoreOrder", this::grabOrIgnore);
        server.member("getAppointmentDetail", this::detail);
        server.member("getMakeAppointmentDetail", this::detail);   // the same detail under the name HycOrderDetailActivity calls
        server.member("grabOrIgnoreAppointment", this::grabOrIgnore);   // the same grab under the name HyOrderDetailNewActivity calls
        server.member("getMyAppointmentList", this::myAppointments);
        server.member("getHomeAppointmentCarousel", this::carousel);
        server.member("getPriceRate", this::priceRate);
        server.member("submitOfferPrice", call -> take(call, call.param("price")));
        server.member("offerPrice", call -> take(call, call.param("price")));
        server.member("getOnlineInterrogationDetail", this::consultDetail);
        server.member("grabOrIgnoreInquiry", this::grabOrIgnoreConsult);
    }

    /** The current release; the feed compares its versionCode with the installed version name. */
    private JsonObject versionInfo(StandInServer.Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("versionCode", server.db.getAsJsonObject("config").getAsJsonObject("release")
                .get("version").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /**
     * The feed of the signed-in provider: the open orders of their role that they have not
     * ignored (appointmentStatusCode "1") and the orders they took ("3"), with the server's clock
     * as sysDate for the 30-minute quote window.
     */
    private JsonObject orderList(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        String role = text(call.provider, "roleProfessionCode");
        String sysDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime());
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.section("openOrders")) {
            JsonObject order = element.getAsJsonObject();
            String status;
            if (text(order, "providerId").equals(docId)) {
                status = "3";
            } else if (text(order, "providerId").isEmpty() && role.equals(text(order, "roleCode"))
                    && !order.getAsJsonArray("ignoredBy").contains(new JsonPrimitive(docId))) {
                status = "1";
            } else {
                continue;
            }
            JsonObject patient = patient(order);
            JsonObject row = new JsonObject();
            row.addProperty("orderId", text(order, "orderId"));
            row.addProperty("appointmentId", text(order, "orderId"));
            row.addProperty("appointmentStatusCode", status);
            for (String field : ROW_FIELDS) {
                row.addProperty(field, text(order, field));
            }
            row.addProperty("sysDate", sysDate);
            row.addProperty("realName", text(patient, "userName"));
            row.addProperty("userSex", "男".equals(text(patient, "sex")) ? "0" : "1");
            row.addProperty("userAge", text(patient, "age"));
            row.addProperty("beCalledPhone", text(patient, "mobile"));
            row.addProperty("isChange", "0");
            rows.add(row);
        }
        return list(rows);
    }

    /** Orders taken lately, newest first: who took which service at what price. */
    private JsonObject carousel(StandInServer.Call call) {
        List<JsonObject> taken = new ArrayList<>();
        for (JsonElement element : server.section("openOrders")) {
            if (!text(element.getAsJsonObject(), "takenTime").isEmpty()) {
                taken.add(element.getAsJsonObject());
            }
        }
        taken.sort((a, b) -> text(b, "takenTime").compareTo(text(a, "takenTime")));
        JsonArray rows = new JsonArray();
        for (JsonObject order : taken) {
            JsonObject provider = server.find("providers", "docId", text(order, "providerId"));
            JsonObject row = new JsonObject();
            row.addProperty("orderId", Integer.parseInt(text(order, "orderId")));
            row.addProperty("scrambleTime", text(order, "takenTime"));
            row.addProperty("serverName", provider == null ? "" : text(provider, "docRealName"));
            row.addProperty("service", text(order, "service"));
            row.addProperty("price", text(order, "price"));
            rows.add(row);
        }
        return list(rows);
    }

    /**
     * flag "0": the provider takes the open order; "1": it leaves their feed. A medicine order (the
     * feed's 抢约 and 配药 buttons) is taken or dispensed as its own screen does (grabOrIgnoreMedicalOrder).
     */
    private JsonObject grabOrIgnore(StandInServer.Call call) throws StandInServer.Refusal {
        String flag = call.param("flag");
        JsonObject medicine = server.find("openOrders", "orderId", call.param("orderId"));
        if (medicine != null && medicine.has("medicalList")) {
            return server.function("grabOrIgnoreMedicalOrder").call(call);
        }
        if (flag.equals("0")) {
            JsonObject reply = grab(call, call.param("orderId"));
            JsonObject data = new JsonObject();
            data.addProperty("checkBy", "0");
            reply.add("data", data);
            return reply;
        }
        if (!flag.equals("1")) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        JsonObject order = open(call, call.param("orderId"));
        order.getAsJsonArray("ignoredBy").add(call.provider.get("docId").getAsString());
        return new JsonObject();
    }

    private JsonObject grab(StandInServer.Call call, String orderId) throws StandInServer.Refusal {
        JsonObject order = open(call, orderId);
        order.addProperty("providerId", call.provider.get("docId").getAsString());
        order.addProperty("takenTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "抢约成功");
        return reply;
    }

    /** What the provider gets of a price after the platform's share (rate, a fraction). */
    private JsonObject priceRate(StandInServer.Call call) throws StandInServer.Refusal {
        BigDecimal price;
        try {
            price = new BigDecimal(call.param("price"));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        BigDecimal rate = new BigDecimal(server.db.getAsJsonObject("platformFee").get("rate").getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("tcblNum", rate);
        reply.addProperty("offerPriceNum", price.multiply(BigDecimal.ONE.subtract(rate))
                .setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        return reply;
    }

    /**
     * A quote (a price typed by the provider) or the acceptance of the order's own price (price
     * empty) takes the open order, within 30 minutes of its creation; a new service time, when
     * the provider picked one, replaces the patient's.
     */
    private JsonObject take(StandInServer.Call call, String price) throws StandInServer.Refusal {
        JsonObject order = open(call, call.param("orderId"));
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (StandInServer.now().getTimeInMillis() - format.parse(text(order, "createTime")).getTime() >= 30 * 60 * 1000L) {
                throw new StandInServer.Refusal("3004", "订单已过期");
            }
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        if (!price.isEmpty()) {
            try {
                if (new BigDecimal(price).signum() <= 0) {
                    throw new StandInServer.Refusal("9999", "请输入报价");
                }
            } catch (NumberFormatException e) {
                throw new StandInServer.Refusal("9999", "参数错误");
            }
            order.addProperty("price", price);
        }
        if (!call.param("serviceTimeStart").isEmpty()) {
            order.addProperty("serviceTime", minutes(call.param("serviceTimeStart")));
            order.addProperty("serviceTimeEnd", minutes(call.param("serviceTimeEnd")));
        }
        grab(call, text(order, "orderId"));
        return new JsonObject();
    }

    /** An online consultation request as ConsultationDetailActivity reads it (createTime in the form Date.parse reads). */
    private JsonObject consultDetail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject consult = server.find("consultRequests", "orderId", call.param("orderId"));
        if (consult == null) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        JsonObject user = server.find("patients", "userId", text(consult, "patientId"));
        if (user == null) {
            user = new JsonObject();
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", text(consult, "orderId"));
        data.addProperty("createTime", text(consult, "createTime").replace('-', '/'));
        data.addProperty("userRealName", text(user, "userName"));
        data.addProperty("userHeadpicUrl", "");
        data.addProperty("userSex", "男".equals(text(user, "sex")) ? "0" : "1");
        data.addProperty("userAge", text(user, "age"));
        data.addProperty("relationship", text(consult, "relationship"));
        data.addProperty("sex", "男".equals(text(consult, "sex")) ? "0" : "1");
        data.addProperty("age", text(consult, "age"));
        data.addProperty("departmentName", text(consult, "departmentName"));
        data.addProperty("diseaseDesc", text(consult, "diseaseDesc"));
        data.addProperty("rewardAmount", text(consult, "rewardAmount"));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** action "0": the provider takes the open consultation request; "1": it is no longer offered to them. */
    private JsonObject grabOrIgnoreConsult(StandInServer.Call call) throws StandInServer.Refusal {
        String docId = call.provider.get("docId").getAsString();
        JsonObject consult = server.find("consultRequests", "orderId", call.param("orderId"));
        if (consult == null || !text(consult, "roleCode").equals(text(call.provider, "roleProfessionCode"))) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        if (!text(consult, "providerId").isEmpty()) {
            throw new StandInServer.Refusal("3003", "该问诊已被抢答");
        }
        if (call.param("action").equals("0")) {
            consult.addProperty("providerId", docId);
            consult.addProperty("takenTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        } else if (call.param("action").equals("1")) {
            consult.getAsJsonArray("ignoredBy").add(docId);
        } else {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        return new JsonObject();
    }

    /** The order, if it is still open for the signed-in provider's role. */
    private JsonObject open(StandInServer.Call call, String orderId) throws StandInServer.Refusal {
        JsonObject order = server.find("openOrders", "orderId", orderId);
        if (order == null || !text(order, "roleCode").equals(text(call.provider, "roleProfessionCode"))) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        if (!text(order, "providerId").isEmpty()) {
            throw new StandInServer.Refusal("3003", "该订单已被抢约");
        }
        return order;
    }

    /** The signed-in provider's orders: type "0" those not finished yet, "1" the finished ones (finishTime set). */
    private JsonObject myAppointments(StandInServer.Call call) throws StandInServer.Refusal {
        String docId = call.provider.get("docId").getAsString();
        String type = call.param("type");
        if (!type.equals("0") && !type.equals("1")) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.section("openOrders")) {
            JsonObject order = element.getAsJsonObject();
            if (docId.equals(text(order, "providerId")) && text(order, "finishTime").isEmpty() == type.equals("0")) {
                JsonObject row = new JsonObject();
                row.addProperty("orderId", text(order, "orderId"));
                for (String field : ROW_FIELDS) {
                    row.addProperty(field, text(order, field));
                }
                row.addProperty("realName", text(patient(order), "userName"));
                rows.add(row);
            }
        }
        return list(rows);
    }

    /** One order as the detail screens read it; orderStatus "0" while it is open. */
    private JsonObject detail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = server.find("openOrders", "orderId", call.param("orderId"));
        if (order == null) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        JsonObject patient = patient(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", text(order, "orderId"));
        data.addProperty("orderStatus", text(order, "providerId").isEmpty() ? "0" : "1");
        data.addProperty("orderType", text(order, "orderType"));
        data.addProperty("roleType", text(order, "roleCode"));
        data.addProperty("service", text(order, "service"));
        data.addProperty("subService", text(order, "subService"));
        data.addProperty("userName", text(patient, "userName"));
        data.addProperty("userSex", "男".equals(text(patient, "sex")) ? "0" : "1");
        data.addProperty("userAge", text(patient, "age"));
        data.addProperty("relationship", text(order, "relationship"));
        data.addProperty("serviceTimeStart", text(order, "serviceTime"));
        data.addProperty("serviceTimeEnd", text(order, "serviceTimeEnd"));
        data.addProperty("address", text(order, "address"));
        data.addProperty("price", text(order, "price"));
        data.addProperty("desc", text(order, "description"));
        data.addProperty("CREATE_TIME", text(order, "createTime"));
        data.addProperty("userId", text(order, "patientId"));
        data.addProperty("mobile", text(patient, "mobile"));
        data.addProperty("userHeadPicUrl", "");
        // the person served: the patient themself, or the relative named on the order
        data.addProperty("pzGhUserName", order.has("patientName") ? text(order, "patientName") : text(patient, "userName"));
        data.addProperty("patientName", text(data, "pzGhUserName"));
        data.addProperty("patientSex", "男".equals(order.has("patientSex") ? text(order, "patientSex") : text(patient, "sex")) ? "0" : "1");
        data.addProperty("patientAge", order.has("patientAge") ? text(order, "patientAge") : text(patient, "age"));
        data.addProperty("isChangeDate", order.has("isChangeDate") ? text(order, "isChangeDate") : "0");
        data.addProperty("diseaseName", text(order, "disease"));
        data.addProperty("pzUserIdcard", text(order, "idCard"));
        data.addProperty("pzGhType", text(order, "pzGhType"));
        data.addProperty("times", text(order, "times"));
        OrderDetails.more(server, order, data);
        ServiceOrders.visit(order, data);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        OrderDetails.appointmentParts(server, order, reply);
        return reply;
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        return reply;
    }

    private JsonObject patient(JsonObject order) {
        JsonObject patient = server.find("patients", "userId", text(order, "patientId"));
        return patient == null ? new JsonObject() : patient;
    }

    /** "yyyy-MM-dd HH:mm:ss" as the seed keeps times, "yyyy-MM-dd HH:mm". */
    private static String minutes(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
