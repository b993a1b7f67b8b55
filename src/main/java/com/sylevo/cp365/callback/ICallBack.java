package com.sylevo.cp365.callback;

/**
 * A view or dialog reports an action to its screen. type names the action; params carry its
 * data, e.g. CleanEditTextView sends (0, field tag, text length, EditText) on every edit and the
 * review dialogs send a button code, with a "tel:" URI for the call button.
 */
public interface ICallBack {
    void onCallBack(int type, Object... params);
}
