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
            // GPS and network updates each call deliver on their own, so a listener can get two
            // fixes per interval instead of the SDK's one.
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
        // This only stops updates, so the client can be started again, unlike the SDK, whose
        // client must not be used after onDestroy.
        stopLocation();
    }

    private void deliver(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        com.baidu.mapapi.model.LatLng gcj = com.baidu.mapapi.utils.CoordinateConverter.wgsToGcj(
                new com.baidu.mapapi.model.LatLng(fix.getLatitude(), fix.getLongitude()));
        location.setLatitude(gcj.latitude);
        location.setLongitude(gcj.longitude);
        if (listener != null) listener.onLocationChanged(location);
    }
}
