/*
 * Shows the roles a user can pick while completing a profile, and hands the choice to the hosting
 * CompleteInfoActivity. Once the view exists, it requests role data, copies every role whose code
 * is not "015" into roles, and builds an adapter over that list. Tapping a row finds the role by
 * the position stored as the row's tag. It then clears the activity's profile data if the role
 * changed, records the new role code and job type, and advances the activity. The request callback
 * fills roles, and every adapter method reads from it.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SelectRoleData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * As a CompleteInfoActivity.OnButtonClick, the fragment lets the activity call performStep on it.
 */
public class WhichTypeIamNewFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick{

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    MyAdapter adapter;

    /**
     * Holds the roles shown in the list, a filtered copy of allRoles. Every position given to the
     * click listener is an index into this list.
     */
    ArrayList<SelectRoleData.DataEntity> roles = new ArrayList<SelectRoleData.DataEntity>();
    /**
     * Holds every role from the last successful response, unfiltered; it is cleared and refilled
     * on each success.
     */
    ArrayList<SelectRoleData.DataEntity> allRoles = new ArrayList<SelectRoleData.DataEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_which_type_iam_new, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The recycler view cannot lay out rows without a layout manager; a LinearLayoutManager
        // gives a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Both the success callback and the error callback dismiss this progress indicator, so
        // each outcome of the request closes it.
        showProgress("正在联网，请稍后...");
        // The first action receives the request's result and the ErrorAction receives any failure.
        // Because the Action1 is raw, the result arrives as Object and must be cast.
        subscribeObservable(DossierRequest.getSelectRoleData(), new Action1() {
            @Override
            public void call(Object o) {
                SelectRoleData result = (SelectRoleData) o;
                dismissProgress();
                // Only a response code of "0000" fills the list. Any other code leaves both lists
                // and the adapter as they were and shows the response message.
                if (result.getCode().equals("0000")) {
                    roles.clear();
                    allRoles.clear();
                    allRoles.addAll(result.getData());
                    if(allRoles.size()>0){
                        for(int i=0;i<allRoles.size();i++){
                            // Leaves out roles with code "015". For example, codes 001, 015 and
                            // 016 give roles 001 and 016, so row positions match roles, not
                            // allRoles.
                            if(!allRoles.get(i).getCode().equals("015")){
                                roles.add(allRoles.get(i));
                            }
                        }
                    }
                    // A new adapter is built on each successful response. Its listener starts as
                    // null, and onClick ignores clicks until the assignment below sets it.
                    adapter = new MyAdapter();
                    mRecyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.mItemClickListener = new OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // This cast only works when the fragment is hosted by
                            // CompleteInfoActivity; any other host throws ClassCastException here.
                            CompleteInfoActivity complete = (CompleteInfoActivity) getActivity();
                            //切换个人信息代码实际就是userpartid不同时清除其他用户信息
                            if(!TextUtils.isEmpty((String)complete.getUserData().get("userpartid"))
                                    &&!((String)complete.getUserData().get("userpartid")).equals(roles.get(position).getCode())){
                                complete.putUserData("goodat","");
                                complete.putUserData("edubackground","");
                                complete.putUserData("hospitalName","");
                                complete.putUserData("hospital","");
                                complete.putUserData("departmentName","");
                                complete.putUserData("department","");
                                complete.putUserData("treatmentName","");
                                complete.putUserData("treatment","");
                                complete.putUserData("hospitalNameAcc","");
                                complete.putUserData("registerHospital","");
                                complete.putUserData("experienced","");
                                complete.putUserData("nativePlace","");
                                complete.putUserData("address","");
                                complete.putUserData("userfuwu","");
                                complete.putUserData("userzhicheng", "");
                                complete.putUserData("nickName","");
                                complete.putUserData("drugstoreaddress","");
                                complete.putUserData("doornum", "");
                                complete.putUserData("addressLatitudeLongitude", "");
                                complete.putUserData("level", "");
                                complete.putUserData("levelName", "");
                                complete.putUserData("introduction", "");
                                // Also resets the activity's zhicheng picture list and the saved
                                // picture string whose key ends with the current account's userId.
                                complete.setZhichengPics(new ArrayList<String>());
                                CaiboSetting.putString(WhichTypeIamNewFragment.this.getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "");

                            }

                            // Maps role codes to job types: 001, 002 and 003 give 1, 2 and 3; 004,
                            // 005, 006, 008 and 009 share 4; 007 gives 5; 012 to 014 give 6; 016
                            // and 017 give 7. A code not listed leaves userpartid and the job type
                            // unchanged, and the step still advances.
                            if("001".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","001");
                                complete.setJobType(1);
                            }else if("002".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","002");
                                complete.setJobType(2);
                            }else if("003".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","003");
                                complete.setJobType(3);
                            }else if("004".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","004");
                                complete.setJobType(4);
                            }else if("005".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","005");
                                complete.setJobType(4);
                            }else if("006".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","006");
                                complete.setJobType(4);
                            } else if("007".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","007");
                                complete.setJobType(5);
                            }else if("008".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","008");
                                complete.setJobType(4);
                            }else if("009".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","009");
                                complete.setJobType(4);
                            }else if("012".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","012");
                                complete.setJobType(6);
                            }else if("013".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","013");
                                complete.setJobType(6);
                            }else if("014".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","014");
                                complete.setJobType(6);
                            }else if("016".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","016");
                                complete.setJobType(7);
                            }else if("017".equals(roles.get(position).getCode())){
                                complete.putUserData("userpartid","017");
                                complete.setJobType(7);
                            }

                            // Runs after the role is stored, so the next step sees the updated
                            // userpartid and job type.
                            complete.goToNextStep();

                        }
                    };
                } else {
                    showToast2(result.getMessage());
                }

            }
        }
            , new ErrorAction(getActivity()) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    dismissProgress();
                }
            });
    }

    /**
     * Receives the adapter position of the tapped row, which is an index into roles.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Acts as both the adapter and the single click handler for every row view, so the tapped row
     * is identified by its tag and not by which listener fired.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

        public OnRecyclerViewItemClickListener mItemClickListener;
        public MyAdapter() {
            mItemClickListener = null;

        }

        @Override
        public int getItemCount () {
            return roles.size ();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_which_type_iam_new, parent, false);
            // Each new row view sends its clicks to this adapter's onClick.
            view.setOnClickListener(this);
            NewViewHolder holder = new NewViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
            NewViewHolder viewHolder = (NewViewHolder) holder;
            viewHolder.tvName.setText(roles.get(position).getName());
            viewHolder.tvContent.setText(roles.get(position).getDescrip());
            if("001".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam001);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.doctor_bg);
            }
            if("002".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam002);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.nurse_bg);
            }
            if("003".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam003);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.accompanying_bg);
            }
            if("004".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam004);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.care_bg);
            }
            if("005".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam005);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.yuesao_bg);
            }
            if("006".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam006);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.cuirushi_bg);
            }
            if("007".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.experts_head);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.experts_bg);
            }
            if("008".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam008);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.delivery_bg);
            }
            if("009".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam009);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.drugstore_bg);
            }
            if("012".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam012);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.dietitian_bg);
            }
            if("013".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam013);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.healthcare_bg);
            }
            if("014".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam014);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.healthy_bg);
            }
            if("016".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam016);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.beautician_bg);
            }
            if("017".equals(roles.get(position).getCode())){
                viewHolder.ivHead.setImageResource(R.drawable.iam017);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.cosmetic_bg);
            }
        // The position is stored on the row so onClick can recover it. It is rewritten on every
        // bind, so a recycled row reports the position it currently shows.
        viewHolder.itemView.setTag(position);
        }

        @Override
        public void onClick (View v){
            if (mItemClickListener != null) {
                // Forwards the position stored in onBindViewHolder; if no listener is set, the
                // click is dropped.
                mItemClickListener.onItemClick((Integer) v.getTag());
            }
        }

    }

    class NewViewHolder extends RecyclerView.ViewHolder {

        @Bind (R.id.which_type_ll_doctor)
        LinearLayout ll_bg;
        @Bind (R.id.which_type_tv_doctor)
        TextView tvName;
        @Bind (R.id.which_type_tv_doctorcontent)
        TextView tvContent;
        @Bind (R.id.which_type_iv_doctor)
        ImageView ivHead;

        public NewViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Part of CompleteInfoActivity.OnButtonClick. Here a row tap calling goToNextStep moves the
     * flow on, so this step has no work.
     */
    @Override
    public final void performStep() {
        // Nothing to do on this step
    }

}
