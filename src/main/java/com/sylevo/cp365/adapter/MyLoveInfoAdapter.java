/*
 * Shows one row per MyLoveInfoData, with its handling type, the amounts gained and exchanged, and
 * its date and time. onCreateViewHolder inflates my_love_listitem, MyViewHolder binds its five
 * text views with ButterKnife, and onBindViewHolder copies the entry's public fields into them.
 * The operation time is split into a date part and an hour-minute part.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.MyLoveInfoData;

import java.util.ArrayList;

public class MyLoveInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor; that list is held by reference, so changes
     * to it need a notify call before the rows match.
     */
    ArrayList<MyLoveInfoData> dataList= new ArrayList<MyLoveInfoData>();
    public LayoutInflater inflater;
    String currentYear="year";
    Context context;

    public MyLoveInfoAdapter(Context context,ArrayList<MyLoveInfoData> listEntities) {
        this.dataList=listEntities;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {

        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder realHolder = (MyViewHolder) holder;
        MyLoveInfoData data = dataList.get(position);
        realHolder.love_type.setText(data.handletype);
        realHolder.getlove_num.setText(data.getlovenum);
        realHolder.exchagelove_num.setText(data.exchangelovenum);

        String time_year="";
        String time_hour="";
        // The length must exceed 16, so at least 17 characters are needed. For example,
        // "2017-03-05 14:22:10" gives "2017-03-05" and "14:22", while an exactly 16-character
        // "2017-03-05 14:22" leaves both parts empty.
        if (!TextUtils.isEmpty(data.operationTime)&&data.operationTime.length() > 16){
            time_year=data.operationTime.substring(0, 10);//年
            time_hour=data.operationTime.substring(11, 16);//时分
        }

        // Both fields are set on every bind, so a recycled row shows blanks rather than an earlier
        // row's time when the date is too short.
        realHolder.time_hour.setText(time_hour);
        realHolder.time_year.setText(time_year);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.my_love_listitem, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Binding runs in the constructor, so every field is set before onBindViewHolder first uses
     * the holder.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.my_love_listitem_time)
        TextView time_hour;
        @Bind(R.id.my_love_listitem_year)
        TextView time_year;
        @Bind(R.id.my_love_listitem_type)
        TextView love_type;
        @Bind(R.id.my_love_listitem_getnum)
        TextView getlove_num;
        @Bind(R.id.my_love_listitem_exchangenum)
        TextView exchagelove_num;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
