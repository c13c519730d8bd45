/*
 * Lets the user mark points on an AMap map by tapping the map, a POI or an existing marker, and
 * shows the area of the polygon they form in square metres or km² and in mu. Every tap goes
 * through addMarker, which keeps latLngs and markerList in step, one entry each per point, and
 * redraws a single polygon from the whole point list. Undo pops the last entry from both lists and
 * redraws. initMap must run before initLocation, because initLocation configures the aMap instance
 * that initMap obtains from the MapView.
 */
package com.ralrevel.sjdt.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.amap.api.col._3l.m;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.databinding.ActivityPlanimeteringBinding;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.PublicUtil;
import com.ralrevel.wangl.util.SharePreferenceUtils;
import com.ralrevel.xyad.manager.AdController;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens for map, POI and marker clicks; all three feed the same point list.
 */
public class PlanimeteringActivity extends BaseActivity<ActivityPlanimeteringBinding> implements
        AMap.OnMapClickListener, AMap.OnPOIClickListener, AMap.OnMarkerClickListener{

    private AMap aMap = null;
    private boolean is3D;

    /**
     * Points in tap order; index i matches markerList index i, which is what lets undo remove both
     * the last point and its marker.
     */
    List<LatLng> latLngs = new ArrayList<>();
    /**
     * The one polygon currently on the map; it is replaced, never edited, each time the point list
     * changes.
     */
    Polygon polygon;
    private LatLng lastLatLng;

    List<Marker> markerList = new ArrayList<>();

    /**
     * The marker is drawn before the point is added. The old polygon, drawn from one or more
     * points, is removed; then a new polygon is drawn from the full list.
     */
    private void addMarker(LatLng latLng) {
        // The marker is added even for the first point; with one or two points the polygon drawn
        // below has no real area.
        drawMarker(latLng);
        if(latLngs.size() >= 1){
            if(polygon != null){
                polygon.remove();
            }
        }

        latLngs.add(latLng);
        drawArea();
    }

    /**
     * Builds a fresh polygon from all current points and refreshes both area labels. The caller
     * must already have removed the previous polygon, or two polygons stay on the map.
     */
    private void drawArea(){
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(latLngs);

        polygonOptions.strokeWidth(4)
                .strokeColor(Color.argb(255, 3, 169, 244))
                .fillColor(Color.argb(35, 3, 169, 244));

        polygon = aMap.addPolygon(polygonOptions);

        getPerimeterMeter();

        float areaMsg;

        // AMapUtils.calculateArea returns square metres for the polygon the points enclose.
        areaMsg = AMapUtils.calculateArea(latLngs);

        String msg = "";
        // The label switches to km² only above one million m². For example, 2,500,000 m² shows as
        // 2.5 km², while exactly 1,000,000 m² stays in m².
        if(areaMsg / 1000000 > 1){
            msg = PublicUtil.round((double) areaMsg / 1000000,2) + "km²";
        }else{
            msg = PublicUtil.round(areaMsg,2) + "m²";
        }
        viewBinding.tvArea.setText(msg);
        // 0.0015 converts m² to mu, one mu being about 666.7 m². For example, 2,500,000 m² gives
        // 3750 mu and 500 m² gives 0.75 mu.
        viewBinding.tvMu.setText(PublicUtil.round(areaMsg * 0.0015, 2) + "亩");
    }

    /**
     * Sums the straight-line distances in metres between consecutive points in tap order, and
     * returns 0 for fewer than two points. The edge from the last point back to the first is not
     * added. For example, points A, B, C give |AB| + |BC|.
     */
    private double getPerimeterMeter(){
        if(latLngs.size() <= 1)
            return 0;

        LatLng tmpLatlng = null;
        double perimeter = 0;
        for(int i =0; i<latLngs.size(); i++){
            if(tmpLatlng != null){
                perimeter += AMapUtils.calculateLineDistance(tmpLatlng, latLngs.get(i));
                tmpLatlng = latLngs.get(i);
            }else{
                tmpLatlng = latLngs.get(i);
            }
        }
        return perimeter;
    }

    private void drawMarker(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.point_large1));
        markerOptions.position(latLng);
        markerOptions.setInfoWindowOffset(0, 20);
        // The marker is stored so that lineReturn can destroy it later.
        Marker locationMarker = aMap.addMarker(markerOptions);
        markerList.add(locationMarker);
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_planimetering;
    }

    // 首次定位后移动到当前位置，之后不再跟随居中
    AMap.OnMyLocationChangeListener mAMapLocationListener = location -> {
        // Type 4 is the style set in initLocation. Switching to type 5 on the first fix with
        // non-zero coordinates makes this condition false afterwards, so the camera jumps to the
        // user only once.
        if(location != null
                && viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType() == 4
                && location.getLongitude() != 0 && location.getLatitude() != 0){
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(5);
            viewBinding.mapView.getMap().setMyLocationStyle(myLocationStyle);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("面积测绘");

        // initMap has to come first, because it assigns aMap, which initLocation dereferences.
        initMap(savedInstanceState);
        initLocation();
        initHint();
    }

    @Override
    protected void initView() {
        viewBinding.btnBack.setOnClickListener(new PlanimeteringBackClickListener(this));
        viewBinding.tvNotice.setVisibility(AdController.isAdOpen() ? View.VISIBLE : View.GONE);
        viewBinding.tvNotice.setText(m.noticeText(context));

        viewBinding.btnLocation.setOnClickListener(v -> {
            // A location with zero latitude or longitude is treated as not yet located, the same
            // test the location listener uses.
            if(aMap != null && aMap.getMyLocation() != null && aMap.getMyLocation().getLatitude() != 0 && aMap.getMyLocation().getLongitude() != 0){
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMap.getMyLocation().getLatitude(), aMap.getMyLocation().getLongitude()),15));
            }else{
                Toast.makeText(context, "还未获取到定位", Toast.LENGTH_SHORT).show();
            }
        });

        //撤回
        viewBinding.btnUndo.setOnClickListener(v -> {
            // Guards lineReturn against an empty marker list.
            if(markerList.size() > 0){
                lineReturn();
            }
        });

        //卫视地图
        viewBinding.btnMapType.setOnClickListener(v -> {
            if(aMap.getMapType() == AMap.MAP_TYPE_SATELLITE){
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            }else{
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
            }
        });
        //3D切换
        viewBinding.layout3d.setOnClickListener(v -> {
            is3D = !is3D;
            viewBinding.iv3d.setImageResource(is3D ? R.mipmap.tucenglan : R.mipmap.tuceng);
            viewBinding.tv3d.setTextColor(Color.parseColor(is3D ? "#0F25F1" : "#3c3c3c"));
            // A tilt of 45 degrees gives the 3D view and 0 returns to flat; is3D tracks which one
            // is current.
            CameraUpdate mUpdate = CameraUpdateFactory.changeTilt(is3D ? 45 : 0);
            aMap.animateCamera(mUpdate);
        });
        viewBinding.btnZoomIn.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomIn()));
        viewBinding.btnZoomOut.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomOut()));

        //清除
        viewBinding.btnClear.setOnClickListener(new PlanimeteringClearClickListener(this));
    }

    /**
     * Undo: destroys the newest marker, drops the newest point and redraws the polygon and labels
     * from what remains. Any exception, such as an index error when the lists are empty, is
     * printed and the undo is abandoned.
     */
    private void lineReturn(){
        try{
            Marker marker = markerList.get(markerList.size()-1);
            markerList.remove(markerList.size()-1);
            marker.destroy();
            if(latLngs.size() >= 1){
                if(polygon != null){
                    polygon.remove();
                }
            }

            latLngs.remove(latLngs.size() -1);
            drawArea();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initHint() {
        // The flag defaults to true, so the guide appears until the user confirms it once.
        boolean isFirst = (boolean)  SharePreferenceUtils.get("IS_FIRST_PLANIMETERING" , true);
        if(isFirst){
            CustomAlertDialog.AlertBuilder builder = new CustomAlertDialog.AlertBuilder(context, "使用说明","点击地图上至少三个点形成面积，可连接多点", "确定");
            builder.setListener(new CustomAlertDialog.NoOpButtonListener() {
                @Override
                public void onPositive() {
                    // The flag is cleared only on the positive button, so dismissing the dialog
                    // another way shows it again on the next visit.
                    SharePreferenceUtils.put("IS_FIRST_PLANIMETERING", false);
                }
            });
            builder.show(false);
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
        addMarker(latLng);
    }

    private void initLocation() {
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei_dit));
        // Location updates arrive every 5000 ms. The first one with a usable fix triggers the
        // one-time camera move in mAMapLocationListener.
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(4);
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setOnMapClickListener(this);
        aMap.setOnPOIClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Above zoom 17, when CacheUtils.isPay() is true, the camera is pulled back to
                // zoom 14 and m.Q is called. Exceptions from either are printed and ignored.
                if(cameraPosition.zoom > 17){
                    try{
                        if(CacheUtils.isPay()){
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                            m.Q(context, 1, NoOpConfirmCallback.INSTANCE);
                        }
                    }catch (Exception e){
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
        // MapView.onCreate must receive the saved state before getMap is used.
        viewBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        //设置地图类型
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        // The negative margin, converted from dp to px, moves the map logo down below its default
        // position.
        aMap.getUiSettings().setLogoBottomMargin(PublicUtil.dp2px(context, -25.0f));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        viewBinding.mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        viewBinding.mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，重新绘制加载地图
        viewBinding.mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPOIClick(Poi poi) {
        // Tapping a POI adds its coordinate as a point instead of opening the POI.
        addMarker(poi.getCoordinate());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Tapping an existing marker adds its position again as a new point, so a shape can be
        // closed on an earlier vertex. Returning true marks the click as handled.
        addMarker(marker.getPosition());
        return true;
    }
}
