package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one picker column. The items are preceded and followed by two empty rows, so that with
 * five rows showing any item can sit in the middle; item i is therefore row i + 2. The highlighted
 * row is drawn with the centre colours, the rows above and below it with the first and last part
 * backgrounds.
 */
public class PickerUIAdapter extends BaseAdapter {

    static final int PADDING_ROWS = 2;

    private final Context context;
    private final int rowHeight;
    private final List<String> items = new ArrayList<>();
    private int highlightedPosition = PADDING_ROWS;
    int firstPartColor = Color.TRANSPARENT;
    int lastPartColor = Color.TRANSPARENT;
    int centerItemColor = Color.TRANSPARENT;

    PickerUIAdapter(Context context, int rowHeight) {
        this.context = context;
        this.rowHeight = rowHeight;
    }

    void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        // A shorter list keeps the highlight on its last item.
        int last = PADDING_ROWS + Math.max(items.size() - 1, 0);
        if (highlightedPosition > last) {
            highlightedPosition = last;
        }
        notifyDataSetChanged();
    }

    /** The item shown in row position, or "" for a padding row. */
    String getItemText(int position) {
        int index = position - PADDING_ROWS;
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    int getItemCountWithoutPadding() {
        return items.size();
    }

    int getHighlightedPosition() {
        return highlightedPosition;
    }

    /** Marks row position (item position - 2) as the selected, centred row. */
    public void setHighlightedPosition(int highlightedPosition) {
        this.highlightedPosition = highlightedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size() + 2 * PADDING_ROWS;
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setSingleLine(true);
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
        }
        row.setText(getItemText(position));
        if (position == highlightedPosition) {
            row.setBackgroundColor(centerItemColor);
            row.setTextColor(Color.BLACK);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            row.setBackgroundColor(position < highlightedPosition ? firstPartColor : lastPartColor);
            row.setTextColor(Color.GRAY);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        return row;
    }
}
