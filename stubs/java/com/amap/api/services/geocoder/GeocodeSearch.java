// Stand-in for AMap search SDK com.amap.api.services.geocoder.GeocodeSearch: reverse geocoding over the
// stand-in's place data set (PlaceData). The formatted address is the smallest region box containing
// the point (province + city + district) followed by the nearest place within 1000 m (the SDK's default
// search range) or within the query radius if larger; outside every region it is empty, as the SDK
// answers for points it has no address for. The result is delivered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

public final class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);
        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        PlaceData.checkPrivacy();
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LatLonPoint p = query.getPoint();
            String[] region = null;
            double regionSize = Double.MAX_VALUE;
            for (String[] r : PlaceData.regions()) {
                double south = Double.parseDouble(r[3]), west = Double.parseDouble(r[4]);
                double north = Double.parseDouble(r[5]), east = Double.parseDouble(r[6]);
                double size = (north - south) * (east - west);
                if (p.getLatitude() >= south && p.getLatitude() <= north && p.getLongitude() >= west
                        && p.getLongitude() <= east && size < regionSize) {
                    region = r;
                    regionSize = size;
                }
            }
            StringBuilder address = new StringBuilder();
            if (region != null) {
                address.append(region[0]).append(region[1]).append(region[2]);
                PoiItem nearest = null;
                float best = Math.max(1000, query.getRadius());
                float[] d = new float[1];
                for (PoiItem poi : PlaceData.pois()) {
                    LatLonPoint q = poi.getLatLonPoint();
                    Location.distanceBetween(p.getLatitude(), p.getLongitude(), q.getLatitude(), q.getLongitude(), d);
                    if (d[0] <= best) {
                        nearest = poi;
                        best = d[0];
                    }
                }
                if (nearest != null) address.append(nearest.getTitle());
            }
            RegeocodeAddress result = new RegeocodeAddress();
            result.setFormatAddress(address.toString());
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, result), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
