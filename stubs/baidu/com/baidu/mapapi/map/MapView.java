// Stand-in for the Baidu map SDK's MapView (not served by any registry): a plain View that holds
// the map state; no tiles are drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    // The lifecycle calls start and stop tile loading in the real view; nothing is loaded here.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
