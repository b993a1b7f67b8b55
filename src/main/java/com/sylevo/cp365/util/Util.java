package com.sylevo.cp365.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylevo.cp365.R;

import java.util.HashMap;

/**
 * Small helpers shared by many screens: the dial prompt, the password rules, camera permission and
 * the JSON form of the drafts kept in CaiboSetting.
 */
public class Util {

    /**
     * Shows a list dialog titled title with the entries of items, for example {number, "取消"}.
     * Choosing the first entry opens the dialer with that number; the last entry only closes.
     */
    public static void showCallDialog(final Context context, String title, final String[] items) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which < items.length - 1) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items[which]));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                })
                .show();
    }

    public static void showCallPhoneDialog(Context context, String title, String[] items) {
        showCallDialog(context, title, items);
    }

    public static void showDialDialog(Context context, String title, String[] items) {
        showCallDialog(context, title, items);
    }

    public static void showPhoneCallDialog(Context context, String title, String[] items) {
        showCallDialog(context, title, items);
    }

    public static void showPhoneDialog(Context context, String title, String[] items) {
        showCallDialog(context, title, items);
    }

    /**
     * Returns 0 when the password passes, else the string resource of the first rule it breaks,
     * in this order: all one digit, upper case, characters outside [a-z0-9_], ascending or
     * descending digits, length 6-16. The same rules as the change-password screens.
     */
    public static int checkPassword(String password) {
        if (password.length() == 0) {
            return R.string.password_length_limit;
        }
        if (password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
            return R.string.password_same_number;
        }
        if (password.matches(".*[A-Z].*")) {
            return R.string.password_upper_case;
        }
        if (!password.matches("[a-z0-9_]+")) {
            return R.string.password_feifa;
        }
        if (isConsecutiveDigits(password, 1) || isConsecutiveDigits(password, -1)) {
            return R.string.password_consecutive_number;
        }
        if (password.length() < 6 || password.length() > 16) {
            return R.string.password_length_limit;
        }
        return 0;
    }

    public static int validatePassword(String password) {
        return checkPassword(password);
    }

    /**
     * True when, starting from a digit, each following digit differs from the one before by step,
     * like "123456" (step 1) or "654321" (step -1). Other characters after the first are skipped.
     */
    private static boolean isConsecutiveDigits(String text, int step) {
        char last = text.charAt(0);
        if (last < '0' || last > '9') {
            return false;
        }
        for (int i = 1; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                if (c - last != step) {
                    return false;
                }
                last = c;
            }
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static String mapToString(HashMap<String, String> map) {
        return new Gson().toJson(map);
    }

    /**
     * The inverse of mapToString. An empty string gives an empty map.
     */
    public static HashMap<String, String> stringToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<String, String>();
        }
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * A JSON array, the form CompleteInfoActivity.parseList reads back. Empty slots stay null.
     */
    public static String arrayToString(String[] array) {
        return new Gson().toJson(array);
    }
}
