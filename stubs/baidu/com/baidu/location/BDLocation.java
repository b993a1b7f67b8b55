// Stand-in for the Baidu location SDK's BDLocation (not served by any registry): one fix. A failed
// fix has Double.MIN_VALUE as latitude and longitude, which is how the callers test for it; the
// address parts are null when the fix has no address.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String cityCode;
    private final String province;
    private final String district;

    BDLocation(double latitude, double longitude, String city, String cityCode, String province, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.cityCode = cityCode;
        this.province = province;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }
}
