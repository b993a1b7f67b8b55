/*
 * Lets the user pick any number of fixed symptom labels, or a single exclusive "无症状" option, and
 * returns the choice to the caller as a comma-joined string. The incoming "noIndication" extra
 * preselects rows, and the toolbar navigation handler returns the choice in that same extra with
 * RESULT_OK. The shared indications list and the noPastHistory flag are the whole selection state.
 * The list rows and the exclusive row keep that state mutually exclusive: choosing one side clears
 * the other.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

public class DossierHertrateNotIndicationsActivity extends BaseActivity {
    /**
     * Holds the row checkmarks; set once in onCreate and used only there.
     */
    private RecyclerView recyclerView;
    /**
     * Checkmark of the exclusive "无症状" row; a resource id of 0 clears it.
     */
    ImageView noIndicationIcon;
    MyAdapter adapter;
    /**
     * True while the exclusive option is chosen; while true, every list item stays unselected.
     */
    boolean noPastHistory = false;


    /**
     * Back presses are ignored. The toolbar navigation handler below is what sets the result and
     * finishes.
     */
    @Override
    public void onBackPressed() {
        //不能返回
    }

    /**
     * Shared by the adapter and all click handlers. The insertion order in onCreate fixes both the
     * display order and the order of labels in the returned string.
     */
    List<NoIndicationsModel>  indications=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_hertrate_not_indications);
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing selected the extra is an empty string, not null.
                String noIndications="";
                // The exclusive marker wins; item selections are not looked at.
                if (noPastHistory) {
                    noIndications ="无症状";
                }else {
                    for (int i=0;i<indications.size();i++) {
                        if (indications.get(i).isSelected()) {
                            // Each label gets a leading comma. For example, selecting 心悸 and 头晕
                            // builds ",心悸,头晕", and the strip below turns it into "心悸,头晕".
                            noIndications=noIndications+","+indications.get(i).getLabel();
                        }
                    }
                }
                if (noIndications.startsWith(",")) {
                    noIndications = noIndications.substring(1, noIndications.length());
                }
                Intent intent = new Intent();
                intent.putExtra("noIndication", noIndications);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Tapping the exclusive row toggles it. Turning it on clears every item and redraws the
        // list. Turning it off only clears its own icon, so the items stay unselected.
        findViewById(R.id.rl_no_indications).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noPastHistory) {
                    noIndicationIcon.setImageResource(0);
                    noPastHistory = false;
                } else {
                    noIndicationIcon.setImageResource(R.drawable.icon_choice);
                    noPastHistory = true;

                    for (int i = 0; i < indications.size(); i++) {
                        if (indications.get(i).isSelected()) {
                            indications.get(i).setSelected(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });


        noIndicationIcon = (ImageView) findViewById(R.id.img_selceted);
        recyclerView = (RecyclerView) findViewById(R.id.rv_not_indications);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
         // The adapter reads the indications list directly, so the list can be filled after
         // setAdapter.
         adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);


        indications.add(new NoIndicationsModel("手抖"));
        indications.add(new NoIndicationsModel("出冷汗"));
        indications.add(new NoIndicationsModel("心悸"));
        indications.add(new NoIndicationsModel("饥饿感"));
        indications.add(new NoIndicationsModel("烦躁不安"));
        indications.add(new NoIndicationsModel("头疼"));
        indications.add(new NoIndicationsModel("头晕"));
        indications.add(new NoIndicationsModel("嗜睡"));
        indications.add(new NoIndicationsModel("定向力障碍"));
        indications.add(new NoIndicationsModel("无欲状"));
        indications.add(new NoIndicationsModel("昏迷"));
        indications.add(new NoIndicationsModel("癫痫"));
        indications.add(new NoIndicationsModel("视物模糊"));


        // Preloads the previous choice. Any value containing the marker selects only the exclusive
        // row. Otherwise tokens are matched exactly against labels and unknown tokens are ignored,
        // so "头晕,失眠" selects only 头晕. Repeated tokens just set the same flag again.
        String noIndication = getIntent().getStringExtra("noIndication");
        if(!TextUtils.isEmpty(noIndication)) {
            if (noIndication.contains("无症状")) {
                noPastHistory = true;
                noIndicationIcon.setImageResource(R.drawable.icon_choice);
            } else {
                String[] ins = noIndication.split(",");
                for (int i = 0; i < ins.length; i++) {
                    for (int j = 0; j < indications.size(); j++) {
                        if (TextUtils.equals(ins[i], indications.get(j).getLabel())) {
                            indications.get(j).setSelected(true);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * One selectable row: a label that cannot change and a selection flag that starts as false.
     */
    class NoIndicationsModel{

        public NoIndicationsModel(String label) {
            this.label = label;
            selected=false;
        }



        private String label;
        private boolean selected;

        public final String getLabel() {
            return label;
        }



        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final boolean isSelected() {
            return selected;
        }
    }






    /**
     * Shows one row per entry of the shared indications list, with a checkmark for selected
     * entries.
     */
    class MyAdapter extends RecyclerView.Adapter {


        @Override
        public int getItemCount() {
            return indications.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // The cast holds because onCreateViewHolder only creates this ViewHolder type.
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.titleView.setText(indications.get(position).getLabel());
            if (indications.get(position).isSelected()) {
                viewHolder.iconView.setImageResource(R.drawable.icon_choice);
            } else {
                // Clearing the image here matters because holders are recycled and may still show
                // a checkmark from another row.
                viewHolder.iconView.setImageResource(0);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                        // Choosing any item cancels the exclusive option first, which keeps the
                        // two sides exclusive.
                        if (noPastHistory) {
                            noIndicationIcon.setImageResource(0);
                            noPastHistory=false;
                        }


                        // Toggles this row's flag and updates its icon in place, without notifying
                        // the adapter. The position is the one captured when the row was bound.
                        if (indications.get(position).isSelected()) {
                            viewHolder.iconView.setImageResource(0);
                            indications.get(position).setSelected(false);
                        } else {
                            viewHolder.iconView.setImageResource(R.drawable.icon_choice);
                            indications.get(position).setSelected(true);
                        }


                }
            });
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attach set to false gives the row its layout params without
            // adding it to the parent, which RecyclerView does itself.
            View view = LayoutInflater.from(DossierHertrateNotIndicationsActivity.this).inflate(R.layout.item_dossierhertrate_noindications, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }


        /**
         * Caches the title and checkmark views so binding skips repeated lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;
            ImageView iconView;

            public ViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                iconView = (ImageView) itemView.findViewById(R.id.img_selceted);

            }
        }
    }
}
