/*
 * Initial review dialog that reports each click as a callback code. Cancel sends 10, the fail
 * button sends 9, and the phone text sends 11 with a tel: URI. The dialog never dismisses itself.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class ReviewinitialDialog extends BaseDialog implements
        View.OnClickListener {

    @Bind(R.id.reviewfail_cancel_btn)       Button btnreviewcancel;
    @Bind(R.id.completeinfo_reviewfail_btn) Button btnreviewfail;
    @Bind(R.id.initial_phone) TextView           phone;

    ICallBack callback;

    public ReviewinitialDialog(Context context, ICallBack callback) {
        super(context);
        setCanceledOnTouchOutside(false);
        inflateLayout(R.layout.completeinfo_reviewinitial_dialog);
        setContentView(getContentView());
        // bind must come after setContentView so the views exist. The listener calls below need
        // the fields that bind fills, or they would throw a NullPointerException.
        ButterKnife.bind(this);
        this.callback = callback;
        btnreviewcancel.setOnClickListener(this);
        btnreviewfail.setOnClickListener(this);
        phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnreviewcancel)) {
            callback.onCallBack(10);
        } else if (v.equals(btnreviewfail)) {
            callback.onCallBack(9);
        } else if (v.equals(phone)) {
            callback.onCallBack(11, "tel:555-0100");
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
