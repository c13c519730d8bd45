// Stand-in for AMap 3D map SDK com.amap.api.maps.UiSettings: the map's own controls (the stand-in map
// draws none, so these are only kept).
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControls = true, scaleControls;
    private int logoBottomMargin;

    UiSettings() {
    }

    public final void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public final void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public final void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }
}
