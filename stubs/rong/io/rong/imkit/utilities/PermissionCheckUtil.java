// Stand-in for the RongCloud IM SDK's PermissionCheckUtil (not served by any registry): checks
// runtime permissions and asks for the missing ones.
package io.rong.imkit.utilities;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

public class PermissionCheckUtil {
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

    /** true when all are granted; otherwise asks the user for them and returns false. */
    public static boolean requestPermissions(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }
        return true;
    }
}
