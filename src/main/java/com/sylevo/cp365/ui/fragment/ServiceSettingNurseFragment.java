/*
 * Shows the available nurse services as a checkable list in a multi-step profile flow hosted by
 * CompleteInfoActivity, and saves the choice. When the view is created, the answers stored for the
 * current account are read from settings, and any saved service codes are kept. The service list
 * is then fetched, rows whose codes were saved are pre-checked, and an adapter is attached.
 * Checkbox clicks flip the isCheck flag in the shared services list, which both the adapter and
 * buildCheckedCodes read. performStep, the OnButtonClick callback, turns the checked codes into a
 * string, merges it into the stored answers and moves the flow on.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

/*护工设置  selectedCodes = "001," 这样的字符串    */
public class ServiceSettingNurseFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick

{
    @Bind(R.id.nurse_recyclerview)
    RecyclerView nurseRecyclerview;
    /**
     * Created only when a service reply arrives, so it stays null until then.
     */
    ServiceSettingNurseFragment.MyAdapter adapter;

    public ServiceSettingNurseFragment() {
    }

    /**
     * Model shared by the adapter, the click listener and buildCheckedCodes; each entry's isCheck
     * flag is the only record of whether that service is selected.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> services = new ArrayList<>();
    String initialCodes = "";
    String selectedCodes = "";
    /**
     * Stored answers for the current account, parsed in onViewCreated; the fetch callback checks
     * its userfuwu entry again before pre-checking rows.
     */
    HashMap<String, String> completeInfo;
    // 服务编号和icon图标的对应
    private HashMap<String, Integer> iconResources = new HashMap<>();
    /**
     * Codes split from the stored userfuwu string; for example "002,001," gives "002" and "001",
     * because String.split drops trailing empty strings.
     */
    ArrayList<String> savedCodes = new ArrayList<>();

