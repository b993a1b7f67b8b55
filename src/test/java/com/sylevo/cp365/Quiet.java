package com.sylevo.cp365;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sylevo.cp365.service.apn.ServiceManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.RongIMClient;

import static org.junit.Assert.fail;

/**
 * Every test's rule: when the test ends, the program is shut down as a process that ends would be
 * (its screens destroyed, the push channel and the chat connection stopped), and the rule waits
 * until none of its threads still works (a request, a reply, a poll or a timer task) that could
 * post to the main looper after Robolectric has reset it for the next test.
 */
public final class Quiet extends ExternalResource {
    /** Packages whose frames on a thread that is not waiting for a notice mean that the program still works there. */
    private static final String[] PROGRAM = {"com.sylevo.", "io.rong.", "com.baidu.", "com.tencent.",
            "com.bumptech.glide.load.engine.EngineRunnable", "com.nostra13.universalimageloader.core.LoadAndDisplayImageTask"};

    private final List<Activity> created = new ArrayList<>();
    private final Set<Activity> started = new HashSet<>();
    private final Set<Activity> resumed = new HashSet<>();
    private Application app;
    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            created.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            started.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumed.remove(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started.remove(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            created.remove(activity);
        }
    };

    @Override
    protected void before() {
        app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(lifecycle);
    }

    @Override
    protected void after() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (int i = created.size() - 1; i >= 0; i--) {
            Activity activity = created.get(i);
            if (resumed.contains(activity)) {
                instrumentation.callActivityOnPause(activity);
            }
            if (started.contains(activity)) {
                instrumentation.callActivityOnStop(activity);
            }
            instrumentation.callActivityOnDestroy(activity);
        }
        app.unregisterActivityLifecycleCallbacks(lifecycle);
        new ServiceManager(app).stopService();
        RongIMClient.getInstance().disconnect();
        long end = System.currentTimeMillis() + 60000;
        int quietChecks = 0;
        while (quietChecks < 3) {
            String working = working();
            quietChecks = working.isEmpty() ? quietChecks + 1 : 0;
            if (!working.isEmpty() && System.currentTimeMillis() > end) {
                fail("the program still works after the test:\n" + working);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The threads that still work for the program, with their stacks; empty when none does. */
    private static String working() {
        StringBuilder working = new StringBuilder();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            boolean works = false;
            if (thread.getName().startsWith("Retrofit-")) {
                works = !thread.getName().equals("Retrofit-Idle");
            } else if (thread != Thread.currentThread() && thread.getState() != Thread.State.WAITING) {
                works = thread.getName().startsWith("Timer-");   // an app timer with a task to come
                for (StackTraceElement frame : entry.getValue()) {
                    for (String program : PROGRAM) {
                        works |= frame.getClassName().startsWith(program);
                    }
                }
            }
            if (works) {
                working.append(thread.getName()).append(' ').append(thread.getState()).append('\n');
                for (StackTraceElement frame : entry.getValue()) {
                    working.append("    at ").append(frame).append('\n');
                }
            }
        }
        return working.toString();
    }
}
