/*
 * Background step of the home street-view flow: MapNavigationCallback schedules it with
 * runNetworkIO, run fetches panorama data for the stored point and logs whether street view
 * exists, and the result goes to a StreetViewOpenTask posted to the UI thread.
 */
package com.ralrevel.sjdt.fragment;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.ralrevel.sjdt.data.PanoDataProvider;
import com.ralrevel.wangl.AppExecutors;

public final class HomePanoLookupTask implements Runnable {
    public final HomeFragment fragment;

    public final double longitude;
    public final double latitude;

    public HomePanoLookupTask(HomeFragment fragment, double longitude, double latitude) {
        this.fragment = fragment;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final void run() {
        com.blankj.utilcode.util.LogUtils.d("mLnt = " + longitude + ", mLat = " + latitude);
        // The lookup takes longitude first; a null result would throw at hasStreetPano below.
        BaiduPanoData data = PanoDataProvider.getInstance(fragment.getContext()).getPanoDataByLocation(longitude, latitude);
        if (data.hasStreetPano()) {
            com.blankj.utilcode.util.LogUtils.d("有街景 = " + data.toString());
        } else {
            com.blankj.utilcode.util.LogUtils.d("无街景");
        }
        // The constructor here takes latitude before longitude, the reverse of this task's own
        // constructor.
        AppExecutors.runOnUi(new StreetViewOpenTask(fragment, data, latitude, longitude));
    }
}
