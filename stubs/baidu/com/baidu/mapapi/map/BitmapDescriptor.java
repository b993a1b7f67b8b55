// Stand-in for the Baidu map SDK's BitmapDescriptor (not served by any registry): a marker icon,
// named by its drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
