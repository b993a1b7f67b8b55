/*
 * Binds the activity's list, index bar, hint text and empty-state layout by resource id after the
 * base binder has bound the inherited fields, and clears the same four fields again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CiciIndexBar;

public class IHPersonalAttentionMeActivity$$ViewBinder<T extends IHPersonalAttentionMeActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields inherited from BaseActivity are set before this
        // subclass's views.
        super.bind(finder, target, source);

        target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.indexBar = finder.castView((View) finder.findRequiredView(source, R.id.indexBar, "field 'indexBar'"), R.id.indexBar, "field 'indexBar'");
        target.tvSideBarHint = finder.castView((View) finder.findRequiredView(source, R.id.tvSideBarHint, "field 'tvSideBarHint'"), R.id.tvSideBarHint, "field 'tvSideBarHint'");
        target.llAttentionNoMessage = finder.castView((View) finder.findRequiredView(source, R.id.attention_no_message_ll, "field 'llAttentionNoMessage'"), R.id.attention_no_message_ll, "field 'llAttentionNoMessage'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to its views once unbinding starts.
        target.rv = null;
        target.indexBar = null;
        target.tvSideBarHint = null;
        target.llAttentionNoMessage = null;
    }
}
