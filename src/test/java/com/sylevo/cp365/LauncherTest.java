package com.sylevo.cp365;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.sylevo.cp365.ui.activity.IHNewLoginActivity;
import com.sylevo.cp365.ui.fragment.IHFastLoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** J-core-01 and the start of J-core-02: the app starts and the login screen takes a phone number. */
    @Test
    public void launcherShowsLoginScreenWithPhoneField() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CaiboApp);
        // getInstance() throws until onCreate has run to its end; the city list loads on its own thread.
        CaiboApp caibo = CaiboApp.getInstance();
        for (int i = 0; i < 100 && "0".equals(caibo.getCityCodeByBaiduCode("146")); i++) {
            Thread.sleep(20);
        }
        assertEquals("520100", caibo.getCityCodeByBaiduCode("146"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity instanceof IHNewLoginActivity);

        EditText phone = (EditText) activity.findViewById(R.id.fast_login_et_mobile);
        assertTrue(phone.isShown());
        phone.setText("13800000000");
        IHFastLoginFragment fragment = (IHFastLoginFragment) ((IHNewLoginActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals("13800000000", fragment.getMobile());
    }
}
