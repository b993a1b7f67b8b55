/*
 * A review-in-progress dialog. Tapping the phone row sends code 8 with a tel: URI and then closes
 * the dialog. The ensure button sends 0 and leaves closing to the callback. The @Bind fields are
 * the ones its ViewBinder assigns.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class ReviewingDialog extends BaseDialog implements
        View.OnClickListener {
    @Bind(R.id.reviewing_phone_ll) LinearLayout llPhone;
    @Bind(R.id.completeinfo_dialog_ensure_btn) Button btnensure;

    ICallBack callback;

    @Override
    public void onClick(View v) {
        if (v.equals(llPhone)) {
            callback.onCallBack(8, "tel:555-0100");
            dismiss();
        } else if (v.equals(btnensure)) {
            callback.onCallBack(0);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    protected ReviewingDialog() {
        super(null);
    }

}
