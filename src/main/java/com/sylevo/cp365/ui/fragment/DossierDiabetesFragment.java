/*
 * Shows one week of readings as a grid with eight cells per day and lets the user edit any cell.
 * The fragment's arguments pick the user, monitor and date range. loadData requests that week,
 * turns each returned day into eight cells in itemDataList, labels up to seven day headers, and
 * passes the type, medicine and week label to the host activity. MyAdapter colours each cell by
 * the ranges in getValueColor. On a click it asks the activity for a new value through an input
 * dialog, updates the shared list, and asks the activity to record only the changed slot. Both
 * loading and editing cast getActivity() to DossierDiabetesActivity, so the fragment only works
 * inside that activity.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierDiabetesHypertensionData;
import com.sylevo.cp365.caibodata.HealthMoitorItemData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossierDiabetesActivity;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

public class DossierDiabetesFragment extends BaseFragment {
    @Bind(R.id.recyclerview_dossierdiabetes)
    RecyclerView mRecyclerView;
    /**
     * Day header views; onViewCreated adds them to weekTextViews in this order, so returned day i
     * is labelled by weekTv(i+1).
     */
    @Bind(R.id.dossierdiabetes_week1)
    TextView weekTv1;
    @Bind(R.id.dossierdiabetes_week2)
    TextView weekTv2;
    @Bind(R.id.dossierdiabetes_week3)
    TextView weekTv3;
    @Bind(R.id.dossierdiabetes_week4)
    TextView weekTv4;
    @Bind(R.id.dossierdiabetes_week5)
    TextView weekTv5;
    @Bind(R.id.dossierdiabetes_week6)
    TextView weekTv6;
    @Bind(R.id.dossierdiabetes_week7)
    TextView weekTv7;
    /**
     * Reads itemDataList directly, so any change to that list must be followed by a notify call to
     * show on screen.
     */
    MyAdapter adapter;
    String startTime;
    String endTime;
    String monitorId;
    /**
     * These empty defaults are overwritten in onCreate by the argument values, which are null if a
     * key was never put.
     */
    String userId = "";
    String healthInfoId = "";
    /**
     * Scratch values rebuilt on every edit: all eight are reset to empty and only the edited slot
     * is filled before they go to loadRecords.
     */
    String dataValue1, dataValue2, dataValue3, dataValue4, dataValue5, dataValue6, dataValue7, dataValue8;
    /**
     * Days from the last successful response; index i is both header i and grid row i.
     */
    ArrayList<DossierDiabetesHypertensionData.DataData.MonitorDataData> monitorDataList = new ArrayList<>();
    /**
     * Flattened cells, eight per day in slot order, so cell p belongs to day p/8 and slot p%8+1;
     * for example p=10 is the second day, slot 3.
     */
    ArrayList<HealthMoitorItemData> itemDataList = new ArrayList<>();
    ArrayList<TextView> weekTextViews = new ArrayList<>();
    ArrayList<String> valueList = new ArrayList<>();
    /**
     * Parses the response's week start and end timestamps; shortDateFormat turns them into the
     * month-day text of the week label.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd");

    /**
     * Stores the five values under the keys that onCreate reads back, so the fragment must be
     * created here for getArguments() to be non-null.
     */
    public static DossierDiabetesFragment newInstance(String startTime,
                                                      String endTime,
                                                      String monitorId,
                                                      String userId,
                                                      String healthInfoId){
        Bundle bundle = new Bundle();
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        bundle.putString("monitorId",monitorId);
        bundle.putString("userId",userId);
        bundle.putString("healthInfoId",healthInfoId);
        DossierDiabetesFragment fragment = new DossierDiabetesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments once per creation; a recreated fragment gets the same Bundle back
        // from the framework.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        monitorId = getArguments().getString("monitorId");
        userId = getArguments().getString("userId");
        healthInfoId = getArguments().getString("healthInfoId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.include_dossierdiabetes_layout,container,false);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The adapter must exist before loadData, because the success callback calls
        // adapter.notifyDataSetChanged.
        adapter = new MyAdapter();
        // Eight columns match the eight cells built per day, so each grid row is one day and each
        // column is one slot.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(),8);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not scroll on its own inside its scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // Insertion order matters: loadData labels day i through weekTextViews.get(i).
        weekTextViews.add(0,weekTv1);
        weekTextViews.add(1,weekTv2);
        weekTextViews.add(2,weekTv3);
        weekTextViews.add(3,weekTv4);
        weekTextViews.add(4,weekTv5);
        weekTextViews.add(5,weekTv6);
        weekTextViews.add(6,weekTv7);
        loadData();
    }

    public final void loadData(){
        // The spinner stays until the success or error callback dismisses it.
        showProgress("加载中...");
        subscribeObservable(DossierRequest.getDiabetesHypertensionData(userId,"",monitorId,healthInfoId,startTime,endTime,"1","7")
                ,new Action1<DossierDiabetesHypertensionData>() {
                    // Runs with the parsed response; any failed request goes to the ErrorAction
                    // below instead.
                    @Override
                    public void call(DossierDiabetesHypertensionData diabetesHypertensionData) {
                        dismissProgress();
                        // Only code "0000" counts as success; any other code shows the server
                        // message and leaves the current grid unchanged.
                        if (diabetesHypertensionData.getCode().equals("0000")){
                            // Cleared before refilling so a reload replaces the grid instead of
                            // adding a second copy of each day.
                            monitorDataList.clear();
                            itemDataList.clear();
                            valueList.clear();
                            ((DossierDiabetesActivity)getActivity()).showMonitor(""+diabetesHypertensionData.getData().getDiabetesType());
                            ((DossierDiabetesActivity)getActivity()).showMedicine(""+diabetesHypertensionData.getData().getCureMedicine());
                            monitorDataList.addAll(diabetesHypertensionData.getData().getMonitorData());
                            for (int i=0;i<monitorDataList.size();i++){
                                // Only seven header views exist, so days past the seventh still
                                // get grid cells but no header.
                                if (i<=6) {
                                    // Spaces become line breaks, and the text after the first
                                    // break is passed to getSpannedText with the colour and size
                                    // 8; for example "A B" becomes "A\nB" with "B" passed.
                                    String s = monitorDataList.get(i).getWeek().replace(" ","\n");
                                    String color = "#DF000000";
                                    int size = 8;
                                    weekTextViews.get(i).setText(StringUtil.getSpannedText(s,s.split("\\n")[1],color,size));
                                }
                                // Builds slot k from 1 to 8 with dataK as its value; each cell
                                // also keeps the day's record id and date so an edit can be saved
                                // against that day.
                                for (int k =1;k<=8;k++){
                                    HealthMoitorItemData data = new HealthMoitorItemData();
                                    data.setDataIndex(String.valueOf(k));
                                    data.setId(monitorDataList.get(i).getId());
                                    data.setMonitorDate(monitorDataList.get(i).getMonitorDate());
                                    data.setMonitorId(monitorId);
                                    // Each case sets both the value and the slot label, which
                                    // keeps the column order fixed at slots 1 to 8.
                                    switch (k){
                                        case 1:
                                            data.setDataValue(monitorDataList.get(i).getData1());
                                            data.setTitleStr("凌晨");
                                            break;
                                        case 2:
                                            data.setDataValue(monitorDataList.get(i).getData2());
                                            data.setTitleStr("空腹");
                                            break;
                                        case 3:
                                            data.setDataValue(monitorDataList.get(i).getData3());
                                            data.setTitleStr("早餐后");
                                            break;
                                        case 4:
                                            data.setDataValue(monitorDataList.get(i).getData4());
                                            data.setTitleStr("午餐前");
                                            break;
                                        case 5:
                                            data.setDataValue(monitorDataList.get(i).getData5());
                                            data.setTitleStr("午餐后");
                                            break;
                                        case 6:
                                            data.setDataValue(monitorDataList.get(i).getData6());
                                            data.setTitleStr("晚餐前");
                                            break;
                                        case 7:
                                            data.setDataValue(monitorDataList.get(i).getData7());
                                            data.setTitleStr("晚餐后");
                                            break;
                                        case 8:
                                            data.setDataValue(monitorDataList.get(i).getData8());
                                            data.setTitleStr("睡前");
                                            break;
                                    }
                                    itemDataList.add(data);
                                }
                            }
                            // One full refresh once all cells are built; the week label is set
                            // after it.
                            adapter.notifyDataSetChanged();
                            try {
                                long time = new Date().getTime();//当前日期
                                // Both bounds must match yyyy-MM-dd HH:mm:ss; if parsing fails the
                                // catch skips the week label, but the grid has already been
                                // refreshed.
                                long time1 = dateTimeFormat.parse(diabetesHypertensionData.getData().getMonitorDateStart()).getTime();
                                long time2 = dateTimeFormat.parse(diabetesHypertensionData.getData().getMonitorDateEnd()).getTime();
                                // Inclusive range: if now falls inside, the activity gets the
                                // current-week label; otherwise it gets "start~end" with each end
                                // as MM-dd.
                                if (time >= time1 && time <= time2) {
                                    ((DossierDiabetesActivity) getActivity()).updateWeek("本周");
                                } else {
                                    ((DossierDiabetesActivity) getActivity()).updateWeek(shortDateFormat.format(dateTimeFormat.parse(diabetesHypertensionData.getData().getMonitorDateStart()).getTime())+"~"+shortDateFormat.format(dateTimeFormat.parse(diabetesHypertensionData.getData().getMonitorDateEnd()).getTime()));
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }else{
                            showToast2(diabetesHypertensionData.getMessage());
                        }
                    }
                }
                ,new ErrorAction(getActivity()){
                    @Override
                    public void call(Throwable throwable) {
                        // Dismisses the spinner before ErrorAction handles the error, so the
                        // spinner does not stay up after a failure.
                        dismissProgress();
                        super.call(throwable);
                    }
                }
        );
    }

    /**
     * Turns the 0-based cell position into a 1-based one; when that mod 8 is 3, 5 or 7, normal is
     * 3.9 ≤ v < 7.9, and otherwise normal is 3.9 ≤ v ≤ 6.1. Below 3.9 is "blue" and above the
     * range is "red". For example, position 2 becomes 3 and 7.0 is "black", while position 1
     * becomes 2 and 7.0 is "red".
     */
    public static String getValueColor(int position,float value){
        String color = "";
        position = position+1;
        // Slot 8 gives 8 % 8 = 0, so it falls into the narrower range; 7.9 itself is "red" in
        // slots 3, 5 and 7 because that upper bound is exclusive.
        if ((position%8==3)||(position%8==5)||(position%8==7)) {
            if (value >= 3.9 && value < 7.9) {
                color = "black";
            } else if (value < 3.9) {
                color = "blue";
            } else {
                color = "red";
            }
        }else {
            if (value >= 3.9 && value <= 6.1) {
                color = "black";
            } else if (value < 3.9) {
                color = "blue";
            } else {
                color = "red";
            }
        }
        return color;
    }

    class MyAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dossierdiabetes_item,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
            final ViewHolder viewHolder = (ViewHolder)holder;
            final HealthMoitorItemData data = itemDataList.get(position);
            // An empty value shows a faint "+" inviting entry; a non-empty value must parse as a
            // float or Float.parseFloat throws.
            if (!TextUtils.isEmpty(data.getDataValue())){
                float value = Float.parseFloat(data.getDataValue());
                if (getValueColor(position,value).equals("blue")) {
                    viewHolder.itemTv.setTextColor(getResources().getColor(R.color.blue_elven));
                }else if (getValueColor(position,value).equals("red")) {
                    viewHolder.itemTv.setTextColor(getResources().getColor(R.color.text_all_red));
                } else {
                    viewHolder.itemTv.setTextColor(getResources().getColor(R.color.black_87));
                }
                viewHolder.itemTv.setText(data.getDataValue());
            } else {
                viewHolder.itemTv.setTextColor(getResources().getColor(R.color.black_26));
                viewHolder.itemTv.setText("+");
            }
            // The listener set on each bind captures this position and data, and the dialog opens
            // with the cell's slot label and current value.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IRespCallBack callBack = new IRespCallBack() {
                        @Override
                        public boolean onResponse(int arg, Object... objects) {
                            // Only result code 0 changes anything; any other code leaves the cell
                            // as it was.
                            if (arg == 0) {
                                // A result of "0.0" clears the cell back to "+" and empties the
                                // model value, and no record is sent to the activity.
                                if (String.valueOf(objects[0]).equals("0.0")) {
                                    viewHolder.itemTv.setTextColor(getResources().getColor(R.color.black_26));
                                    viewHolder.itemTv.setText("+");
                                    itemDataList.get(position).setDataValue("");
                                } else {
                                    float value = Float.parseFloat(String.valueOf(objects[0]));
                                    if (getValueColor(position,value).equals("blue")) {
                                        viewHolder.itemTv.setTextColor(getResources().getColor(R.color.blue_elven));
                                    }else if (getValueColor(position,value).equals("red")) {
                                        viewHolder.itemTv.setTextColor(getResources().getColor(R.color.text_all_red));
                                    } else {
                                        viewHolder.itemTv.setTextColor(getResources().getColor(R.color.black_87));
                                    }
                                    viewHolder.itemTv.setText(String.valueOf(objects[0]));
                                    // The model is updated as well as the view, so a later rebind
                                    // of this cell shows the new value.
                                    itemDataList.get(position).setDataValue(String.valueOf(objects[0]));
                                    // All eight are reset so loadRecords carries only the edited
                                    // slot; editing slot 4 sends dataValue4 with the other seven
                                    // empty.
                                    dataValue1 = "";
                                    dataValue2 = "";
                                    dataValue3 = "";
                                    dataValue4 = "";
                                    dataValue5 = "";
                                    dataValue6 = "";
                                    dataValue7 = "";
                                    dataValue8 = "";
                                    if (data.getDataIndex().equals("1")){
                                        dataValue1 = String.valueOf(objects[0]);
                                    }else if (data.getDataIndex().equals("2")){
                                        dataValue2 = String.valueOf(objects[0]);
                                    }  else if (data.getDataIndex().equals("3")){
                                        dataValue3 = String.valueOf(objects[0]);
                                    }  else if (data.getDataIndex().equals("4")){
                                        dataValue4 = String.valueOf(objects[0]);
                                    }  else if (data.getDataIndex().equals("5")){
                                        dataValue5 = String.valueOf(objects[0]);
                                    }  else if (data.getDataIndex().equals("6")){
                                        dataValue6 = String.valueOf(objects[0]);
                                    }  else if (data.getDataIndex().equals("7")){
                                        dataValue7 = String.valueOf(objects[0]);
                                    }  else if (data.getDataIndex().equals("8")){
                                        dataValue8 = String.valueOf(objects[0]);
                                    }
                                    ((DossierDiabetesActivity)getActivity()).loadRecords(data.getId(),"",data.getMonitorDate(),dataValue1,dataValue2,dataValue3,dataValue4,dataValue5,dataValue6,dataValue7,dataValue8,"");

                                }
                            }
                            // Returns false in every case.
                            return false;
                        }
                    };
                    // let the user enter a value for this slot; the result arrives in callBack
                    ((DossierDiabetesActivity)getActivity()).showInputDialog(data.getTitleStr(),data.getDataValue(),callBack);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Eight times the number of returned days.
            return itemDataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            @Bind(R.id.dossierdiabetes_item_tv)
            TextView itemTv;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds itemTv from the inflated item layout so onBindViewHolder can set its text
                // and colour.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
