// Stand-in server (see StandInServer): a provider's taken orders of section "openOrders" as the
// nurse's and the escort's order details read them (getOrderDetail, with OrderDetails' extra
// fields), and what the provider does with one: a nurse's home visits ("times", the visits booked;
// the visits done are OrderDetails' section "orderVisits"; "goTime", set while a departure waits
// for the patient to confirm the nurse's arrival), the signed consent form and user evaluation form ("consentUrl", "evaluationUrl",
// "evaluationReplies"; their texts by service type in sections "consentForms" and
// "evaluationForms"), the escort's hospital registration ("ghDate") and the provider's private
// remark ("remark"). orderStatus: "0" open, "1" taken, "2" done (finishTime set).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class NursingOrders {
    private final StandInServer server;

    NursingOrders(StandInServer server) {
        this.server = server;
        server.member("getOrderDetail", this::detail);
        server.member("getServiceCount", this::serviceCount);
        server.member("submitOrderStatus", this::depart);
        server.member("getConsent", this::consent);
        server.member("submitConsentPic", this::signConsent);
        server.member("getEvaluationData", this::evaluationForm);
        server.member("uploadEvaluation", this::signEvaluation);
        server.member("checkUpdateOfferOrderTime", this::registered);
        server.member("saveOrderRemark", this::remark);
    }

    /**
     * One order as both detail screens read it: the fields of its "data" (escort screen) and the
     * flat fields beside it (nurse screen). An order taken by another provider is not shown.
     */
    private JsonObject detail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = server.find("openOrders", "orderId", call.param("orderId"));
        String docId = call.provider.get("docId").getAsString();
        if (order == null || !(text(order, "providerId").isEmpty() || text(order, "providerId").equals(docId))) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        JsonObject patient = server.find("patients", "userId", text(order, "patientId"));
        if (patient == null) {
            patient = new JsonObject();
        }
        String status = status(order);
        String servedName = order.has("patientName") ? text(order, "patientName") : text(patient, "userName");
        String servedSex = order.has("patientSex") ? text(order, "patientSex") : text(patient, "sex");
        String servedAge = order.has("patientAge") ? text(order, "patientAge") : text(patient, "age");
        boolean departed = !text(order, "goTime").isEmpty();

        JsonObject data = new JsonObject();
        data.addProperty("orderId", text(order, "orderId"));
        data.addProperty("orderStatus", status);
        data.addProperty("orderType", text(order, "orderType"));
        data.addProperty("roleType", text(order, "roleCode"));
        data.addProperty("service", text(order, "service"));
        data.addProperty("serviceCode", text(order, "serviceCode"));
        data.addProperty("subService", text(order, "subService"));
        data.addProperty("userId", text(order, "patientId"));
        data.addProperty("userName", text(patient, "userName"));
        data.addProperty("userHeadPicUrl", "");
        data.addProperty("mobile", text(patient, "mobile"));
        data.addProperty("patientName", servedName);
        data.addProperty("patientSex", "男".equals(servedSex) ? "0" : "1");
        data.addProperty("patientAge", servedAge);
        data.addProperty("pzGhUserName", servedName);
        data.addProperty("relationship", text(order, "relationship"));
        data.addProperty("serviceTimeStart", text(order, "serviceTime"));
        data.addProperty("serviceTimeEnd", text(order, "serviceTimeEnd"));
        data.addProperty("address", text(order, "address"));
        data.addProperty("price", text(order, "price"));
        data.addProperty("desc", text(order, "description"));
        data.addProperty("CREATE_TIME", text(order, "createTime"));
        data.addProperty("times", text(order, "times"));
        data.addProperty("pzGhHospital", text(order, "hospital"));
        data.addProperty("departName", text(order, "depart1"));
        data.addProperty("pzDoctorName", text(order, "doctorName"));
        data.addProperty("diseaseName", text(order, "disease"));
        data.addProperty("pzUserIdcard", text(order, "idCard"));
        data.addProperty("pzGhType", text(order, "pzGhType"));
        data.addProperty("ghDate", text(order, "ghDate"));
        data.addProperty("remark", text(order, "remark"));
        data.addProperty("isGo", departed ? "1" : "0");
        data.addProperty("ZQTYH_URL", text(order, "consentUrl"));
        data.addProperty("YHPGB_URL", text(order, "evaluationUrl"));
        OrderDetails.more(server, order, data);

        JsonObject provider = call.provider;
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("patientId", text(order, "patientId"));
        reply.addProperty("patientName", text(patient, "userName"));
        reply.addProperty("patientHeadUrl", "");
        reply.addProperty("patientSex", text(patient, "sex"));
        reply.addProperty("patientAge", text(patient, "age"));
        reply.addProperty("patientDepartment", text(order, "depart1"));
        reply.addProperty("patientInquiryLabel", text(order, "service") + " " + text(order, "times") + "次：" + text(order, "description"));
        reply.addProperty("name", servedName);
        reply.addProperty("sex", servedSex);
        reply.addProperty("age", servedAge);
        reply.addProperty("title", text(order, "service"));
        reply.addProperty("serviceCode", text(order, "serviceCode"));
        reply.addProperty("zType", text(order, "serviceCode"));
        reply.addProperty("g_reserved", Boolean.toString(!text(order, "insurance").isEmpty()));
        reply.addProperty("insuranceCodeRemark", text(order, "insurance"));
        reply.addProperty("g_reserved_m", "false");
        reply.addProperty("doctorId", text(provider, "docId"));
        reply.addProperty("doctorName", text(provider, "docRealName"));
        reply.addProperty("doctorHeadUrl", text(provider, "docHeadPicUrl"));
        reply.addProperty("consentUrl", text(order, "consentUrl"));
        reply.addProperty("evaluationUrl", text(order, "evaluationUrl"));
        // the departure button: shown while the order is to be served, usable while visits remain,
        // waiting ("1") from a departure until the patient confirms the arrival
        reply.addProperty("chufaVisibleFlag", status);
        reply.addProperty("chufaEnabledFlag", visits(order) < count(order, "times") ? "1" : "0");
        reply.addProperty("chufaConfirmedFlag", departed ? "1" : "0");
        return reply;
    }

    /** The visits booked and done. */
    private JsonObject serviceCount(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = own(call, call.param("orderId"));
        JsonObject data = new JsonObject();
        data.addProperty("totalSendCount", count(order, "times"));
        data.addProperty("sentCount", visits(order));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** status "2": the nurse leaves for the next visit of a taken order. */
    private JsonObject depart(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = own(call, call.param("orderId"));
        if (!call.param("status").equals("2")) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        if (!status(order).equals("1") || visits(order) >= count(order, "times")) {
            throw new StandInServer.Refusal("3006", "订单已完成服务");
        }
        if (!text(order, "goTime").isEmpty()) {
            throw new StandInServer.Refusal("3005", "已出发，等待用户确认");
        }
        order.addProperty("goTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "已出发");
        return reply;
    }

    /** The consent text of a service type. */
    private JsonObject consent(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject form = server.find("consentForms", "zType", call.param("zType"));
        if (form == null) {
            throw new StandInServer.Refusal("3001", "该服务没有知情同意书");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"head", "body", "foot"}) {
            data.addProperty(field, text(form, field));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The signed consent form (an uploaded picture) of the order. */
    private JsonObject signConsent(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = own(call, call.param("orderId"));
        uploaded(call, call.param("picUrl"));
        order.addProperty("consentUrl", call.param("picUrl"));
        return new JsonObject();
    }

    /** The items of the user evaluation form of a service type. */
    private JsonObject evaluationForm(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject form = server.find("evaluationForms", "zType", call.param("zType"));
        if (form == null) {
            throw new StandInServer.Refusal("3001", "该服务没有用户评估表");
        }
        JsonObject reply = new JsonObject();
        reply.add("data", form.getAsJsonArray("items").deepCopy());
        return reply;
    }

    /** The signed evaluation form (an uploaded picture) and its replies, one per item of the form. */
    private JsonObject signEvaluation(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = own(call, call.param("orderId"));
        uploaded(call, call.param("formPicUrl"));
        JsonObject form = server.find("evaluationForms", "zType", text(order, "serviceCode"));
        JsonElement replies = call.params.get("replies");
        if (form == null || replies == null || !replies.isJsonArray()
                || replies.getAsJsonArray().size() != form.getAsJsonArray("items").size()) {
            throw new StandInServer.Refusal("9999", "评估表内容不完整");
        }
        order.addProperty("evaluationUrl", call.param("formPicUrl"));
        order.add("evaluationReplies", replies.deepCopy());
        return new JsonObject();
    }

    /** The escort has registered the patient at the hospital for the day ("yyyy年MM月dd日…") and half day. */
    private JsonObject registered(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = own(call, call.param("orderCode"));
        if (!text(order, "roleCode").equals("003") || !status(order).equals("1")) {
            throw new StandInServer.Refusal("3006", "订单状态不允许该操作");
        }
        String day = call.param("filter");
        try {
            day = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy年MM月dd日").parse(day));
        } catch (ParseException e) {
            throw new StandInServer.Refusal("9999", "请选择挂号日期");
        }
        String range = call.param("timeRange");
        if (!range.equals("全天") && !range.equals("上午") && !range.equals("下午")) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        order.addProperty("ghDate", day + " " + range);
        return new JsonObject();
    }

    /** The provider's private remark on the order. */
    private JsonObject remark(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = own(call, call.param("orderId"));
        order.addProperty("remark", call.param("remark"));
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "备注已保存");
        return reply;
    }

    /** The order, if the signed-in provider took it. */
    private JsonObject own(StandInServer.Call call, String orderId) throws StandInServer.Refusal {
        JsonObject order = server.find("openOrders", "orderId", orderId);
        if (order == null || !text(order, "providerId").equals(call.provider.get("docId").getAsString())) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        return order;
    }

    /** A picture this provider uploaded (section "uploads"). */
    private void uploaded(StandInServer.Call call, String url) throws StandInServer.Refusal {
        JsonObject upload = server.find("uploads", "url", url);
        if (upload == null || !text(upload, "docId").equals(call.provider.get("docId").getAsString())) {
            throw new StandInServer.Refusal("3001", "请先上传签字后的表格");
        }
    }

    private static String status(JsonObject order) {
        if (text(order, "providerId").isEmpty()) {
            return "0";
        }
        return text(order, "finishTime").isEmpty() ? "1" : "2";
    }

    /** The visits done on the order (OrderDetails' section "orderVisits"). */
    private int visits(JsonObject order) {
        int done = 0;
        for (JsonElement visit : server.section("orderVisits")) {
            done += text(visit.getAsJsonObject(), "orderId").equals(text(order, "orderId")) ? 1 : 0;
        }
        return done;
    }

    private static int count(JsonObject order, String field) {
        return text(order, field).isEmpty() ? 0 : Integer.parseInt(text(order, field));
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
