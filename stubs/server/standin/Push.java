// Stand-in server (see StandInServer): the app's own push channel (client: the app's
// service.apn.ServiceManager) and the provider's keep-alive.
// Notices are kept per user in section "notices": {packetId, userId, title, message, from, uri (JSON
// text: msg_id, jumpId, popupId, orderId, userId, userName, userHeadUrl ...), isVoice, createTime,
// delivered "0"/"1", receiptTime}.
//   POST /push/send     JSON {"userId", "title", "message", "uri" (JSON text or object), "isVoice",
//                       "from"} -> the stored notice. Posts a notice to a provider, e.g.
//                       curl -d '{"userId":"1001","title":"审核通知","message":"您的资质审核已通过",
//                       "uri":{"msg_id":"4001","jumpId":"0001"}}' http://127.0.0.1:8365/push/send
//   GET  /push/poll?userId=ID  long poll: the user's notices not yet delivered (marked delivered),
//                       as soon as there are any, or [] after 25 s or when a newer poll of the
//                       user comes (a client that dropped its poll leaves it waiting here)
//   POST /push/receipt  form packetId, from: the client has shown the notice (receiptTime set)
// RPC: markMessageNoticeRead(msgId) marks the signed-in provider's message read (section
// "messages"); keepOnline(...) stores the provider's last location and online time in section
// "online" {docId, longitude, latitude, city, cityCode, userPartId, roleProfessionCode, hospital,
// departmentsId, onlineTime}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

final class Push {
    private static final long POLL_MILLIS = 25000;
    private static final String[] ONLINE_FIELDS = {"longitude", "latitude", "city", "cityCode", "userPartId",
            "roleProfessionCode", "hospital", "departmentsId"};

    private final StandInServer server;
    /** userId -> number of the user's latest poll: an older poll still waiting gives way to it. */
    private final Map<String, Long> latestPolls = new HashMap<>();
    private long polls;

    Push(StandInServer server) {
        this.server = server;
        server.member("markMessageNoticeRead", call -> {
            JsonObject message = server.find("messages", "msgId", call.param("msgId"));
            if (message == null || !message.get("userId").getAsString().equals(call.provider.get("docId").getAsString())) {
                throw new StandInServer.Refusal("9999", "消息不存在");
            }
            message.addProperty("isRead", "1");
            return new JsonObject();
        });
        server.member("keepOnline", call -> {
            String docId = call.provider.get("docId").getAsString();
            JsonObject online = server.find("online", "docId", docId);
            if (online == null) {
                online = new JsonObject();
                online.addProperty("docId", docId);
                server.section("online").add(online);
            }
            for (String field : ONLINE_FIELDS) {
                online.addProperty(field, call.param(field));
            }
            online.addProperty("onlineTime", now());
            return new JsonObject();
        });
    }

    void handle(HttpExchange exchange, String path) throws IOException, InterruptedException {
        String method = exchange.getRequestMethod();
        if (path.equals("/send") && method.equals("POST")) {
            JsonObject posted = JsonParser.parseString(new String(StandInServer.read(exchange.getRequestBody()), "UTF-8"))
                    .getAsJsonObject();
            String reply;
            synchronized (server) {
                String userId = text(posted, "userId");
                if (server.find("providers", "docId", userId) == null) {
                    StandInServer.send(exchange, 404, "text/plain", ("no such user " + userId).getBytes("UTF-8"));
                    return;
                }
                JsonElement uri = posted.get("uri");
                JsonObject notice = new JsonObject();
                notice.addProperty("packetId", server.nextId("notices", "packetId"));
                notice.addProperty("userId", userId);
                notice.addProperty("title", text(posted, "title"));
                notice.addProperty("message", text(posted, "message"));
                notice.addProperty("from", posted.has("from") ? text(posted, "from") : "system");
                notice.addProperty("uri", uri == null || uri.isJsonNull() ? ""
                        : uri.isJsonPrimitive() ? uri.getAsString() : uri.toString());
                notice.addProperty("isVoice", posted.has("isVoice") && posted.get("isVoice").getAsBoolean());
                notice.addProperty("createTime", now());
                notice.addProperty("delivered", "0");
                server.section("notices").add(notice);
                server.notifyAll();
                reply = notice.toString();
            }
            reply(exchange, reply);
        } else if (path.equals("/poll") && method.equals("GET")) {
            String userId = query(exchange).get("userId");
            JsonArray delivered = new JsonArray();
            synchronized (server) {
                Long poll = ++polls;
                latestPolls.put(userId, poll);
                server.notifyAll();
                long end = System.currentTimeMillis() + POLL_MILLIS;
                for (long left = POLL_MILLIS; delivered.size() == 0 && left > 0 && poll.equals(latestPolls.get(userId));
                        left = end - System.currentTimeMillis()) {
                    for (JsonElement element : server.section("notices")) {
                        JsonObject notice = element.getAsJsonObject();
                        if (notice.get("userId").getAsString().equals(userId) && notice.get("delivered").getAsString().equals("0")) {
                            notice.addProperty("delivered", "1");
                            delivered.add(notice.deepCopy());
                        }
                    }
                    if (delivered.size() == 0) {
                        server.wait(left);
                    }
                }
            }
            reply(exchange, delivered.toString());
        } else if (path.equals("/receipt") && method.equals("POST")) {
            Map<String, String> form = StandInServer.form(new String(StandInServer.read(exchange.getRequestBody()), "UTF-8"));
            synchronized (server) {
                JsonObject notice = server.find("notices", "packetId", form.get("packetId"));
                if (notice == null) {
                    StandInServer.send(exchange, 404, "text/plain", "no such notice".getBytes("UTF-8"));
                    return;
                }
                notice.addProperty("receiptTime", now());
            }
            reply(exchange, "{}");
        } else {
            StandInServer.send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(StandInServer.now().getTime());
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        return StandInServer.form(exchange.getRequestURI().getRawQuery());
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        StandInServer.send(exchange, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
    }
}
