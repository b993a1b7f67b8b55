/*
 * Shows blood-pressure readings for the user, monitor and period passed to newInstance as a
 * three-column grid, one row per returned day. onCreate reads the arguments back, and
 * onViewCreated wires the adapter and the seven day-label views before calling loadData. loadData
 * turns each day into three cells holding "first/second" strings in healthItems, which the adapter
 * reads by position. A tap records the cell in selectedPosition, and onActivityResult with request
 * code 9999 writes the entered pair into that cell and hands it to the hosting
 * DossierHypertensionActivity through saveMonitorData, which the code assumes is the host.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DossierDiabetesHypertensionData;
import com.sylevo.cp365.caibodata.HealthMoitorItemData;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossierHypertensionActivity;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

public class DossierHypertensionFragment extends BaseFragment {


    @Bind(R.id.recyclerview_dossierdiabetes)
    RecyclerView mRecyclerView;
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
    MyAdapter adapter;
    String startTime;
    String endTime;
    String monitorId;
    String userId = "";
    String healthInfoId = "";


    /**
     * Raw day records from the last successful response, cleared before each refill.
     */
    ArrayList<DossierDiabetesHypertensionData.DataData.MonitorDataData> monitorData = new ArrayList<>();
    /**
     * Flattened grid items, three per day, so cell position p belongs to day p/3 and slot p%3+1;
     * for example, position 7 is the third day, slot 2.
     */
    ArrayList<HealthMoitorItemData> healthItems = new ArrayList<>();

    /**
     * Filled in day order in onViewCreated; loadData labels day i with element i.
     */
    ArrayList<TextView> weekTextViews = new ArrayList<>();
    ArrayList<String> dateLabels = new ArrayList<>();
    SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Used only for the period title when the current time lies outside the returned period.
     */
    SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd");
    ArrayList<String> indexes = new ArrayList<>();
    ArrayList<String> indexLabels = new ArrayList<>();


    /**
     * Position of the last tapped cell; onActivityResult writes its result into this cell.
     */
    int selectedPosition = 0;


    /**
     * The eight column values sent to saveMonitorData; they are reset to "" before each save so
     * only the edited slot carries values, and the data4 pair always stays empty here.
     */
    String data1First, data1Second, data2First, data2Second, data3First, data3Second, data4First, data4Second;


    /**
     * Stores all five strings under the keys that onCreate reads back, so the values survive the
     * system recreating the fragment.
     */
    public static DossierHypertensionFragment newInstance(String startTime, String endTime, String monitorId, String userId, String healthInfoId) {
        Bundle args = new Bundle();
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("monitorId", monitorId);
        args.putString("userId", userId);
        args.putString("healthInfoId", healthInfoId);
        DossierHypertensionFragment fragment = new DossierHypertensionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.include_dossierhypertension_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MyAdapter();
        // Three spans, so each grid row holds one day's three cells.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(fullyGridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        // The indexes must follow day order, because loadData looks up a label view by the day's
        // position.
        weekTextViews.add(0, weekTv1);
        weekTextViews.add(1, weekTv2);
        weekTextViews.add(2, weekTv3);
        weekTextViews.add(3, weekTv4);
        weekTextViews.add(4, weekTv5);
        weekTextViews.add(5, weekTv6);
        weekTextViews.add(6, weekTv7);
        // Runs last, after weekTextViews is filled, because the success callback indexes into it.
        loadData();
    }

    public final void loadData() {
        showProgress("加载中...");
        // Both callbacks dismiss the progress shown just before; the last two arguments are fixed
        // at "1" and "7".
        subscribeObservable(appClient.getDossierMonitorData(userId, "", monitorId, healthInfoId, startTime, endTime, "1", "7"), new Action1<DossierDiabetesHypertensionData>() {
            @Override
            public void call(DossierDiabetesHypertensionData dossierDiabetesHypertensionData) {
                dismissProgress();
                // Only code "0000" replaces the data; any other code shows the server message and
                // leaves the grid as it was.
                if (dossierDiabetesHypertensionData.getCode().equals("0000")) {
                    monitorData.clear();
                    healthItems.clear();
                    dateLabels.clear();
                    ((DossierHypertensionActivity) getActivity()).setCureMedicine(dossierDiabetesHypertensionData.getData().getCureMedicine() + "");
                    monitorData.addAll(dossierDiabetesHypertensionData.getData().getMonitorData());


                    // Each day gives three cells: morning, noon and evening readings
                    for (int i = 0; i < monitorData.size(); i++) {
                        // Only seven label views exist, so days past index 6 still get cells but
                        // no label.
                        if (i <= 6) {
                            // Expects the week text to contain a space, so that the split gives a
                            // second part; that part is passed to StringUtil.formatSubText with
                            // colour "#DF000000" and size 8.
                            String week = monitorData.get(i).getWeek().replace(" ", "\n");
                            weekTextViews.get(i).setText(StringUtil.formatSubText(week, week.split("\\n")[1], "#DF000000", 8));

                        }
                        // j becomes the cell's dataIndex: slot 1 pairs data1/data2, slot 2 pairs
                        // data3/data4 and slot 3 pairs data5/data6, joined as, for example,
                        // "130/85".
                        for (int j = 1; j <= 3; j++) {
                            HealthMoitorItemData itemData = new HealthMoitorItemData();
                            itemData.setDataIndex(String.valueOf(j));
                            itemData.setId(monitorData.get(i).getId());
                            itemData.setMonitorDate(monitorData.get(i).getMonitorDate());
                            itemData.setMonitorId(monitorId);
                            switch (j) {
                                case 1:
                                    itemData.setDataValue(monitorData.get(i).getData1() + "/" + monitorData.get(i).getData2());
                                    break;
                                case 2:
                                    itemData.setDataValue(monitorData.get(i).getData3() + "/" + monitorData.get(i).getData4());
                                    break;
                                case 3:
                                    itemData.setDataValue(monitorData.get(i).getData5() + "/" + monitorData.get(i).getData6());
                                    break;
                            }
                            healthItems.add(itemData);
                        }
                    }
                    // A single full refresh after every cell has been built.
                    adapter.notifyDataSetChanged();
                    try {

                        // The title becomes "本周" when now lies inclusively between the response's
                        // start and end; otherwise it is the two dates in MM-dd form joined by
                        // "~".
                        long current = new Date().getTime();
                        long start = fullDateFormat.parse(dossierDiabetesHypertensionData.getData().getMonitorDateStart()).getTime();
                        long end = fullDateFormat.parse(dossierDiabetesHypertensionData.getData().getMonitorDateEnd()).getTime();
                        if (current >= start && current <= end) {
                            ((DossierHypertensionActivity) getActivity()).setWeekTitle("本周");
                        } else
                            ((DossierHypertensionActivity) getActivity()).setWeekTitle(shortDateFormat.format(fullDateFormat.parse(dossierDiabetesHypertensionData.getData().getMonitorDateStart()).getTime()) + "~" + shortDateFormat.format(fullDateFormat.parse(dossierDiabetesHypertensionData.getData().getMonitorDateEnd()).getTime()));
                    } catch (ParseException e) {
                        // If a date fails to parse, the title stays unchanged, but the grid has
                        // already been refreshed.
                        e.printStackTrace();
                    }
                } else
                    showToast2(dossierDiabetesHypertensionData.getMessage());

            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // Hides the progress before ErrorAction handles the error.
                dismissProgress();
                super.call(throwable);
            }
        });
    }


    // Systolic 90-139 and diastolic 60-89 keep the normal colour; lower values are blue, higher ones red
    public static Spannable colorizeBloodPressure(String bloodPressure) {
        // Any part that fails to parse stays 0 and so falls in the low range; the output shows the
        // parsed numbers, so "abc/85" renders as "0/85".
        int systolic = 0;
        int diastolic = 0;
        try {
            systolic = Integer.parseInt(bloodPressure.split("/")[0]);
            diastolic = Integer.parseInt(bloodPressure.split("/")[1]);
        } catch (Exception e) {
            e.toString();
        }
        // Example: "150/95" gives red for both parts, and "85/70" gives blue systolic and the
        // normal colour for diastolic.
        String systolicColor = systolic >= 90 && systolic <= 139 ? "#DF000000" : systolic < 90 ? "#13a3ff" : "#ff3b30";
        String diastolicColor = diastolic >= 60 && diastolic <= 89 ? "#DF000000" : diastolic < 60 ? "#13a3ff" : "#ff3b30";
        String systolicStr = String.valueOf(systolic);
        String diastolicStr = String.valueOf(diastolic);
        // Font size is 12 scaled by scaledDensity, i.e. 12sp in pixels; at scaledDensity 3.0 that
        // is 36.
        return new HtmlFontUtil().toSpannable(
                new HtmlFontUtil().wrapFont(systolicColor, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), systolicStr) +
                        new HtmlFontUtil().wrapFont("#DF000000", (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), "/") +
                        new HtmlFontUtil().wrapFont(diastolicColor, (int) (12 * CaiboApp.getContext().getResources().getDisplayMetrics().scaledDensity), diastolicStr));
    }

    /**
     * Binds one healthItems entry per grid cell.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.dossierdiabetes_item, parent, false);
            return new ViewHolder(inflate);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final HealthMoitorItemData itemData = healthItems.get(position);
            try {

                // A value needs two non-empty parts around "/" to be colourised; "120/" splits
                // into one part and shows "+".
                if (!TextUtils.isEmpty(itemData.getDataValue()) && itemData.getDataValue().split("/").length >= 2) {
                    viewHolder.itemTv.setText(colorizeBloodPressure(itemData.getDataValue()));
                } else {
                    viewHolder.itemTv.setText("+");
                }
            } catch (Exception e) {

            }


            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembered so onActivityResult knows which cell the result belongs to.
                    selectedPosition = position;

                    String dataIndex = itemData.getDataIndex();

                    // Only a slot-1 tap calls saveMonitorData, with all eight columns empty; taps
                    // on slots 2 and 3 only record the position.
                    if (dataIndex.equals("1")) {
                        data1First = data1Second = data2First = data2Second = data3First = data3Second = data4First = data4Second = "";
                        ((DossierHypertensionActivity) getActivity()).saveMonitorData(itemData.getId(), "", itemData.getMonitorDate(), data1First, data1Second, data2First, data2Second, data3First, data3Second, data4First, data4Second, "");
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return healthItems.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.dossierdiabetes_item_tv)
            TextView itemTv;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tapped cell's dataIndex chooses which column pair receives firstColum and
        // secondColum.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            String dataIndex = healthItems.get(selectedPosition).getDataIndex();
            String firstColum = data.getStringExtra("firstColum");
            String secondColum = data.getStringExtra("secondColum");
            // Example: dataIndex "2" with 140 and 90 sends data2First "140" and data2Second "90",
            // with the other six left as "".
            data1First = data1Second = data2First = data2Second = data3First = data3Second = data4First = data4Second = "";


            if (dataIndex.equals("1")) {
                data1First = firstColum;
                data1Second = secondColum;
            } else if (dataIndex.equals("2")) {
                data2First = firstColum;
                data2Second = secondColum;
            } else if (dataIndex.equals("3")) {
                data3First = firstColum;
                data3Second = secondColum;
            }


            ((DossierHypertensionActivity) getActivity()).saveMonitorData(healthItems.get(selectedPosition).getId(), "", healthItems.get(selectedPosition).getMonitorDate(), data1First, data1Second, data2First, data2Second, data3First, data3Second, data4First, data4Second, "");


            // Rebuilds the cell's "first/second" value so that rebinding colourises it without a
            // reload.
            healthItems.get(selectedPosition).setDataValue(data.getStringExtra("firstColum") + "/" + data.getStringExtra("secondColum"));


            // Redraws only the edited cell.
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        monitorId = getArguments().getString("monitorId");
        userId = getArguments().getString("userId");
        healthInfoId = getArguments().getString("healthInfoId");

        // Fills indexes and indexLabels with "1" to "299", 299 entries each.
        for (int i = 1; i < 300; i++) {
            indexes.add(String.valueOf(i));
            indexLabels.add(String.valueOf(i));
        }
    }

}
