// Part of the Baidu location stand-in, not an SDK type: the place this machine reports, shared by
// LocationClient (fixes) and GeoCoder (reverse geocoding).
// System property "baidu.location" = "latitude,longitude,city,cityCode,province,district"
// (cityCode is Baidu's city code, which CaiboApp maps through res/raw/citycodelist.json; trailing
// address parts may be left out), or "none" for a device that gets no fix.
// Default: Guiyang, "26.647661,106.630153,贵阳市,146,贵州省,云岩区".
package com.baidu.location;

public final class LocationSetting {
    public final double latitude;
    public final double longitude;
    public final String city;
    public final String cityCode;
    public final String province;
    public final String district;

    private LocationSetting(String[] parts) {
        latitude = Double.parseDouble(parts[0].trim());
        longitude = Double.parseDouble(parts[1].trim());
        city = part(parts, 2);
        cityCode = part(parts, 3);
        province = part(parts, 4);
        district = part(parts, 5);
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i].trim() : "";
    }

    /** The configured place, or null when the property is "none". */
    public static LocationSetting read() {
        String value = System.getProperty("baidu.location", "26.647661,106.630153,贵阳市,146,贵州省,云岩区");
        if ("none".equals(value.trim())) {
            return null;
        }
        return new LocationSetting(value.split(",", -1));
    }
}
