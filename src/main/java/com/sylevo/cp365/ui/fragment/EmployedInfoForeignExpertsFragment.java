/*
 * Acts as one step of the multi-step info form in CompleteInfoActivity, where the user picks one
 * service entry from a list loaded from the server. Each onResume requests the list, rebuilds the
 * adapter and restores the tick for the remembered code. A tap on a row's check box goes through
 * MyAdapter.onClick to the item listener, which records selectedCode. When the activity calls
 * performStep, the chosen code is merged into the per-account saved form data and the activity
 * advances. selectedCode is the state shared by the load callback, the click listener and
 * performStep.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.customview.DividerItemDecoration;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class EmployedInfoForeignExpertsFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    MyAdapter adapter;
    /**
     * Remembers which recycler view already has a divider, so repeated resumes on the same view
     * add it once; a re-created view gets its own.
     */
    private RecyclerView decoratedRecyclerView;

    ArrayList<OtherServiceData.DataEntity.OtherEntity> services =new ArrayList<>();

    public static EmployedInfoForeignExpertsFragment newInstance() {
        EmployedInfoForeignExpertsFragment fragment = new EmployedInfoForeignExpertsFragment();

        return fragment;
    }

    /**
     * An empty string means nothing is chosen, and performStep will not advance while it stays
     * empty.
     */
    String selectedCode="";
    @Override
    public final void performStep() {
        // Shows a prompt and stays on this step; no data is stored.
        if(StringUtil.isEmpty((Object) selectedCode)){
            showToast2("请选择");
        }else{
            CompleteInfoActivity completeInfoActivity=(CompleteInfoActivity)getActivity();
            HashMap<String,String> maps = new HashMap<>();
            // The key ends with the current user's id, so each account keeps its own saved JSON;
            // the default of an empty string covers an account with nothing stored yet.
            maps = completeInfoActivity.parseMap(CaiboSetting.getString2(getActivity(),"completeinfouserdata"+ CaiboApp.getInstance().getCurrentAccount().userId,""));
            // Saved fields are merged into the activity's data before this step's values are
            // written, so the values from this step take precedence.
            completeInfoActivity.getUserData().putAll(maps);
            // The same selected code is stored under both keys.
            completeInfoActivity.putUserData("userfuwu",selectedCode);
            completeInfoActivity.putUserData("userzhicheng",selectedCode);
            maps.put("userfuwu",selectedCode);
            maps.put("userzhicheng",selectedCode);
            // The updated map is written back under the same per-account key, so the next parse of
            // the saved data includes this step's choice.
            CaiboSetting.putString(getActivity(),"completeinfouserdata"+ CaiboApp.getInstance().getCurrentAccount().userId,CompleteInfoActivity.mapToJson(maps));
            ((CompleteInfoActivity)getActivity()).goToNextStep();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employed_info_foreign_experts, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        if (decoratedRecyclerView != mRecyclerView) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
            decoratedRecyclerView = mRecyclerView;
        }
        // This runs on every resume. The list is cleared before refilling so entries are not
        // duplicated. A new adapter re-ticks the row matching selectedCode, and selectedCode is
        // cleared when no row matches it.
        subscribeObservable(DossierRequest.getOtherService("007","001"), new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData otherServiceData) {
                        services.clear();
                        services.addAll(otherServiceData.getData().getOther());
                        adapter = new MyAdapter(getActivity(), services);
                        int restored = -1;
                        // If several entries share the code, the last one wins. Example: with
                        // codes [A, B, C] and selectedCode "B", restored becomes 1; with "Z", it
                        // stays -1.
                        for (int i = 0; i < services.size(); i++) {
                            if (selectedCode.equals(services.get(i).getCode())) {
                                restored = i;
                            }
                        }
                        adapter.selectedPosition = restored;
                        // With no match, the remembered code is dropped, so performStep asks for a
                        // choice again rather than submitting a code no longer listed.
                        if (restored == -1) {
                            selectedCode = "";
                        }
                        mRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Only one position is kept, and redrawing every row unticks the
                                // box that was ticked before.
                                adapter.selectedPosition = position;
                                adapter.notifyDataSetChanged();
                                selectedCode=services.get(position).getCode();
                                services.get(position).isCheck = true;
                            }
                        };
                    }
                }
                , new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // Only delegates to ErrorAction; on failure the list and adapter keep
                        // their previous contents.
                        super.call(throwable);
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Implements single-choice rows: one listener object handles every check box and identifies
     * the row from its tag.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        Context context;
        ArrayList<OtherServiceData.DataEntity.OtherEntity> items = new ArrayList<>();

        /**
         * -1 means no row is ticked.
         */
        public int selectedPosition = -1;

        public MyAdapter(Context context, ArrayList<OtherServiceData.DataEntity.OtherEntity> items) {
            // Holds the caller's list itself, so clearing or refilling the fragment's services
            // also changes what this adapter shows.
            this.items = items;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NurseViewHolder viewHolder = (NurseViewHolder) holder;
            OtherServiceData.DataEntity.OtherEntity obj = items.get(position);

            viewHolder.tvType.setText(obj.getName());
            viewHolder.tvContent.setText(obj.getDescrip());
            viewHolder.cb.setOnClickListener(this);
            // The tag is reset on every bind, so a recycled check box reports its current
            // position, not the one it was first created for.
            viewHolder.cb.setTag(Integer.valueOf(position));
            // Each bound row's isCheck is overwritten to match selectedPosition, so at most one
            // visible entry is marked.
            if (selectedPosition == position) {
                viewHolder.cb.setChecked(true);
                obj.isCheck = true;
            } else {
                viewHolder.cb.setChecked(false);
                obj.isCheck = false;
            }
        }

        public LayoutInflater mInflater;
        public OnRecyclerViewItemClickListener itemClickListener = null;


        /**
         * Reads the position stored as the view's tag in onBindViewHolder; clicks are ignored
         * while no listener is set.
         */
        public void onClick(View paramView) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Integer) paramView.getTag());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.employedinfo_foreign_recycleview_item, parent, false);
            NurseViewHolder h = new NurseViewHolder(v);
            return h;
        }
    }

    /**
     * Holds the views of one row, filled by ButterKnife from the inflated row layout when the
     * holder is constructed.
     */
    class NurseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.service_expert_tv_type)
        TextView tvType;

        @Bind(R.id.service_expert_tv_content)
        TextView tvContent;

        @Bind(R.id.service_expert_cb)
        CheckBox cb;

        public NurseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
