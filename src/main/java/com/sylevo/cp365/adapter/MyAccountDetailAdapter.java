/*
 * Binds a list of account entries to rows that show a signed amount in yuan, a memo, a month-day
 * and hour-minute stamp and, when the year changes, a year header. onCreateViewHolder inflates one
 * row layout, and MyViewHolder gets its views through the generated binder. onBindViewHolder fills
 * those views and reads the entry above the current one through yearOf, so headers depend on list
 * order. Entries whose draw order id is set and whose account type is "4" show an arrow and open
 * ReflectProgressActivity when tapped.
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
import com.sylevo.cp365.caibodata.exclution.MyAccountData;
import com.sylevo.cp365.ui.activity.ReflectProgressActivity;

import java.util.ArrayList;

/**
 * Shows account entries, each with a year header row when its year differs from the previous
 * row's year. The caller's list is kept by reference, so later changes to it need a notify call.
 */
public class MyAccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced in the constructor by the caller's list, so the initial empty list is only a
     * placeholder before construction finishes.
     */
    ArrayList<MyAccountData.ListEntity> listEntities= new ArrayList<MyAccountData.ListEntity>();
    public LayoutInflater inflater;
    /**
     * Set just before it is shown, so no bind depends on the value left by an earlier bind.
     */
    String currentYear="year";
    Context context;

    public MyAccountDetailAdapter(Context context,ArrayList<MyAccountData.ListEntity> listEntities) {
        this.listEntities=listEntities;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {

        return listEntities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder realHolder = (MyViewHolder) holder;
        MyAccountData.ListEntity data = listEntities.get(position);
        // Only type "1" counts as income, in red with a plus sign; any other value, or an empty
        // type, shows a minus sign in light green. For example, JFNum "50" with type "1" reads
        // "+50元".
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("1")){
            realHolder.cashinfo_money_tv.setText("+" + data.getJFNum() + "元");
            realHolder.cashinfo_money_tv.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            realHolder.cashinfo_money_tv.setText("-" + data.getJFNum() + "元");
            realHolder.cashinfo_money_tv.setTextColor(context.getResources().getColor(R.color.light_green));
        }
        // Both holder branches set the visibility, so a recycled row never keeps an arrow from its
        // earlier entry.
        if (!TextUtils.isEmpty(listEntities.get(position).getDrawOrderId())
                && listEntities.get(position).getAccountType().equals("4") ){
            realHolder.right_img.setVisibility(View.VISIBLE);
        }else {
            realHolder.right_img.setVisibility(View.GONE);
        }
        realHolder.cashinfo_moneyfrom_tv.setText(data.getMemo());

        String time_year="";
        String time_month="";
        String time_hour="";
        // Expects "yyyy-MM-dd HH:mm…". Indices 0–4 give the year, 5–10 "MM-dd" and 11–16 "HH:mm".
        // At least 16 chars are needed, so a shorter value leaves all three parts empty.
        if (!TextUtils.isEmpty(data.getOperateDate())&&data.getOperateDate().length() >= 16){
            time_year=data.getOperateDate().substring(0, 4);//年
            time_month = data.getOperateDate().substring(5, 10);//月日
            time_hour=data.getOperateDate().substring(11, 16);//时分
        }
        // Each row is compared with the year of the row before it in the list.
        String prevYear = "year";
        if (position > 0) {
            prevYear = yearOf(listEntities.get(position - 1));
        }
        // Example: the previous row is dated "2016-12-31 09:00" and this one "2017-01-02 10:15".
        // "2016" differs from "2017", so the header shows "2017". Two rows in a row with short
        // dates both yield "", so they share one header.
        if (!prevYear.equals(time_year)){
            currentYear = time_year;
            realHolder.time_year_ll.setVisibility(View.VISIBLE);
            realHolder.time_ll_top_line.setVisibility(View.VISIBLE);
            realHolder.time_ll_top_year_img.setVisibility(View.GONE);
            realHolder.time_ll_top_year_tv.setVisibility(View.VISIBLE);
            realHolder.time_ll_top_year_tv.setText(currentYear);
        }else {
            realHolder.time_year_ll.setVisibility(View.GONE);
            realHolder.time_ll_top_year_img.setVisibility(View.GONE);
            realHolder.time_ll_top_line.setVisibility(View.GONE);
            realHolder.time_ll_top_year_tv.setVisibility(View.GONE);
        }
        // The first row always shows the header area, but with the year image instead of the year
        // text. Its top line is INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (position==0){
            currentYear = time_year;
            realHolder.time_year_ll.setVisibility(View.VISIBLE);
            realHolder.time_ll_top_year_tv.setVisibility(View.GONE);
            realHolder.time_ll_top_line.setVisibility(View.INVISIBLE);
            realHolder.time_ll_top_year_img.setVisibility(View.VISIBLE);
        }
        realHolder.tv_time_month.setText(time_month);
        realHolder.tv_time_hour.setText(time_hour);
        realHolder.itemView.setTag(listEntities.get(position));
        // The listener reads the entry at the position captured at bind time. It checks the same
        // draw-order and account-type rule as the arrow, so only rows that show the arrow react.
        realHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(listEntities.get(position).getDrawOrderId())
                        && listEntities.get(position).getAccountType().equals("4")){
                    Intent intent = new Intent(context.getApplicationContext(), ReflectProgressActivity.class);
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK, because that context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("drawOrderId", listEntities.get(position).getDrawOrderId());
                    context.getApplicationContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Applies the same 16-character rule as onBindViewHolder, so a row and its predecessor are
     * compared on equal terms.
     */
    private String yearOf(MyAccountData.ListEntity entity) {
        String date = entity.getOperateDate();
        if (!TextUtils.isEmpty(date) && date.length() >= 16) {
            return date.substring(0, 4);
        }
        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout and viewType is ignored. Passing the parent without attaching
        // gives correct layout params and leaves attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.myaccount_cashinfo_item, parent, false);
        return new MyViewHolder(itemView);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cashifo_item_tv_time)
        TextView tv_time_month;
        @Bind(R.id.cashinfo_item_tv_hour)
        TextView tv_time_hour;
        @Bind(R.id.ll_shuxian_three)
        ImageView time_ll_top_line;
        @Bind(R.id.year_img)
        ImageView time_ll_top_year_img;
        @Bind(R.id.year_tv)
        TextView time_ll_top_year_tv;
        @Bind(R.id.time_year_ll)
        LinearLayout time_year_ll;
        @Bind(R.id.cashifo_item_money_tv)
        TextView cashinfo_money_tv;
        @Bind(R.id.cashifo_item_moneyyuan_tv)
        TextView cashinfo_moneyyuan_tv;
        @Bind(R.id.cashifo_item_moneyfrom_tv)
        TextView cashinfo_moneyfrom_tv;
        @Bind(R.id.cashifo_item_type_tv)
        TextView cashinfo_moneytype_tv;
        @Bind(R.id.right_img)
        ImageView right_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
