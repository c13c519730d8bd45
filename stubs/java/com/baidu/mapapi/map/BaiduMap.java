// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap: the map state of a MapView (type, camera, zoom
// bounds, location layer, overlays) and its listeners. Every camera change, by the code or by a gesture, reports
// start, change and finish; a change asked for from inside a listener is posted, not run inside it.
package com.baidu.mapapi.map;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final double R = 6378137;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    final Handler handler = new Handler(Looper.getMainLooper());
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12, 0);
    private float maxZoom = 21, minZoom = 4;
    boolean myLocationEnabled;
    private boolean dispatching;
    private MyLocationData locationData;
    /** The overlays on the map, in the order added. */
    public final List<MarkerOptions> overlays = new ArrayList<>();
    private OnMapClickListener clickListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
        view.setBackgroundColor(type == MAP_TYPE_SATELLITE ? 0xFF26321F : type == MAP_TYPE_NORMAL ? 0xFFF5F3F0 : 0xFFFFFFFF);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setIndoorEnable(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        view.invalidate();
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (dispatching) {
            handler.post(() -> animateMapStatus(update));
            return;
        }
        fire(0, 3); // reason 3: a change asked for by the code
        moveTo(update.status, update.zoomBy);
        fire(2, 0);
    }

    /** Applies the set fields of {@code to} (zoom clamped to the bounds, overlook to [-45, 0]) and reports it. */
    void moveTo(MapStatus to, float zoomBy) {
        float zoom = Float.isNaN(to.zoom) ? status.zoom + zoomBy : to.zoom;
        float overlook = Float.isNaN(to.overlook) ? status.overlook : to.overlook;
        status = new MapStatus(to.target != null ? to.target : status.target,
                Math.max(minZoom, Math.min(maxZoom, zoom)), Math.max(-45, Math.min(0, overlook)));
        view.invalidate();
        fire(1, 0);
    }

    /** Tells the status listener of a change: 0 start, 1 change, 2 finish. */
    void fire(int stage, int reason) {
        if (statusListener == null) return;
        dispatching = true;
        try {
            if (stage == 0) {
                statusListener.onMapStatusChangeStart(status);
                statusListener.onMapStatusChangeStart(status, reason);
            } else if (stage == 1) {
                statusListener.onMapStatusChange(status);
            } else {
                statusListener.onMapStatusChangeFinish(status);
            }
        } finally {
            dispatching = false;
        }
    }

    void click(float x, float y) {
        if (clickListener != null) clickListener.onMapClick(fromScreen(x, y));
    }

    /** Metres a pixel at the current zoom: Web Mercator, 1 m a pixel at zoom 18. */
    private double scale() {
        return Math.pow(2, 18 - status.zoom);
    }

    private static double mercatorY(double latitude) {
        return R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    /** The point under pixel (x, y) of the view, whose centre shows the target. */
    LatLng fromScreen(float x, float y) {
        double mx = R * Math.toRadians(status.target.longitude) + (x - view.getWidth() / 2f) * scale();
        double my = mercatorY(status.target.latitude) - (y - view.getHeight() / 2f) * scale();
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(my / R)) - Math.PI / 2), Math.toDegrees(mx / R));
    }

    PointF toScreen(LatLng p) {
        double dx = R * Math.toRadians(p.longitude - status.target.longitude);
        double dy = mercatorY(p.latitude) - mercatorY(status.target.latitude);
        return new PointF((float) (view.getWidth() / 2f + dx / scale()), (float) (view.getHeight() / 2f - dy / scale()));
    }
}
