// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Polygon: an area overlay made by AMap.addPolygon.
package com.amap.api.maps.model;

public final class Polygon {
    private final PolygonOptions options;
    private final Runnable onRemove;

    public Polygon(PolygonOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public final void remove() {
        onRemove.run();
    }
}
