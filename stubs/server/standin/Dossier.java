// Stand-in server (see StandInServer): the patients' health files (section "healthFiles": name,
// sex, ID card, birth date, height, weight, waist/hip, living habits 1..6, family history), their
// readings (section "readings": one record per patient, kind and day for blood pressure
// (monitorId 1, data1..6 = three systolic/diastolic pairs) and blood sugar (2, data1..8 = eight
// slots of the day); one record per measurement for blood lipids (3, data3..6 = TC/TG/HDL/LDL)
// and heart rate (4, data7 = rate, data2 = symptoms, data9 = heart-disease type)), the diabetes
// type and medication per patient and kind (section "monitorFiles"), the doctors' guidance notes
// (section "doctorWords"), the visit records (section "visitRecords") and the patient's cloud
// record page.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Dossier {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** The date an app sends when it changes the diabetes type or medication, not a day's reading. */
    private static final String SETTINGS_DATE = "2000-01-01";

    private final StandInServer server;

    Dossier(StandInServer server) {
        this.server = server;
        server.member("getDossierUserInfo", this::userInfo);
        server.member("saveDossierUserInfo", this::saveUserInfo);
        server.member("getDossierMonitorData", this::week);
        server.member("updateDiabetesRecord", this::updateDay);
        server.member("saveMonitorRecord", this::addReading);
        server.member("saveHealthRecord", this::addReading);
        server.member("getBloodFatHistory", this::history);
        server.member("getDoctorWords", this::doctorWords);
        server.member("saveDoctorWord", this::saveDoctorWord);
        server.member("getDossierMedicalRecords", this::visitsByDoctor);
        server.member("getDossierMedicalRecordInfo", this::visitsOfDoctor);
        server.member("getYHHisUrl", this::cloudCase);
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime());
    }

    /** "周三 12-16" for "2026-12-16". */
    static String week(String day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(day, "yyyy-MM-dd"));
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + day.substring(5, 10);
    }

    /** Full years from the birth date to the server's today; "" without a birth date. */
    static String age(String birthDate) {
        if (birthDate.isEmpty()) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(parse(birthDate, "yyyy-MM-dd"));
        Calendar today = StandInServer.now();
        int years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return String.valueOf(years);
    }

    private static java.util.Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text);
        }
    }

    private JsonObject file(String healthInfoId) throws StandInServer.Refusal {
        JsonObject file = server.find("healthFiles", "healthInfoId", healthInfoId);
        if (file == null) {
            throw new StandInServer.Refusal("3101", "健康档案不存在");
        }
        return file;
    }

    /** The patient's readings of the kind, newest first. */
    List<JsonObject> readings(String healthInfoId, String monitorId) {
        List<JsonObject> readings = new ArrayList<>();
        for (JsonElement element : server.section("readings")) {
            JsonObject reading = element.getAsJsonObject();
            if (healthInfoId.equals(text(reading, "healthInfoId")) && monitorId.equals(text(reading, "monitorId"))) {
                readings.add(reading);
            }
        }
        readings.sort((a, b) -> text(b, "monitorDate").compareTo(text(a, "monitorDate")));
        return readings;
    }

    /** The diabetes type and medication kept for the patient and kind, made on first use. */
    private JsonObject settings(String healthInfoId, String monitorId) {
        for (JsonElement element : server.section("monitorFiles")) {
            JsonObject settings = element.getAsJsonObject();
            if (healthInfoId.equals(text(settings, "healthInfoId")) && monitorId.equals(text(settings, "monitorId"))) {
                return settings;
            }
        }
        JsonObject settings = new JsonObject();
        settings.addProperty("healthInfoId", healthInfoId);
        settings.addProperty("monitorId", monitorId);
        settings.addProperty("diabetesType", "");
        settings.addProperty("cureMedicine", "");
        server.section("monitorFiles").add(settings);
        return settings;
    }

    private JsonObject userInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject data = file(call.param("healthInfoId")).deepCopy();
        data.addProperty("age", age(text(data, "birthDate")));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(data);
        JsonObject reply = new JsonObject();
        reply.add("data", list);
        return reply;
    }

    /** Sex comes as "1" (男) or "2" (女); the habits as the JSON text {"1":..,"6":..}. */
    private JsonObject saveUserInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject file = file(call.param("healthInfoId"));
        for (String field : new String[]{"realName", "birthDate", "height", "weight", "waistHipRatio", "familyHistory"}) {
            file.addProperty(field, call.param(field));
        }
        file.addProperty("idcardNo", call.param("idCardNo"));
        if (!call.param("sex").isEmpty()) {
            file.addProperty("sex", "1".equals(call.param("sex")) ? "男" : "女");
        }
        if (!call.param("liveHabits").isEmpty()) {
            JsonObject given = JsonParser.parseString(call.param("liveHabits")).getAsJsonObject();
            JsonObject habits = new JsonObject();
            for (int i = 1; i <= 6; i++) {
                habits.addProperty("data" + i, text(given, String.valueOf(i)));
            }
            file.add("liveHabits", habits);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("data", text(file, "healthInfoId"));
        return reply;
    }

    /** The days from startTime to endTime, each with its record's values (empty when none). */
    private JsonObject week(StandInServer.Call call) throws StandInServer.Refusal {
        String healthInfoId = text(file(call.param("healthInfoId")), "healthInfoId");
        String monitorId = call.param("monitorId");
        Map<String, JsonObject> byDay = new LinkedHashMap<>();
        for (JsonObject reading : readings(healthInfoId, monitorId)) {
            byDay.put(text(reading, "monitorDate").substring(0, 10), reading);
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        day.setTime(parse(call.param("startTime").substring(0, 10), "yyyy-MM-dd"));
        String end = call.param("endTime").substring(0, 10);
        com.google.gson.JsonArray days = new com.google.gson.JsonArray();
        for (String date = dayFormat.format(day.getTime()); date.compareTo(end) <= 0; date = dayFormat.format(day.getTime())) {
            JsonObject reading = byDay.get(date);
            JsonObject row = new JsonObject();
            row.addProperty("id", text(reading, "id"));
            row.addProperty("userId", call.param("userId"));
            row.addProperty("monitorId", monitorId);
            row.addProperty("monitorDate", date + " 00:00:00");
            row.addProperty("monitorDateStr", date);
            row.addProperty("week", week(date));
            for (int i = 1; i <= 8; i++) {
                row.addProperty("data" + i, text(reading, "data" + i));
            }
            days.add(row);
            day.add(Calendar.DATE, 1);
        }
        JsonObject settings = settings(healthInfoId, monitorId);
        JsonObject data = new JsonObject();
        data.addProperty("diabetesType", text(settings, "diabetesType"));
        data.addProperty("cureMedicine", text(settings, "cureMedicine"));
        data.addProperty("monitorDateStart", call.param("startTime"));
        data.addProperty("monitorDateEnd", call.param("endTime"));
        data.add("monitorData", days);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /**
     * The weekly dossiers' change: on the date 2000-01-01 the diabetes type (data9) or else the
     * medication; otherwise the day's record takes the values given, and a change with no value
     * blanks the day.
     */
    private JsonObject updateDay(StandInServer.Call call) throws StandInServer.Refusal {
        String healthInfoId = text(file(call.param("healthInfoId")), "healthInfoId");
        String monitorId = call.param("monitorId");
        String date = call.param("monitorDate");
        if (date.startsWith(SETTINGS_DATE)) {
            JsonObject settings = settings(healthInfoId, monitorId);
            if (!call.param("data9").isEmpty()) {
                settings.addProperty("diabetesType", call.param("data9"));
            } else {
                settings.addProperty("cureMedicine", call.param("cureMedicine"));
            }
            return new JsonObject();
        }
        JsonObject record = null;
        for (JsonObject reading : readings(healthInfoId, monitorId)) {
            if (text(reading, "monitorDate").startsWith(date.substring(0, 10))) {
                record = reading;
            }
        }
        boolean blank = true;
        for (int i = 1; i <= 11; i++) {
            blank &= call.param("data" + i).isEmpty();
        }
        if (blank) {
            if (record != null) {
                server.section("readings").remove(record);
            }
            return new JsonObject();
        }
        if (record == null) {
            record = newReading(call, healthInfoId, date.substring(0, 10) + " 00:00:00");
        }
        for (int i = 1; i <= 11; i++) {
            if (!call.param("data" + i).isEmpty()) {
                record.addProperty("data" + i, call.param("data" + i));
            }
        }
        return new JsonObject();
    }

    /** One more blood-lipid or heart-rate measurement. */
    private JsonObject addReading(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject reading = newReading(call, text(file(call.param("healthInfoId")), "healthInfoId"), call.param("monitorDate"));
        reading.addProperty("cureMedicine", call.param("cureMedicine"));
        reading.addProperty("diabetesType", call.param("diabetesType"));
        for (int i = 1; i <= 11; i++) {
            reading.addProperty("data" + i, call.param("data" + i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "保存成功");
        return reply;
    }

    private JsonObject newReading(StandInServer.Call call, String healthInfoId, String monitorDate) {
        JsonObject reading = new JsonObject();
        reading.addProperty("id", server.nextId("readings", "id"));
        reading.addProperty("healthInfoId", healthInfoId);
        reading.addProperty("userId", call.param("userId"));
        reading.addProperty("monitorId", call.param("monitorId"));
        reading.addProperty("monitorDate", monitorDate);
        server.section("readings").add(reading);
        return reading;
    }

    /** The kind's measurements, newest first, by page. */
    private JsonObject history(StandInServer.Call call) throws StandInServer.Refusal {
        String healthInfoId = text(file(call.param("healthInfoId")), "healthInfoId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reading : readings(healthInfoId, call.param("monitorId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("monitorDate", text(reading, "monitorDate"));
            row.addProperty("cureMedicine", text(reading, "cureMedicine"));
            for (int i = 2; i <= 9; i++) {
                row.addProperty("data" + i, text(reading, "data" + i));
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("resultList", Contracts.page(rows, call.param("page"), call.param("size")));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The guidance notes on the patient's readings of the kind, newest first. */
    private JsonObject doctorWords(StandInServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.section("doctorWords")) {
            JsonObject word = element.getAsJsonObject();
            if (call.param("patientInfoId").equals(text(word, "patientInfoId")) && call.param("monitorId").equals(text(word, "monitorId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("createTime", text(word, "createTime"));
                row.addProperty("message", text(word, "message"));
                rows.add(0, row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", Contracts.page(rows, call.param("page"), call.param("size")));
        return reply;
    }

    private JsonObject saveDoctorWord(StandInServer.Call call) {
        JsonObject word = new JsonObject();
        for (String field : new String[]{"patientUserId", "orderId", "patientInfoId", "monitorId", "message"}) {
            word.addProperty(field, call.param(field));
        }
        word.addProperty("doctorId", text(call.provider, "docId"));
        word.addProperty("createTime", now());
        server.section("doctorWords").add(word);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "保存成功");
        return reply;
    }

    /** The file's visit records, newest first. */
    private List<JsonObject> visits(String healthInfoId, String doctorId) {
        List<JsonObject> visits = new ArrayList<>();
        for (JsonElement element : server.section("visitRecords")) {
            JsonObject visit = element.getAsJsonObject();
            if (healthInfoId.equals(text(visit, "healthInfoId")) && (doctorId == null || doctorId.equals(text(visit, "doctorId")))) {
                visits.add(visit);
            }
        }
        visits.sort((a, b) -> text(b, "createDate").compareTo(text(a, "createDate")));
        return visits;
    }

    /** One row per doctor the patient saw: that doctor's latest visit. */
    private JsonObject visitsByDoctor(StandInServer.Call call) throws StandInServer.Refusal {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject visit : visits(text(file(call.param("healthInfoId")), "healthInfoId"), null)) {
            latest.putIfAbsent(text(visit, "doctorId"), visit);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", Contracts.page(new ArrayList<>(latest.values()), call.param("page"), call.param("size")));
        return reply;
    }

    /** One doctor's visits with the patient: the doctor's header and the diagnoses, newest first. */
    private JsonObject visitsOfDoctor(StandInServer.Call call) throws StandInServer.Refusal {
        List<JsonObject> visits = visits(text(file(call.param("healthInfoId")), "healthInfoId"), call.param("doctorId"));
        if (visits.isEmpty()) {
            throw new StandInServer.Refusal("3102", "没有该医生的诊疗记录");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"doctorId", "docRealName", "docHeadPicUrl", "hospitalName", "departCode", "subDepartCode", "subDepartName"}) {
            data.addProperty(field, text(visits.get(0), field));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject visit : visits) {
            JsonObject row = new JsonObject();
            row.addProperty("createDate", text(visit, "createDate"));
            row.addProperty("diagnosisResult", text(visit, "diagnosisResult"));
            rows.add(row);
        }
        data.add("resultList", Contracts.page(rows, call.param("page"), call.param("size")));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The hospital record page of the patient whose health file has the ID card number. */
    private JsonObject cloudCase(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject file = server.find("healthFiles", "idcardNo", call.param("idCardNo"));
        if (call.param("idCardNo").isEmpty() || file == null) {
            throw new StandInServer.Refusal("3103", "未找到该患者的云病历");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://his.example/cloudcase?healthInfoId=" + text(file, "healthInfoId"));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }
}
