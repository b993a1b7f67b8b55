/*
 * Shows one service point on a Baidu map and offers navigation and a phone call to it. onCreate
 * reads the coordinates, title, address and contact text from intent extras, places a marker and
 * centres the map there. It then starts a reverse geocode whose callback may replace address and
 * set district. jumpToMap later reads those two fields to build a driving-directions request, and
 * the lifecycle overrides keep the MapView and GeoCoder in step with the activity.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

public class MedicallyMapViewActivity extends BaseActivity implements OnGetGeoCoderResultListener {

	@Bind(R.id.bdmapView)
	MapView mapView;
	@Bind(R.id.address_tv)
	TextView addressTv;

	private BaiduMap baiduMap = null;
	private BMapManager mapManager = null;
	GeoCoder geoCoder = null;
	double latitude, longitude;
	String latitudeLongitude = "";
	String addressBottom = "";
	String title = "";
	String mobile = "";
	String address;
	String district;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mapview_medically);
		baiduMap = mapView.getMap();
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30));
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		// The extra is "latitude_longitude", as PointMapOpener builds it; "31.2_121.4" yields
		// latitude 31.2 and longitude 121.4, while a missing extra or one without an underscore
		// throws here.
		latitudeLongitude = getIntent().getStringExtra("p_latitude_longitude");
		longitude = Double.parseDouble((latitudeLongitude.split("_"))[1]);
		latitude = Double.parseDouble((latitudeLongitude.split("_"))[0]);
		title = getIntent().getStringExtra("title");
		address = getIntent().getStringExtra("address");
		addressBottom = getIntent().getStringExtra("addressBottom");
		mobile = getIntent().getStringExtra("mobile");
		// addressBottom is passed as the text to highlight, with colour "#89000000" and size 12,
		// so it can be styled apart from the address line above it.
		addressTv.setText(StringUtil.highlightText(address + "\n" + addressBottom, addressBottom, "#89000000", 12));

		ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
		reverseGeoCodeOption.location(new LatLng(latitude, longitude));

		// The lookup answers asynchronously through onGetReverseGeoCodeResult, registered as the
		// listener above, so onCreate continues without waiting.
		geoCoder.reverseGeoCode(reverseGeoCodeOption);
		getSupportActionBar().setTitle(title);
		baiduMap.addOverlay(
				new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.position_icon_onmap)).flat(true).title(address));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
	}

	/**
	 * Until the reverse geocode returns, address is the intent value and district is null, so
	 * "region" is sent empty. The origin uses the last stored location, which may also be
	 * null. If the client intent cannot be parsed or started, the web directions page opens
	 * instead.
	 */
	@OnClick(R.id.bendimap_btn)
	void jumpToMap() {
		String localLatitude = CaiboSetting.getStringOrNull(MedicallyMapViewActivity.this, "LATITUDE");
		String localLongtitude = CaiboSetting.getStringOrNull(MedicallyMapViewActivity.this, "LONGTITUDE");
		// Percent is escaped first so the %-sequences added for &, # and + are not escaped again;
		// for example "A&B #1" becomes "A%26B %231".
		String destination = address.trim().replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B");
		String region = district == null ? "" : district;

		try {
			// 打开百度地图客户端，从当前位置驾车导航到目标地址
			Intent intent = Intent.getIntentOld("intent://map/direction?" +
					"origin=latlng:" + localLatitude + "," + localLongtitude  + "|name:我的位置" + "&destination="+destination+"&region="+region+"&mode=driving&" +
					"src=yourCompanyName|yourAppName" +
					"#Intent;" +
					"scheme=bdapp;" +
					"package=com.baidu.BaiduMap;" +
					"end");
			startActivity(intent);
		} catch (Exception e) {
			// 这里表示打开百度地图Web，参数与上面客户端类似
			Uri mUri = Uri.parse("http://api.map.baidu.com/direction?" +
					"origin=latlng:"  + localLatitude + "," + localLongtitude  + "|name:我的位置" + "&destination="+destination+"&region="+region+"&mode=driving&" +
					"output=html&" +
					"src=yourCompanyName|yourAppName");
			Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
			startActivity(mIntent);
		}
	}

	@OnClick(R.id.call_btn)
	void CallPhone() {

		// The dialog offers the point's mobile number, taken from the "mobile" extra, and a cancel
		// option.
		Util.showCallDialog(this, "是否拨打电话？", new String[]{mobile, "取消"});

	}

	@Override
	protected void onDestroy() {
		// The MapView is destroyed before the reference is dropped, and the GeoCoder is released
		// before the base teardown runs.
		mapView.onDestroy();
		mapView = null;
		geoCoder.destroy();
		super.onDestroy();
	}

	/**
	 * Forward geocoding is never requested in this activity, so this callback has nothing to
	 * handle.
	 */
	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
		// A null, failed or POI-less result returns early, leaving address and district as they
		// were.
		if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR || reverseGeoCodeResult.getPoiList() == null)
			return;
		address = reverseGeoCodeResult.getAddress();
		district = reverseGeoCodeResult.getAddressDetail().district;
	}

	@Override
	protected void onPause() {
		// MapView needs the activity's pause and resume forwarded to it to suspend and restart its
		// rendering.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
