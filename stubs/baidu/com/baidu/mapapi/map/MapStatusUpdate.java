// Stand-in for the Baidu map SDK's MapStatusUpdate (not served by any registry): a change of zoom
// or of centre, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    final Float zoom;
    final LatLng centre;

    MapStatusUpdate(Float zoom, LatLng centre) {
        this.zoom = zoom;
        this.centre = centre;
    }
}
