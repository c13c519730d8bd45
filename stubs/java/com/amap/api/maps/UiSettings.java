// Stand-in for AMap 3D map SDK com.amap.api.maps.UiSettings: the map's own controls (the stand-in map
// draws none, so these do nothing).
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    public final void setZoomControlsEnabled(boolean enabled) {
    }

    public final void setScaleControlsEnabled(boolean enabled) {
    }

    public final void setLogoBottomMargin(int margin) {
    }
}
