/*
 * Lists image folders as rows built in code, each a square thumbnail followed by the folder name.
 * A new row stores its two child views in a ViewHolder tag. A recycled row takes them back from
 * that tag, so each bind only sets the text and starts an image load. The list is held by
 * reference and read on every getCount and getView call.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.R;
import com.sylevo.cp365.provider.BucketEntry;

import java.util.ArrayList;

/**
 * Rows of the image-folder list: the folder's newest picture as a thumbnail, then its name.
 */
public class SelectImgListViewAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Not copied, so changes made by the caller show once the list view refreshes.
     */
    private final ArrayList<BucketEntry> entries;

    public SelectImgListViewAdapter(Context context, ArrayList<BucketEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only rows built here carry a ViewHolder tag; the else branch relies on every convertView
        // coming from this method.
        if (convertView == null) {
            // At density 2.0, 72 dp is 144 px for each side of the thumbnail and 8 dp is 16 px of
            // row padding.
            int size = dp(72);
            int padding = dp(8);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            holder = new ViewHolder();
            holder.thumbnail = new ImageView(context);
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(holder.thumbnail, new LinearLayout.LayoutParams(size, size));
            holder.name = new TextView(context);
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            holder.name.setTextColor(context.getResources().getColor(R.color.normal_black));
            holder.name.setPadding(dp(12), 0, 0, 0);
            // Width 0 with weight 1 gives the name all the width left after the thumbnail.
            row.addView(holder.name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BucketEntry entry = entries.get(position);
        holder.name.setText(entry.getBucketName());
        ImageLoader.getInstance().displayImage("file://" + entry.getBucketUrl(), holder.thumbnail);
        return convertView;
    }

    /**
     * Pixels for a dp value at this context's density, truncated toward zero.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    static class ViewHolder {
        ImageView thumbnail;
        TextView name;
    }
}
