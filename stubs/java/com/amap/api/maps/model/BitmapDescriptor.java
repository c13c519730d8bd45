// Stand-in for AMap 3D map SDK com.amap.api.maps.model.BitmapDescriptor: an icon, here holding nothing
// (the stand-in map draws no icons).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
