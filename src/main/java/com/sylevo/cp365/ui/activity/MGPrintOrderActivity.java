/*
 * Lets the user choose and connect a Bluetooth printer, and leave the order screen only once one
 * is connected. onCreate binds views, points the list and pull-to-refresh at MGBluetoothUtil's
 * discovery, and starts a first search. The subscribed event handler then redraws the list and
 * toggles the spinner as discovery starts and finishes. The adapter shows paired devices followed
 * by found devices, and each row offers connect, pair or disconnect depending on that device's
 * state.
 */
package com.sylevo.cp365.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MGBluetoothPrinterEvent;
import com.sylevo.cp365.util.MGBluetoothUtil;
import com.sylevo.cp365.util.recyclerutil.DividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.Subscribe;

public class MGPrintOrderActivity extends BaseActivity {
    @Bind(R.id.rv_device_list)
    protected RecyclerView rvDeviceList;
    @Bind(R.id.pb_finding)
    protected ProgressBar pbFinding;

    /**
     * Created in onCreate and released in onDestroy; the adapter and every row read device lists
     * and connection state from it.
     */
    protected MGBluetoothUtil bluetoothUtil;
    protected DeviceRecycleViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mgprint_order);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("蓝牙打印机");

        bluetoothUtil = new MGBluetoothUtil(this);
        adapter = new DeviceRecycleViewAdapter();
        DividerDecoration itemDecoration = new DividerDecoration(this);
        itemDecoration.initDefaults();
        rvDeviceList.addItemDecoration(itemDecoration);
        rvDeviceList.setAdapter(adapter);
        rvDeviceList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {

            }
        });
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this));

        // Pulling down restarts discovery; the refresh indicator is closed by the search-finished
        // event (101), not here.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                bluetoothUtil.startDiscovery();
            }
        });

        // Shown before the first search starts, so the spinner is already visible before any
        // search-started event arrives.
        pbFinding.setVisibility(View.VISIBLE);
        bluetoothUtil.startDiscovery();
    }

    @Override
    protected void onDestroy() {
        bluetoothUtil.release();
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(MGBluetoothPrinterEvent event) {
        switch (event.getEventType()) {
            case 1000:
                adapter.notifyDataSetChanged();
                break;
            case 1001:
                adapter.notifyDataSetChanged();
                break;
            case 100://开始查找设备
                pbFinding.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case 101://设备查找完毕
                pbFinding.setVisibility(View.GONE);
                mPtrFrameLayout.refreshComplete();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    protected class DeviceListItemViewHodler extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_device_name)
        protected TextView tvDeviceName;
        @Bind(R.id.bt_connect_or_disconnect)
        protected Button btConnectOrDisconnect;
        @Bind(R.id.pb_connecting)
        protected ProgressBar pbConnecting;

        public DeviceListItemViewHodler(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * A connected device gets a disconnect button ("断开"). Otherwise a bonded device gets "连接"
         * (connect) and an unbonded one gets "配对" (pair). Every bind replaces the listener, so a
         * recycled row never keeps the previous device's action.
         */
        public final void bindDevice(final BluetoothDevice device) {
            tvDeviceName.setText(device.getName());
            if (bluetoothUtil.isConnectedDevice(device)) {
                btConnectOrDisconnect.setText("断开");
                btConnectOrDisconnect.setBackground(getResources().getDrawable(R.drawable.bg_button_disconnect));
                btConnectOrDisconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //断开连接
                        bluetoothUtil.getConnectedPrinter().disconnect();
                        adapter.notifyDataSetChanged();
                    }
                });
            } else {
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    btConnectOrDisconnect.setText("连接");
                } else {
                    btConnectOrDisconnect.setText("配对");
                }
                btConnectOrDisconnect.setBackground(getResources().getDrawable(R.drawable.bg_button_connect));
                btConnectOrDisconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //连接设备
                        boolean ok = bluetoothUtil.new MGBluetoothPrinter(device).isConnected();
                        if (ok)
                            adapter.notifyDataSetChanged();
                        //更新状态
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    protected class DeviceRecycleViewAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // Rows are the paired list followed by the found list, so 2 paired and 3 found devices
            // give 5 rows.
            return bluetoothUtil.getPairedDevices().size() + bluetoothUtil.getFoundDevices().size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DeviceListItemViewHodler hodler = (DeviceListItemViewHodler) holder;
            //超出第一个列表的序号对应第二个列表
            BluetoothDevice device = null;
            // With 2 paired devices, positions 0 and 1 bind paired devices. Position 3 is past
            // index 1, becomes 3 - 2 = 1, and binds found device 1. With no paired devices the
            // bound is -1, so every position maps into the found list.
            if (position > bluetoothUtil.getPairedDevices().size() - 1) {
                position = position - bluetoothUtil.getPairedDevices().size();
                device = (BluetoothDevice) bluetoothUtil.getFoundDevices().get(position);
            } else {
                device = (BluetoothDevice) bluetoothUtil.getPairedDevices().get(position);
            }
            hodler.bindDevice(device);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent without being attached, so the RecyclerView
            // can attach it itself; the holder's constructor binds its child views.
            View v = getLayoutInflater().inflate(R.layout.item_bluetooth_printer, parent, false);
            return new DeviceListItemViewHodler(v);
        }
    }

    @OnClick(R.id.bt_confirm)
    protected void onConfirm() {
        // The screen closes only if a current printer exists and reports connected. Otherwise an
        // alert asks the user to check that the printer is switched on.
        MGBluetoothUtil.MGBluetoothPrinter currentPrinter = bluetoothUtil.getCurrentPrinter();
        if (currentPrinter != null && currentPrinter.isConnected()) {
            finish();
        } else {
            showAlert("打印机无效或未连接，请检查打印机是否开启", "提示");
        }
    }


}
