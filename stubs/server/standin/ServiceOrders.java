// Stand-in server (see StandInServer): what a provider does with an order once taken, for the
// home-visit orders (medical beauty, home physical exam) and the medicine orders. The orders are
// records of section "openOrders" (see Orders: the feed, the detail, grabbing); a home-visit order
// keeps isGo ("0" until the provider sets out) and versionFlag ("1": the app shows the set-out
// step), an exam order the sample handover (PHYSICAL_SEND_STATUS "1" once handed over at
// PHYSICAL_SEND_ADDRESS), and p_latitude_longitude ("lat_lng") for the map. Section
// "samplePoints" holds the sample delivery points per city (cityCode as the app keeps it).
// A medicine order (roleCode "008" courier or "009" pharmacy) keeps deliveryStatus ("0" waiting
// for a courier, "1" on the way, "2" delivered, "9" refused by the patient), medicineStatus ("0",
// "1" once the pharmacy has dispensed it), the pharmacy (shopId) and the courier (courierId), both
// providers, its medicines (medicalList) and prescription pictures; the amounts are computed.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

final class ServiceOrders {
    /** The fields of a home-visit order that the detail screens read as they are kept. */
    private static final String[] VISIT_FIELDS = {"isGo", "versionFlag", "goSize",
            "PHYSICAL_SEND_STATUS", "PHYSICAL_SEND_ADDRESS", "p_latitude_longitude", "communicateFlag"};

    private final StandInServer server;

    ServiceOrders(StandInServer server) {
        this.server = server;
        server.member("startGoDoor", this::setOut);
        server.member("setOutForService", this::setOut);
        server.member("getJinYuPointList", this::points);
        server.member("handOverSamples", this::handOver);
        server.member("getUnreadMsgNum", this::unread);
        server.member("getUnReadMsgNum", this::unread);
        server.member("getMedicalOrderDetail", this::medicineDetail);
        server.member("grabOrIgnoreMedicalOrder", this::takeMedicineOrder);
        server.member("confirmMedicalOrderDelivered", call -> deliver(call, "2"));
        server.member("refuseMedicalOrder", call -> deliver(call, "9"));
    }

    /** Adds a home-visit order's own fields to the detail Orders answers. */
    static void visit(JsonObject order, JsonObject data) {
        for (String field : VISIT_FIELDS) {
            if (order.has(field)) {
                data.addProperty(field, text(order, field));
            }
        }
    }

    /** The order of the signed-in provider (taken by them), else a refusal. */
    private JsonObject mine(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = server.find("openOrders", "orderId", call.param("orderId"));
        if (order == null) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        if (!text(order, "providerId").equals(call.provider.get("docId").getAsString())) {
            throw new StandInServer.Refusal("3006", "您还未接此预约");
        }
        return order;
    }

