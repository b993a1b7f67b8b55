package com.sylevo.cp365.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. One Toast is reused, so a new message replaces the one still on screen instead of
 * queueing behind it.
 */
public class CaiboToast {
    private static Toast toast;

    public static void show(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
    }
}
