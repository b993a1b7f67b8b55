// Stand-in for the Baidu map SDK's BaiduMap (not served by any registry): keeps the zoom, the
// centre and the overlays the app sets; nothing is rendered.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private float zoom;
    private LatLng centre;
    private final List<OverlayOptions> overlays = new ArrayList<>();

    public void setMapStatus(MapStatusUpdate update) {
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        if (update.centre != null) {
            centre = update.centre;
        }
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }
}
