// Stand-in server (see StandInServer): what the order detail screens read beside the order itself
// (Orders.detail): the detail fields an order record may carry, the VIP escort parts of an order
// with a createSource (MakeAppointmentDetailActivity reads them), the service visits done on an
// order (section "orderVisits", {orderId, providerId, OPERATETIME}) and the platform's relay
// numbers for calls (section "relayLines"; each call is kept in "relayCalls"). A remark on such an
// order (commitRemark) is kept on it and read back in orderDetail.remark.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;

final class OrderDetails {
    /** Fields an order record may carry that the detail screens show as they are. */
    private static final String[] MORE_FIELDS = {"priceOnly", "month", "ServiceDescrip", "subServiceCode",
            "communicateFlag", "insuranceStatus1", "p_latitude_longitude", "nativePlace", "healthArchivesId",
            "voice1", "voice2", "voice3", "voice4", "prizeStatus", "starCount", "evaluationContent",
            "publicEvaluation", "packagePrice", "addedServiceTotalPrice"};

    private final StandInServer server;

    OrderDetails(StandInServer server) {
        this.server = server;
        server.member("getNurseServiceRecord", this::visits);
        server.member("getServiceRecord", this::visitCounts);
        server.member("saveCall", this::relay);
        server.member("commitRemark", this::remark);
    }

    private JsonObject remark(StandInServer.Call call) throws StandInServer.Refusal {
        order(call.param("orderId")).addProperty("remark", call.param("remark"));
        return new JsonObject();
    }

    /** Adds the order's own detail fields to the detail reply's data; addedService is a list (empty if none). */
    static void more(StandInServer server, JsonObject order, JsonObject data) {
        for (String field : MORE_FIELDS) {
            if (order.has(field)) {
                data.add(field, order.get(field));
            }
        }
        data.add("addedService", order.has("addedService") ? order.get("addedService") : new JsonArray());
    }

    /**
     * An order booked through a package (createSource set) is also answered as the VIP escort order:
     * orderDetail, orderBaseInfo and vipaccompanyInfo beside data.
     */
    static void appointmentParts(StandInServer server, JsonObject order, JsonObject reply) {
        if (!order.has("createSource")) {
            return;
        }
        JsonObject patient = server.find("patients", "userId", text(order, "patientId"));
        patient = patient == null ? new JsonObject() : patient;
        JsonObject provider = server.find("providers", "docId", text(order, "providerId"));
        provider = provider == null ? new JsonObject() : provider;
        String status = text(order, "providerId").isEmpty() ? "0" : "1";
        int used = visitCount(server, text(order, "orderId"));

        JsonObject params = new JsonObject();
        params.addProperty("orderStatus", status);
        params.addProperty("doctorId", text(order, "providerId"));
        params.addProperty("doctorName", text(provider, "docRealName"));
        params.addProperty("doctorTitle", "");
        params.addProperty("doctorSpecialty", "");
        params.addProperty("doctorHeadUrl", text(provider, "docHeadPicUrl"));
        JsonObject detail = new JsonObject();
        detail.addProperty("id", text(order, "orderId"));
        detail.addProperty("status", text(order, "payStatus"));
        detail.addProperty("orderStatus", status);
        detail.addProperty("makeDate", text(order, "serviceTime"));
        detail.addProperty("hosDate", text(order, "serviceTime"));
        detail.addProperty("createTime", text(order, "createTime"));
        detail.addProperty("createSource", text(order, "createSource"));
        detail.addProperty("describe", text(order, "evaluationContent"));
        detail.addProperty("isCanceUserFee", text(order, "feeStatus"));
        detail.addProperty("viceAmount", text(order, "price"));
        detail.addProperty("avgSpeed", order.has("starCount") ? text(order, "starCount") : "0");
        detail.addProperty("remark", text(order, "remark"));
        detail.add("paramsMap", params);

        JsonObject base = new JsonObject();
        base.addProperty("age", text(patient, "age"));
        base.addProperty("sex", "男".equals(text(patient, "sex")) ? "1" : "0");   // this part counts "1" as male
        base.addProperty("patientDisease", text(order, "disease"));
        base.addProperty("accompanyVipDeposit", text(order, "deposit"));
        base.addProperty("userInfoName", text(patient, "userName"));
        base.addProperty("userInfoPhone", text(patient, "mobile"));
        base.addProperty("tradingRate", String.valueOf(used));
        base.addProperty("peizhenUsedCount", String.valueOf(used));
        base.addProperty("peizhenResidueCount", String.valueOf(times(order) - used));
        base.addProperty("orderSubTypeName", text(order, "subService"));
        base.addProperty("orderDays", text(order, "times"));
        base.addProperty("liveCity", "");
        base.addProperty("liveDetail", text(order, "address"));

        JsonObject vip = new JsonObject();
        vip.addProperty("appoint_person_head_url", "");
        reply.add("orderDetail", detail);
        reply.add("orderBaseInfo", base);
        reply.add("vipaccompanyInfo", vip);
    }

