/*
 * Shows a vertical list of carousel entries fetched for the current account's user id. onCreate
 * shows a loading dialog, subscribes to the carousel request, then builds the adapter and layout
 * manager. The response callback closes the dialog, replaces carouselItems and tells the adapter
 * to redraw. The adapter reads carouselItems directly, so this one list is the data shared between
 * the callback and the rows. Each row renders one entry as a single line of text.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomeAppointmentCarouselData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CarouselListActivity extends BaseActivity {
    public static final String TAG = LogUtils.makeLogTag(CarouselListActivity.class);

    CarouselAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * Read once when the activity object is constructed, so this screen keeps the user id it saw
     * at that moment.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    List<HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail> carouselItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carousellist);
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getHomeAppointmentCarousel(userId), new Action1<HomeAppointmentCarouselData>() {
            @Override
            public void call(HomeAppointmentCarouselData data) {
                closeDialog();
                Log.i(TAG, "查询首页抢单轮播接口===================================== " + data.toString());
                // Only a code of "0000" with a non-empty data list replaces the items. An empty or
                // null list leaves the previous entries in place, and any other code shows the
                // server message as a toast.
                if (data.getCode().equals("0000")) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        carouselItems.clear();
                        carouselItems.addAll(data.getData());
                        Log.i(TAG, "" + carouselItems.size());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            // On failure ErrorAction's own handling runs first, then the loading dialog is closed
            // so it does not stay on screen.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.carousel_recyclerview);
        adapter = new CarouselAdapter();
        LinearLayoutManager layoutmanager = new LinearLayoutManager(CarouselListActivity.this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setHasFixedSize(true);
    }

    class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public int getItemCount() {
            return carouselItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            HomeAppointmentCarouselData.HomeAppointmentCarouselDataDetail dataDetail = carouselItems.get(position);

            String scrambleTime = dataDetail.getScrambleTime();

            //取出时：分  " 1：00"
            String[] scrambleArr = new String[0];
            // Takes the part after the first space and keeps at most its first five characters:
            // "day 09:05:30" splits into ["day", "09:05:30"] and gives "09:05". A value without a
            // space, or an empty one, leaves hour empty.
            if (!TextUtils.isEmpty(scrambleTime)) {
                scrambleArr = scrambleTime.split(" ");
            }
            String hour = "";
            if (scrambleArr.length > 1 && !TextUtils.isEmpty(scrambleArr[1])) {
                hour = scrambleArr[1].substring(0, Math.min(5, scrambleArr[1].length()));
            }
            //专业名称
            String profession = dataDetail.getProfessionName();
            //服务者名称
            String serverName = dataDetail.getServerName();

            //等级标识
            String roleName = dataDetail.getRoleName();

            //服务项目
            String serviceName = dataDetail.getService();

            String price = dataDetail.getPrice();

            // Joins hour, server name, "抢到", service and price, then "元预约". Any null getter result
            // prints as "null" in the text.
            viewHolder.tvCarousel.setText(hour + serverName + "抢到" + serviceName + price + "元预约");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(CarouselListActivity.this);
            View itemView = inflater.inflate(R.layout.item_carousel, parent, false);
            return new ViewHolder(itemView);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_carousel)
            TextView tvCarousel;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
