package com.sylevo.cp365.ui.fragment;

import android.content.Context;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Error handler for a fragment's requests: the default toast by error type, shown on the host
 * activity.
 */
public class RequestErrorAction extends ErrorAction {

    public RequestErrorAction(Context context) {
        super(context);
    }
}
