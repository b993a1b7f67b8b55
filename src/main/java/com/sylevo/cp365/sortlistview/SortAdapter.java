/*
 * Builds each list row in code rather than from a layout file, then fills it from the SortModel at
 * that position. The section header is shown only on the row that getPositionForSection finds
 * first for that row's letter. The adapter keeps the caller's list and works from its current
 * order. Rows whose letter also appears earlier in the list get no header, so each section shows
 * its letter once only when the list is grouped by letter.
 */
package com.sylevo.cp365.sortlistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.List;

/**
 * Rows of the sorted list. Each row is a vertical LinearLayout: child 0 is the section letter,
 * shown only on the first row of its section, and child 1 is the name.
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Every entry needs a non-empty sortLetters, because getView and getPositionForSection both
     * call charAt(0) on it.
     */
    private final List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a row that this method built earlier, so the cast holds and
        // only the text and visibility below need resetting.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // Converted to pixels by dp(); for example, 12 dp at density 2.0 gives 24 px.
            int padding = dp(12);

            TextView letter = new TextView(context);
            letter.setBackgroundColor(context.getResources().getColor(R.color.background));
            letter.setTextColor(context.getResources().getColor(R.color.text_153));
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            letter.setPadding(padding, dp(4), padding, dp(4));
            row.addView(letter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView name = new TextView(context);
            name.setTextColor(context.getResources().getColor(R.color.normal_black));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setGravity(Gravity.CENTER_VERTICAL);
            name.setPadding(padding, 0, padding, 0);
            row.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        }
        SortModel model = list.get(position);
        TextView letter = (TextView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        // For letters A, A, B the header shows at positions 0 and 2 and is hidden at 1. Both
        // branches set visibility because a recycled row keeps whatever state it had before.
        if (position == getPositionForSection(model.getSortLetters().charAt(0))) {
            letter.setText(model.getSortLetters());
            letter.setVisibility(View.VISIBLE);
        } else {
            letter.setVisibility(View.GONE);
        }
        name.setText(model.getName());
        return row;
    }

    /**
     * Position of the first row whose section letter is section, or -1 if there is none.
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top. getView calls it once per row, so each bind costs O(n).
        for (int i = 0; i < list.size(); i++) {
            // The char widens to int for this comparison, so callers pass a character code such as
            // 'B' (66).
            if (list.get(i).getSortLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    private int dp(float value) {
        // applyDimension returns a float, and the cast truncates it. For example, 4 dp at density
        // 1.33 gives 5.32, stored as 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
