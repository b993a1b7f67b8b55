/*
 * Shows one week of time slots and lets the current account mark each slot of a chosen day online
 * or offline. onCreate requests the week and its slots and builds the seven day headers. Each
 * header tap then reloads that day's slots into the times list. Slot taps, the online/offline rows
 * and the all-day toggles each build a single time or a comma-joined list of times and send it
 * through submitTimeSettings. A successful reply reloads the selected day, so the grid and toggles
 * always reflect the latest server reply. The times, weeks and selectedIndex fields are shared by
 * the adapter, the click handlers and the network callbacks.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.GetDoctorOnlineTime;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.network.ErrorAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

/**
 * 设置在线时间的页面
 */
public class IHSetOnlineTimeActivity extends BaseActivity {
    /**
     * The adapter reads the activity's times list directly, so every change to times must be
     * followed by notifyDataSetChanged.
     */
    IHSetOnlineTimeAdapter adapter;
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.img_online)
    ImageView imgOnline;
    @Bind(R.id.ll_online)
    LinearLayout llOnline;
    @Bind(R.id.img_offline)
    ImageView imgOffline;
    @Bind(R.id.ll_offline)
    LinearLayout llOffline;
    @Bind(R.id.day_online_tv)//全天在线 CheckedTextView
            CheckedTextView tvDayOnline;
    @Bind(R.id.day_offline_tv)//全天离线 CheckedTextView
            CheckedTextView tvDayOffline;

    /**
     * Both lists are cleared and refilled from each getDoctorOnlineTime reply. Index i of weeks
     * lines up with tvDateTitle[i].
     */
    ArrayList<GetDoctorOnlineTime.DataEntity.TimesEntity> times = new ArrayList<>();
    ArrayList<GetDoctorOnlineTime.DataEntity.WeeksEntity> weeks = new ArrayList<>();
    private String userId = "";
    private String statusFlag = "1";

    /**
     * Seven headers, one per weekday position; setupWeekTitles and clickToChangeWeek index this
     * array with the same i they use for weeks.
     */
    @Bind({R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6, R.id.title7})//七天 CheckedTextView
            CheckedTextView[] tvDateTitle;

    /**
     * Sets up the grid and its slot-tap logic before the first request, so the reply can fill a
     * ready adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ih_set_online_time_new);
        ButterKnife.bind(this);
        // The user id is read once here and sent with every load and save request.
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // A three-column vertical grid, so the slots are laid out three per row.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new IHSetOnlineTimeAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.itemClickListener = new OnRecyclerViewItemClickListener() {
            // The index comes from the tag that onBindViewHolder set, so it matches the current
            // times list.
            @Override
            public void onItemClick(int index) {
                //点击item的逻辑
                if (times.get(index).getSetStatus().equals("0")) {//点击过去时间
                    if (times.get(index).getOnlineStatus().equals("1")) {
                        if (!TextUtils.isEmpty(times.get(index).getSnum()) && Integer.parseInt(times.get(index).getSnum()) > 0) {
                            showToast("有人预约，不能取消");
                        }
                    } else {
                        showToast("不能设置过去时间");
                    }
                } else {//点击可设置时间
                    // Flips the tapped slot: offline slots are sent with flag "1" and online slots
                    // with flag "2", using the date of the currently selected header.
                    if (times.get(index).getOnlineStatus().equals("0")) {//时间离线，设为在线
                        submitTimeSettings(times.get(index).getTime(), weeks.get(selectedIndex).getDate(), "1");
                    } else {//时间在线，设为离线
                        submitTimeSettings(times.get(index).getTime(), weeks.get(selectedIndex).getDate(), "2");
                    }
                }
            }
        };

        // The first request sends an empty date, and the reply supplies the week, the slots and
        // the server time that setupWeekTitles uses to find today.
        bindObservable(mAppClient.getDoctorOnlineTime("", userId), new Action1() {
            @Override
            public void call(Object getDoctorOnlineTime) {
                GetDoctorOnlineTime result = (GetDoctorOnlineTime) getDoctorOnlineTime;
                times.clear();
                weeks.clear();
                // Only a "0000" code fills the lists. On any other code both stay empty, and the
                // headers and grid keep their previous state.
                if (result.getCode().equals("0000")) {
                    times.addAll(result.getData().getTimes());
                    weeks.addAll(result.getData().getWeeks());
                    setupWeekTitles(result.getSysTime());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }


    /**
     * SimpleDateFormat is not thread-safe, but these formatters are only used from the activity's
     * callbacks.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM.dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private String currentTime = "";
    /**
     * The header whose day is being edited. Every submit and reload uses weeks.get(selectedIndex).
     */
    int selectedIndex = 0;

    /**
     * Parses the server date, works out today's weekday slot, labels and colours each header, and
     * then loads today's slots. A ParseException is only printed, so the headers are left as they
     * were. This expects weeks to hold no more than seven entries, because each one indexes
     * tvDateTitle.
     */
    public final void setupWeekTitles(String dateString) {
        try {
            Date today = dateFormat.parse(dateString);
            currentTime = timeFormat.format(today);
            Calendar c = Calendar.getInstance();
            c.setTime(today);
            // Maps Calendar weekdays to header slots with Monday first. For example, Monday (2)
            // becomes 0, Saturday (7) becomes 5, and Sunday (1) becomes 6.
            int weekDay = c.get(Calendar.DAY_OF_WEEK);
            int pos = 0;
            if (weekDay == Calendar.SUNDAY) {
                pos = 6;
            } else {
                pos = weekDay - 2;
            }
            todayIndex = pos;
            // Each header reads its weekday name, a newline, and the date reformatted from
            // yyyy-MM-dd to MM.dd. Today's header shows "今天" instead of the weekday name and
            // becomes the selected day.
            for (int i = 0; i < weeks.size(); i++) {
                String weekTitle = weeks.get(i).getWeek();
                String monthDay = monthDayFormat.format(dateFormat.parse(weeks.get(i).getDate()));
                if (todayIndex == i) {
                    selectedIndex = i;
                    weekTitle = "今天";
                }
                // A setStatus of "0" takes priority over being today. Such a header is greyed out
                // and unchecked, even if it is today's.
                if (weeks.get(i).getSetStatus().equals("0")) {
                    tvDateTitle[i].setTextColor(getResources().getColor(R.color.text_153));
                    tvDateTitle[i].setChecked(false);
                } else if (todayIndex == i) {
                    tvDateTitle[i].setChecked(true);
                    tvDateTitle[i].setTextColor(getResources().getColor(R.color.text_all_green));
                } else {
                    tvDateTitle[i].setTextColor(getResources().getColor(R.color.text_34));
                    tvDateTitle[i].setChecked(false);
                }
                tvDateTitle[i].setText(weekTitle + "\n" + monthDay);
            }

            // This reload also replaces weeks from the reply for today's date.
            loadDayTimes(todayIndex);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The default is used only until setupWeekTitles overwrites it from the server date.
     */
    int todayIndex = 2;

    /**
     * 获取某一天的具体时间
     */
    private void loadDayTimes(final int index) {
        // Requests one day's slots by the date of weeks[index], replaces both lists, refreshes the
        // grid, and sets the all-day toggles. The request reads weeks.get(index) before the reply
        // clears the list, so index must be valid at call time.
        bindObservable(mAppClient.getDoctorOnlineTime(weeks.get(index).getDate(), userId), new Action1() {
            @Override
            public void call(Object getDoctorOnlineTime) {
                GetDoctorOnlineTime result = (GetDoctorOnlineTime) getDoctorOnlineTime;
                times.clear();
                weeks.clear();
                if (result.getCode().equals("0000")) {
                    times.addAll(result.getData().getTimes());
                    weeks.addAll(result.getData().getWeeks());
                    adapter.notifyDataSetChanged();
                    boolean allOffline = true;
                    boolean allOnline = true;
                    // Only settable slots (setStatus "1") count. One online slot clears
                    // allOffline, and one offline slot clears allOnline. With no settable slots,
                    // both stay true and both toggles show as checked.
                    for (GetDoctorOnlineTime.DataEntity.TimesEntity time : times) {
                        if (time.getSetStatus().equals("1")) {
                            if (time.getOnlineStatus().equals("1")) {
                                allOffline = false;
                            } else {
                                allOnline = false;
                            }
                        }
                    }
                    // Both toggle blocks set the same two icons, and the allOnline block runs
                    // second, so its result decides the final icons. For example, with one online
                    // and one offline slot, both flags are false: both toggles end up unchecked,
                    // the offline icon shows and the online icon is hidden.
                    if (allOffline) {
                        tvDayOffline.setChecked(true);
                        imgOffline.setVisibility(View.VISIBLE);
                        imgOnline.setVisibility(View.GONE);
                    } else {
                        tvDayOffline.setChecked(false);
                        imgOffline.setVisibility(View.GONE);
                        imgOnline.setVisibility(View.VISIBLE);
                    }
                    if (allOnline) {
                        tvDayOnline.setChecked(true);
                        imgOffline.setVisibility(View.GONE);
                        imgOnline.setVisibility(View.VISIBLE);
                    } else {
                        tvDayOnline.setChecked(false);
                        imgOffline.setVisibility(View.VISIBLE);
                        imgOnline.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    /**
     * Sends one time or a comma-joined list of times for dateStr. Callers pass flag "1" to set
     * online and "2` to set offline. Any code other than "0000" leaves the screen unchanged.
     */
    public final void submitTimeSettings(String times, String dateStr, String flag) {
        bindObservable(mAppClient.setDoctorOnlineTime(times, dateStr, userId
                , flag), new Action1<Object>() {
            @Override
            public void call(Object baseData) {
                if (((BaseData) baseData).getCode().equals("0000")) {
                    // Reloads the selected day, not the day the request named. Both are the same
                    // as long as selectedIndex has not changed while the request was in flight.
                    loadDayTimes(selectedIndex);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    @OnClick({R.id.title1, R.id.title2, R.id.title3, R.id.title4, R.id.title5, R.id.title6, R.id.title7})
    public void clickToChangeWeek(View view) {
        // Ignores taps until the week has loaded at least seven entries, because the loop below
        // reads weeks.get(i) for every header.
        if (weeks.size() < tvDateTitle.length) {
            return;
        }
        // The tapped header becomes checked and green and its day is loaded, unless its setStatus
        // is "0", in which case only a toast is shown. Every other header is unchecked and
        // recoloured grey or dark according to its setStatus.
        for (int i = 0; i < tvDateTitle.length; i++) {
            if (view.equals(tvDateTitle[i])) {
                if (weeks.get(i).getSetStatus().equals("0")) {
                    showToast("不能设置过去时间");
                } else {
                    tvDateTitle[i].setChecked(true);
                    selectedIndex = i;
                    tvDateTitle[i].setTextColor(getResources().getColor(R.color.text_all_green));
                    loadDayTimes(i);
                }
            } else {
                tvDateTitle[i].setChecked(false);
                if (weeks.get(i).getSetStatus().equals("0")) {
                    tvDateTitle[i].setTextColor(getResources().getColor(R.color.text_153));
                } else {
                    tvDateTitle[i].setTextColor(getResources().getColor(R.color.text_34));
                }
            }
        }
    }

    /**
     * Opens the rules screen without passing any extras.
     */
    @OnClick(R.id.doctor_online_rule_ll)
    public void clickToOnlineRule(){
        Intent intent = new Intent(IHSetOnlineTimeActivity.this, IHDoctorOnlineRuleActivity.class);
        startActivity(intent);
    }

    /**
     * Sends nothing: changes were already submitted as each slot or toggle was tapped, so this
     * only confirms and closes the screen.
     */
    @OnClick(R.id.set_online_time_btn)
    public void setOnlineTime() {
        showToast("设置成功");
        finish();
    }

    /**
     * The adapter is the one click listener for every item view and turns a tap into an index for
     * itemClickListener.
     */
    class IHSetOnlineTimeAdapter extends android.support.v7.widget.RecyclerView.Adapter<RecyclerView.ViewHolder>
            implements android.view.View.OnClickListener {

        public OnRecyclerViewItemClickListener itemClickListener = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.ih_select_time_item, parent, false);
            // All item views share this adapter as their listener, and the adapter resolves the
            // tapped position from the view's tag.
            view.setOnClickListener(this);
            RecyclerView.ViewHolder holder = new IHSetOnlineTimeHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IHSetOnlineTimeHolder viewHolder = (IHSetOnlineTimeHolder) holder;
            // Greyed slots have setStatus "0". Settable slots are drawn as checked when online
            // ("1") and outlined when offline ("0").
            viewHolder.tvTime.setText(times.get(position).getTime());
            if (times.get(position).getSetStatus().equals("0")) {
                viewHolder.tvTime.setBackgroundResource(R.drawable.select_inquiry_time_grey_bg);
                viewHolder.tvTime.setTextColor(getResources().getColor(R.color.text_188));
            } else {
                if (times.get(position).getOnlineStatus().equals("1")) {
                    viewHolder.tvTime.setBackgroundResource(R.drawable.icon_set_time_item_checked);
                    viewHolder.tvTime.setTextColor(getResources().getColor(R.color.text_34));
                } else if (times.get(position).getOnlineStatus().equals("0")) {
                    viewHolder.tvTime.setBackgroundResource(R.drawable.select_inquiry_time_grey_kuang);
                    viewHolder.tvTime.setTextColor(getResources().getColor(R.color.text_34));
                }
            }
            // The position is re-tagged on every bind, so a recycled view reports its current
            // position when tapped.
            viewHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return times.size();
        }

        /**
         * 接口回调实现
         */
        @Override
        public void onClick(View view) {
            // Taps that arrive before onCreate assigns the listener are dropped.
            if (itemClickListener != null) {
                itemClickListener.onItemClick((Integer) view.getTag());
            }
        }
    }

    /**
     * The holder's ButterKnife.bind call uses the holder ViewBinder to fill tvTime.
     */
    class IHSetOnlineTimeHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.time_tv)
        TextView tvTime;

        public IHSetOnlineTimeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each row sends every settable slot that would change in one request. The online row collects
     * settable offline slots and sends flag "1"; the offline row collects settable online slots
     * and sends flag "2". For example, with settable slots 09:00 offline, 10:00 online and 11:00
     * offline, the online row sends "09:00,11:00". Nothing is sent if times is empty or no slot
     * qualifies.
     */
    @OnClick({R.id.ll_online, R.id.ll_offline})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_online:
                StringBuffer buffer1 = new StringBuffer();
                if (times.size() > 0) {
                    for (int i = 0; i < times.size(); i++) {
                        if (times.get(i).getSetStatus().equals("1") && times.get(i).getOnlineStatus().equals("0")) {
                            buffer1.append(times.get(i).getTime() + ",");
                        }
                    }
                    // Every append ends in a comma, so dropping the last character gives the
                    // comma-joined list the server expects.
                    if (buffer1.length() > 0 && buffer1.toString().endsWith(",")) {
                        submitTimeSettings(buffer1.substring(0, buffer1.length() - 1), weeks.get(selectedIndex).getDate(), "1");
                    }
                }
                break;
            case R.id.ll_offline:
                StringBuffer buffer2 = new StringBuffer();
                if (times.size() > 0) {
                    for (int i = 0; i < times.size(); i++) {
                        if (times.get(i).getSetStatus().equals("1") && times.get(i).getOnlineStatus().equals("1")) {
                            buffer2.append(times.get(i).getTime() + ",");
                        }
                    }

                    if (buffer2.length() > 0 && buffer2.toString().endsWith(",")) {
                        submitTimeSettings(buffer2.substring(0, buffer2.length() - 1), weeks.get(selectedIndex).getDate(), "2");
                    }
                }
                break;
        }
    }

    /**
     * Lets the adapter report taps by index without knowing the slot logic that lives in onCreate.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Makes the same selection as the online row in onClick: settable offline slots, sent together
     * with flag "1".
     */
    @OnClick(R.id.day_online_tv)
    public void setAllDayOnline() {
        StringBuffer buffer = new StringBuffer();
        if (times.size() > 0) {
            for (int i = 0; i < times.size(); i++) {
                if (times.get(i).getSetStatus().equals("1") && times.get(i).getOnlineStatus().equals("0")) {
                    buffer.append(times.get(i).getTime() + ",");
                }
            }

            if (buffer.length() > 0 && buffer.toString().endsWith(",")) {
                submitTimeSettings(buffer.substring(0, buffer.length() - 1), weeks.get(selectedIndex).getDate(), "1");
            }
        }
    }

    /**
     * Makes the same selection as the offline row in onClick: settable online slots, sent together
     * with flag "2".
     */
    @OnClick(R.id.day_offline_tv)
    public void setAllDayOffline() {
        StringBuffer buffer = new StringBuffer();
        if (times.size() > 0) {
            for (int i = 0; i < times.size(); i++) {
                if (times.get(i).getSetStatus().equals("1") && times.get(i).getOnlineStatus().equals("1")) {
                    buffer.append(times.get(i).getTime() + ",");
                }
            }

            if (buffer.length() > 0 && buffer.toString().endsWith(",")) {
                submitTimeSettings(buffer.substring(0, buffer.length() - 1), weeks.get(selectedIndex).getDate(), "2");
            }
        }
    }
}
