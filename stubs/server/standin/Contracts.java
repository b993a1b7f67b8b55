// Stand-in server (see StandInServer): family-doctor contracts (section "contracts": the doctor,
// the patient and the patient's health file, the service package, the state 待签约 / 已签约 /
// 已完成 and the contract type, "1" family doctor, "2" chronic-disease order), the contract tab's
// lists of the contracted patients' latest readings (by kind: 1 blood pressure, 2 blood sugar,
// 3 blood lipids, 4 heart rate; the readings are kept by Dossier), signing a contract and the
// service records written on a signed one (section "serviceRecords").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

final class Contracts {
    private static final int PAGE = 20;

    private final StandInServer server;
    private final Dossier dossier;

    Contracts(StandInServer server) {
        this.server = server;
        this.dossier = new Dossier(server);
        server.member("getHomeMedicalContractData", call -> latestReadings(call, call.param("queryType")));
        server.member("getUserHealthDatas", call -> latestReadings(call, call.param("status")));
        server.member("getContractOrderInfo", this::orderInfo);
        server.member("signContract", this::sign);
        server.member("getServiceRecords", this::serviceRecords);
        server.member("addServiceRecord", this::addServiceRecord);
    }

    /** The signed-in doctor's contract with the id, or a refusal. */
    private JsonObject contract(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject contract = server.find("contracts", "orderId", call.param("orderId"));
        if (contract == null || !Dossier.text(contract, "doctorId").equals(Dossier.text(call.provider, "docId"))) {
            throw new StandInServer.Refusal("3001", "签约订单不存在");
        }
        return contract;
    }

    /**
     * The doctor's contracts of the type, one row per patient with the day of the patient's latest
     * reading of the kind (today when there is none): its week label and values; heart rate gives
     * that day's first four readings as xdata0..3.
     */
    private JsonObject latestReadings(StandInServer.Call call, String contractType) {
        String monitorId = call.param("monitorId");
        String doctorId = Dossier.text(call.provider, "docId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.section("contracts")) {
            JsonObject contract = element.getAsJsonObject();
            if (!doctorId.equals(Dossier.text(contract, "doctorId")) || !contractType.equals(Dossier.text(contract, "contractType"))) {
                continue;
            }
            String healthInfoId = Dossier.text(contract, "healthInfoId");
            JsonObject file = server.find("healthFiles", "healthInfoId", healthInfoId);
            List<JsonObject> readings = dossier.readings(healthInfoId, monitorId);
            String day = readings.isEmpty() ? new SimpleDateFormat("yyyy-MM-dd").format(StandInServer.now().getTime())
                    : Dossier.text(readings.get(0), "monitorDate").substring(0, 10);
            JsonObject row = new JsonObject();
            row.addProperty("orderId", Dossier.text(contract, "orderId"));
            row.addProperty("userId", Dossier.text(contract, "userId"));
            row.addProperty("healthInfoId", healthInfoId);
            row.addProperty("monitorId", monitorId);
            row.addProperty("userRealName", Dossier.text(file, "realName"));
            row.addProperty("userSex", Dossier.text(file, "sex"));
            row.addProperty("userHeadpicUrl", Dossier.text(file, "headPicUrl"));
            row.addProperty("week", Dossier.week(day));
            if ("4".equals(monitorId)) {
                List<JsonObject> ofDay = new ArrayList<>();
                for (JsonObject reading : readings) {
                    if (Dossier.text(reading, "monitorDate").startsWith(day)) {
                        ofDay.add(0, reading);   // oldest first
                    }
                }
                for (int i = 0; i < 4; i++) {
                    JsonObject x = new JsonObject();
                    x.addProperty("monitorTime", i < ofDay.size() ? Dossier.text(ofDay.get(i), "monitorDate").substring(11, 16) : "");
                    x.addProperty("monitorData", i < ofDay.size() ? Dossier.text(ofDay.get(i), "data7") : "");
                    row.add("xdata" + i, x);
                }
            } else if (!readings.isEmpty()) {
                for (int i = 1; i <= 8; i++) {
                    row.addProperty("data" + i, Dossier.text(readings.get(0), "data" + i));
                }
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("userHealthDatas", page(rows, call.param("page"), call.param("size")));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject orderInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject contract = contract(call);
        JsonObject file = server.find("healthFiles", "healthInfoId", Dossier.text(contract, "healthInfoId"));
        JsonObject data = new JsonObject();
        for (String field : new String[]{"orderId", "userId", "healthInfoId", "serviceName", "orderState", "orderPrice", "createTime"}) {
            data.addProperty(field, Dossier.text(contract, field));
        }
        data.addProperty("realName", Dossier.text(file, "realName"));
        data.addProperty("sex", Dossier.text(file, "sex"));
        data.addProperty("birthDate", Dossier.text(file, "birthDate"));
        data.addProperty("age", Dossier.age(Dossier.text(file, "birthDate")));
        data.addProperty("patientHeadUrl", Dossier.text(file, "headPicUrl"));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** A contract waiting to be signed becomes 已签约. */
    private JsonObject sign(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject contract = contract(call);
        if (!"待签约".equals(Dossier.text(contract, "orderState"))) {
            throw new StandInServer.Refusal("3002", "该订单" + Dossier.text(contract, "orderState") + "，不能再签约");
        }
        contract.addProperty("orderState", "已签约");
        contract.addProperty("signTime", Dossier.now());
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "签约成功");
        return reply;
    }

    /** The contract's service records, newest first, 20 a page; size is their number. */
    private JsonObject serviceRecords(StandInServer.Call call) throws StandInServer.Refusal {
        String orderId = Dossier.text(contract(call), "orderId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : server.section("serviceRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (orderId.equals(Dossier.text(record, "orderId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("createTime", Dossier.text(record, "createTime"));
                row.addProperty("record", Dossier.text(record, "record"));
                records.add(0, row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("size", String.valueOf(records.size()));
        data.add("records", page(records, call.param("page"), String.valueOf(PAGE)));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** Only a signed contract takes service records. */
    private JsonObject addServiceRecord(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject contract = contract(call);
        if (!"已签约".equals(Dossier.text(contract, "orderState"))) {
            throw new StandInServer.Refusal("3003", "该订单" + Dossier.text(contract, "orderState") + "，不能添加服务记录");
        }
        JsonObject record = new JsonObject();
        record.addProperty("orderId", Dossier.text(contract, "orderId"));
        record.addProperty("doctorId", Dossier.text(call.provider, "docId"));
        record.addProperty("record", call.param("content"));
        record.addProperty("createTime", Dossier.now());
        server.section("serviceRecords").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "添加成功");
        return reply;
    }

    /** One page (from 1) of the rows. */
    static JsonArray page(List<JsonObject> rows, String page, String size) {
        int number = page.isEmpty() ? 1 : Integer.parseInt(page);
        int count = size.isEmpty() ? PAGE : Integer.parseInt(size);
        JsonArray out = new JsonArray();
        for (int i = (number - 1) * count; i < rows.size() && i < number * count; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
