/*
 * Connects VersionUpdateDialog's title, two buttons and content container to its fields. Button
 * clicks go through debouncing listeners to clickOk and clickCancel. Each button is both stored on
 * the target and given a listener, using the same looked-up view.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class VersionUpdateDialog$$ViewBinder<T extends VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.title_tv, "field 'tv_title'");
        // The description naming both the field and the method appears only in the error raised
        // when the id is missing; castView uses the field-only description if the type does not
        // match.
        view = (View) finder.findRequiredView(source, R.id.ok_btn, "field 'btn_ok' and method 'clickOk'");
        target.btn_ok = (Button) finder.castView(view, R.id.ok_btn, "field 'btn_ok'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.clickOk();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.cancel_btn, "field 'btn_cancel' and method 'clickCancel'");
        target.btn_cancel = (Button) finder.castView(view, R.id.cancel_btn, "field 'btn_cancel'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.clickCancel();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.update_content, "field 'update_content'");
        target.update_content = (LinearLayout) finder.castView(view, R.id.update_content, "field 'update_content'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields leaves both button listeners attached, so a click after unbind still
        // calls the target's handler.
        target.tv_title = null;
        target.btn_ok = null;
        target.btn_cancel = null;
        target.update_content = null;
    }
}
