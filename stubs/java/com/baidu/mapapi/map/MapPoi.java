// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapPoi: a POI of the base map. The stand-in map has no POIs
// of its own, so none is ever reported.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private LatLng position;

    public LatLng getPosition() {
        return position;
    }
}
