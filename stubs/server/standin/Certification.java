// Stand-in server (see StandInServer): the provider's certification. The roles a provider can
// register as ("roles") and each role's services (getOtherServices; the dictionaries are Catalogues'),
// uploaded pictures (kept in section "uploads", their bytes in memory and served under /upload/), the registration profile
// of the wizard (saveDocUserInfo) and the doctor's certification (submitCompleteInfo). Both put
// the provider under review (docStatus "20"); the review itself is an operator's act on the data
// ("30" failed, "40" approved), which getDoctorInfo / getDoctorUserInfo read back.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

final class Certification {
    static final String REVIEWING = "20";

    private final StandInServer server;
    /** fileId -> the bytes of an uploaded file. */
    private final Map<String, byte[]> files = new HashMap<>();

    Certification(StandInServer server) {
        this.server = server;
        server.member("getSelectRoleData", call -> {
            JsonObject reply = new JsonObject();
            reply.add("data", server.section("roles"));
            return reply;
        });
        server.member("getOtherServices", this::roleServices);
        server.member("uploadImage", this::upload);
        server.member("uploadPicture", this::upload);   // the same upload under the names other screens call
        server.member("uploadPic", this::upload);
        server.member("uploadFile", this::upload);
        server.member("saveDocUserInfo", this::saveProfile);
        server.member("submitCompleteInfo", this::submitDoctor);
        server.member("getDoctorUserInfo", this::doctorUserInfo);
    }

    /**
     * The same function as Catalogues' getOtherServiceData (the app calls it under both names): the
     * role's titles, doctor services and other services from section "roleTitles".
     */
    private JsonObject roleServices(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject role = server.find("roleTitles", "roleCode", call.param("roleCode"));
        if (role == null) {
            throw new StandInServer.Refusal("9999", "未知的职业类型");
        }
        JsonObject data = new JsonObject();
        for (String list : new String[]{"title", "doctor", "other"}) {
            data.add(list, role.has(list) ? role.get(list).deepCopy() : new JsonArray());
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject upload(StandInServer.Call call) throws StandInServer.Refusal {
        byte[] bytes = Base64.getDecoder().decode(call.param("content"));
        if (bytes.length == 0) {
            throw new StandInServer.Refusal("3001", "上传的文件为空");
        }
        String fileId = server.nextId("uploads", "fileId");
        String url = "http://127.0.0.1:" + server.port() + "/upload/" + fileId + "/" + call.param("fileName");
        JsonObject record = new JsonObject();
        record.addProperty("fileId", fileId);
        record.addProperty("docId", call.provider.get("docId").getAsString());
        record.addProperty("fileName", call.param("fileName"));
        record.addProperty("fileType", call.param("fileType"));
        record.addProperty("description", call.param("description"));
        record.addProperty("size", bytes.length);
        record.addProperty("url", url);
        server.section("uploads").add(record);
        files.put(fileId, bytes);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", url);
        reply.addProperty("fileName", call.param("fileName"));
        reply.addProperty("leng", bytes.length);
        return reply;
    }

    /** An uploaded file's bytes (served under its url), or null. */
    byte[] file(String fileId) {
        return files.get(fileId);
    }

    /** Whether the url is a file this provider uploaded with the given kind (UpLoadServiceEnmu code). */
    private boolean uploaded(JsonObject provider, String url, String fileType) {
        JsonObject record = server.find("uploads", "url", url);
        return record != null && record.get("docId").getAsString().equals(provider.get("docId").getAsString())
                && record.get("fileType").getAsString().equals(fileType);
    }

    /** The wizard's registration profile (CompleteInfoActivity): kept, and the provider goes under review. */
    private JsonObject saveProfile(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = call.provider;
        if (!call.param("accountId").equals(provider.get("docId").getAsString())) {
            throw new StandInServer.Refusal("2101", "账号不一致，请重新登录");
        }
        if (call.param("realName").isEmpty() || call.param("idCard").isEmpty() || call.param("userPartId").isEmpty()) {
            throw new StandInServer.Refusal("2102", "认证资料不完整");
        }
        if (!uploaded(provider, call.param("headImageUrl"), "1") || !uploaded(provider, call.param("idCardPicUrl"), "2")) {
            throw new StandInServer.Refusal("2103", "请先上传头像和身份证照片");
        }
        for (String url : call.param("certificateImageUrls").split(",")) {
            if (!url.isEmpty() && !uploaded(provider, url, "3")) {
                throw new StandInServer.Refusal("2104", "资质证明未上传");
            }
        }
        JsonObject record = call.params.deepCopy();
        record.addProperty("docId", provider.get("docId").getAsString());
        record.addProperty("kind", "profile");
        record.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        server.section("certifications").add(record);
        provider.addProperty("docRealName", call.param("realName"));
        provider.addProperty("docIdcardNo", call.param("idCard"));
        provider.addProperty("docHeadPicUrl", call.param("headImageUrl"));
        provider.addProperty("roleProfessionCode", call.param("userPartId"));
        provider.addProperty("docStatus", REVIEWING);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "提交成功，请等待审核");
        return reply;
    }

    /** The doctor's certification (SelectZhichengPicActivity): kept on the provider, who goes under review. */
    private JsonObject submitDoctor(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = call.provider;
        JsonObject title = level("1", call.param("professionCode"));
        if (title == null || call.param("hospitalName").isEmpty() || call.param("practiceTime").isEmpty()) {
            throw new StandInServer.Refusal("2102", "认证资料不完整");
        }
        if (!uploaded(provider, call.param("practicePicUrl"), "3") || !uploaded(provider, call.param("qualificationPicUrl"), "3")) {
            throw new StandInServer.Refusal("2104", "资质证明未上传");
        }
        JsonObject grade = level("2", call.param("hospitalGrade"));
        provider.addProperty("professionCode", call.param("professionCode"));
        provider.addProperty("professionName", title.get("dicName").getAsString());
        provider.addProperty("hospitalGrade", call.param("hospitalGrade"));
        provider.addProperty("hospitalGradeName", grade == null ? "" : grade.get("dicName").getAsString());
        provider.addProperty("hospitalName", call.param("hospitalName"));
        provider.addProperty("departmentCode", call.param("departCode"));
        provider.addProperty("subDepartmentCode", call.param("subDepartCode"));
        provider.addProperty("skilledSymptom", call.param("skilledSymptom"));
        provider.addProperty("practiceTime", call.param("practiceTime"));
        provider.addProperty("praticePicUrl", call.param("practicePicUrl"));
        provider.addProperty("certificatePicUrl", call.param("qualificationPicUrl"));
        provider.addProperty("docStatus", REVIEWING);
        JsonObject record = call.params.deepCopy();
        record.addProperty("docId", provider.get("docId").getAsString());
        record.addProperty("kind", "doctor");
        record.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime()));
        server.section("certifications").add(record);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "提交成功");
        return reply;
    }

    private JsonObject level(String dicType, String dicId) {
        for (JsonElement element : server.section("levels")) {
            JsonObject level = element.getAsJsonObject();
            if (level.get("dicType").getAsString().equals(dicType) && level.get("dicId").getAsString().equals(dicId)) {
                return level;
            }
        }
        return null;
    }

    /** The provider's certification data as the form shows it. */
    private JsonObject doctorUserInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject provider = server.find("providers", "docId", call.param("userId"));
        if (provider == null) {
            throw new StandInServer.Refusal("9999", "医生不存在");
        }
        JsonObject data = provider.deepCopy();
        data.remove("password");
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }
}
