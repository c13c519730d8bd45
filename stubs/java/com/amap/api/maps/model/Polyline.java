// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Polyline: a line overlay made by AMap.addPolyline.
package com.amap.api.maps.model;

public class Polyline {
    public void remove() {
    }
}
