package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylevo.cp365.R;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the app's own push channel. While the channel is started and bound to a user, one
 * thread of the process asks the server for that user's notices by long poll
 * (GET {server}/push/poll?userId=ID answers a JSON array once there are notices, or an empty one
 * after a while) and hands each notice to MainActivity as a ShowAlertEvnet on the main looper.
 * sendReceipt acknowledges a shown notice (POST {server}/push/receipt, form packetId, from).
 * The server is the app's own (system property cp365.server, else R.string.server_url, as
 * AppClient). Every instance works on the same channel.
 */
public class ServiceManager {
    /** Action of the intents that carry a notice. */
    private static final String ACTION_SHOW_NOTIFICATION = "com.sylevo.cp365.service.apn.SHOW_NOTIFICATION";

    private static final Object LOCK = new Object();
    private static boolean started;
    private static String boundUserId;
    private static Thread poller;
    /** The poll on the way, dropped when the channel stops or changes user. */
    private static HttpURLConnection polling;

    private final Context context;

    public ServiceManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the channel; notices flow once a user is bound. */
    public void startService() {
        synchronized (LOCK) {
            started = true;
            if (poller == null) {
                poller = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        poll();
                    }
                }, "apn-poller");
                poller.setDaemon(true);
                poller.start();
            }
            LOCK.notifyAll();
        }
    }

    /** Starts the channel for the user, as startService and setAlias. */
    public void startService(String userId, String alias) {
        startService();
        setAlias(userId, alias);
    }

    /** Stops the channel and forgets the user. */
    public void stopService() {
        synchronized (LOCK) {
            started = false;
            boundUserId = null;
            dropPoll();
            LOCK.notifyAll();
        }
    }

    /** Binds the channel to the user; the app passes the userId as the alias too. */
    public void setAlias(String userId, String alias) {
        synchronized (LOCK) {
            if (!userId.equals(boundUserId)) {
                dropPoll();
            }
            boundUserId = userId;
            LOCK.notifyAll();
        }
    }

    public void bindUser(String userId, String alias) {
        setAlias(userId, alias);
    }

    public void unbindUser() {
        synchronized (LOCK) {
            boundUserId = null;
            dropPoll();
        }
    }

    /** Tells the server that the notice packetId, sent by "from", has been shown. */
    public void sendReceipt(final String packetId, final String from) {
        final String server = serverUrl();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    request((HttpURLConnection) new URL(server + "/push/receipt").openConnection(), "packetId=" + URLEncoder.encode(packetId, "UTF-8")
                            + "&from=" + URLEncoder.encode(from == null ? "" : from, "UTF-8"), 10000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "apn-receipt").start();
    }

    private static void dropPoll() {
        if (polling != null) {
            polling.disconnect();
            polling = null;
        }
    }

    private String serverUrl() {
        return System.getProperty("cp365.server", context.getString(R.string.server_url));
    }

    /** The poller thread: while started, polls for the bound user; a failed poll is retried after 5 s. */
    private void poll() {
        while (true) {
            String userId;
            synchronized (LOCK) {
                while (!started || boundUserId == null) {
                    try {
                        LOCK.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                userId = boundUserId;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl() + "/push/poll?userId="
                        + URLEncoder.encode(userId, "UTF-8")).openConnection();
                synchronized (LOCK) {
                    if (!started || !userId.equals(boundUserId)) {
                        continue;
                    }
                    polling = connection;
                }
                String reply = request(connection, null, 60000);
                for (JsonElement notice : JsonParser.parseString(reply).getAsJsonArray()) {
                    synchronized (LOCK) {
                        // A notice that comes after a logout or a change of user is not shown.
                        if (started && userId.equals(boundUserId)) {
                            show(notice.getAsJsonObject());
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                synchronized (LOCK) {
                    if (!started || !userId.equals(boundUserId)) {
                        continue;
                    }
                }
                e.printStackTrace();
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    private static void show(JsonObject notice) {
        final Intent intent = new Intent(ACTION_SHOW_NOTIFICATION);
        for (String name : new String[]{"title", "message", "packetId", "from", "createTime", "uri"}) {
            if (notice.has(name) && !notice.get(name).isJsonNull()) {
                intent.putExtra(name, notice.get(name).getAsString());
            }
        }
        if (notice.has("isVoice")) {
            intent.putExtra("isVoice", notice.get("isVoice").getAsBoolean());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new ShowAlertEvnet(intent));
            }
        });
    }

    /** GET (form null) or POST of the form; answers the body of a 2xx reply. */
    private static String request(HttpURLConnection connection, String form, int readTimeout) throws IOException {
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(readTimeout);
            if (form != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException(connection.getURL() + " answered " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
