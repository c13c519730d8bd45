// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Polyline: a line overlay made by AMap.addPolyline.
package com.amap.api.maps.model;

public class Polyline {
    private final PolylineOptions options;
    private final Runnable onRemove;

    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public void remove() {
        onRemove.run();
    }
}
