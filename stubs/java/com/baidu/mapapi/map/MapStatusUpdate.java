// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapStatusUpdate: a camera change for BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    /** The fields to set (unset ones are kept), and the zoom step added when no zoom is set. */
    final MapStatus status;
    final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }
}
