package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

/**
 * One column of a PickerUI: a list showing five rows. When it comes to rest after the user scrolls
 * it, it lines its rows up, highlights the middle one and reports that item to its listener.
 */
public class PickerUIListView extends ListView {

    private final PickerUIAdapter pickerAdapter;
    private PickerUI.PickerUIItemClickListener listener;
    boolean itemsClickable = true;
    /** Set when the user moves the column, cleared once the resulting item is reported. */
    private boolean userMoved;

    PickerUIListView(Context context, int rowHeight) {
        super(context);
        pickerAdapter = new PickerUIAdapter(context, rowHeight);
        setAdapter(pickerAdapter);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    userMoved = true;
                } else if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - PickerUIAdapter.PADDING_ROWS;
                if (!itemsClickable || index < 0 || index >= pickerAdapter.getItemCountWithoutPadding()) {
                    return;
                }
                userMoved = true;
                if (getFirstVisiblePosition() == index && getChildAt(0).getTop() == 0) {
                    settle();
                } else {
                    // Puts the tapped row in the middle; settle() runs when the scroll ends.
                    smoothScrollToPositionFromTop(index, 0, 200);
                }
            }
        });
    }

    public PickerUIAdapter getPickerAdapter() {
        return pickerAdapter;
    }

    void setItems(List<String> items) {
        pickerAdapter.setItems(items);
    }

    void setListener(PickerUI.PickerUIItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lines the rows up with the column, or, when they already are, highlights the middle row and
     * reports its item if the user moved the column.
     */
    private void settle() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int top = first.getTop();
        if (top != 0) {
            int rowHeight = first.getHeight();
            smoothScrollBy(-top > rowHeight / 2 ? rowHeight + top : top, 150);
            return;
        }
        int center = getFirstVisiblePosition() + PickerUIAdapter.PADDING_ROWS;
        int index = center - PickerUIAdapter.PADDING_ROWS;
        if (index >= pickerAdapter.getItemCountWithoutPadding()) {
            return;
        }
        if (center != pickerAdapter.getHighlightedPosition()) {
            pickerAdapter.setHighlightedPosition(center);
        }
        if (userMoved) {
            userMoved = false;
            if (listener != null) {
                listener.onItemSelected(index, pickerAdapter.getItemText(center));
            }
        }
    }
}
