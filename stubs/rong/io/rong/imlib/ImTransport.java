// Stand-in for the RongCloud IM SDK's network layer (not served by any registry): the whole
// transport to the IM server, kept in this one class. JSON over HTTP to the base URL in the
// system property "rong.server" (default http://127.0.0.1:8365/rong):
//   POST {base}/connect            {"token"}                       -> {"userId"}   (401: bad token)
//   POST {base}/send               envelope                        -> {"sentTime"}
//   GET  {base}/receive            (long poll, waits for messages) -> [envelope, ...]
//                                  (409: the user connected again from another client)
//   GET  {base}/history            (the user's conversations)      -> [envelope, ...]
//   GET  {base}/discussion?id=ID                                   -> {"id", "name"}
// Every call but connect carries the token in the header X-Rong-Token. An envelope is
// {"objectName", "content" (the encode() text), "extra", "conversationType", "targetId",
//  "senderUserId", "sentTime", "pushContent", "pushData", "user": {"id", "name", "portrait"},
//  "uid" (the server's id of the message; send answers it too)}.
package io.rong.imlib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

final class ImTransport {

    /** The server answered, but with a refusal or a reply that cannot be read. */
    static final class ServerException extends Exception {
        final int status;

        ServerException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private volatile String mToken;
    /** The long poll on the way, closed by drop(). */
    private volatile HttpURLConnection mReceiving;

    String connect(String token) throws IOException, ServerException {
        JSONObject body = new JSONObject();
        try {
            body.put("token", token);
            String userId = new JSONObject(request("POST", "/connect", body.toString(), 10000)).getString("userId");
            mToken = token;
            return userId;
        } catch (JSONException e) {
            throw new ServerException(200, "bad connect reply: " + e.getMessage());
        }
    }

    JSONObject send(JSONObject envelope) throws IOException, ServerException {
        try {
            return new JSONObject(request("POST", "/send", envelope.toString(), 10000));
        } catch (JSONException e) {
            throw new ServerException(200, "bad send reply: " + e.getMessage());
        }
    }

    JSONArray receive() throws IOException, ServerException {
        try {
            return new JSONArray(request("GET", "/receive", null, 60000));
        } catch (JSONException e) {
            throw new ServerException(200, "bad receive reply: " + e.getMessage());
        }
    }

    JSONArray history() throws IOException, ServerException {
        try {
            return new JSONArray(request("GET", "/history", null, 10000));
        } catch (JSONException e) {
            throw new ServerException(200, "bad history reply: " + e.getMessage());
        }
    }

    JSONObject getDiscussion(String discussionId) throws IOException, ServerException {
        try {
            return new JSONObject(request("GET", "/discussion?id=" + URLEncoder.encode(discussionId, "UTF-8"), null, 10000));
        } catch (JSONException e) {
            throw new ServerException(200, "bad discussion reply: " + e.getMessage());
        }
    }

    /** Ends the long poll on the way, if any (it fails with an IOException). */
    void drop() {
        HttpURLConnection receiving = mReceiving;
        if (receiving != null) {
            receiving.disconnect();
        }
    }

    private String request(String method, String path, String body, int readTimeout) throws IOException, ServerException {
        String base = System.getProperty("rong.server", "http://127.0.0.1:8365/rong");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        if (path.equals("/receive")) {
            mReceiving = connection;
        }
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(readTimeout);
            if (mToken != null) {
                connection.setRequestProperty("X-Rong-Token", mToken);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new ServerException(status, method + " " + path + " answered " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
