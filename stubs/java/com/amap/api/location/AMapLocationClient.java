// Stand-in for AMap location SDK com.amap.api.location.AMapLocationClient: fixes from Android's
// LocationManager (GPS and network providers, every option interval), delivered on the main thread,
// shifted from WGS-84 to GCJ-02 inside China as AMap does. Like the SDK it refuses to be created
// before the privacy prompt was shown and agreed to.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private static boolean privacyShown, privacyAgreed;
    private final LocationManager locationManager;
    private final LocationListener sink = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMapLocationClient: privacy not shown and agreed (updatePrivacyShow/updatePrivacyAgree)");
        }
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        privacyShown = contains && shown;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started) startLocation();
    }

    public void startLocation() {
        stopLocation();
        started = true;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, option.interval, 0, sink, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation(new Location(""));
            error.errorCode = 12;
            error.errorInfo = "no location permission";
            if (listener != null) listener.onLocationChanged(error);
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(sink);
    }

    public void onDestroy() {
        stopLocation();
    }

    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        double lat = fix.getLatitude(), lng = fix.getLongitude();
        if (lng > 72.004 && lng < 137.8347 && lat > 0.8293 && lat < 55.8271) {
            double x = lng - 105, y = lat - 35, pi = Math.PI;
            double dLat = -100 + 2 * x + 3 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                    + (20 * Math.sin(6 * x * pi) + 20 * Math.sin(2 * x * pi)) * 2 / 3
                    + (20 * Math.sin(y * pi) + 40 * Math.sin(y / 3 * pi)) * 2 / 3
                    + (160 * Math.sin(y / 12 * pi) + 320 * Math.sin(y * pi / 30)) * 2 / 3;
            double dLng = 300 + x + 2 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                    + (20 * Math.sin(6 * x * pi) + 20 * Math.sin(2 * x * pi)) * 2 / 3
                    + (20 * Math.sin(x * pi) + 40 * Math.sin(x / 3 * pi)) * 2 / 3
                    + (150 * Math.sin(x / 12 * pi) + 300 * Math.sin(x / 30 * pi)) * 2 / 3;
            // Krasovsky 1940 ellipsoid, as the GCJ-02 offset is defined on it.
            double a = 6378245.0, ee = 0.00669342162296594323, rad = Math.toRadians(lat);
            double magic = 1 - ee * Math.sin(rad) * Math.sin(rad), sqrtMagic = Math.sqrt(magic);
            location.setLatitude(lat + dLat * 180 / (a * (1 - ee) / (magic * sqrtMagic) * pi));
            location.setLongitude(lng + dLng * 180 / (a / sqrtMagic * Math.cos(rad) * pi));
        }
        if (listener != null) listener.onLocationChanged(location);
    }
}
