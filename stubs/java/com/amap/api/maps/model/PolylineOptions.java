// Stand-in for AMap 3D map SDK com.amap.api.maps.model.PolylineOptions.
package com.amap.api.maps.model;

public final class PolylineOptions {
    /**
     * Setters ignore their arguments; the SDK keeps them.
     */
    public final PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public final PolylineOptions width(float width) {
        return this;
    }

    public final PolylineOptions color(int color) {
        return this;
    }
}
