// Stand-in for AMap 3D map SDK com.amap.api.maps.model.MarkerOptions.
package com.amap.api.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private int infoWindowOffsetX, infoWindowOffsetY;

    public final MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The icon is dropped here, while the AMap SDK keeps it on the options.
     */
    public final MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public final MarkerOptions setInfoWindowOffset(int x, int y) {
        infoWindowOffsetX = x;
        infoWindowOffsetY = y;
        return this;
    }

    public final LatLng getPosition() {
        return position;
    }

    public final int getInfoWindowOffsetX() {
        return infoWindowOffsetX;
    }

    public final int getInfoWindowOffsetY() {
        return infoWindowOffsetY;
    }
}
