/*
 * Lists withdrawal records as a timeline in a RecyclerView, showing each record's amount, type,
 * status, month-day and hour-minute. Rows are grouped by year: a row shows a year header only when
 * its year differs from the row directly above. The first row instead shows an image marker with
 * no year text. The entity's time string is sliced by fixed character positions in both yearOf and
 * onBindViewHolder. Tapping a row opens PersonalDrawDetailActivity for that record's order id.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.ui.activity.PersonalDrawDetailActivity;

import java.util.ArrayList;

public class CashInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, so the caller's later
     * changes to that list show up in the rows.
     */
    ArrayList<DrawRecords.DataEntity> entities = new ArrayList<>();
    /**
     * Holds the year of the row bound last, which the header text shows. Its start value is not a
     * digit year.
     */
    String currentYear = "year";
    /**
     * Holds the order id of the row tapped last; it is written only in the click listener.
     */
    String selectedOrderId = "";
    Context context;
    public LayoutInflater inflater;

    public CashInfoAdapter(Context context, ArrayList<DrawRecords.DataEntity> entities) {
        this.entities = entities;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Takes the first four characters as the year, but only when the time is longer than 16
     * characters. For example, "YYYY-MM-DD hh:mm:ss" gives "YYYY". Shorter or empty times give "",
     * which matches the year computed in onBindViewHolder for the same row.
     */
    private static String yearOf(DrawRecords.DataEntity entity) {
        String time = entity.getTime();
        if (!TextUtils.isEmpty(time) && time.length() > 16) {
            return time.substring(0, 4);
        }
        return "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;
        final DrawRecords.DataEntity entity = entities.get(position);
        // The amount is shown with "元" appended directly after it.
        myHolder.cashinfo_money_tv.setText(entity.getMoney() + "元");
        myHolder.cashinfo_moneyfrom_tv.setText(entity.getDraw_type());
        myHolder.cashinfo_moneytype_tv.setText(entity.getStatus());
        myHolder.cashinfo_moneytype_tv.setVisibility(View.VISIBLE);
        String year = "";
        String month = "";
        String hour = "";
        // Requiring more than 16 characters keeps substring(11, 16) in range. For "YYYY-MM-DD
        // hh:mm:ss", month gets "MM-DD" and hour gets "hh:mm". Otherwise all three stay empty.
        if (!TextUtils.isEmpty(entity.getTime()) && entity.getTime().length() > 16) {
            year = entity.getTime().substring(0, 4);
            month = entity.getTime().substring(5, 10);
            hour = entity.getTime().substring(11, 16);
        }
        // The comparison is with the row just above this one in the list, so the header is right
        // whatever order rows bind in.
        String previousYear = position > 0 ? yearOf(entities.get(position - 1)) : "year";
        // Two neighbouring rows whose times are too short both give "", so they share one header
        // group.
        if (!previousYear.equals(year)) {
            currentYear = year;
            myHolder.time_year_ll.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_line.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_year_img.setVisibility(View.GONE);
            myHolder.time_ll_top_year_tv.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_year_tv.setText(currentYear);
        } else {
            myHolder.time_year_ll.setVisibility(View.GONE);
            myHolder.time_ll_top_year_img.setVisibility(View.GONE);
            myHolder.time_ll_top_line.setVisibility(View.GONE);
            myHolder.time_ll_top_year_tv.setVisibility(View.GONE);
        }
        // The first row overrides whichever branch ran above. Its header block stays visible with
        // the image marker in place of the year text, and its top line is INVISIBLE rather than
        // GONE, so the layout space is kept.
        if (position == 0) {
            currentYear = year;
            myHolder.time_year_ll.setVisibility(View.VISIBLE);
            myHolder.time_ll_top_year_tv.setVisibility(View.GONE);
            myHolder.time_ll_top_line.setVisibility(View.INVISIBLE);
            myHolder.time_ll_top_year_img.setVisibility(View.VISIBLE);
        }
        myHolder.tv_time_month.setText(month);
        myHolder.tv_time_hour.setText(hour);
        // A new listener is attached on every bind and captures this row's entity, so a recycled
        // holder opens the record it currently shows.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOrderId = entity.getDraw_order_id();
                Intent intent = PersonalDrawDetailActivity.createIntent(context, selectedOrderId);
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myHolder.itemView.getContext().startActivity(intent);


            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myaccount_cashinfo_item, viewGroup,false);
        return new MyViewHolder(view);
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time_year_ll)
        LinearLayout time_year_ll;
        @Bind(R.id.ll_shuxian_three)
        ImageView time_ll_top_line;
        @Bind(R.id.year_img)
        ImageView time_ll_top_year_img;
        @Bind(R.id.year_tv)
        TextView time_ll_top_year_tv;
        @Bind(R.id.cashifo_item_tv_time)
        TextView tv_time_month;
        @Bind(R.id.cashinfo_item_tv_hour)
        TextView tv_time_hour;
        @Bind(R.id.cashifo_item_money_tv)
        TextView cashinfo_money_tv;
        @Bind(R.id.cashifo_item_moneyyuan_tv)
        TextView cashinfo_moneyyuan_tv;
        @Bind(R.id.cashifo_item_type_tv)
        TextView cashinfo_moneytype_tv;
        @Bind(R.id.cashifo_item_moneyfrom_tv)
        TextView cashinfo_moneyfrom_tv;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



}
