/*
 * Builds the app from its launcher intent under Robolectric and checks start-up and the login
 * screen in one pass. It first confirms the application object has finished its start-up work,
 * waiting for the city table that loads on its own thread. It then starts whichever activity the
 * manifest names as launcher and walks the quick-login form, the switch to the password form and
 * the agreement link. After each click it reads the current fragment back from the activity's
 * fragment manager.
 */
package com.sylevo.cp365;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.fragment.IHFastLoginFragment;
import com.sylevo.cp365.ui.fragment.IHPasswordLoginFragment;

import io.rong.app.RongCloudEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A single start-up check that needs no signed-in user, unlike the other screen tests here that
 * begin with Steps.signIn.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * JUnit applies this rule around each test method.
     */
    @Rule
    public final Quiet quiet = new Quiet();


    /** The app starts and the login screen takes a phone number. */
    @Test
    public void launcherShowsLoginScreenWithPhoneField() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CaiboApp);
        // getInstance() throws until onCreate has set it, RongCloudEvent is set up at its end, and the
        // city list loads on a thread of its own.
        CaiboApp caibo = CaiboApp.getInstance();
        assertNotNull(RongCloudEvent.getInstance());
        // Polls the lookup up to 100 times at 20 ms, about two seconds in all, treating "0" as not
        // loaded yet; if loading takes longer, the assertion after the loop fails.
        for (int i = 0; i < 100 && "0".equals(caibo.getCityCodeByBaiduCode("146")); i++) {
            Thread.sleep(20);
        }
        assertEquals("520100", caibo.getCityCodeByBaiduCode("146"));
        // The activity comes from the manifest's launcher entry rather than being named, and
        // setup() takes it through create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof IHNewLoginActivity);

        EditText phone = (EditText) activity.findViewById(R.id.fast_login_et_mobile);
        assertTrue(phone.isShown());
        phone.setText("13800000000");
        // The fragment in R.id.fragment is the form on screen now; the cast fails if another login
        // form is in place.
        IHFastLoginFragment fragment = (IHFastLoginFragment) ((IHNewLoginActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("13800000000", fragment.getMobile());

        // The switch link swaps in the password form and carries the number over.
        Steps.click(activity, R.id.fast_login_tv_switch);
        // Looked up again because the switch puts a different fragment into the same container;
        // the earlier reference still points at the quick-login form.
        IHPasswordLoginFragment passwordFragment = (IHPasswordLoginFragment) ((IHNewLoginActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("13800000000", passwordFragment.getMobile());
        // INVISIBLE, not GONE: the voice-code row is hidden but keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_voice_verify_code).getVisibility());

        // The service agreement opens as a web page.
        Steps.click(activity, R.id.register_tv_protocal);
        // getNextStartedActivity takes the oldest started intent not yet read, so an activity
        // started earlier in this test would come first.
        Intent agreement = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteInfoProjectIntroductionActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("projectUrl").startsWith("http"));
    }
}
