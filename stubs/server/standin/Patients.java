// Stand-in server (see StandInServer): a provider's patients, patient groups and followers.
// A provider's patients are those linked to him (section "patientLinks", e.g. by scanning his QR
// code) and those of his orders and contracts; followers are section "followers"; groups
// (section "patientGroups": groupId, doctorId, groupName, memberIds) are made and changed by
// addPatientGroup / updatePatientGroup.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Patients {
    /** Followers per page of getAttentionMeList (the app stops paging on a shorter page). */
    private static final int PAGE_SIZE = 15;

    private final StandInServer server;

    Patients(StandInServer server) {
        this.server = server;
        server.member("getMyPatients", this::myPatients);
        server.member("getMyPatientList", this::myPatients);
        server.member("getAttentionMeList", this::followers);
        server.member("getPatientGroupList", this::groups);
        server.member("getPatientGroupUsers", this::groupUsers);
        server.member("addPatientGroup", this::addGroup);
        server.member("updatePatientGroup", this::updateGroup);
    }

    private JsonObject myPatients(StandInServer.Call call) {
        JsonArray users = new JsonArray();
        for (String patientId : patientsOf(text(call.provider, "docId"))) {
            users.add(user(patientId));
        }
        JsonObject data = new JsonObject();
        data.add("users", users);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The ids of the provider's patients: linked ones first, then those of his orders and contracts. */
    private Set<String> patientsOf(String docId) {
        Set<String> ids = new LinkedHashSet<>();
        String[][] sources = {{"patientLinks", "doctorId", "patientId"}, {"orders", "doctorId", "patientId"},
                {"contracts", "doctorId", "userId"}};
        for (String[] source : sources) {
            for (JsonElement element : server.section(source[0])) {
                JsonObject record = element.getAsJsonObject();
                String patientId = text(record, source[2]);
                if (docId.equals(text(record, source[1])) && server.find("patients", "userId", patientId) != null) {
                    ids.add(patientId);
                }
            }
        }
        return ids;
    }

    /** One page (from 1) of the patients who follow the provider, the latest first. */
    private JsonObject followers(StandInServer.Call call) throws StandInServer.Refusal {
        int page;
        try {
            page = Integer.parseInt(call.param("page"));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal("9999", "页码错误");
        }
        List<JsonObject> follows = new ArrayList<>();
        for (JsonElement element : server.section("followers")) {
            if (text(call.provider, "docId").equals(text(element.getAsJsonObject(), "doctorId"))) {
                follows.add(element.getAsJsonObject());
            }
        }
        follows.sort((a, b) -> text(b, "followTime").compareTo(text(a, "followTime")));
        JsonArray users = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(follows.size(), page * PAGE_SIZE); i++) {
            users.add(user(text(follows.get(i), "patientId")));
        }
        JsonObject data = new JsonObject();
        data.add("users", users);
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject groups(StandInServer.Call call) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.section("patientGroups")) {
            JsonObject group = element.getAsJsonObject();
            if (text(call.provider, "docId").equals(text(group, "doctorId"))) {
                JsonObject row = members(group);
                row.addProperty("groupId", Integer.parseInt(text(group, "groupId")));
                data.add(row);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject groupUsers(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject group = own(call);
        JsonObject data = members(group);
        data.addProperty("groupId", text(group, "groupId"));
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** A new group of the provider with the patients of the comma list userIds (may be empty). */
    private JsonObject addGroup(StandInServer.Call call) throws StandInServer.Refusal {
        String docId = text(call.provider, "docId");
        if (!docId.equals(call.param("userId"))) {
            throw new StandInServer.Refusal("9999", "添加失败");
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupId", server.nextId("patientGroups", "groupId"));
        group.addProperty("doctorId", docId);
        group.addProperty("groupName", name(call));
        JsonArray memberIds = new JsonArray();
        for (String id : ids(call.param("userIds"), docId)) {
            if (!memberIds.contains(new JsonPrimitive(id))) {
                memberIds.add(id);
            }
        }
        group.add("memberIds", memberIds);
        server.section("patientGroups").add(group);
        return new JsonObject();
    }

    /** Renames the group, takes out the patients of removedUserIds, then adds those of addedUserIds. */
    private JsonObject updateGroup(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject group = own(call);
        String docId = text(call.provider, "docId");
        String name = name(call);
        List<String> removed = ids(call.param("removedUserIds"), docId);
        List<String> added = ids(call.param("addedUserIds"), docId);
        group.addProperty("groupName", name);
        JsonArray memberIds = group.getAsJsonArray("memberIds");
        for (String id : removed) {
            memberIds.remove(new JsonPrimitive(id));
        }
        for (String id : added) {
            if (!memberIds.contains(new JsonPrimitive(id))) {
                memberIds.add(id);
            }
        }
        return new JsonObject();
    }

    /** The signed-in provider's group of the param groupId. */
    private JsonObject own(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject group = server.find("patientGroups", "groupId", call.param("groupId"));
        if (group == null || !text(call.provider, "docId").equals(text(group, "doctorId"))) {
            throw new StandInServer.Refusal("9999", "分组不存在");
        }
        return group;
    }

    private static String name(StandInServer.Call call) throws StandInServer.Refusal {
        String name = call.param("groupName").trim();
        if (name.isEmpty()) {
            throw new StandInServer.Refusal("9999", "请填写分组名称");
        }
        return name;
    }

    /** The ids of a comma list; each must be one of the provider's patients. */
    private List<String> ids(String list, String docId) throws StandInServer.Refusal {
        List<String> ids = new ArrayList<>();
        Set<String> mine = patientsOf(docId);
        for (String id : list.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (!mine.contains(id.trim())) {
                throw new StandInServer.Refusal("9999", "只能添加您的患者");
            }
            ids.add(id.trim());
        }
        return ids;
    }

    /** The group's name, member count and members (ucUsers), in the order they were added. */
    private JsonObject members(JsonObject group) {
        JsonArray users = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("memberIds")) {
            users.add(user(id.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("groupName", text(group, "groupName"));
        data.addProperty("userNumber", users.size());
        data.add("ucUsers", users);
        return data;
    }

    /** A patient as the patient lists show one. */
    private JsonObject user(String patientId) {
        JsonObject patient = server.find("patients", "userId", patientId);
        JsonObject user = new JsonObject();
        user.addProperty("userId", patientId);
        user.addProperty("userRealName", text(patient, "userName"));
        user.addProperty("userSex", text(patient, "sex"));
        user.addProperty("userAge", text(patient, "age"));
        user.addProperty("userHeadPicUrl", text(patient, "headPicUrl"));
        return user;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
