/*
 * Looks up panorama data at the DzPoiFragment's current point and reports it through EventBus as a
 * PanoramaEvent, so subscribers learn whether street view exists and get its pid.
 */
package com.ralrevel.sjdt.fragment;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.ralrevel.sjdt.data.PanoDataProvider;
import com.ralrevel.sjdt.event.BaseMessageEvent;
import com.ralrevel.sjdt.event.PanoramaEvent;

class PoiPanoLookupTask implements Runnable {
    final DzPoiFragment fragment;

    PoiPanoLookupTask(DzPoiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Coordinates are read from the fragment when run executes, not captured when the task is
        // built.
        com.blankj.utilcode.util.LogUtils.d("mLnt = " + fragment.longitude + ", mLat = " + fragment.latitude);
        BaiduPanoData data = PanoDataProvider.getInstance(fragment.getContext()).getPanoDataByLocation(fragment.longitude, fragment.latitude);
        if (data.hasStreetPano()) {
            com.blankj.utilcode.util.LogUtils.d("有街景 = " + data.toString());
        } else {
            com.blankj.utilcode.util.LogUtils.d("无街景");
        }
        BaseMessageEvent event = new PanoramaEvent();
        event.success = data.hasStreetPano();
        // The pid is copied even when success is false.
        event.result = data.getPid();
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
