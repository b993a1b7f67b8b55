/*
 * Lists message-center entries in a RecyclerView. Each row shows a fixed type label, the message
 * content and its creation time. The entry's status decides the look: "1" hides the red dot and
 * greys the text, and any other value shows the dot in black_87. Each holder catches taps on its
 * row and passes its position to a MyClickListener, which it gets from the adapter when the holder
 * is created.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.ArrayList;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<MessageData.DataEntity> items;

    /**
     * Passed to each holder in onCreateViewHolder, so a holder uses whatever value this field had
     * when that holder was created.
     */
    private MyClickListener clickListener;

    static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.message_item_type)
        TextView mitemType;
        @Bind(R.id.message_item_time)
        TextView mitemTime;
        @Bind(R.id.message_item_content)
        TextView mitemContent;
        @Bind(R.id.reddot)
        ImageView redDot;

        private MyClickListener clickListener;


        public MyViewHolder(View itemView, MyClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.clickListener = clickListener;
            // The holder itself is the row's click handler, so every tap on the row goes to
            // onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Sends the holder's current position. When no listener was given, taps are
                // ignored.
                clickListener.onItemClick(getPosition());
            }

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = ((MyViewHolder) viewHolder);
        MessageData.DataEntity data = items.get(i);
        // Every row gets the same literal type label, whatever the entry holds.
        holder.mitemType.setText("系统消息");
        holder.mitemContent.setText(data.getContent());
        holder.mitemTime.setText(data.getCreateDateStr());
        // The status is compared with "1" by calling equals on it, so a null status throws a
        // NullPointerException.
        if (data.getStatus().equals("1")) {
            holder.redDot.setVisibility(View.GONE);
            holder.mitemContent.setTextColor(context.getResources().getColor(R.color.gray));
            holder.mitemTime.setTextColor(context.getResources().getColor(R.color.gray));
            holder.mitemType.setTextColor(context.getResources().getColor(R.color.gray));
        } else {
            holder.redDot.setVisibility(View.VISIBLE);
            holder.mitemContent.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.mitemTime.setTextColor(context.getResources().getColor(R.color.black_87));
            holder.mitemType.setTextColor(context.getResources().getColor(R.color.black_87));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messagelistitem, parent, false);
        // No viewType is checked: every row uses the messagelistitem layout.
        return new MyViewHolder(view, clickListener);

    }

}
