// Stand-in for AMap location SDK com.amap.api.location.AMapLocation: a fix (GCJ-02 inside China) with
// the SDK's error code (0 = success, 12 = no location permission).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
