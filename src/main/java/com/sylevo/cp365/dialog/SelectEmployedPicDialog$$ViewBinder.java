/*
 * Connects SelectEmployedPicDialog's view fields and click handlers to its inflated layout. bind
 * looks up eight ids, casts each view to its field's type and stores it on the target. It then
 * attaches click listeners to three more views, which call takePhoto, selectFromAlbum and cancel.
 * unbind clears only the eight fields, so the three click listeners stay on their views and keep a
 * reference to the target.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectEmployedPicDialog$$ViewBinder<T extends SelectEmployedPicDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops binding with an error naming the quoted field if the id is not in
        // the layout, and castView does the same if the view is not of the field's type, so every
        // field is non-null once bind completes.
        view = (View) finder.findRequiredView(source, R.id.zhiyezheng_tv, "field 'tv_zhiyezheng'");
        target.tv_zhiyezheng = (TextView) finder.castView(view, R.id.zhiyezheng_tv, "field 'tv_zhiyezheng'");
        view = (View) finder.findRequiredView(source, R.id.zhiyezheng_center_ll, "field 'll_zhiyezheng'");
        target.ll_zhiyezheng = (LinearLayout) finder.castView(view, R.id.zhiyezheng_center_ll, "field 'll_zhiyezheng'");
        view = (View) finder.findRequiredView(source, R.id.zhiyezheng_first_tv, "field 'tv_zhiyezheng_first'");
        target.tv_zhiyezheng_first = (TextView) finder.castView(view, R.id.zhiyezheng_first_tv, "field 'tv_zhiyezheng_first'");
        view = (View) finder.findRequiredView(source, R.id.zhiyezheng_iv, "field 'iv_zhiyezheng'");
        target.iv_zhiyezheng = (ImageView) finder.castView(view, R.id.zhiyezheng_iv, "field 'iv_zhiyezheng'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_tv, "field 'tv_zigezheng'");
        target.tv_zigezheng = (TextView) finder.castView(view, R.id.zigezheng_tv, "field 'tv_zigezheng'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
        target.ll_zigezheng = (LinearLayout) finder.castView(view, R.id.zigezheng_center_ll, "field 'll_zigezheng'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
        target.tv_zigezheng_first = (TextView) finder.castView(view, R.id.zigezheng_first_tv, "field 'tv_zigezheng_first'");
        view = (View) finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng'");
        target.iv_zigezheng = (ImageView) finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
        // The camera, album and cancel views are looked up only to take a listener and are not
        // stored on the target; the debouncing listener drops a repeat click that arrives before
        // the main thread has finished handling the previous one.
        view = (View) finder.findRequiredView(source, R.id.camera_tv, "method 'takePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takePhoto();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.album_tv, "method 'selectFromAlbum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectFromAlbum();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel_tv, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the eight bound fields; any code on the target that reads them after unbind gets
        // null.
        target.tv_zhiyezheng = null;
        target.ll_zhiyezheng = null;
        target.tv_zhiyezheng_first = null;
        target.iv_zhiyezheng = null;
        target.tv_zigezheng = null;
        target.ll_zigezheng = null;
        target.tv_zigezheng_first = null;
        target.iv_zigezheng = null;
    }
}
