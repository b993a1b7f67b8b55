/*
 * A dialog that closes on any click it receives as listener and adds nothing else to BaseDialog's
 * show().
 */
package com.sylevo.cp365.dialog;

import android.view.View;

public class ReviewSuccessDialog extends BaseDialog implements
		View.OnClickListener {
    @Override
    public void onClick(View v) {
	    dismiss();
    }

    @Override
	public void show() {
		super.show();
	}

    protected ReviewSuccessDialog() {
        super(null);
    }

}
