/*
 * Starts loading the titles in onCreate and fills the shared titles list through
 * SelectLevelDataAction, which also moves selectedIndex to the title whose code matches the
 * incoming level. A row tap goes from the adapter's onClick through SelectLevelItemClickListener,
 * which returns that title. Back and the toolbar's navigation button both go through
 * returnSelection, which returns the title at selectedIndex. Callers build the launch intent with
 * createIntent so the "userpartid" and "level" extras are set.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;

import java.util.ArrayList;

/**
 * Lists the titles for a user part and returns the chosen title's code and name. Every way out
 * returns RESULT_OK once titles have loaded.
 */
public class SelectLevelActivity extends BaseActivity {

    /**
     * Created in onCreate and refreshed by SelectLevelDataAction and the item click listener.
     */
    MyLevelListAdapter adapter;

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerview;

    private Context context = this;
    private String userPartId = "";
    /**
     * Overwritten from the intent in onCreate. It holds the title code to preselect, and an empty
     * or absent value keeps the first title selected.
     */
    String level = "";

    /**
     * userpartid picks which titles are loaded, and level is the title code preselected when the
     * list arrives.
     */
    public static Intent createIntent(Context context, String userpartid, String level) {
        Intent mIntent = new Intent(context, SelectLevelActivity.class);
        mIntent.putExtra("userpartid", userpartid);
        mIntent.putExtra("level", level);
        return mIntent;
    }
    /**
     * Index into titles of the highlighted row. It stays 0 unless a matching level code or a tap
     * moves it, so the first title is the default.
     */
    int selectedIndex = 0;

    /**
     * Closes with RESULT_CANCELED while titles is empty, as before the data arrives or after
     * a failed request.
     */
    final void returnSelection() {
        if (titles.isEmpty()) {
            setResult(RESULT_CANCELED);
            SelectLevelActivity.this.finish();
            return;
        }
        Intent intent = new Intent();
        // selectedIndex was set from an index of this list or from a tapped row, so it points into
        // titles.
        intent.putExtra("title_code", titles.get(selectedIndex).getTitle_code());
        intent.putExtra("title_name", titles.get(selectedIndex).getTitle_name());
        setResult(RESULT_OK, intent);
        SelectLevelActivity.this.finish();
    }

    /**
     * Back cancels only while titles is empty. Otherwise it returns the current selection as RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        returnSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);

        userPartId = getIntent().getStringExtra("userpartid");
        level = getIntent().getStringExtra("level");
        LinearLayoutManager layoutManager = new LinearLayoutManager(SelectLevelActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        adapter = new MyLevelListAdapter();
        mRecyclerview.setAdapter(adapter);
        adapter.itemClickListener = new SelectLevelItemClickListener(this);
        // The request is made once per onCreate; the response goes to SelectLevelDataAction, and a
        // failure goes to SelectLevelErrorAction, which leaves titles empty so returnSelection
        // cancels.
        bindObservable(mAppClient.getOtherServiceData(userPartId, "001"),
                new SelectLevelDataAction(this),
                new SelectLevelErrorAction(this, context));
        // The toolbar's navigation button acts like back and returns through returnSelection.
        getactionBarToolbar().setNavigationOnClickListener(new SelectLevelNavigationClickListener(this)
        );
    }

    /**
     * Filled only by SelectLevelDataAction; the adapter rows, returnSelection and the click
     * listener all index into it.
     */
    ArrayList<OtherServiceData.DataEntity.TitleEntity> titles = new ArrayList<OtherServiceData.DataEntity.TitleEntity>();

    /**
     * Row adapter over titles. Every row shares this onClick, which reads the position from the
     * view tag.
     */
    class MyLevelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public int getItemCount() {
            return titles.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_level, parent, false);
            v.setOnClickListener(this);
            RecyclerView.ViewHolder vh = new LevelListViewHolder(v);
            return vh;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element

            LevelListViewHolder viewHolder = (LevelListViewHolder) holder;
            viewHolder.tvLevel.setText(titles.get(position).getTitle_name());

            // The selected state drives the marker's look, and the else branch resets a recycled
            // holder.
            if (selectedIndex == position) {
                viewHolder.tvSelected.setSelected(true);
            } else {
                viewHolder.tvSelected.setSelected(false);
            }

            // The tag is rewritten on every bind, so recycled rows report their current position.
            viewHolder.itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((int) v.getTag());
            }
        }


    }

    /**
     * Row holder; ButterKnife fills tvLevel and tvSelected through the generated binder.
     */
    class LevelListViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.level_tv)
        TextView tvLevel;

        @Bind(R.id.selected_tv)
        TextView tvSelected;

        public LevelListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(int pos);
    }
}
