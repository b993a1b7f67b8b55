package com.sylevo.cp365;

import org.robolectric.shadows.ShadowLooper;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.fail;

/**
 * Starts the stand-in server (stubs/server) in this JVM on a free port, seeded from
 * stubs/server/seed.json, and points the app's settings at it; waits on the main looper.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            try (Reader seed = new InputStreamReader(new FileInputStream("stubs/server/seed.json"), "UTF-8")) {
                server = new StandInServer(seed).start(0);
            }
            System.setProperty("cp365.server", "http://127.0.0.1:" + server.port());
            System.setProperty("rong.server", "http://127.0.0.1:" + server.port() + "/rong");
            System.setProperty("wechat.server", "http://127.0.0.1:" + server.port() + "/wechat");
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 60 seconds (a busy machine is slow). */
    public static void until(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            ShadowLooper.idleMainLooper();
            Boolean holds = condition.call();
            if (holds != null && holds) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }
}
