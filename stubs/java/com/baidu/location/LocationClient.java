// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient: fixes from Android's LocationManager
// (network provider, and GPS when setOpenGnss(true)), at most one a scan span per provider, handed to the listeners
// on the main thread. With coord type "bd09ll" they are converted WGS-84 -> BD-09LL (other types stay WGS-84); city
// and address come from Android's Geocoder when asked for.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {
    private static boolean privacyAgreed;
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationListener updates = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    public LocationClient(Context context) throws Exception {
        if (!privacyAgreed) throw new Exception("LocationClient: privacy not agreed, call setAgreePrivacy(true) first");
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /** The first fix is the newest last-known one, if any; when no provider can be used, a fix-less location. */
    public void start() {
        if (started) return;
        started = true;
        Location last = null;
        boolean requested = false;
        String[] providers = option.openGnss ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            try {
                manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
                requested = true;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            } catch (RuntimeException e) { // no such provider, or no location permission
            }
        }
        Location first = last;
        if (first != null || !requested) main.post(() -> deliver(first));
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
        main.removeCallbacksAndMessages(null);
    }

    private void deliver(Location fix) {
        if (!started) return;
        BDLocation location;
        if (fix == null) {
            location = new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0, null, null);
        } else {
            LatLng p = new LatLng(fix.getLatitude(), fix.getLongitude());
            if ("bd09ll".equals(option.coorType)) p = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(p).convert();
            String city = null, address = null;
            if (option.needAddress && Geocoder.isPresent()) {
                try {
                    List<android.location.Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        city = found.get(0).getLocality();
                        address = found.get(0).getAddressLine(0);
                    }
                } catch (Exception e) { // no geocoder service: no address
                }
            }
            location = new BDLocation(p.latitude, p.longitude, fix.getAccuracy(), city, address);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(location);
    }
}
