// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption: what a LocationClient asks for.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    String coorType = "gcj02";
    boolean openGnss;
    int scanSpan;
    boolean needAddress;

    /** Hight_Accuracy (the only mode) uses the network provider and, with setOpenGnss(true), GPS. */
    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setOpenGnss(boolean open) {
        openGnss = open;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setNeedNewVersionRgc(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }
}
