// Stand-in server (see StandInServer): the lists the certification pickers load, kept in the seed:
// departments with their sub-departments ("departments"), the diseases each sub-department treats
// ("diseases", diseaseType 1 = common), medical-beauty institutions ("institutions"), hospitals with
// their province and city ("hospitals", searched by name), the dictionary levels ("levels": dicType
// 1 doctor titles, 2 hospital grades) and the titles each professional role may hold ("roleTitles").
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Catalogues {
    private final StandInServer server;

    Catalogues(StandInServer server) {
        this.server = server;
        server.member("getAllDepartments", call -> data(server.section("departments").deepCopy()));
        server.member("getInstitutionList", call -> data(server.section("institutions").deepCopy()));
        server.member("getSymptomList", this::symptoms);
        server.member("getHospitalList", this::hospitals);
        server.member("getLevelList", this::levels);
        server.member("getOtherServiceData", this::roleTitles);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The diseases of one sub-department (departmentId is the subDepartCode the department picker returns). */
    private JsonObject symptoms(StandInServer.Call call) throws StandInServer.Refusal {
        String departmentId = call.param("departmentId");
        if (departmentId.isEmpty()) {
            throw new StandInServer.Refusal("9999", "请先选择科室");
        }
        JsonArray diseases = new JsonArray();
        for (JsonElement element : server.section("diseases")) {
            JsonObject disease = element.getAsJsonObject();
            if (departmentId.equals(text(disease, "subDepartCode"))) {
                JsonObject item = disease.deepCopy();
                item.remove("subDepartCode");
                diseases.add(item);
            }
        }
        return data(diseases);
    }

    /** Hospitals whose name contains the keyword (all of them for an empty one), in the province and city when given. */
    private JsonObject hospitals(StandInServer.Call call) {
        String keyword = call.param("keyword").trim();
        String province = call.param("province");
        String city = call.param("city");
        JsonArray hospitals = new JsonArray();
        for (JsonElement element : server.section("hospitals")) {
            JsonObject hospital = element.getAsJsonObject();
            if (text(hospital, "name").contains(keyword)
                    && (province.isEmpty() || province.equals(text(hospital, "province")))
                    && (city.isEmpty() || city.equals(text(hospital, "city")))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(hospital, "id"));
                item.addProperty("name", text(hospital, "name"));
                hospitals.add(item);
            }
        }
        return data(hospitals);
    }

    private JsonObject levels(StandInServer.Call call) {
        JsonArray levels = new JsonArray();
        for (JsonElement element : server.section("levels")) {
            if (call.param("dicType").equals(text(element.getAsJsonObject(), "dicType"))) {
                levels.add(element.deepCopy());
            }
        }
        return data(levels);
    }

    /** The titles (and service lists, where the seed has them) of a professional role code. */
    private JsonObject roleTitles(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject role = server.find("roleTitles", "roleCode", call.param("roleCode"));
        if (role == null) {
            throw new StandInServer.Refusal("9999", "未知的职业类型");
        }
        JsonObject data = new JsonObject();
        for (String list : new String[]{"title", "doctor", "other"}) {
            data.add(list, role.has(list) ? role.get(list).deepCopy() : new JsonArray());
        }
        return data(data);
    }
}
