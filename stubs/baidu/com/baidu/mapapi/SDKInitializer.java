// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry): records that the
// SDK was initialised. There is no key check here, so the "permission check error" broadcast that
// CaiboApp listens for is never sent.
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        Log.i("SDKInitializer", "Baidu map SDK initialised for " + appContext.getPackageName());
    }
}
