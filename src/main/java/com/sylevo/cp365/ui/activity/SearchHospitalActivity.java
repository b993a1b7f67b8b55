/*
 * Lets the user search hospitals by keyword and returns the chosen one to the caller. The search
 * box's editor listener fills the shared hospitals list from a network call and refreshes the
 * adapter. A tap on a row goes through MyAdapter.onClick, which reads the row position from the
 * view tag and passes it to the item click listener; that listener sets the result and finishes.
 * The cancel text only finishes, so the caller gets the default canceled result.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.customview.DividerItemDecoration;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;

import java.util.ArrayList;

public class SearchHospitalActivity extends BaseActivity {


    @Bind(R.id.search_hospital_ct)
    MyAutoCompleteTextView searchHospitalCt;

    @Bind(R.id.search_cancle_tv)
    TextView searchCancleTv;



    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;


    /**
     * Last submitted keyword, written by the editor listener before each request.
     */
    String searchKeyword;

    MyAdapter adapter;

    /**
     * Backing list for MyAdapter. The editor listener clears and refills it on each search, and
     * the item click listener reads it by position, so it must match what the adapter last showed.
     */
    ArrayList<HospitalNameData.DataEntity> hospitals = new ArrayList<HospitalNameData.DataEntity>();



    @OnClick(R.id.search_cancle_tv)
    public void cancel(View view){
        SearchHospitalActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhospital);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchHospitalActivity.this);
        includeRecyclerview.setLayoutManager(layoutManager);
        includeRecyclerview.addItemDecoration(new DividerItemDecoration(SearchHospitalActivity.this));
        // Searches run only on the keyboard's editor action, not on each keystroke.
        searchHospitalCt.setOnEditorActionListener(new SearchHospitalEditorListener(this));
        adapter = new MyAdapter();
        includeRecyclerview.setAdapter(adapter);
        // The list is still empty here, so this refresh draws no rows until a search fills
        // hospitals.
        adapter.notifyDataSetChanged();
        // Assigned after setAdapter; MyAdapter.onClick checks for null, so a tap before this line
        // would be dropped.
        adapter.itemClickListener = new SearchHospitalItemClickListener(this);
    }




    /**
     * Adapter over hospitals that also handles clicks for every row view it inflates; positions
     * travel through the view tag set in onBindViewHolder.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        public OnRecyclerViewItemClickListener itemClickListener=null;

        @Override
        public int getItemCount() {
            return hospitals.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v =LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hospital_rv_item, parent, false);
            v.setOnClickListener(this);
            RecyclerView.ViewHolder vh = new SearchHospitalViewHolder(v);
            return vh;
        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            SearchHospitalViewHolder viewHolder = (SearchHospitalViewHolder)holder;
            viewHolder.searchTvItem.setText(hospitals.get(position).getName());
            // The tag is rewritten on each bind, so a recycled view reports the position it
            // currently shows; onClick casts it back to int.
            viewHolder.itemView.setTag(position);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener!=null){
                itemClickListener.onItemClick((int)v.getTag());
            }
        }


    }

    class SearchHospitalViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.search_tv_item)
        TextView searchTvItem;

        public SearchHospitalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnRecyclerViewItemClickListener{
        public void onItemClick(int pos);
    }
}
