// Stand-in for the UnionPay payment plug-in's log helper (not served by any registry; shortened
// names as the engine fragments in src/main/java use them).
package com.unionpay.mobile.android.utils;

import android.util.Log;

public class h {
    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
