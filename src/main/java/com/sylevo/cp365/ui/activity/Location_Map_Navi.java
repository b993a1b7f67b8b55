package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.network.ErrorAction;

/**
 * Where an order is to be served, from the status dot of the nurse's order detail (extras orderId,
 * origin, fromCancel): loads the order and shows its address on the map screen.
 */
public class Location_Map_Navi extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindObservable(mAppClient.getOrderDetail(getIntent().getStringExtra("orderId"), "1"), data -> {
            Intent intent = new Intent(this, NewMapViewActivity.class);
            intent.putExtra("p_latitude_longitude", data.getData().getP_latitude_longitude());
            intent.putExtra("address", data.getData().getAddress());
            startActivity(intent);
            finish();
        }, new ErrorAction(this));
    }
}
