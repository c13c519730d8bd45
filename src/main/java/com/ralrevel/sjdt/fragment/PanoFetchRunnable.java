/*
 * Looks up Baidu panorama data for one coordinate and logs whether a street panorama exists. It
 * then posts a StreetViewRunnable to the UI thread with the result, so the screen change happens
 * there. PoiLocationCallback submits it through AppExecutors.runNetworkIO, which keeps the lookup
 * off the caller's thread.
 */
package com.ralrevel.sjdt.fragment;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.ralrevel.sjdt.data.PanoDataProvider;
import com.ralrevel.wangl.AppExecutors;

public final class PanoFetchRunnable implements Runnable {
    public final double longitude;
    public final double latitude;
    public final DzPoiFragment fragment;

    public PanoFetchRunnable(DzPoiFragment dzPoiFragment, double longitude, double latitude) {
        this.fragment = dzPoiFragment;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final void run() {
        com.blankj.utilcode.util.LogUtils.d("mLnt = " + longitude + ", mLat = " + latitude);
        BaiduPanoData panoData = PanoDataProvider.getInstance(fragment.getContext()).getPanoDataByLocation(longitude, latitude);
        if (panoData.hasStreetPano()) {
            com.blankj.utilcode.util.LogUtils.d("有街景 = " + panoData.toString());
        } else {
            com.blankj.utilcode.util.LogUtils.d("无街景");
        }
        // StreetViewRunnable takes latitude before longitude, the reverse of this class's
        // constructor order.
        AppExecutors.runOnUi(new StreetViewRunnable(fragment, panoData, latitude, longitude));
    }
}
