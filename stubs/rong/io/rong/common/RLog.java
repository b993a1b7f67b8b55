// Stand-in for the RongCloud IM SDK's RLog (not served by any registry): the SDK's log helper,
// written to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
