// Stand-in for the Baidu Panorama SDK's com.baidu.lbsapi.model.BaiduPanoData: the street panorama found at a point
// (empty pid: none).
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final String pid;

    public BaiduPanoData(String pid) {
        this.pid = pid == null ? "" : pid;
    }

    public boolean hasStreetPano() {
        return !pid.isEmpty();
    }

    public String getPid() {
        return pid;
    }

    @Override
    public String toString() {
        return "BaiduPanoData{pid=" + pid + "}";
    }
}