    @Override
    public final void performStep() {
        // Rebuilt from the current checkbox flags, so an empty selection gives "" and the step
        // stops with a prompt instead of advancing.
        selectedCodes = buildCheckedCodes();
        if (StringUtil.isEmpty((Object) selectedCodes)) {
            showToast2("请选择服务项目");
            return;
        }
        // The cast needs the host to be CompleteInfoActivity; any other host throws
        // ClassCastException here.
        CompleteInfoActivity parentActivity = (CompleteInfoActivity) getActivity();
        HashMap userMap = new HashMap();
        // Starts from what is already stored for this account so answers from other steps are
        // kept; the activity's data is merged on top, so its keys win on a clash.
        userMap = parentActivity.parseMap(CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
        // Must come before putAll so the new service codes are part of the merged map.
        parentActivity.putUserData("userfuwu", buildCheckedCodes());
        userMap.putAll(parentActivity.getUserData());

        // Written back under the same per-account key it was read from, then the flow moves to the
        // next step.
        CaiboSetting.putString(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, CompleteInfoActivity.mapToJson(userMap));
        parentActivity.goToNextStep();
    }

    /**
     * Walks services in order and prepends each checked code plus a comma, so checking "001" then
     * "002" gives "002,001,"; with nothing checked the result is "". It also overwrites the
     * selectedCodes field.
     */
    private String buildCheckedCodes() {
        selectedCodes = "";
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).isCheck) {
                String code = services.get(i).getCode();
                selectedCodes = code + "," + selectedCodes;
            }
        }
        return selectedCodes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_setting_nurse, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Per-account key; the default is "" when nothing has been stored.
        String str = CaiboSetting.getString2(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        CompleteInfoActivity parentActivity = (CompleteInfoActivity) getActivity();
        completeInfo = parentActivity.parseMap(str);

        // Only a non-empty stored value is split; otherwise savedCodes is left as it was.
        if (!(StringUtil.isEmpty((Object) completeInfo.get("userfuwu")))) {
            savedCodes.clear();
            String useryaoqiu = completeInfo.get("userfuwu");
            savedCodes.addAll(Arrays.asList(useryaoqiu.split(",")));
        }

        // Row icons are looked up by service code in this map, which holds these two codes.
        iconResources.put("001", R.drawable.nur001);
        iconResources.put("002", R.drawable.nur002);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        nurseRecyclerview.setLayoutManager(layoutManager);
        // Dismissed again on both reply branches and in the error handler.
        showProgress("正在联网，请稍后...");

        subscribeObservable(appClient.getOtherServices("002", "001"), new Action1() {

            @Override
            public void call(final Object data) {
                OtherServiceData dataentity = (OtherServiceData) data;
                // Only reply code "0000" replaces the list; any other code shows the reply's
                // message and leaves services unchanged.
                if (dataentity.getCode().equals("0000")) {
                    dismissProgress();
                    services.clear();
                    services.addAll(dataentity.getData().getOther());

                    // Marks each fetched service whose code appears in savedCodes; saved codes not
                    // returned by the server are ignored, and a duplicate just sets true again.
                    if (!StringUtil.isEmpty((Object) completeInfo.get("userfuwu"))) {
                        //查出来的服务和存储的服务比较
                        for (int i = 0; i < savedCodes.size(); i++) {
                            for (int j = 0; j < services.size(); j++) {
                                if (savedCodes.get(i).equals(services.get(j).getCode())) {
                                    services.get(j).isCheck = true;

                                }
                            }
                        }
                    }


                    // A fresh adapter is built for each successful reply, reading the shared
                    // services list.
                    adapter = new ServiceSettingNurseFragment.MyAdapter();
                    nurseRecyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
                        @Override
                        public final void onItemClick(int position) {
                            if (services.get(position).isCheck) {
                                services.get(position).isCheck = false;
                            } else {
                                services.get(position).isCheck = true;
                            }
                        }
                    };
                } else {
                    dismissProgress();
                    showToast2(dataentity.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                dismissProgress();
            }
        });
        // Appends ",code" for each service that is checked in services at this point; for example,
        // a checked "001" gives ",001".
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).isCheck) {
                initialCodes += "," + services.get(i).getCode();
            }
        }

    }


    /**
     * One row per services entry; the adapter itself is the click listener for every row's
     * CheckBox and finds the row through the view tag.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public ServiceSettingNurseFragment.OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rv = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_nurse_recycleview_item, parent, false);
            ServiceSettingNurseFragment.NurseViewHolder personViewHolder = new ServiceSettingNurseFragment.NurseViewHolder(rv);
            return personViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ServiceSettingNurseFragment.NurseViewHolder myholder = (ServiceSettingNurseFragment.NurseViewHolder) holder;

            myholder.ivHead.setImageResource(iconResources.get(services.get(position).getCode()));
            myholder.tvType.setText(services.get(position).getName());
            myholder.tvContent.setText(services.get(position).getDescrip());
            // The tag holds the bound position so onClick can map a click back to services;
            // rebinding a recycled holder overwrites it.
            myholder.cb.setOnClickListener(this);
            myholder.cb.setTag(position);
            // Restores the box from the model for recycled rows; setChecked does not fire the
            // OnClickListener, so it never flips the flag.
            myholder.cb.setChecked(services.get(position).isCheck);
        }

        @Override
        public int getItemCount() {
            return services.size();
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before a listener is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }

    /**
     * Row views, filled by ButterKnife.bind in the constructor.
     */
    class NurseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.service_nurse_iv)
        ImageView ivHead;
        @Bind(R.id.service_nurse_tv_type)
        TextView tvType;
        @Bind(R.id.service_nurse_tv_money)
        TextView tvMoney;
        @Bind(R.id.service_nurse_tv_content)
        TextView tvContent;
        @Bind(R.id.service_nurse_cb)
        CheckBox cb;


        public NurseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the clicked checkbox.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }


}
