/*
 * Feeds a ListView-style widget one text row per hospital entry, showing its name. getView reuses
 * a recycled row when one is offered and finds its text view through the ContentViewHolder stored
 * as the row's tag, so findViewById runs only when a row is first inflated.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalNameData;

import java.util.ArrayList;

public class SearchContentAdapter extends BaseAdapter {

    /**
     * Held by reference from the constructor, so count and contents follow the caller's list, and
     * changes need a notify call.
     */
    ArrayList<HospitalNameData.DataEntity> hospitalItems;
    Context context;

    public SearchContentAdapter(Context context,ArrayList<HospitalNameData.DataEntity> hospitalItems) {
        this.context = context;
        this.hospitalItems = hospitalItems;
    }
    @Override
    public int getCount() {
        return hospitalItems.size();
    }

    @Override
    public Object getItem(int position) {
        return hospitalItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder holder;
        if (convertView==null){
            holder = new ContentViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.search_hospital_rv_item, null);
            holder.nameView =
                    (TextView) convertView.findViewById(R.id.search_tv_item);
            convertView.setTag(holder);
        }else {
            holder = (ContentViewHolder) convertView.getTag();
        }
        // Runs for both new and recycled rows, so a reused row always shows the name at its new
        // position.
        holder.nameView.setText(hospitalItems.get(position).getName());
        return convertView;
    }
    private class ContentViewHolder{
        TextView nameView;
    }
}
