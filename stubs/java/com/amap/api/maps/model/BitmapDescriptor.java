// Stand-in for AMap 3D map SDK com.amap.api.maps.model.BitmapDescriptor: an icon, here the drawable
// resource it comes from (the stand-in map draws no icons).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
