// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (not served by any registry): the
// address of a point. Without a result, the address, its parts and the POI list are null.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    private final String address;
    private final AddressComponent addressDetail;
    private final List<String> poiList;

    ReverseGeoCodeResult(ERRORNO error, String address, AddressComponent addressDetail, List<String> poiList) {
        this.error = error;
        this.address = address;
        this.addressDetail = addressDetail;
        this.poiList = poiList;
    }

    /** Names of the points of interest near the point. */
    public List<String> getPoiList() {
        return poiList;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
