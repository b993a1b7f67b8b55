// Stand-in for the Baidu map SDK's OverlayOptions (not served by any registry): the base type of
// what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
