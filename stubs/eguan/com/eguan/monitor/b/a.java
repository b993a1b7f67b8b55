// Stand-in for the Eguan analytics SDK's session recorder com.eguan.monitor.b.a (not served by any
// registry; every name is the shortened one the app calls): a(Context, appKey, channel) starts the
// agent, a(Context) and b(Context) start and end a page, c(Context) records the app's exit. Each
// event goes to the log only: nothing is sent over the network and nothing here throws.
package com.eguan.monitor.b;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static final String TAG = "EguanMonitor";
    private static final Map<String, Long> pageStarts = new HashMap<>();

    public static void a(Context context, String appKey, String channelId) {
        Log.i(TAG, "start: app key " + appKey + ", channel " + channelId);
    }

    public static void a(Context context) {
        pageStarts.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        Log.i(TAG, "page start: " + context.getClass().getName());
    }

    public static void b(Context context) {
        String page = context.getClass().getName();
        Long start = pageStarts.remove(page);
        long millis = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        Log.i(TAG, "page end: " + page + ", " + millis + " ms");
    }

    public static void c(Context context) {
        Log.i(TAG, "exit: " + context.getClass().getName());
    }
}
