// Stand-in for the FlowLayout library's TagFlowLayout (com.zhy:flowlayout-lib, not served by any
// registry): a FlowLayout of checkable tags, one TagView per adapter item (getChildAt(i) is the
// TagView of item i). A tap unchecks a checked tag; otherwise it checks the tag unless the maximum
// number of checked tags is reached (with a maximum of 1 the tap moves the check instead; a
// maximum of 0 or less means no limit). The click listener is told after the check has changed.
// Shortened names as the app calls them: a(TagAdapter), a(int max), a(OnTagClickListener),
// a(OnSelectListener), OnTagClickListener.a(int).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean a(int position);
    }

    // The app's select listeners declare no callback, so there is nothing to tell them.
    public interface OnSelectListener {
    }

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private OnTagClickListener tagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final TagView tagView = new TagView(getContext());
            View tag = adapter.getView(i);
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            }
            tag.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag);
            tagView.setChecked(adapter.isSelected(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tagView, position);
                }
            });
            addView(tagView);
        }
    }

    public void a(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void a(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void a(OnSelectListener listener) {
    }

    void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(adapter.isSelected(i));
        }
    }

    private void onTagTapped(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
        } else if (maxSelectCount == 1 && checkedCount() == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                ((TagView) getChildAt(i)).setChecked(false);
            }
            tagView.setChecked(true);
        } else if (maxSelectCount <= 0 || checkedCount() < maxSelectCount) {
            tagView.setChecked(true);
        }
        if (tagClickListener != null) {
            tagClickListener.a(position);
        }
    }

    private int checkedCount() {
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (((TagView) getChildAt(i)).isChecked()) {
                count++;
            }
        }
        return count;
    }
}
