// Stand-in server (see StandInServer): the chat side that the RongCloud stand-in (stubs/rong,
// ImTransport) talks to under /rong. It issues the chat tokens, keeps every private message in
// section "chatMessages" (envelopes, each with a "uid"; a conversation is the pair sender/target),
// answers a user's conversations at connect (/history) and hands each user the messages sent to
// them by long poll, on the connection of their latest token: a user who connects again with another
// token (another client) drops the earlier connection, whose long poll then answers 409. Patients
// have no app here: a message from a patient (a record of section "patients") is posted with
// POST /rong/post (no token).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
    /** token -> messages sent to its user since it connected and not yet received. */
    private final Map<String, LinkedBlockingQueue<JsonObject>> inboxes = new ConcurrentHashMap<>();
    /** userId -> the token of their latest connection (older connections get nothing more). */
    private final Map<String, String> connected = new ConcurrentHashMap<>();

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
            String old = connected.put(user[0], token);
            LinkedBlockingQueue<JsonObject> dropped = old == null || old.equals(token) ? null : inboxes.remove(old);
            if (dropped != null) {
                dropped.add(new JsonObject());   // wakes the earlier connection's long poll
            }
            inbox(token);
            JsonObject reply = new JsonObject();
            reply.addProperty("userId", user[0]);
            reply(exchange, reply.toString());
            return;
        }
        if (path.equals("/post")) {
            JsonObject envelope = JsonParser.parseString(new String(StandInServer.read(exchange.getRequestBody()), "UTF-8"))
                    .getAsJsonObject();
            String sender = envelope.has("senderUserId") ? envelope.get("senderUserId").getAsString() : "";
            boolean patient;
            synchronized (server) {
                patient = server.find("patients", "userId", sender) != null;
            }
            if (!patient) {
                StandInServer.send(exchange, 404, "text/plain", "no such patient".getBytes("UTF-8"));
                return;
            }
            reply(exchange, post(envelope).toString());
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("X-Rong-Token");
        String[] user = token == null ? null : tokens.get(token);
        if (user == null) {
            StandInServer.send(exchange, 401, "text/plain", "bad token".getBytes("UTF-8"));
        } else if (path.equals("/receive")) {
            // Only the user's latest connection has an inbox.
            LinkedBlockingQueue<JsonObject> inbox = inboxes.get(token);
            List<JsonObject> received = new ArrayList<>();
            JsonObject first = inbox == null ? null : inbox.poll(POLL_SECONDS, TimeUnit.SECONDS);
            if (inbox == null || !token.equals(connected.get(user[0]))) {
                StandInServer.send(exchange, 409, "text/plain", "kicked offline by another client".getBytes("UTF-8"));
                return;
            }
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
            envelope.addProperty("senderUserId", user[0]);
            reply(exchange, post(envelope).toString());
        } else if (path.equals("/history")) {
            JsonArray history = new JsonArray();
            synchronized (server) {
                for (JsonElement element : server.section("chatMessages")) {
                    JsonObject envelope = element.getAsJsonObject();
                    if (user[0].equals(envelope.get("senderUserId").getAsString()) || user[0].equals(envelope.get("targetId").getAsString())) {
                        history.add(envelope);
                    }
                }
            }
            reply(exchange, history.toString());
        } else {
            StandInServer.send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    /**
     * Keeps a private message from envelope's senderUserId to its targetId (stamped with the
     * server's time and a uid) and hands it to the target's live connection; answers {sentTime, uid}.
     */
    JsonObject post(JsonObject envelope) {
        long sentTime = System.currentTimeMillis();
        envelope.addProperty("sentTime", sentTime);
        envelope.addProperty("conversationType", "PRIVATE");
        synchronized (server) {
            envelope.addProperty("uid", server.nextId("chatMessages", "uid"));
            server.section("chatMessages").add(envelope);
        }
        String token = connected.get(envelope.get("targetId").getAsString());
        if (token != null) {
            inbox(token).add(envelope);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("sentTime", sentTime);
        reply.addProperty("uid", envelope.get("uid").getAsString());
        return reply;
    }

    private LinkedBlockingQueue<JsonObject> inbox(String token) {
        return inboxes.computeIfAbsent(token, id -> new LinkedBlockingQueue<JsonObject>());
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        StandInServer.send(exchange, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
    }
}
