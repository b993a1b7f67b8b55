/*
 * Runs the app once under Robolectric so it can be inspected. start brings up the test server,
 * finds the launcher activity through the package manager and drives it through its lifecycle. It
 * then renders the activity's window into a PNG, and printTexts walks the view tree to print what
 * a user would read on it.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The program's host: it starts the stand-in server (StandIn), then Robolectric starts the application and the launcher activity as the
 * manifest declares them, then this saves the screen to target/screenshots/launcher.png and prints
 * its visible texts. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {

    @Test
    public void start() throws Exception {
        // StandIn.server() is called before the activity is built, so the server is listening by
        // the time the application makes its first requests.
        System.out.println("stand-in server: http://127.0.0.1:" + StandIn.server().port());
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so the host follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // window is laid out and the decor view has a size before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size on the screen set by the Config
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/launcher.png");
        // mkdirs creates target/screenshots when it is missing, and try-with-resources closes the
        // file even if compress fails.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("application: " + app.getClass().getName());
        System.out.println("screen: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(decor);
    }

    /**
     * Walks the tree depth-first in child order. isShown is false for a view that is hidden itself
     * or has a hidden ancestor, so a hidden group ends the walk for its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text prints its hint instead, and every other TextView prints
            // its text. Empty results print nothing.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
