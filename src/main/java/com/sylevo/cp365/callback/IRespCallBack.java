package com.sylevo.cp365.callback;

/**
 * A dialog reports which button was pressed (cmd, e.g. 0 for OK and -1 for cancel) with optional
 * data. The dialogs close themselves only when this returns true.
 */
public interface IRespCallBack {
    boolean onResponse(int cmd, Object... param);
}
