/*
 * UI-thread end of the home street-view flow: HomePanoLookupTask posts it with the fetched
 * panorama data, and run either opens Baidu street view or shows a toast and a fixed fallback
 * page.
 */
package com.ralrevel.sjdt.fragment;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.ralrevel.sjdt.activity.WebBdActivity;
import com.ralrevel.sjdt.util.Toaster;

public final class StreetViewOpenTask implements Runnable {
    public final HomeFragment fragment;

    public final BaiduPanoData panoData;

    public final double latitude;

    public final double longitude;

    public StreetViewOpenTask(HomeFragment fragment, BaiduPanoData panoData, double latitude, double longitude) {
        this.fragment = fragment;
        this.panoData = panoData;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        // A null panoData throws here.
        if (panoData.hasStreetPano()) {
            // Only hasStreetPano decides the branch; the view opens at the stored latitude and
            // longitude, not at any position read from the panorama data.
            WebBdActivity.startBaiduStreetView(fragment.getContext(), latitude, longitude, "街景地图");
        } else {
            Toaster.showLong("该地址现在暂无街景数据，敬请期待。已跳转到北京天安门。");
            WebBdActivity.startBaiduWebPage(fragment.getContext(), "https://j.map.baidu.com/74/IlJJ", "北京天安门");
        }
    }
}
