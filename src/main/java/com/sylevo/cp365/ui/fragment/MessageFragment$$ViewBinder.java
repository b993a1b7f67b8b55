/*
 * Binds MessageFragment's views through ButterKnife. bind first lets the base binder run, then
 * finds the message RecyclerView and the empty-state layout in source and stores them on the
 * fragment, and makes a tap on the empty-state layout call refresh. unbind reverses this after the
 * base unbind. findRequiredView fails with an error naming the field when an id is missing from
 * the layout.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> extends BaseFragment$$ViewBinder<T> {
    public MessageFragment$$ViewBinder() {
        super();
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.mrecyclerView = (RecyclerView)finder.castView(((View)finder.findRequiredView(source, R.id.messagecenter_list_recyclerview, "field \'mrecyclerView\'")), R.id.messagecenter_list_recyclerview, "field \'mrecyclerView\'");
        View view = (View)finder.findRequiredView(source, R.id.ll_none_message, "field \'noneMessage\' and method \'refresh\'");
        target.noneMessage = (LinearLayout)finder.castView(view, R.id.ll_none_message, "field \'noneMessage\'");
        // DebouncingOnClickListener drops taps that arrive before its posted re-enable runs, so a
        // quick double tap calls refresh only once.
        view.setOnClickListener(new RefreshClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mrecyclerView = null;
        target.noneMessage = null;
    }

    private static class RefreshClickListener extends DebouncingOnClickListener {
        final MessageFragment$$ViewBinder binder;
        final MessageFragment fragment;

        RefreshClickListener(MessageFragment$$ViewBinder binder, MessageFragment messageFragment) {
            this.binder = binder;
            this.fragment = messageFragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.refresh();
        }
    }
}
