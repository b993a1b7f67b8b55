/*
 * Plain public fields for one place: an identifier, coordinates, region names, an address and a
 * Baidu LatLng, with no logic.
 */
package com.sylevo.cp365.caibodata;

import com.baidu.mapapi.model.LatLng;

/**
 * 模拟地图返回的数据
 */

public class MapResultData {
    public String uid;
    public double lat;
    public double lon;
    public String name;
    public String province;
    public String city;
    public String district;
    public String address;
    public LatLng location;
}