    /** The provider sets out for the home visit (once). */
    private JsonObject setOut(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = mine(call);
        if ("1".equals(text(order, "isGo"))) {
            throw new StandInServer.Refusal("3007", "您已出发");
        }
        order.addProperty("isGo", "1");
        order.addProperty("goTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        return new JsonObject();
    }

    /** The sample delivery points of the city. */
    private JsonObject points(StandInServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.section("samplePoints")) {
            JsonObject point = element.getAsJsonObject();
            if (text(point, "cityCode").equals(call.param("cityCode"))) {
                JsonObject row = point.deepCopy();
                row.remove("cityCode");
                rows.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", rows);
        return reply;
    }

    /** After setting out, the provider hands the samples over at a delivery point (once). */
    private JsonObject handOver(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = mine(call);
        if (!"1".equals(text(order, "isGo"))) {
            throw new StandInServer.Refusal("3008", "请先出发上门");
        }
        if ("1".equals(text(order, "PHYSICAL_SEND_STATUS"))) {
            throw new StandInServer.Refusal("3009", "检验品已交接");
        }
        JsonObject point = server.find("samplePoints", "acceptAddId", call.param("acceptAddId"));
        if (point == null) {
            throw new StandInServer.Refusal("9999", "请选择配送定点");
        }
        order.addProperty("PHYSICAL_SEND_STATUS", "1");
        order.addProperty("PHYSICAL_SEND_ADDRESS", text(point, "accpet") + " " + text(point, "address"));
        return new JsonObject();
    }

    /**
     * The messages the other user sent the signed-in provider since the provider last wrote to
     * them (the chat keeps no read marks).
     */
    private JsonObject unread(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        String other = call.param("otherUserId");
        int unread = 0;
        for (JsonElement element : server.section("chatMessages")) {
            JsonObject envelope = element.getAsJsonObject();
            if (docId.equals(text(envelope, "senderUserId")) && other.equals(text(envelope, "targetId"))) {
                unread = 0;
            } else if (other.equals(text(envelope, "senderUserId")) && docId.equals(text(envelope, "targetId"))) {
                unread++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("data", String.valueOf(unread));
        return reply;
    }

    /** A medicine order, with its pharmacy, courier, patient, medicines and amounts. */
    private JsonObject medicineDetail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = medicineOrder(call.param("orderId"));
        JsonObject shop = provider(text(order, "shopId"));
        JsonObject courier = provider(text(order, "courierId"));
        JsonObject patient = server.find("patients", "userId", text(order, "patientId"));
        if (patient == null) {
            patient = new JsonObject();
        }
        boolean onTheWay = "1".equals(text(order, "deliveryStatus"));
        BigDecimal medicines = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement element : order.getAsJsonArray("medicalList")) {
            JsonObject medicine = element.getAsJsonObject();
            int n = Integer.parseInt(text(medicine, "medicalCount"));
            medicines = medicines.add(new BigDecimal(text(medicine, "medicalAmount")).multiply(BigDecimal.valueOf(n)));
            count += n;
        }
        BigDecimal amount = medicines.add(new BigDecimal(text(order, "transFee"))).subtract(new BigDecimal(text(order, "reducePrice")));
        JsonObject data = new JsonObject();
        data.addProperty("orderId", text(order, "orderId"));
        data.addProperty("orderStatus", text(order, "deliveryStatus"));
        data.addProperty("medicineStatus", text(order, "medicineStatus"));
        data.addProperty("createDate", text(order, "createTime"));
        data.addProperty("remark", text(order, "description"));
        data.addProperty("transFee", text(order, "transFee"));
        data.addProperty("reducePrice", text(order, "reducePrice"));
        data.addProperty("medicalTotalAmount", medicines.setScale(2).toPlainString());
        data.addProperty("amount", amount.setScale(2).toPlainString());
        data.addProperty("medicalCount", String.valueOf(count));
        data.add("medicalList", order.getAsJsonArray("medicalList").deepCopy());
        data.addProperty("medNickName", text(shop, "organizename"));
        data.addProperty("medAddress", text(shop, "address"));
        data.addProperty("latitudeLongitude", text(shop, "p_latitude_longitude"));
        data.addProperty("medUserMobile", text(shop, "docMobile"));
        data.addProperty("songUserName", text(courier, "docRealName"));
        data.addProperty("songUserMobile", text(courier, "docMobile"));
        data.addProperty("userName", text(patient, "userName"));
        data.addProperty("userMobile", text(patient, "mobile"));
        data.addProperty("userAddress", text(order, "address"));
        data.addProperty("userLatitudeLongitude", text(order, "p_latitude_longitude"));
        // the phone numbers can be dialled while the medicine is on its way
        data.addProperty("medUserMobileOpen", onTheWay ? "1" : "0");
        data.addProperty("songUserMobileOpen", onTheWay ? "1" : "0");
        data.addProperty("userMobileOpen", onTheWay ? "1" : "0");
        JsonArray pictures = order.getAsJsonArray("prescriptions");
        for (int i = 0; i < pictures.size(); i++) {
            data.addProperty("prescriptionImgUrl" + (i + 1), pictures.get(i).getAsString());
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /**
     * flag "0": a courier (role 008) takes an order waiting for one; "2": the pharmacy (role 009)
     * dispenses it. The order must be one the provider's role is offered.
     */
    private JsonObject takeMedicineOrder(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = medicineOrder(call.param("orderId"));
        String docId = call.provider.get("docId").getAsString();
        String role = text(call.provider, "roleProfessionCode");
        if (!role.equals(text(order, "roleCode"))) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        JsonObject reply = new JsonObject();
        if (call.param("flag").equals("0") && role.equals("008")) {
            if (!"0".equals(text(order, "deliveryStatus"))) {
                throw new StandInServer.Refusal("3003", "该订单已被抢约");
            }
            order.addProperty("deliveryStatus", "1");
            order.addProperty("courierId", docId);
            reply.addProperty("message", "抢约成功");
        } else if (call.param("flag").equals("2") && role.equals("009")) {
            if (!"0".equals(text(order, "medicineStatus"))) {
                throw new StandInServer.Refusal("3010", "该订单已配药");
            }
            order.addProperty("medicineStatus", "1");
            order.addProperty("shopId", docId);
            reply.addProperty("message", "配药成功");
        } else {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        order.addProperty("providerId", docId);
        order.addProperty("takenTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        JsonObject data = new JsonObject();
        data.addProperty("checkBy", "0");
        reply.add("data", data);
        return reply;
    }

    /** The courier who took the order ends the delivery: "2" delivered, "9" refused by the patient. */
    private JsonObject deliver(StandInServer.Call call, String status) throws StandInServer.Refusal {
        JsonObject order = medicineOrder(call.param("orderId"));
        if (!text(order, "courierId").equals(call.provider.get("docId").getAsString())) {
            throw new StandInServer.Refusal("3006", "您还未接此预约");
        }
        if (!"1".equals(text(order, "deliveryStatus"))) {
            throw new StandInServer.Refusal("3011", "该订单不在配送中");
        }
        order.addProperty("deliveryStatus", status);
        order.addProperty("finishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        return new JsonObject();
    }

    private JsonObject medicineOrder(String orderId) throws StandInServer.Refusal {
        JsonObject order = server.find("openOrders", "orderId", orderId);
        if (order == null || !order.has("medicalList")) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        return order;
    }

    private JsonObject provider(String docId) {
        JsonObject provider = server.find("providers", "docId", docId);
        return provider == null ? new JsonObject() : provider;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
