/*
 * A review-failed dialog that turns clicks into callback codes. The phone row sends 8 with a tel:
 * URI and the fail button sends 0. Only the cancel button closes the dialog itself. The @Bind
 * fields are the ones its companion ViewBinder assigns.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class ReviewfailedDialog extends BaseDialog implements
        View.OnClickListener {
    @Bind(R.id.reviewfail_cancel_btn)       Button btnreviewcancel;
    @Bind(R.id.reviewing_phone_ll)          LinearLayout llPhone;
    @Bind(R.id.completeinfo_reviewfail_btn) Button btnreviewfail;

    ICallBack callback;

    @Override
    public void onClick(View v) {
        if (v.equals(llPhone)) {
            callback.onCallBack(8, "tel:555-0100");
        } else if (v.equals(btnreviewfail)) {
            callback.onCallBack(0);
        } else if (v.equals(btnreviewcancel)) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    protected ReviewfailedDialog() {
        super(null);
    }

}
