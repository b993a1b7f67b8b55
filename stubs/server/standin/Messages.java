// Stand-in server (see StandInServer): the providers' system and order messages (the app's 消息 tab).
// Section "messages": {msgId, userId (the provider's docId), msgType ("system" or another kind),
// title, content, createTime "yyyy-MM-dd HH:mm:ss", isRead "0"/"1", jumpId, orderId (the order,
// or the notice, the message is about), otherMsg (JSON text {orderId, userId, userName,
// userHeadUrl})}. The list answers the fields under the names the app reads (status, createDate,
// createDateStr); opening a message (selectMessage) reads it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Messages {
    private final StandInServer server;

    Messages(StandInServer server) {
        this.server = server;
        server.member("getMessageList", this::list);
        server.member("readMessage", call -> {
            own(call, "msgId", call.param("msgId")).addProperty("isRead", "1");
            return new JsonObject();
        });
        server.member("deleteMessage", this::delete);
        server.member("removeMessage", this::delete);
        server.member("selectMessage", this::select);
    }

    /** The provider's messages, newest first: size rows from the 1-based row start. */
    private JsonObject list(StandInServer.Call call) throws StandInServer.Refusal {
        int start, size;
        try {
            start = Integer.parseInt(call.param("start"));
            size = Integer.parseInt(call.param("size"));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal("9999", "参数错误");
        }
        List<JsonObject> mine = mine(call);
        JsonArray data = new JsonArray();
        for (int i = Math.max(start, 1) - 1; i < mine.size() && data.size() < size; i++) {
            JsonObject message = mine.get(i);
            JsonObject row = message.deepCopy();
            row.remove("isRead");
            row.remove("createTime");
            row.addProperty("status", message.get("isRead").getAsString());
            row.addProperty("createDate", message.get("createTime").getAsString());
            row.addProperty("createDateStr", shown(message));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private JsonObject delete(StandInServer.Call call) throws StandInServer.Refusal {
        server.section("messages").remove(own(call, "msgId", call.param("msgId")));
        return new JsonObject();
    }

    /** The provider's newest message about the order (or notice); it is read from now on. */
    private JsonObject select(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject message = own(call, "orderId", call.param("orderId"));
        message.addProperty("isRead", "1");
        JsonObject data = new JsonObject();
        data.addProperty("TITLE", message.get("title").getAsString());
        data.addProperty("CONTENT", message.get("content").getAsString());
        data.addProperty("CREATE_DATE_STR", shown(message));
        data.addProperty("SYSTEM_PIC_URL", message.has("picUrl") ? message.get("picUrl").getAsString() : "");
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    /** The signed-in provider's messages, newest first. */
    private List<JsonObject> mine(StandInServer.Call call) {
        String docId = call.provider.get("docId").getAsString();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement element : server.section("messages")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(docId)) {
                mine.add(element.getAsJsonObject());
            }
        }
        mine.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return mine;
    }

    /** The provider's newest message whose field has the value. */
    private JsonObject own(StandInServer.Call call, String field, String value) throws StandInServer.Refusal {
        for (JsonObject message : mine(call)) {
            if (message.has(field) && message.get(field).getAsString().equals(value)) {
                return message;
            }
        }
        throw new StandInServer.Refusal("9999", "消息不存在");
    }

    /** The time as the list shows it, to the minute. */
    private static String shown(JsonObject message) {
        return message.get("createTime").getAsString().substring(0, 16);
    }
}
