/*
 * Chooses a street-view source for a point: inside a fixed latitude/longitude box it starts a
 * background Baidu panorama lookup, and outside it opens the Google URL in WebGoogleActivity with
 * an empty title.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.activity.WebGoogleActivity;
import com.ralrevel.sjdt.util.Callback;
import com.ralrevel.wangl.AppExecutors;

public final class MapNavigationCallback implements Callback {
    public final HomeFragment fragment;

    public final double latitude;

    public final double longitude;

    public MapNavigationCallback(HomeFragment fragment, double latitude, double longitude) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onDone() {
        // All four bounds are inclusive; for example (39.9, 116.4) falls inside, while (48.85,
        // 2.35) fails the longitude test and takes the Google branch.
        boolean isMainlandChina = (latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05);
        if (isMainlandChina) {
            AppExecutors.runNetworkIO(new HomePanoLookupTask(fragment, longitude, latitude));
        } else {
            String googleMapUrl = com.amap.api.col._3l.m.googleStreetViewUrl(latitude, longitude, null);
            WebGoogleActivity.startGoogleWebPage(fragment.context, googleMapUrl, "");
        }
    }
}
