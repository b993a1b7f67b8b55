/*
 * Shows the authentication-success layout and closes itself three seconds later by posting a
 * delayed message to a Handler.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.sylevo.cp365.R;
import com.sylevo.cp365.dialog.ReviewSuccessDialog;

public class AuthenticationOkActivity extends BaseActivity {

    ReviewSuccessDialog reviewDialog;
    /**
     * Handler on the creating thread's looper: message 1 finishes the activity and message 2
     * dismisses reviewDialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    finish();
                    break;
                case 2:
                    reviewDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ok_authentication);
        Message message = Message.obtain();
        message.what =1;
        handler.sendMessageDelayed(message, 3000L);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending close so it is not delivered after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
