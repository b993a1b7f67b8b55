/*
 * Shows a vertical list of thirteen fixed symptom rows plus one separate "no indications" row, and
 * keeps the two kinds of choice mutually exclusive. The activity owns the models list and the
 * noIndicationsSelected flag, and the adapter both reads and changes them. Row clicks flip a
 * model's flag, redraw only that row's icon and drop the header choice. A header click either
 * clears its own mark, or marks it, unselects every model and redraws the whole list.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

public class DossierHertrateNotIndications extends BaseActivity {
    private RecyclerView recyclerView;
    MyAdapter adapter;
    /**
     * Tracks whether the header row's icon currently shows the choice mark; every handler that
     * sets or clears it also updates imgSelected.
     */
    boolean noIndicationsSelected = false;
    ImageView imgSelected;

    List<NoIndicationsModel> models = new ArrayList<NoIndicationsModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_hertrate_not_indications);
        // The listener uses imgSelected before it is assigned below, which works because a click
        // is only delivered after onCreate returns.
        findViewById(R.id.rl_no_indications).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noIndicationsSelected) {
                    // A resource id of 0 removes the drawable, so the row shows no mark.
                    imgSelected.setImageResource(0);
                    noIndicationsSelected = false;
                } else {
                    // choosing "no indications" clears every selected symptom
                    imgSelected.setImageResource(R.drawable.icon_choice);
                    noIndicationsSelected = true;
                    for (int i=0; i<models.size(); ++i) {
                        if (models.get(i).isSelected()) {
                            models.get(i).setSelected(false);
                        }
                    }
                    // The models are changed in place, so a full refresh is needed to rebind every
                    // visible row with the cleared state.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        imgSelected = (ImageView)findViewById(R.id.img_selceted);
        recyclerView = (RecyclerView)findViewById(R.id.rv_not_indications);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

        // Items are added after setAdapter, but getItemCount reads models directly, so the first
        // layout pass still sees all thirteen entries.
        models.add(new NoIndicationsModel("手抖"));
        models.add(new NoIndicationsModel("出冷汗"));
        models.add(new NoIndicationsModel("心悸"));
        models.add(new NoIndicationsModel("饥饿感"));
        models.add(new NoIndicationsModel("烦躁不安"));
        models.add(new NoIndicationsModel("头疼"));
        models.add(new NoIndicationsModel("头晕"));
        models.add(new NoIndicationsModel("嗜睡"));
        models.add(new NoIndicationsModel("定向力障碍"));
        models.add(new NoIndicationsModel("无欲状"));
        models.add(new NoIndicationsModel("昏迷"));
        models.add(new NoIndicationsModel("癫痫"));
        models.add(new NoIndicationsModel("视物模糊"));

    }

    /**
     * Raw Adapter type, so onBindViewHolder must cast the holder back to the inner ViewHolder that
     * onCreateViewHolder always returns.
     */
    class MyAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return models.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.title.setText(models.get(position).getName());
            if (models.get(position).isSelected()) {
                viewHolder.icon.setImageResource(R.drawable.icon_choice);
            } else {
                viewHolder.icon.setImageResource(0);
            }

            // The listener captures the position from bind time, so a recycled view gets a new
            // listener pointing at its new model.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // selecting a symptom cancels the "no indications" choice
                    if (noIndicationsSelected) {
                        imgSelected.setImageResource(0);
                        noIndicationsSelected = false;
                    }
                    // Updates this holder's icon directly rather than notifying the adapter, so
                    // only the clicked row redraws.
                    if (models.get(position).isSelected()) {
                        viewHolder.icon.setImageResource(0);
                        models.get(position).setSelected(false);
                    } else {
                        viewHolder.icon.setImageResource(R.drawable.icon_choice);
                        models.get(position).setSelected(true);
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(DossierHertrateNotIndications.this).inflate(R.layout.item_dossierhertrate_noindications, parent, false);
            return new ViewHolder(v);
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ImageView icon;
            public ViewHolder(View itemView) {
                super(itemView);
                title = (TextView)itemView.findViewById(R.id.tv_title);
                // This lookup is scoped to the row view, so it finds the row's own icon, not the
                // header's image that has the same id.
                icon = (ImageView) itemView.findViewById(R.id.img_selceted);
            }
        }
    }

    /**
     * Holds one symptom label and its selection flag, and every instance starts unselected.
     */
    class NoIndicationsModel {
        private String name;
        private boolean selected;
        public NoIndicationsModel(String name) {
            this.name = name;
            this.selected = false;
        }

        public final String getName() {
            return name;
        }

        public final void setSelected(boolean flag) {
            selected = flag;
        }

        public final boolean isSelected() {
            return selected;
        }
    }

}
