package io.rong.app.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the IM listeners.
 */
public class WinToast {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
