/*
 * Shows the user's orders in one of two fragments, swapped into a frame below a selector label.
 * onCreate reads the chooseId extra to pick the starting fragment. Tapping the label opens a
 * full-width dropdown listing both order types; choosing one puts its text on the label, swaps the
 * fragment through showFragment and closes the popup. The popup, its list and its adapter are
 * built on the first tap and reused after that. The adapter marks the row whose text equals the
 * label's current text.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.HomeMedicineContractFragment;
import com.sylevo.cp365.ui.fragment.OrderMedicalFragment;

import java.util.ArrayList;
import java.util.List;

//个人中心我的订单
public class PersonalOrderListActivity extends BaseActivity {
    @Bind(R.id.order_content)
    FrameLayout orderContent;
    @Bind(R.id.tv_select_order_type)
    TextView tvSelectOrderType;
    /**
     * Each fragment is created once and kept, so switching back to a type reuses the same
     * instance.
     */
    private OrderMedicalFragment medicalFragment;
    private HomeMedicineContractFragment contractFragment;

    private int orderType = 0;//0 诊疗订单 1 慢病订单
    private View popupView;
    PopupWindow popupWindow;
    private ListView listView;
    ArrayList<String> orderTypes;
    private GroupAdapter adapter;

    /**
     * Position 0 selects the medical fragment and 1 the contract fragment; any other value commits
     * an empty transaction and leaves the frame unchanged.
     */
    final void showFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                //诊疗订单
                if (medicalFragment == null) {
                    medicalFragment = new OrderMedicalFragment();
                }
                fragmentTransaction.replace(R.id.order_content, medicalFragment);
                break;
            case 1:
                //慢病订单
                if (contractFragment == null) {
                    contractFragment = new HomeMedicineContractFragment();
                }
                fragmentTransaction.replace(R.id.order_content, contractFragment);
                // commit only schedules the transaction, so these flags are set before the
                // fragment is attached even though they come after replace.
                contractFragment.hideTitleBar = true;
                contractFragment.contractType = "2";
                break;
        }
        fragmentTransaction.commit();
    }

    @OnClick(R.id.tv_select_order_type)
    public void onClick() {
        // The popup is built on the first tap only; later taps show the same window again.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            popupView = inflater.inflate(R.layout.popwindpw_order_type, null);
            listView = (ListView) popupView.findViewById(R.id.lv_pop);
            orderTypes = new ArrayList<>();
            // List order must match showFragment: the item click passes the row position straight
            // through, so row 0 opens the medical fragment and row 1 the contract fragment.
            orderTypes.add("诊疗订单");
            orderTypes.add("慢病订单");
            adapter = new GroupAdapter(this, orderTypes);
            listView.setAdapter(adapter);
            WindowManager wm = (WindowManager) this
                    .getSystemService(Context.WINDOW_SERVICE);

            int width = wm.getDefaultDisplay().getWidth();
            // Full display width, 100dp high.
            popupWindow = new PopupWindow(popupView, width,
                    dip2px(100));
        }
        popupWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        popupWindow.setOutsideTouchable(true);
        // Setting a background lets a touch outside dismiss the popup on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int offX = 0;
        // Drops the popup 10dp below the label, flush with its left edge.
        int offY = dip2px(10);
        popupWindow.showAsDropDown(tvSelectOrderType, offX, offY);
        // A new listener is set on every tap and replaces the previous one.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvSelectOrderType.setText("" + orderTypes.get(position));
                showFragment(position);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_order_list);
        tvSelectOrderType.bringToFront();
        setActionBarTitleMethod("");
        Intent intent = getIntent();
        // A chooseId of 1 opens the contract fragment; any other value, or a missing extra, falls
        // back to the medical fragment.
        orderType = intent.getIntExtra("chooseId", 0);
        if (orderType == 1) {
            showFragment(1);
        } else {
            showFragment(0);
        }
    }

    class GroupAdapter extends BaseAdapter {
        private Context context;
        private List<String> items;

        public GroupAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's position doubles as its ID.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_order_type, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.titleView.setText("" + items.get(position));
            // Compares against the label's trimmed text, so if the label shows neither type no row
            // is marked.
            if (TextUtils.equals(items.get(position), tvSelectOrderType.getText().toString().trim())) {
                holder.titleView.setTextColor(Color.parseColor("#1CC6A3"));
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setTextColor(Color.parseColor("#222222"));
                holder.checkView.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView titleView;
            ImageView checkView;
            public ViewHolder(View convertView) {
                titleView = (TextView) convertView.findViewById(R.id.tv_order_item);
                checkView = (ImageView) convertView.findViewById(R.id.img_check);
            }

        }
    }
}
