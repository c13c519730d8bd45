// Stand-in for AMap 3D map SDK com.amap.api.maps.model.MyLocationStyle: how the map shows and follows
// the device position (type 4 = follow and centre, the default; 5 = follow without centring).
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;
    private int type = 4;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }

    public long getInterval() {
        return interval;
    }
}
