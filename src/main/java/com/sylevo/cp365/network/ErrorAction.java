/*
 * RxJava error callback that turns each known network exception type into a toast in the context
 * given at construction. The instanceof chain is tried top to bottom and the first match wins.
 * Security errors also log the user out, and any unrecognised Throwable shows its raw message and
 * prints its stack trace.
 */
package com.sylevo.cp365.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

public class ErrorAction implements Action1<Throwable> {
    public static final String TAG;
    Context context;

    static {
        TAG = LogUtils.makeLogTag(ErrorAction.class);
    }

    public ErrorAction(final Context context) {
        this.context = context;
    }

    @Override
    public void call(final Throwable t) {
        // The parse failure's message is read as a JSON ResultData body. The server's message is
        // toasted only when it is non-empty and the code differs from 0000. Any problem while
        // parsing or reading fields, such as a null message or code, is caught and only printed.
        if (t instanceof ParseThrowable) {
            this.context.getString(R.string.parseerror);
            try {
                final ResultData resultData = new Gson().fromJson(t.getMessage(), ResultData.class);
                if (resultData.getMessage().length() > 0 && !resultData.getCode().equals("0000")) {
                    Toast.makeText(this.context, (CharSequence) resultData.getMessage(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (t instanceof SecurityThrowable) {
            // Logout runs first and happens even when there is no message to show.
            CaiboApp.getInstance().logout2();
            if (t.getMessage() != null && t.getMessage().length() > 0) {
                Toast.makeText(this.context, (CharSequence) t.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (t instanceof NetErrorThrowable) {
            Toast.makeText(this.context, this.context.getString(R.string.neterror), Toast.LENGTH_SHORT).show();
        } else if (t instanceof ServerErrorThrowable) {
            Toast.makeText(this.context, R.string.servererror, Toast.LENGTH_SHORT).show();
        } else if (t instanceof ConversionThrowable) {
            Toast.makeText(this.context, this.context.getString(R.string.conversionerror), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.context, t.getMessage(), Toast.LENGTH_SHORT).show();
            t.printStackTrace();
        }
    }
}
