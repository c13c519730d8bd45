/*
 * Once a preceding step reports done, chooses which street view to open for a stored coordinate.
 * Points inside a fixed latitude/longitude box go to PanoFetchRunnable for a Baidu panorama
 * lookup. Any other point opens WebGoogleActivity with a URL built from the same coordinates.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.activity.WebGoogleActivity;
import com.ralrevel.sjdt.util.Callback;
import com.ralrevel.wangl.AppExecutors;

public final class PoiLocationCallback implements Callback {
    public final double latitude;
    public final double longitude;
    public final DzPoiFragment fragment;

    public PoiLocationCallback(DzPoiFragment dzPoiFragment, double latitude, double longitude) {
        this.fragment = dzPoiFragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onDone() {
        // Inside this latitude/longitude box the Baidu street view is used, otherwise the Google page
        if (latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05) {
            // The bounds are inclusive: latitude 39.9 and longitude 116.4 land here, while
            // latitude 48.8 and longitude 2.3 fail the 73.66 longitude floor and take the else
            // branch. PanoFetchRunnable takes longitude first, hence the argument order.
            AppExecutors.runNetworkIO(new PanoFetchRunnable(
                    fragment,
                    longitude,
                    latitude));
        } else {
            WebGoogleActivity.startGoogleWebPage(fragment.context,
                    com.amap.api.col._3l.m.googleStreetViewUrl(latitude, longitude, null), "");
        }
    }
}
