/*
 * Runs on the UI thread after PanoFetchRunnable's lookup. If the Baidu data has a street panorama,
 * it opens WebBdActivity at the coordinates. Otherwise it shows a long toast and opens a fixed
 * Baidu web page. panoData must be non-null, because run calls hasStreetPano on it directly.
 */
package com.ralrevel.sjdt.fragment;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.ralrevel.sjdt.activity.WebBdActivity;
import com.ralrevel.sjdt.util.Toaster;

public final class StreetViewRunnable implements Runnable {
    public final BaiduPanoData panoData;
    public final double latitude;
    public final double longitude;
    public final DzPoiFragment fragment;

    public StreetViewRunnable(DzPoiFragment dzPoiFragment, BaiduPanoData baiduPanoData, double latitude, double longitude) {
        this.fragment = dzPoiFragment;
        this.panoData = baiduPanoData;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        if (panoData.hasStreetPano()) {
            // startBaiduStreetView takes latitude before longitude.
            WebBdActivity.startBaiduStreetView(fragment.getContext(),
                    latitude,
                    longitude, "街景地图");
        } else {
            Toaster.showLong("该地址现在暂无街景数据，敬请期待。已跳转到北京天安门。");
            WebBdActivity.startBaiduWebPage(fragment.getContext(),
                    "https://j.map.baidu.com/74/IlJJ", "北京天安门");
        }
    }
}
