// Stand-in for the Baidu search SDK's ReverseGeoCodeOption (not served by any registry): the point
// to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng point) {
        location = point;
        return this;
    }
}
