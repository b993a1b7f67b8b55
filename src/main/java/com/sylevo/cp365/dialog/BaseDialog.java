/*
 * Base for the app's dialogs. It holds the context and an inflater, inflates a layout on request
 * and tracks whether the dialog is shown. Subclasses call inflateLayout, then
 * setContentView(getContentView()), before looking up views.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

public class BaseDialog extends Dialog {
    public static int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
    public static int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;

    private LayoutInflater inflater;
    protected View contentView;
    protected Context context;
    public static Integer zero = 0;
    public static Integer one = 1;
    // true while the dialog is shown
    boolean showing;

    public BaseDialog(Context context) {
        super(context, R.style.noTitleDialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final View getContentView() {
        return contentView;
    }

    public final void inflateLayout(int layoutID) {
        // Inflating with a null parent means the root's layout_ attributes are ignored.
        // contentView stays null until this is called.
        contentView = inflater.inflate(layoutID, null);
    }

    /**
     * These overrides keep showing in step with the dialog. The field is package-private, so only
     * classes in this package can read it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public void show() {
        super.show();
        showing = true;
    }

}