    /** The visits done on the order, oldest first, as list[{OPERATETIME}]. */
    private JsonObject visits(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = order(call.param("orderId"));
        JsonArray list = new JsonArray();
        for (JsonElement element : server.section("orderVisits")) {
            if (text(element.getAsJsonObject(), "orderId").equals(text(order, "orderId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("OPERATETIME", text(element.getAsJsonObject(), "OPERATETIME"));
                list.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        return reply;
    }

    /** Visits used of the order and those left of its booked number (times). */
    private JsonObject visitCounts(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = order(call.param("orderId"));
        int used = visitCount(server, text(order, "orderId"));
        JsonObject counts = new JsonObject();
        counts.addProperty("used_count", String.valueOf(used));
        counts.addProperty("sale_count", String.valueOf(times(order) - used));
        JsonObject reply = new JsonObject();
        reply.add("vipPeizhenRecordCountInfo", counts);
        return reply;
    }

    /**
     * A relay number for the provider's call to a patient (linearKey: the patient's userId): the
     * line the pair had before, else the first line no other pair holds. The call is recorded.
     */
    private JsonObject relay(StandInServer.Call call) throws StandInServer.Refusal {
        String me = call.provider.get("docId").getAsString();
        String callee = call.param("linearKey");
        if (server.find("patients", "userId", callee) == null) {
            throw new StandInServer.Refusal("3001", "呼叫对象不存在");
        }
        String line = null;
        for (JsonElement element : server.section("relayCalls")) {
            JsonObject held = element.getAsJsonObject();
            if (text(held, "docId").equals(me) && text(held, "linearKey").equals(callee)) {
                line = text(held, "serverNum");
            }
        }
        for (JsonElement element : server.section("relayLines")) {
            if (line != null) {
                break;
            }
            String candidate = text(element.getAsJsonObject(), "serverNum");
            if (server.find("relayCalls", "serverNum", candidate) == null) {
                line = candidate;
            }
        }
        if (line == null) {
            throw new StandInServer.Refusal("3005", "暂无空闲的中间号，请稍后再拨");
        }
        JsonObject record = new JsonObject();
        record.addProperty("docId", me);
        record.addProperty("linearKey", callee);
        record.addProperty("featureCode", call.param("featureCode"));
        record.addProperty("shopId", call.param("shopId"));
        record.addProperty("serverNum", line);
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        server.section("relayCalls").add(record);
        JsonObject data = new JsonObject();
        data.addProperty("serverNum", line);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject order(String orderId) throws StandInServer.Refusal {
        JsonObject order = server.find("openOrders", "orderId", orderId);
        if (order == null) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        return order;
    }

    private static int visitCount(StandInServer server, String orderId) {
        int count = 0;
        for (JsonElement element : server.section("orderVisits")) {
            if (text(element.getAsJsonObject(), "orderId").equals(orderId)) {
                count++;
            }
        }
        return count;
    }

    /** The order's booked number of visits (0 if it has none). */
    private static int times(JsonObject order) {
        return text(order, "times").isEmpty() ? 0 : Integer.parseInt(text(order, "times"));
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
