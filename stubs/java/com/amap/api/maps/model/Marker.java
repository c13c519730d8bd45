// Stand-in for AMap 3D map SDK com.amap.api.maps.model.Marker: a point overlay of the map made by
// AMap.addMarker; the map passes in how to show its info window and how to take it off.
package com.amap.api.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final MarkerOptions options;
    private final Consumer<Marker> onShowInfoWindow;
    private final Consumer<Marker> onRemove;

    public Marker(MarkerOptions options, Consumer<Marker> onShowInfoWindow, Consumer<Marker> onRemove) {
        this.options = options;
        this.onShowInfoWindow = onShowInfoWindow;
        this.onRemove = onRemove;
    }

    /** The same LatLng object the options were given. */
    public final LatLng getPosition() {
        return options.getPosition();
    }

    public final MarkerOptions getOptions() {
        return options;
    }

    public final void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public final void showInfoWindow() {
        onShowInfoWindow.accept(this);
    }

    public final void remove() {
        onRemove.accept(this);
    }

    public final void destroy() {
        remove();
    }
}
