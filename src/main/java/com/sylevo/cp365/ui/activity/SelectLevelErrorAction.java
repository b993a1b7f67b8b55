/*
 * Passes load failures to the shared ErrorAction handling only; titles stays empty, so back or
 * navigation then cancels.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

class SelectLevelErrorAction extends ErrorAction {
    final SelectLevelActivity activity;

    SelectLevelErrorAction(SelectLevelActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void call(Throwable throwable) {
        super.call(throwable);
    }
}
