package com.ralrevel.sjdt.data;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;

/**
 * Looks up the Baidu street panorama at a point. It blocks, so call it off the main thread.
 */
public class PanoDataProvider {
    private static PanoDataProvider instance;
    private final PanoramaRequest request;

    private PanoDataProvider(Context context) {
        request = PanoramaRequest.getInstance(context);
    }

    public static synchronized PanoDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new PanoDataProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Never null; hasStreetPano() tells whether a panorama was found.
     */
    public BaiduPanoData getPanoDataByLocation(double longitude, double latitude) {
        return request.getPanoramaInfoByLatLon(longitude, latitude);
    }
}
