// Stand-in for AMap 3D map SDK com.amap.api.maps.model.PolygonOptions.
package com.amap.api.maps.model;

public final class PolygonOptions {
    /**
     * Setters here ignore their arguments, unlike the SDK, which keeps them.
     */
    public final PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public final PolygonOptions strokeWidth(float width) {
        return this;
    }

    public final PolygonOptions strokeColor(int color) {
        return this;
    }

    public final PolygonOptions fillColor(int color) {
        return this;
    }
}
