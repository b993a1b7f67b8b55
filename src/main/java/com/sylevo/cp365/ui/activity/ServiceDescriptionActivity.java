/*
 * Shows a fixed three-row list of service introductions and opens an introduction page when a row
 * is tapped. onCreate sets up the RecyclerView with a vertical linear layout and installs
 * MyAdapter. It then registers the activity itself as the adapter's click listener. Each
 * ViewHolder keeps the listener it was handed when it was created and reports taps by adapter
 * position, and these taps end up in onItemClick.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.MyClickListener;

public class ServiceDescriptionActivity extends BaseActivity implements MyClickListener {

    @Bind(R.id.help_description)
    RecyclerView help_description;

    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_description);
        setTitle("护士上门服务介绍");
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Fixed size is declared because item changes never alter the list's own size; the item
        // count is constant.
        help_description.setHasFixedSize(true);
        help_description.setLayoutManager(mLayoutManager);
        help_description.setItemAnimator(new DefaultItemAnimator());

        adapter = new MyAdapter();
        help_description.setAdapter(adapter);
        // The listener is set after setAdapter but still inside onCreate, so it is set before the
        // first layout pass creates any holder. Holders copy the listener when they are built, so
        // a listener set after they exist would not reach them.
        adapter.setClickListener(this);


    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        /**
         * Held by the adapter only so it can be handed to each new ViewHolder; it may stay null.
         */
        private MyClickListener clickListener;

        public final void setClickListener(MyClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView nameView;

            private MyClickListener clickListener;

            public ViewHolder(View itemView, MyClickListener clickListener) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.help_name);

                this.clickListener = clickListener;
                // The whole row is clickable, not just the text view.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // With a null listener, taps are silently ignored.
                if (clickListener != null) {
                    clickListener.onItemClick(getPosition());
                }
            }


        }

        @Override
        public int getItemCount() {
            // Always three rows, independent of any data; each row gets the same label in
            // onBindViewHolder.
            return 3;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_help_description, parent, false);

            // Passes whatever listener the adapter holds at this moment, possibly null.
            return new ViewHolder(view, clickListener);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {
            // Position is not used, so all three rows read alike.
            holder.nameView.setText("美白针 服务介绍");
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Every row opens the same page with an empty projectUrl extra, whichever position was
        // tapped.
        Intent intent = new Intent(ServiceDescriptionActivity.this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "");
        startActivity(intent);
    }
}
