// Stand-in server (see StandInServer): electronic prescriptions. The medicine catalogue (section
// "medicineCatalogue") answers the medicine search; prescription numbers are handed out per day
// ("CF" + yyyyMMdd + a 4-digit sequence); the prescriptions a doctor writes during a consultation
// they are treating are kept in section "recipes" (status "00" new, "10".."30" used by the
// pharmacy, "40" out of date, "50" returned), each with its medicines as {goodsId, num}; one is
// shown with its medicines and total, and a patient's are listed newest first.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Recipes {
    private final StandInServer server;
    /** Numbers handed out and not yet used by a saved prescription. */
    private final Set<String> issued = new HashSet<>();

    Recipes(StandInServer server) {
        this.server = server;
        server.member("searchMedicine", this::search);
        server.member("getPrescriptionNum", this::number);
        server.member("savePrescription", this::save);
        server.member("getPrescriptionInfo", this::info);
        server.member("getPatientMedicalRecord", this::patientRecords);
    }

    /** Medicines whose name or brand contains the keyword. */
    private JsonObject search(StandInServer.Call call) {
        String keyword = call.param("keyword").trim();
        JsonArray data = new JsonArray();
        for (JsonElement element : server.section("medicineCatalogue")) {
            JsonObject medicine = element.getAsJsonObject();
            if (!keyword.isEmpty() && (text(medicine, "name").contains(keyword) || text(medicine, "brand").contains(keyword))) {
                data.add(medicine.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The next free number of today, with the server's time. */
    private JsonObject number(StandInServer.Call call) {
        String prefix = "CF" + new SimpleDateFormat("yyyyMMdd").format(StandInServer.now().getTime());
        int last = 0;
        List<String> taken = new ArrayList<>(issued);
        for (JsonElement element : server.section("recipes")) {
            taken.add(text(element.getAsJsonObject(), "prescriptionId"));
        }
        for (String no : taken) {
            if (no.startsWith(prefix) && no.length() == prefix.length() + 4) {
                last = Math.max(last, Integer.parseInt(no.substring(prefix.length())));
            }
        }
        String no = prefix + String.format("%04d", last + 1);
        issued.add(no);
        JsonObject data = new JsonObject();
        data.addProperty("prescriptionNo", no);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("sysTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        return reply;
    }

    /**
     * A prescription for a consultation the signed-in doctor is treating (20 已接诊, 30 诊疗中), with
     * a number handed out and not yet used, a diagnosis and known medicines; p3 is its fee type.
     */
    private JsonObject save(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = server.find("orders", "orderId", call.param("orderId"));
        if (order == null || !"consultation".equals(text(order, "type"))) {
            throw new StandInServer.Refusal("3001", "订单不存在");
        }
        if (!call.provider.get("docId").getAsString().equals(text(order, "doctorId"))
                || !call.param("doctorId").equals(text(order, "doctorId"))) {
            throw new StandInServer.Refusal("3003", "无权操作该问诊");
        }
        if (!text(order, "status").equals("20") && !text(order, "status").equals("30")) {
            throw new StandInServer.Refusal("3005", "该问诊已结束");
        }
        if (!issued.contains(call.param("prescriptionNo"))) {
            throw new StandInServer.Refusal("4001", "处方编号无效，请重新生成");
        }
        if (call.param("diagnosisResult").trim().isEmpty()) {
            throw new StandInServer.Refusal("4002", "请填写诊断结果");
        }
        JsonElement lines = call.params.get("medicines");
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
            throw new StandInServer.Refusal("4003", "请选择药品");
        }
        JsonArray medicines = new JsonArray();
        for (JsonElement element : lines.getAsJsonArray()) {
            JsonObject line = element.getAsJsonObject();
            if (server.find("medicineCatalogue", "medicineId", text(line, "goodsId")) == null) {
                throw new StandInServer.Refusal("4004", "药品不存在");
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("goodsId", text(line, "goodsId"));
            kept.addProperty("num", text(line, "num"));
            medicines.add(kept);
        }
        JsonObject recipe = new JsonObject();
        recipe.addProperty("prescriptionId", call.param("prescriptionNo"));
        recipe.addProperty("orderId", text(order, "orderId"));
        recipe.addProperty("doctorId", text(order, "doctorId"));
        recipe.addProperty("patientUserId", text(order, "patientId"));
        recipe.addProperty("healthInfo", call.param("healthInfo"));
        recipe.addProperty("feeType", call.param("p3"));
        recipe.addProperty("prescriptionDate", call.param("prescriptionDate"));
        recipe.addProperty("diagnosisResult", call.param("diagnosisResult"));
        recipe.addProperty("addExplain", call.param("addExplain"));
        recipe.addProperty("status", "00");
        recipe.add("medicines", medicines);
        server.section("recipes").add(recipe);
        issued.remove(call.param("prescriptionNo"));
        return new JsonObject();
    }

    /**
     * One prescription of the order: patient, department, the medicines with their quantities, the
     * total, and the signatures (the doctor's; the pharmacy's dispenser and issuer once it is used).
     */
    private JsonObject info(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject recipe = null;
        for (JsonElement element : server.section("recipes")) {
            JsonObject one = element.getAsJsonObject();
            if (call.param("prescriptionId").equals(text(one, "prescriptionId")) && call.param("orderId").equals(text(one, "orderId"))) {
                recipe = one;
            }
        }
        if (recipe == null) {
            throw new StandInServer.Refusal("4005", "处方不存在");
        }
        JsonObject patient = record("patients", "userId", text(recipe, "patientUserId"));
        JsonObject data = new JsonObject();
        data.addProperty("prescriptionId", text(recipe, "prescriptionId"));
        data.addProperty("orderId", text(recipe, "orderId"));
        data.addProperty("subDepartName", text(record("consultations", "orderId", text(recipe, "orderId")), "subDepartName"));
        data.addProperty("realName", text(patient, "userName"));
        data.addProperty("sex", text(patient, "sex"));
        data.addProperty("age", text(patient, "age"));
        data.addProperty("diagnosisResult", text(recipe, "diagnosisResult"));
        data.addProperty("addExplain", text(recipe, "addExplain"));
        data.addProperty("feeType", "1".equals(text(recipe, "feeType")) ? "自费" : text(recipe, "feeType"));
        data.addProperty("prescriptionDate", text(recipe, "prescriptionDate"));
        data.addProperty("status", text(recipe, "status"));
        data.addProperty("pic1", text(record("providers", "docId", text(recipe, "doctorId")), "docRealName"));
        data.addProperty("pic2", text(recipe, "dispenser"));
        data.addProperty("pic3", text(recipe, "issuer"));
        data.addProperty("expressPrice", "0.00");
        BigDecimal total = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonElement element : recipe.getAsJsonArray("medicines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject medicine = record("medicineCatalogue", "medicineId", text(line, "goodsId")).deepCopy();
            medicine.addProperty("num", text(line, "num"));
            total = total.add(new BigDecimal(text(medicine, "price")).multiply(new BigDecimal(text(line, "num"))));
            list.add(medicine);
        }
        data.add("medicineList", list);
        data.addProperty("totalFee", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The patient's prescriptions, newest first. */
    private JsonObject patientRecords(StandInServer.Call call) {
        JsonObject patient = record("patients", "userId", call.param("patientId"));
        List<JsonObject> recipes = new ArrayList<>();
        for (JsonElement element : server.section("recipes")) {
            if (call.param("patientId").equals(text(element.getAsJsonObject(), "patientUserId"))) {
                recipes.add(element.getAsJsonObject());
            }
        }
        recipes.sort((a, b) -> text(b, "prescriptionDate").compareTo(text(a, "prescriptionDate")));
        JsonArray data = new JsonArray();
        for (JsonObject recipe : recipes) {
            JsonObject row = new JsonObject();
            row.addProperty("prescriptionId", text(recipe, "prescriptionId"));
            row.addProperty("orderId", text(recipe, "orderId"));
            row.addProperty("patientName", text(patient, "userName"));
            row.addProperty("patientSex", "男".equals(text(patient, "sex")) ? "1" : "2");
            row.addProperty("patientAge", text(patient, "age"));
            row.addProperty("medicineCount", String.valueOf(recipe.getAsJsonArray("medicines").size()));
            row.addProperty("serviceEnd", text(recipe, "prescriptionDate"));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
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
