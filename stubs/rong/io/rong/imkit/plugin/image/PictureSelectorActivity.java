// Stand-in for the RongCloud IM SDK's PictureSelectorActivity (not served by any registry): lets
// the user pick one picture with the system picker and returns its Uri as the result's data.
package io.rong.imkit.plugin.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PictureSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
