/*
 * Lets the user measure a path on an AMap satellite map: each tap on the map, a POI or an existing
 * marker adds a marker, redraws the path and shows the running total distance. addLine, markerLine
 * and lineReturn keep markerList, polylines and lastLatLng in step, and the info window and
 * distance label read that state through getInfowindosText. onCreate must set up the map before
 * location and listeners, because initLocation uses aMap without a null check. A one-time hint
 * dialog, camera and location listeners, and MapView lifecycle forwarding complete the screen.
 */
package com.ralrevel.sjdt.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.amap.api.col._3l.m;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.databinding.ActivityLineBinding;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.PublicUtil;
import com.ralrevel.wangl.util.SharePreferenceUtils;
import com.ralrevel.xyad.manager.AdController;

import java.util.ArrayList;
import java.util.List;

public class LineActivity extends BaseActivity<ActivityLineBinding>
        implements AMap.OnMapClickListener, AMap.OnPOIClickListener, AMap.OnMarkerClickListener {
    /**
     * Taken from the binding's MapView in initMap; every later handler dereferences it without
     * checking, so initMap has to run before anything else touches it.
     */
    private AMap aMap = null;
    /**
     * Position of the newest point; initInfoWindowView builds a window only for the marker whose
     * position is this same object, and lineReturn points it back at the new last marker after an
     * undo.
     */
    LatLng lastLatLng;

    /**
     * Markers in tap order: index 0 is the start point, the last entry is the newest point, and
     * undo always removes the last entry.
     */
    List<Marker> markerList = new ArrayList<>();
    /**
     * Holds one polyline per added point, each drawn through every marker that existed at that
     * moment, so removing only the newest polyline brings back the previous path on undo.
     */
    List<Polyline> polylines = new ArrayList<>();
    /**
     * Toggled by btn3d; true tilts the camera to 45 degrees, false returns it to 0.
     */
    private boolean is3D;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("线路测绘");
        // initMap assigns aMap, which initLocation then uses, so these two calls must stay in this
        // order.
        initMap(savedInstanceState);
        initLocation();
        initHint();
    }

    private void initHint() {
        // The flag defaults to true, and only the positive button stores false, so the hint keeps
        // coming back until the user confirms it.
        if ((boolean) SharePreferenceUtils.get("IS_FIRST_ROUTE_SURVEY", true)) {
            CustomAlertDialog.AlertBuilder builder = new CustomAlertDialog.AlertBuilder(context, "使用说明", "点击地图上任意多点进行测距", "确定");
            builder.setListener(new CustomAlertDialog.NoOpButtonListener() {
                @Override
                public void onPositive() {
                    SharePreferenceUtils.put("IS_FIRST_ROUTE_SURVEY", false);
                }
            });
            builder.show(false);
        }
    }

    private void initLocation() {
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_small));
        myLocationStyle.interval(5000L);
        // Location updates arrive every 5000 ms, and type 4 is the value mAMapLocationListener
        // checks before its one-time recentring.
        myLocationStyle.myLocationType(4);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setOnMapClickListener(this);
        aMap.setOnPOIClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(listener);//添加回退逻辑
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // 放大超过17级时缩回到14级
                if (cameraPosition.zoom > 17.0F) {
                    try {
                        if (CacheUtils.isPay()) {
                            aMap.moveCamera( CameraUpdateFactory.zoomTo(14.0F));
                            m.Q(context, 1, NoOpConfirmCallback.INSTANCE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        viewBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        // The map opens in satellite view, and btnMapType switches between satellite and normal.
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(PublicUtil.dp2px(context, -25.0F));
    }

    @Override
    protected void initView() {
        viewBinding.btnBack.setOnClickListener(new LineBackClickListener(this));
        viewBinding.tvNotice.setVisibility(AdController.isShowAd() ? View.VISIBLE : View.GONE);
        viewBinding.tvNotice.setText(m.noticeText(context));
        viewBinding.tvDistance.setText("0.0m");
        viewBinding.btnLocation.setOnClickListener(v -> {
            // Needs a non-null location with both coordinates non-zero; a latitude or longitude of
            // exactly 0 counts as no fix yet, so a toast is shown instead of moving the camera.
            if (aMap != null && aMap.getMyLocation() != null && aMap.getMyLocation().getLatitude() != 0 && aMap.getMyLocation().getLongitude() != 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()), 15.0F));
            } else {
                Toast.makeText(context, "还未获取到定位", Toast.LENGTH_SHORT).show();
            }
        });
        viewBinding.btnUndo.setOnClickListener(v -> {
            // Undo always targets the newest marker; with an empty list the tap does nothing.
            if (markerList.size() > 0) {
                int index = markerList.size() - 1;
                lineReturn(markerList.get(index));
            }
        });
        viewBinding.btnMapType.setOnClickListener(v -> {
            if (aMap.getMapType() == AMap.MAP_TYPE_SATELLITE) {
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            } else {
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        });
        viewBinding.btn3d.setOnClickListener(v -> {
            is3D = !is3D;
            if (is3D) {
                viewBinding.iv3d.setImageResource(R.drawable.line_3d_selected);
                viewBinding.tv3d.setTextColor(Color.parseColor("#0F25F1"));
            } else {
                viewBinding.iv3d.setImageResource(R.drawable.line_3d_normal);
                viewBinding.tv3d.setTextColor(Color.parseColor("#3c3c3c"));
            }
            aMap.animateCamera(CameraUpdateFactory.changeTilt(is3D ? 45.0F : 0));
        });
        viewBinding.btnZoomIn.setOnClickListener(v -> {
            aMap.moveCamera(CameraUpdateFactory.zoomIn());
        });
        viewBinding.btnZoomOut.setOnClickListener(v -> {
            aMap.moveCamera(CameraUpdateFactory.zoomOut());
        });
        viewBinding.btnClear.setOnClickListener(new LineClearListener(this));
    }

    @Override
    public void onPOIClick(Poi poi) {
        // A POI tap adds a point at the POI's coordinate, in the same way as a plain map tap.
        addLine(poi.getCoordinate());
    }

    /**
     * Adds one point. For taps A, B, C: A gets the start icon; B gets the end icon and A keeps its
     * start icon, because the list held only one marker; when C is added, B switches to the middle
     * icon and C gets the end icon.
     */
    private void addLine(LatLng latLng) {
        lastLatLng = latLng;
        MarkerOptions markerOptions = new MarkerOptions();
        if (markerList.size() == 0) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.line_marker_start));
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.line_marker_end));
        }
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0, 20);
        Marker marker = aMap.addMarker(markerOptions);
        //更换上一个点的图标
        if (markerList.size() > 1) {
            int index = markerList.size() - 1;
            Marker lastM = markerList.get(index);
            lastM.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.line_marker_middle));
        }
        markerList.add(marker);
        // Draws a new polyline through all markers, which is why polylines grows by one for each
        // point.
        markerLine();
        marker.showInfoWindow();
        // The label changes only from the second point onward; with a single point it keeps the
        // "0.0m" set by initView or lineReturn.
        if (markerList.size() > 1) {
            viewBinding.tvDistance.setText(getInfowindosText());
        }
    }

    /**
     * The size check skips drawing when the list is empty; a single marker still yields a
     * one-point polyline, so the two lists stay the same length.
     */
    private void markerLine() {
        if (markerList.size() < 1) {
            return;
        }

        List<LatLng> points = new ArrayList<>();
        for (Marker marker : markerList) {
            points.add(marker.getPosition());
        }
        Polyline polyline = aMap.addPolyline((new PolylineOptions()).addAll(points).width(16).color(Color.argb(255, 14, 101, 231)));
        polylines.add(polyline);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        addLine(latLng);
    }

    /**
     * MapView has to receive each activity lifecycle callback, so the four overrides below forward
     * them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Tapping an existing marker adds a new point at its position, for example closing a loop
        // back at the start; returning true reports the tap as handled.
        addLine(marker.getPosition());
        return true;
    }

    /**
     * Tapping an info window undoes a point: lineReturn removes the last list entry and destroys
     * the tapped marker.
     */
    AMap.OnInfoWindowClickListener listener = marker -> {
        lineReturn(marker);
    };
    AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

        @Override
        public View getInfoWindow(Marker marker) {
            return LineActivity.this.initInfoWindowView(marker);
        }

        /**
         * 监听自定义infowindow窗口的内容事件回调。
         */
        @Override
        public View getInfoContents(Marker marker) {
            return LineActivity.this.initInfoWindowView(marker);
        }
    };

    @NonNull
    private View initInfoWindowView(Marker marker) {
        // Positions are compared by reference with !=; for any other marker this returns null, so
        // no custom view is built.
        if (marker.getPosition() != lastLatLng) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_line_info_window, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(getInfowindosText());
        return view;
    }

    /**
     * Adds the straight-line distances between consecutive markers. For three markers 600 m and
     * 900 m apart the sum is 1500 m, so km is 1.5 and the text is "km"; with one or no markers it
     * returns the start-point label.
     */
    private String getInfowindosText() {
        if (markerList.size() <= 1) {
            return "起点";
        }

        double dis = 0;
        Marker last = null;
        Marker current = null;
        for (int i = 0; i < markerList.size(); i++) {
            if (last == null) {
                last = markerList.get(i);
            } else {
                current = markerList.get(i);
                dis += AMapUtils.calculateLineDistance(last.getPosition(), current.getPosition());
                last = current;
            }
        }
        double km = dis / 1000d;
        // Only totals strictly above 1 km switch units; exactly 1000 m gives km equal to 1 and is
        // still shown in metres.
        if (km > 1) {
            return PublicUtil.round(km, 1) + "km";
        } else {
            return PublicUtil.round(dis, 1) + "m";
        }
    }

    AMap.OnMyLocationChangeListener mAMapLocationListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // Recentres only on the first valid fix: switching the style from type 4 to type 5
            // makes the type check fail on every later update.
            if (location == null) {
                return;
            }
            if (viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType() != 4) {
                return;
            }
            // 如果不设置标志位，此时再拖动地图时，它会不断将地图移动到当前的位置
            if (location.getLongitude() != 0 && location.getLatitude() != 0) {
                MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
                myLocationStyle.myLocationType(5);
                viewBinding.mapView.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(location.getLatitude(), location.getLongitude()), 15));
            }
        }
    };

    /**
     * Removes the last markerList entry and its newest polyline, then refreshes the label and info
     * window. On an empty list, remove(-1) throws, and the catch prints the error.
     */
    private void lineReturn(Marker marker) {
        try {
            markerList.remove(markerList.size() - 1);
            marker.destroy();
            if (this.polylines.size() != 0) {
                Polyline line = this.polylines.get(this.polylines.size() - 1);
                line.remove();
                this.polylines.remove(line);
            }
            // Below two remaining markers there is no segment to measure, so the label goes back
            // to "0.0m".
            String text = markerList.size() > 1 ? getInfowindosText() : "0.0m";
            viewBinding.tvDistance.setText(text);
            if (this.markerList.size() != 0) {
                Marker m_last = this.markerList.get(this.markerList.size() - 1);
                // lastLatLng has to be updated before showInfoWindow, because initInfoWindowView
                // only builds a view for the marker matching it.
                lastLatLng = m_last.getPosition();
                m_last.showInfoWindow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
