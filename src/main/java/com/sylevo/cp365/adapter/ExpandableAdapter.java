package com.sylevo.cp365.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Service-progress list of an order detail screen. Each entry is one row showing its text; the
 * entries have no child rows.
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ExpandableListView listView;
    private final List<String> titles = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();

    private ExpandableAdapter(Context context, ExpandableListView listView) {
        this.context = context;
        this.listView = listView;
    }

    /** A new, empty adapter for listView; the caller attaches it with setAdapter. */
    public static ExpandableAdapter getInstance(Context context, ExpandableListView listView) {
        return new ExpandableAdapter(context, listView);
    }

    /**
     * Adds an entry showing title at the bottom of the list, with item as its data. refresh "1"
     * first clears the entries shown so far (a reload starts the list over); scrollDown "1" then
     * scrolls the list down to the new entry.
     */
    public void refreshListToDown(String refresh, String scrollDown, String title, Object item) {
        if ("1".equals(refresh)) {
            titles.clear();
            items.clear();
        }
        titles.add(title);
        items.add(item);
        notifyDataSetChanged();
        if ("1".equals(scrollDown)) {
            listView.setSelectedGroup(titles.size() - 1);
        }
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setTextColor(context.getResources().getColor(R.color.normal_black));
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
        }
        row.setText(titles.get(groupPosition));
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
