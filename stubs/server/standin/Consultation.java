// Stand-in server (see StandInServer): a consultation ("wz") as the chat with its patient sees it.
// Its detail (section "orders" with the patient from "patients", the patient's health file from
// "healthFiles", the doctor from "providers", department and price from section "consultations"), the archive of
// the messages the doctor sends (section "wzChatRecords"), the common phrases (section
// "commonLanguages": a doctor's own, docId, and everyone's, docId ""), ending a consultation and
// referring it to another doctor (each tells the chat with a gray tip through Chat), and the doctor's
// list of patient conversations computed from Chat's "chatMessages" (a deleted one, section
// "deletedConversations", comes back with the patient's next message).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Consultation {
    private final StandInServer server;

    Consultation(StandInServer server) {
        this.server = server;
        server.member("getWzDetail", this::detail);
        server.member("saveWzChatRecord", this::saveChatRecord);
        server.member("getWzCommonLanguage", this::commonLanguages);
        server.member("endWzOrder", this::end);
        server.member("transferWzOrder", this::transfer);
        server.member("getPatientList", this::conversations);
        server.member("deleteConversation", this::deleteConversation);
    }

    private JsonObject detail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = consultation(call.param("orderId"));
        JsonObject patient = record("patients", "userId", text(order, "patientId"));
        JsonObject doctor = record("providers", "docId", text(order, "doctorId"));
        JsonObject more = record("consultations", "orderId", text(order, "orderId"));
        JsonObject data = new JsonObject();
        data.addProperty("orderId", text(order, "orderId"));
        data.addProperty("orderState", text(order, "status"));
        data.addProperty("userId", text(patient, "userId"));
        data.addProperty("healthInfo", text(record("healthFiles", "userId", text(patient, "userId")), "healthInfoId"));
        data.addProperty("departCode", text(more, "departCode"));
        data.addProperty("departName", text(more, "departName"));
        data.addProperty("subDepartCode", text(more, "subDepartCode"));
        data.addProperty("subDepartName", text(more, "subDepartName"));
        data.addProperty("price", text(more, "price"));
        data.addProperty("time", text(order, "createTime"));
        data.addProperty("nowDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        JsonObject doctorInfo = new JsonObject();
        doctorInfo.addProperty("docId", text(doctor, "docId"));
        doctorInfo.addProperty("docName", text(doctor, "docRealName"));
        doctorInfo.addProperty("docPic", text(doctor, "docHeadPicUrl"));
        data.add("doctorInfo", doctorInfo);
        JsonObject patientInfo = new JsonObject();
        patientInfo.addProperty("patientId", text(patient, "userId"));
        patientInfo.addProperty("patientName", text(patient, "userName"));
        patientInfo.addProperty("patientAge", text(patient, "age"));
        patientInfo.addProperty("patientSex", "男".equals(text(patient, "sex")) ? "1" : "2");
        patientInfo.addProperty("patientHeadUrl", text(patient, "headUrl"));
        data.add("patientInfo", patientInfo);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** One message the doctor sent; orderId "" when the chat was opened without a consultation. */
    private JsonObject saveChatRecord(StandInServer.Call call) throws StandInServer.Refusal {
        if (!call.param("orderId").isEmpty()) {
            consultation(call.param("orderId"));
        }
        JsonObject record = new JsonObject();
        for (String field : new String[]{"orderId", "senderUserId", "targetUserId", "msgType"}) {
            record.addProperty(field, call.param(field));
        }
        JsonElement payload = call.params.get("payload");
        record.add("payload", payload == null ? null : payload.deepCopy());
        record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.section("wzChatRecords").add(record);
        return new JsonObject();
    }

    /** The signed-in doctor's own phrases first, then everyone's. */
    private JsonObject commonLanguages(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        JsonArray data = new JsonArray();
        for (String owner : new String[]{docId, ""}) {
            for (JsonElement element : server.section("commonLanguages")) {
                if (owner.equals(text(element.getAsJsonObject(), "docId"))) {
                    data.add(element.deepCopy());
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The doctor ends a consultation they are treating (20 已接诊, 30 诊疗中): 40 已完成. */
    private JsonObject end(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = treating(call);
        order.addProperty("status", "40");
        order.addProperty("serviceEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        tell(order, "本次问诊已结束", "医生已结束本次问诊，祝您早日康复");
        return new JsonObject();
    }

    /**
     * The doctor refers a consultation they are treating to another approved doctor of the same
     * hospital and profession: it becomes 60 已转诊, and a new consultation of the patient waits
     * for that doctor (transferTreat = the referred order).
     */
    private JsonObject transfer(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = treating(call);
        JsonObject doctor = null;
        for (JsonElement element : server.section("providers")) {
            JsonObject other = element.getAsJsonObject();
            if (!other.equals(call.provider) && "40".equals(text(other, "docStatus"))
                    && !text(other, "hospitalName").isEmpty()
                    && text(other, "hospitalName").equals(text(call.provider, "hospitalName"))
                    && text(other, "roleProfessionCode").equals(text(call.provider, "roleProfessionCode"))) {
                doctor = other;
                break;
            }
        }
        if (doctor == null) {
            throw new StandInServer.Refusal("3006", "暂无可转诊的医生");
        }
        JsonObject referred = new JsonObject();
        referred.addProperty("orderId", server.nextId("orders", "orderId"));
        referred.addProperty("type", "consultation");
        referred.addProperty("patientId", text(order, "patientId"));
        referred.addProperty("doctorId", text(doctor, "docId"));
        referred.addProperty("status", "10");
        referred.addProperty("content", text(order, "content"));
        referred.addProperty("transferTreat", text(order, "orderId"));
        referred.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        server.section("orders").add(referred);
        order.addProperty("status", "60");
        String name = text(doctor, "docRealName");
        tell(order, "本次问诊已转诊给" + name + "医生", "您的问诊已转给" + name + "医生，请等待接诊");
        return new JsonObject();
    }

    /**
     * The doctor's conversations with patients, the latest first, size rows from row start (0
     * first): the last message, and how many the patient sent since the doctor's last reply.
     */
    private JsonObject conversations(StandInServer.Call call) throws StandInServer.Refusal {
        String docId = call.provider.get("docId").getAsString();
        int start, size;
        try {
            start = Integer.parseInt(call.param("start"));
            size = Integer.parseInt(call.param("size"));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        Map<String, List<JsonObject>> byPatient = new LinkedHashMap<>();
        for (JsonElement element : server.section("chatMessages")) {
            JsonObject envelope = element.getAsJsonObject();
            String other = docId.equals(text(envelope, "senderUserId")) ? text(envelope, "targetId")
                    : docId.equals(text(envelope, "targetId")) ? text(envelope, "senderUserId") : null;
            if (other != null && server.find("patients", "userId", other) != null) {
                byPatient.computeIfAbsent(other, id -> new ArrayList<>()).add(envelope);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> conversation : byPatient.entrySet()) {
            List<JsonObject> messages = conversation.getValue();
            JsonObject last = messages.get(messages.size() - 1);
            if (deletedAt(docId, conversation.getKey()) >= last.get("sentTime").getAsLong()) {
                continue;
            }
            int unread = 0;
            for (JsonObject envelope : messages) {
                if (type(envelope) != 0) {
                    unread = docId.equals(text(envelope, "senderUserId")) ? 0 : unread + 1;
                }
            }
            JsonObject patient = server.find("patients", "userId", conversation.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("FROMUSER", conversation.getKey());
            row.addProperty("REAL_NAME", text(patient, "userName"));
            row.addProperty("USER_HEADPIC_URL", text(patient, "headUrl"));
            row.addProperty("TYPE", type(last));
            row.addProperty("UNREADCOUNTER", unread);
            row.addProperty("MSGCREATETIME_STR", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(last.get("sentTime").getAsLong())));
            if (type(last) == 1) {
                // The archive's form: {"content": "{\"text\": ...}"}.
                JsonObject text = new JsonObject();
                text.addProperty("text", StandInServer.GSON.fromJson(text(last, "content"), JsonObject.class).get("content").getAsString());
                JsonObject content = new JsonObject();
                content.addProperty("content", text.toString());
                row.addProperty("CONTENT", content.toString());
            }
            row.addProperty("sentTime", last.get("sentTime").getAsLong());
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.get("sentTime").getAsLong(), a.get("sentTime").getAsLong()));
        JsonArray data = new JsonArray();
        for (int i = start; i < rows.size() && data.size() < size; i++) {
            JsonObject row = rows.get(i);
            row.remove("sentTime");
            row.addProperty("ROWNO", String.valueOf(i + 1));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject deleteConversation(StandInServer.Call call) throws StandInServer.Refusal {
        String docId = call.provider.get("docId").getAsString();
        boolean found = false;
        for (JsonElement element : conversations(new StandInServer.Call(listAll(), call.provider)).getAsJsonArray("data")) {
            found |= call.param("fromUserId").equals(text(element.getAsJsonObject(), "FROMUSER"));
        }
        if (!found) {
            throw new StandInServer.Refusal("9999", "会话不存在");
        }
        JsonObject deleted = new JsonObject();
        deleted.addProperty("docId", docId);
        deleted.addProperty("fromUser", call.param("fromUserId"));
        deleted.addProperty("time", System.currentTimeMillis());
        server.section("deletedConversations").add(deleted);
        return new JsonObject();
    }

    private static JsonObject listAll() {
        JsonObject params = new JsonObject();
        params.addProperty("start", "0");
        params.addProperty("size", String.valueOf(Integer.MAX_VALUE));
        return params;
    }

    /** When the doctor last deleted the conversation with the patient, or 0. */
    private long deletedAt(String docId, String patientId) {
        long time = 0;
        for (JsonElement element : server.section("deletedConversations")) {
            JsonObject deleted = element.getAsJsonObject();
            if (docId.equals(text(deleted, "docId")) && patientId.equals(text(deleted, "fromUser"))) {
                time = Math.max(time, deleted.get("time").getAsLong());
            }
        }
        return time;
    }

    /** The list's message kinds: 1 text, 2 voice, 3 picture, 0 any other (not shown). */
    private static int type(JsonObject envelope) {
        switch (text(envelope, "objectName")) {
            case "RC:TxtMsg":
                return 1;
            case "RC:VcMsg":
                return 2;
            case "RC:ImgMsg":
                return 3;
            default:
                return 0;
        }
    }

    /** The consultation the signed-in doctor is treating. */
    private JsonObject treating(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = consultation(call.param("orderId"));
        if (!call.provider.get("docId").getAsString().equals(text(order, "doctorId"))) {
            throw new StandInServer.Refusal("3003", "无权操作该问诊");
        }
        String status = text(order, "status");
        if (!status.equals("20") && !status.equals("30")) {
            throw new StandInServer.Refusal("3005", "该问诊已结束");
        }
        return order;
    }

    /**
     * Gray tips in the consultation's chat: doctorTip to the doctor (shown there as ended, extra
     * "1"), patientTip to the patient (hidden in the doctor's chat).
     */
    private void tell(JsonObject order, String doctorTip, String patientTip) {
        String patientId = text(order, "patientId");
        String docId = text(order, "doctorId");
        JsonObject tip = new JsonObject();
        tip.addProperty("content", doctorTip);
        tip.addProperty("extra", "1");
        server.chat.post(envelope("CP:GrayTipMsg", tip, patientId, docId, text(order, "orderId")));
        JsonObject patientSide = new JsonObject();
        patientSide.addProperty("content", patientTip);
        server.chat.post(envelope("CP:GrayTipPatientMsg", patientSide, docId, patientId, text(order, "orderId")));
    }

    private static JsonObject envelope(String objectName, JsonObject content, String from, String to, String orderId) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("objectName", objectName);
        envelope.addProperty("content", content.toString());
        envelope.addProperty("extra", orderId);
        envelope.addProperty("senderUserId", from);
        envelope.addProperty("targetId", to);
        return envelope;
    }

    private JsonObject consultation(String orderId) throws StandInServer.Refusal {
        JsonObject order = server.find("orders", "orderId", orderId);
        if (order == null || !"consultation".equals(text(order, "type"))) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        return order;
    }

    /** The record, or an empty one. */
    private JsonObject record(String section, String field, String value) {
        JsonObject record = server.find(section, field, value);
        return record == null ? new JsonObject() : record;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
