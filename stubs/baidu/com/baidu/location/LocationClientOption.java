// Stand-in for the Baidu location SDK's LocationClientOption (not served by any registry): what a
// LocationClient asks for. Only the settings that change the fixes are kept (GPS use, mode,
// address, scan span); all fixes are in the one coordinate system of the configured place.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy,
        Device_Sensors
    }

    boolean openGps;
    boolean needAddress;
    LocationMode mode = LocationMode.Hight_Accuracy;
    int scanSpan;

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setLocationMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setCoorType(String type) {
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}
