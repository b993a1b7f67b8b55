// Stand-in for the Baidu map SDK's BMapManager (not served by any registry): the map screens only
// declare a field of this type and never set it.
package com.baidu.mapapi;

public class BMapManager {
}
