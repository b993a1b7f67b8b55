// Stand-in server (see StandInServer): the chat side that the RongCloud stand-in (stubs/rong,
// ImTransport) talks to under /rong. It issues the chat tokens, keeps each private conversation's
// messages and hands each user the messages sent to them by long poll.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class Chat {
    private static final long POLL_SECONDS = 25;

    private final StandInServer server;
    /** token -> {userId, name, portrait}. */
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    /** userId -> messages sent to them and not yet received. */
    private final Map<String, LinkedBlockingQueue<JsonObject>> inboxes = new ConcurrentHashMap<>();

    Chat(StandInServer server) {
        this.server = server;
    }

    String issueToken(String userId, String name, String portrait) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, new String[]{userId, name, portrait});
        return token;
    }

    void handle(HttpExchange exchange, String path) throws IOException, InterruptedException {
        if (path.equals("/connect")) {
            String token = JsonParser.parseString(new String(StandInServer.read(exchange.getRequestBody()), "UTF-8"))
                    .getAsJsonObject().get("token").getAsString();
            String[] user = tokens.get(token);
            if (user == null) {
                StandInServer.send(exchange, 401, "text/plain", "bad token".getBytes("UTF-8"));
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("userId", user[0]);
            reply(exchange, reply.toString());
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("X-Rong-Token");
        String[] user = token == null ? null : tokens.get(token);
        if (user == null) {
            StandInServer.send(exchange, 401, "text/plain", "bad token".getBytes("UTF-8"));
        } else if (path.equals("/receive")) {
            LinkedBlockingQueue<JsonObject> inbox = inbox(user[0]);
            List<JsonObject> received = new ArrayList<>();
            JsonObject first = inbox.poll(POLL_SECONDS, TimeUnit.SECONDS);
            if (first != null) {
                received.add(first);
                inbox.drainTo(received);
            }
            JsonArray array = new JsonArray();
            for (JsonObject envelope : received) {
                array.add(envelope);
            }
            reply(exchange, array.toString());
        } else if (path.equals("/send")) {
            JsonObject envelope = JsonParser.parseString(new String(StandInServer.read(exchange.getRequestBody()), "UTF-8"))
                    .getAsJsonObject();
            long sentTime = System.currentTimeMillis();
            envelope.addProperty("senderUserId", user[0]);
            envelope.addProperty("sentTime", sentTime);
            synchronized (server) {
                server.section("chatMessages").add(envelope);
            }
            inbox(envelope.get("targetId").getAsString()).add(envelope);
            JsonObject reply = new JsonObject();
            reply.addProperty("sentTime", sentTime);
            reply(exchange, reply.toString());
        } else {
            StandInServer.send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    private LinkedBlockingQueue<JsonObject> inbox(String userId) {
        return inboxes.computeIfAbsent(userId, id -> new LinkedBlockingQueue<JsonObject>());
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        StandInServer.send(exchange, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
    }
}
