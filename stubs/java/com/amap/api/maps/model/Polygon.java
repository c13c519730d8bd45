// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Polygon: an area overlay made by AMap.addPolygon.
package com.amap.api.maps.model;

public final class Polygon {
    public final void remove() {
    }
}
