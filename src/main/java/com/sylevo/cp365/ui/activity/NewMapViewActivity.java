/*
 * Shows a location on a map. The launching intent supplies a latitude_longitude string and an
 * address; a marker is placed and centered there, and a reverse geocode request refines the
 * address and district. The button opens driving directions from the saved current position to
 * that address, in the map app or, when that fails, in a web page. The MapView and GeoCoder follow
 * the activity lifecycle through onPause, onResume and onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;

public class NewMapViewActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @Bind(R.id.bdmapView)
    MapView mapView;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.bendimap_btn)
    Button bendiBtn;

    private BaiduMap baiduMap = null;
    private BMapManager mapManager = null;
    GeoCoder geoCoder = null;
    String address,district;
    double longitude,latitude;
    String latitudeLongitude="";


    @OnClick(R.id.map_back_img)
    void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview);
        baiduMap=mapView.getMap();
        // The zoom is set first, and the center is applied after the marker at the end of
        // onCreate.
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30));
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        Intent mIntent = getIntent();
        // Expects "lat_lng"; for example, "31.2_121.5" gives latitude 31.2 and longitude 121.5. A
        // missing extra or a string without "_" throws here and ends onCreate.
        latitudeLongitude=mIntent.getStringExtra("p_latitude_longitude");
        longitude = Double.parseDouble(latitudeLongitude.split("_")[1]);
        latitude = Double.parseDouble(latitudeLongitude.split("_")[0]);
        address=getIntent().getStringExtra("address");
        addressTv.setText(getIntent().getStringExtra("address"));
        ReverseGeoCodeOption reverseGeoCodeOption1=new ReverseGeoCodeOption();
        reverseGeoCodeOption1.location(new LatLng(latitude,longitude));
        // Reverse geocoding runs asynchronously, so address may be replaced in
        // onGetReverseGeoCodeResult after the intent's value is already shown.
        geoCoder.reverseGeoCode(reverseGeoCodeOption1);
        OverlayOptions option = new MarkerOptions()//地图标点
                .position(new LatLng(latitude,longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.position_icon_onmap)).flat(true).title(address);
        baiduMap.addOverlay(option);//地图上加一个标点
        MapStatusUpdate newCenter = MapStatusUpdateFactory.newLatLng(new LatLng(latitude,longitude));
        baiduMap.setMapStatus(newCenter);
    }

    @Override
    protected void onDestroy() {
        // Destroying the map and geocoder releases their resources; nulling the fields lets the
        // checks guard against a repeated call.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }


    /**
     * Only reverse geocoding is requested, so forward results are ignored.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // address and district change only on a successful result with a POI list; otherwise the
        // intent's address stays and district remains null.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR && reverseGeoCodeResult.getPoiList() != null) {
            //获取地址详情
            ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
            address = reverseGeoCodeResult.getAddress();
            district = addressDetail.district;
        }
    }

    @OnClick(R.id.bendimap_btn)
    void jumpToMap(){
     String latitude = CaiboSetting.getStringOrNull(this,"LATITUDE");
        String longitude = CaiboSetting.getStringOrNull(this,"LONGTITUDE");
        // '%' is escaped first so the '%' produced by later escapes is not encoded again; for
        // example, "A&B#1" becomes "A%26B%231".
        String destination = address.trim().replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B");
        // A null district sends an empty region.
        String region = district == null ? "" : district;
        try {
       // This intent URI targets the map app's package. If it cannot be parsed, or no installed
       // activity handles it, the catch opens the same route as a web page in a browser.
       Intent intent=   Intent.getIntentOld("intent://map/direction?origin=latlng:"+latitude+","+longitude+"|name:我的位置&destination="+destination+"&region="+region+"&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent);
        } catch (Exception e) {
            Uri uri = Uri.parse("http://api.map.baidu.com/direction?origin=latlng:"+latitude+","+
                    longitude+"|name:我的位置&destination="+destination+"&region="+region+
                    "&mode=driving&output=html&src=yourCompanyName|yourAppName");

            Intent returnIt =new Intent(Intent.ACTION_VIEW, uri);

            startActivity(returnIt);
        }


    }


    @Override
    protected void onPause() {
        // The MapView is paused and resumed together with the activity.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
