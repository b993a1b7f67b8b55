/*
 * Lets the user pick family-history conditions from a fixed list or mark 无病史, and returns the
 * choice as one comma-joined string. onCreate fills historyModels with fifteen names and marks
 * earlier choices from the "familyHistory" intent extra. The header row and the list rows share
 * noHistory and historyModels: ticking the header clears every row, and ticking a row clears the
 * header. Back press and the toolbar's navigation button both call submitResult, which sets
 * RESULT_OK with the string and finishes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 档案 家族病史
 */
public class DossierUserInfoFamilyHistoryActivity extends BaseActivity {
    @Bind(R.id.img_selceted)
    ImageView imgSelceted;
    @Bind(R.id.rl_no_history)
    RelativeLayout rlNoHistory;
    @Bind(R.id.rv_family_history)
    RecyclerView rvFamilyHistory;
    private FamilyHistoryAdapter adapter;
    /**
     * Kept apart from the row selections by onClick and the row listener; submitResult checks this
     * first.
     */
    boolean noHistory = false;
    List<FamilyHistoryModel> historyModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_user_info_family_history);
        ButterKnife.bind(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvFamilyHistory.setLayoutManager(linearLayoutManager);

        adapter = new FamilyHistoryAdapter();
        rvFamilyHistory.setAdapter(adapter);

        // The list order is both the display order and the order of names in the returned string.
        historyModels.add(new FamilyHistoryModel("多指"));
        historyModels.add(new FamilyHistoryModel("高胆固醇血症"));
        historyModels.add(new FamilyHistoryModel("佝偻病"));
        historyModels.add(new FamilyHistoryModel("白化病"));
        historyModels.add(new FamilyHistoryModel("贫血症"));
        historyModels.add(new FamilyHistoryModel("苯丙酮尿症"));
        historyModels.add(new FamilyHistoryModel("色盲"));
        historyModels.add(new FamilyHistoryModel("血友病"));
        historyModels.add(new FamilyHistoryModel("半乳糖血症"));
        historyModels.add(new FamilyHistoryModel("兔唇"));
        historyModels.add(new FamilyHistoryModel("青少年糖尿病"));
        historyModels.add(new FamilyHistoryModel("原发性高血压"));
        historyModels.add(new FamilyHistoryModel("三体综合征"));
        historyModels.add(new FamilyHistoryModel("猫叫综合征"));
        historyModels.add(new FamilyHistoryModel("性腺发育不良"));


        //这里获取获得 疾病
        String familyHistory = getIntent().getStringExtra("familyHistory");
        // A missing or empty extra leaves the header and every row unticked.
        if(!TextUtils.isEmpty(familyHistory)){
            // Uses contains, not equals, so "色盲,无病史" only sets noHistory and ticks no row.
            if(familyHistory.contains("无病史")){
                noHistory = true;
                imgSelceted.setImageResource(R.drawable.icon_choice);
            }else{
                // Each part must equal a name exactly: "色盲, 白化病" ticks 色盲 but not " 白化病" because
                // of the space; unknown parts are ignored and repeats just tick the same row
                // again.
                String[] splitstr = familyHistory.split(",");
                for(int i=0;i<splitstr.length;i++){
                    for(int j=0;j<historyModels.size();j++){
                        if(TextUtils.equals(splitstr[i],historyModels.get(j).getName())){
                            historyModels.get(j).setSelected(true);
                        }
                    }
                }

                // The adapter was attached before the selections changed, so the rows are redrawn
                // here.
                adapter.notifyDataSetChanged();
            }
        }



        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitResult();
            }
        });
    }

    /**
     * Turning the mark on clears every row and redraws the list; turning it off changes only the
     * header icon and leaves the rows unticked.
     */
    @OnClick(R.id.rl_no_history)
    public void onClick() {
       if(noHistory){
           imgSelceted.setImageResource(0);
           noHistory = false;
       }else{
           imgSelceted.setImageResource(R.drawable.icon_choice);
           noHistory = true;
           for(int i=0;i<historyModels.size();i++){
               if(historyModels.get(i).isSelected()){
                   historyModels.get(i).setSelected(false);
               }
           }
           adapter.notifyDataSetChanged();
       }
    }

    @Override
    public void onBackPressed() {
        // Back hands the current choice back instead of cancelling; finish() is reached through
        // submitResult.
        submitResult();
    }

    /**
     * Builds the string from the ticked rows, e.g. 色盲 and 血友病 give ",色盲,血友病" and then "色盲,血友病";
     * nothing ticked gives "", and the mark gives "无病史".
     */
    final void submitResult(){
        String resultstr = "";
        if(noHistory){
            resultstr="无病史";
        }else{
            for(int i=0;i<historyModels.size();i++){
                if(historyModels.get(i).isSelected()){
                    resultstr+=","+historyModels.get(i).getName();
                }
            }
        }

        // Every name is added with a comma in front, so only the first one needs it removed.
        if(resultstr.startsWith(",")){
            resultstr = resultstr.substring(1,resultstr.length());
        }

        Intent intent = new Intent();
        intent.putExtra("familyHistory", resultstr);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Reads historyModels from the activity directly, so changes show after a notify or on the
     * next bind.
     */
    class FamilyHistoryAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return historyModels.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final FamilyHistoryViewHolder viewHolder = (FamilyHistoryViewHolder) holder;

            viewHolder.titleView.setText(historyModels.get(position).getName());
            if(historyModels.get(position).isSelected()){
                viewHolder.selectedView.setImageResource(R.drawable.icon_choice);
            }else{
                viewHolder.selectedView.setImageResource(0);
            }

            // The listener is set again on each bind and keeps the position given at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //不能选无病史
                  if(noHistory){

                      // Ticking or unticking a row clears the header mark, so the result never
                      // holds both.
                      imgSelceted.setImageResource(0);
                      noHistory = false;
                  }

                    // Updates only this row's icon and model, without notifying the adapter.
                    if(historyModels.get(position).isSelected()){
                        viewHolder.selectedView.setImageResource(0);
                        historyModels.get(position).setSelected(false);
                    }else{
                        viewHolder.selectedView.setImageResource(R.drawable.icon_choice);
                        historyModels.get(position).setSelected(true);
                    }

                }
            });



        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(DossierUserInfoFamilyHistoryActivity.this).inflate(R.layout.item_dossierhertrate_noindications,
                    parent, false);

            return new FamilyHistoryViewHolder(itemView);
        }

        class FamilyHistoryViewHolder extends RecyclerView.ViewHolder {
            ImageView selectedView;
            TextView titleView;
            public FamilyHistoryViewHolder(View itemView) {
                super(itemView);

                titleView = (TextView) itemView.findViewById(R.id.tv_title);
                selectedView = (ImageView) itemView.findViewById(R.id.img_selceted);
            }
        }


    }

    /**
     * One condition in the list; every entry starts unticked.
     */
    class FamilyHistoryModel {

        private String name;
        private boolean selected;

        public FamilyHistoryModel(String name) {
            this.name = name;
            this.selected = false;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public final boolean isSelected() {
            return selected;
        }

        public final String getName() {
            return name;
        }
    }


}
