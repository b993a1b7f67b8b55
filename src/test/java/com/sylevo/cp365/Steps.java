package com.sylevo.cp365;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** What a user does in the tests: start the program, type, tap, sign in; and what the tests wait for. */
public final class Steps {
    private Steps() {
    }

    /** The program's start: the launcher activity that the manifest declares. */
    public static IHNewLoginActivity launcher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (IHNewLoginActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run (ButterKnife takes no second tap before that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the activity to start the given screen and returns its intent. */
    public static Intent started(final Activity activity, final Class<?> screen) throws Exception {
        final Intent[] next = new Intent[1];
        StandIn.until(screen.getSimpleName(), () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(screen.getName());
        });
        return next[0];
    }

    /** Starts the screen from the intent another screen started it with. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void toast(String text) throws Exception {
        StandIn.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in from the program's start with the password form and answers the main screen it opens. */
    public static MainActivity signIn(String mobile, String password) throws Exception {
        StandIn.server();
        IHNewLoginActivity activity = launcher();
        click(activity, R.id.fast_login_tv_switch);
        StandIn.until("password form", () -> activity.findViewById(R.id.password_login_et_mobile) != null);
        type(activity, R.id.password_login_et_mobile, mobile);
        type(activity, R.id.password_login_et_password, password);
        click(activity, R.id.login_btn_confirm);
        return open(MainActivity.class, started(activity, MainActivity.class));
    }
}
