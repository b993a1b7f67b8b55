// Stand-in for the RongCloud IM SDK's RongExceptionHandler (not served by any registry): logs an
// uncaught throwable and passes it on to the default handler that was in place before it.
package io.rong.imlib.ipc;

import android.content.Context;
import android.util.Log;

public class RongExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context mContext;
    private final Thread.UncaughtExceptionHandler mPrevious;

    public RongExceptionHandler(Context context) {
        mContext = context;
        mPrevious = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("RongExceptionHandler", "uncaught in " + mContext.getPackageName() + " thread " + thread.getName(), throwable);
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, throwable);
        }
    }
}
