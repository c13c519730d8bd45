// Stand-in for AMap 3D map SDK com.amap.api.maps.AMap: the state of one MapView (camera, map type,
// overlays, info window, my-location) with its listeners. Nothing is drawn: positions on the view
// follow Web Mercator around the camera target at the view centre (256 dp tiles). Camera changes are
// applied at once (animateCamera too) and reported to OnCameraChangeListener. With my-location on, an
// AMapLocationClient feeds the device position (GCJ-02) to getMyLocation and OnMyLocationChangeListener.
package com.amap.api.maps;

import android.graphics.PointF;
import android.location.Location;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20, MAX_TILT = 60;

    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnPOIClickListener { void onPOIClick(Poi poi); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMyLocationChangeListener { void onMyLocationChange(Location location); }
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final FrameLayout view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private final List<Marker> markers = new ArrayList<>();
    private Marker infoMarker;
    private View infoView;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private Location myLocation;
    private OnMapClickListener onMapClick;
    private OnPOIClickListener onPoiClick;
    private OnMarkerClickListener onMarkerClick;
    private OnInfoWindowClickListener onInfoWindowClick;
    private OnMyLocationChangeListener onMyLocationChange;
    private OnCameraChangeListener onCameraChange;
    private InfoWindowAdapter infoWindowAdapter;

    AMap(FrameLayout view) {
        this.view = view;
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        CameraPosition c = update.change.apply(camera);
        c = new CameraPosition(c.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, c.zoom)),
                Math.max(0, Math.min(MAX_TILT, c.tilt)));
        if (c.zoom == camera.zoom && c.tilt == camera.tilt && c.target.latitude == camera.target.latitude
                && c.target.longitude == camera.target.longitude) {
            return;
        }
        camera = c;
        placeInfoWindow();
        if (onCameraChange != null) {
            onCameraChange.onCameraChange(c);
            onCameraChange.onCameraChangeFinish(camera);
        }
    }

    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        if (type >= 1 && type <= 5) mapType = type;
    }

    /**
     * Empty in this stub, so the request is ignored; AMap itself shows indoor floor plans when
     * this is on.
     */
    public final void showIndoorMap(boolean show) {
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow, m -> {
            markers.remove(m);
            if (m == infoMarker) hideInfoWindow();
        });
        markers.add(marker);
        return marker;
    }

    /**
     * Polylines and polygons are neither kept nor drawn in this stub, unlike AMap, which draws
     * them; the returned objects are not tied to this map.
     */
    public final Polyline addPolyline(PolylineOptions options) {
        return new Polyline();
    }

    public final Polygon addPolygon(PolygonOptions options) {
        return new Polygon();
    }

    public final void setMyLocationEnabled(boolean enabled) {
        if (!enabled) {
            if (locationClient != null) locationClient.stopLocation();
            return;
        }
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(view.getContext());
                locationClient.setLocationListener(this::onFix);
                locationClient.setLocationOption(new AMapLocationClientOption().setInterval(myLocationStyle.getInterval()));
            }
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Location getMyLocation() {
        return myLocation;
    }

    public final void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (locationClient != null) {
            locationClient.setLocationOption(new AMapLocationClientOption().setInterval(style.getInterval()));
        }
    }

    public final MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChange = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    public final void setOnPOIClickListener(OnPOIClickListener listener) {
        onPoiClick = listener;
    }

    public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChange = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    private void onFix(AMapLocation location) {
        if (location.getErrorCode() != 0) return;
        myLocation = location;
        // Types 1-4 keep the map centred on the device; 0 and 5-7 only show it.
        int type = myLocationStyle.getMyLocationType();
        // Type 1 recentres on every fix in this stub, whereas AMap's LOCATION_TYPE_LOCATE centres
        // only once, and type 3 does not rotate the map here as it does in AMap.
        if (type >= 1 && type <= 4) {
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (onMyLocationChange != null) onMyLocationChange.onMyLocationChange(location);
    }

    /** A tap at (x, y) on the view: the topmost marker within 24 dp, else the map point under it. */
    void tap(float x, float y) {
        float slop = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = toScreen(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= slop) {
                if (onMarkerClick == null || !onMarkerClick.onMarkerClick(marker)) marker.showInfoWindow();
                return;
            }
        }
        hideInfoWindow();
        if (onMapClick != null) onMapClick.onMapClick(fromScreen(x, y));
    }

    private double worldSize() {
        return 256 * view.getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
    }

    private static double mercatorY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private PointF toScreen(LatLng p) {
        double w = worldSize();
        return new PointF((float) ((p.longitude - camera.target.longitude) / 360 * w + view.getWidth() / 2.0),
                (float) ((mercatorY(p.latitude) - mercatorY(camera.target.latitude)) * w + view.getHeight() / 2.0));
    }

    private LatLng fromScreen(float x, float y) {
        double w = worldSize();
        double my = mercatorY(camera.target.latitude) + (y - view.getHeight() / 2.0) / w;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))),
                camera.target.longitude + (x - view.getWidth() / 2.0) / w * 360);
    }

    private void showInfoWindow(Marker marker) {
        hideInfoWindow();
        if (infoWindowAdapter == null) return;
        View v = infoWindowAdapter.getInfoWindow(marker);
        if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        if (v == null) return;
        infoMarker = marker;
        infoView = v;
        v.setOnClickListener(x -> {
            if (onInfoWindowClick != null) onInfoWindowClick.onInfoWindowClick(marker);
        });
        view.addView(v, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    /** The info window sits centred above its marker point, moved by the marker's info-window offset. */
    private void placeInfoWindow() {
        if (infoView == null) return;
        infoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PointF p = toScreen(infoMarker.getPosition());
        MarkerOptions o = infoMarker.getOptions();
        infoView.setTranslationX(p.x - infoView.getMeasuredWidth() / 2f + o.getInfoWindowOffsetX());
        infoView.setTranslationY(p.y - infoView.getMeasuredHeight() + o.getInfoWindowOffsetY());
    }

    private void hideInfoWindow() {
        if (infoView != null) view.removeView(infoView);
        infoView = null;
        infoMarker = null;
    }

    void onSaveInstanceState(android.os.Bundle outState) {
        outState.putDoubleArray("amap_camera", new double[]{camera.target.latitude, camera.target.longitude, camera.zoom, camera.tilt});
    }

    void onCreate(android.os.Bundle savedState) {
        double[] c = savedState == null ? null : savedState.getDoubleArray("amap_camera");
        if (c != null) camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3]);
    }

    void onDestroy() {
        if (locationClient != null) locationClient.onDestroy();
    }
}
