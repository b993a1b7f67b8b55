/*
 * Shows a list of strings as rows built in code: a word that fills the width and a square delete
 * mark on its right. Rows are recycled through convertView. Click listeners are reattached on
 * every bind, so each tap reports the word now shown in that row. The adapter never changes the
 * list itself; the callback owner edits it and must call notifyDataSetChanged for rows to follow.
 */
package com.sylevo.cp365.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of earlier search words. Tapping a word reports it with onItemSelected; its delete mark
 * reports it with onDelete. The callback decides what to do with the list.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    /**
     * Both methods receive the word shown in the tapped row.
     */
    public interface HistoryCallback {
        void onDelete(String key);

        void onItemSelected(String key);
    }

    /**
     * Held by reference, so edits made through getHistoryList or on the caller's copy are the
     * edits the rows show.
     */
    private ArrayList<String> historyList;
    private HistoryCallback historyCallback;

    public SearchHistoryAdapter(ArrayList<String> historyList) {
        this.historyList = historyList;
    }

    public List<String> getHistoryList() {
        return historyList;
    }

    /**
     * The new list replaces the old without notifyDataSetChanged, so the caller must notify for
     * the rows to update.
     */
    public void setHistoryList(ArrayList<String> historyList) {
        this.historyList = historyList;
    }

    public void setHistoryCallback(HistoryCallback historyCallback) {
        this.historyCallback = historyCallback;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is assumed to be one this method built: the word at child 0 and the
        // delete mark at child 1.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            int height = dp(parent, 44);
            int padding = dp(parent, 12);
            row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);

            TextView word = new TextView(parent.getContext());
            word.setGravity(Gravity.CENTER_VERTICAL);
            word.setPadding(padding, 0, padding, 0);
            word.setSingleLine(true);
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            word.setTextColor(parent.getResources().getColor(R.color.normal_black));
            // Width 0 with weight 1 gives the word all the width the square delete mark leaves.
            row.addView(word, new LinearLayout.LayoutParams(0, height, 1));

            TextView delete = new TextView(parent.getContext());
            delete.setText("×");
            delete.setGravity(Gravity.CENTER);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            delete.setTextColor(parent.getResources().getColor(R.color.text_153));
            // height by height makes the delete mark a square tap area as tall as the row.
            row.addView(delete, new LinearLayout.LayoutParams(height, height));
        }
        final String key = historyList.get(position);
        ((TextView) row.getChildAt(0)).setText(key);
        // Listeners are set on every bind, not only when the row is built, so a recycled row
        // reports its new word instead of the one it first showed.
        row.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so one set after binding still works; with
                // none set, the tap is ignored.
                if (historyCallback != null) {
                    historyCallback.onItemSelected(key);
                }
            }
        });
        row.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyCallback != null) {
                    historyCallback.onDelete(key);
                }
            }
        });
        return row;
    }

    /**
     * Converts dp to pixels with the screen density, truncating toward zero: 44 dp at density 1.5
     * gives 66 px.
     */
    private static int dp(View view, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics());
    }
}
