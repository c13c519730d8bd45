/*
 * Lets the user tap a point or POI on a satellite map to see its latitude and longitude, mark it,
 * look up its address, and copy the coordinates plus the address to the clipboard. onCreate sets
 * up the map and then the location handling. Each tap goes through showData, which updates the
 * text fields and the marker, records clickLatLng and starts an asynchronous reverse-geocode in
 * setAddress. The geocode callback fills in the address and builds copyContent only when it
 * answers the latest tap, and the copy button reads copyContent. A usage dialog appears on each
 * visit until its positive button is pressed once.
 */
package com.ralrevel.sjdt.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.col._3l.m;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.databinding.ActivityCoordinatePickingBinding;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.PublicUtil;
import com.ralrevel.wangl.util.SharePreferenceUtils;
import com.ralrevel.xyad.manager.AdController;

/**
 * 经纬度拾取
 */
public class CoordinatePickingActivity extends BaseActivity<ActivityCoordinatePickingBinding> implements AMap.OnMapClickListener, AMap.OnPOIClickListener {
    /**
     * Obtained from mapView in initMap; every method and click handler that touches it assumes
     * initMap has already run.
     */
    private AMap aMap = null;
    /**
     * The single marker for the current pick; showData removes it before adding a new one, so at
     * most one pick marker is on the map.
     */
    private Marker marker;
    /**
     * Position of the latest tap, set before the address lookup starts so the lookup callback can
     * tell whether its answer is stale.
     */
    private LatLng clickLatLng;
    /**
     * Coordinate and address text for the clipboard; it stays null until a reverse-geocode for
     * some tap succeeds, and the copy button checks for that.
     */
    private String copyContent;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coordinate_picking;
    }

    @Override
    protected void initView() {
        viewBinding.adLabel.setVisibility(AdController.isAdEnabled() ? View.VISIBLE : View.GONE);
        viewBinding.adLabel.setText(m.noticeText(context));

        // These handlers read aMap when clicked, not now, so they rely on initMap having set it by
        // then.
        viewBinding.zoomInButton.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomIn()));
        viewBinding.zoomOutButton.setOnClickListener(v -> aMap.moveCamera(CameraUpdateFactory.zoomOut()));
        // Before any address lookup has succeeded, copyContent is null, so the user gets a prompt
        // instead of an empty copy.
        viewBinding.copyButton.setOnClickListener(v -> {
            if (copyContent != null) {
                openCopy(context, copyContent);
            } else {
                Toaster.showShort("请先点击地图获取坐标");
            }
        });
        initHint();
    }

    private void initHint() {
        // The flag defaults to true, so the dialog shows on every visit until onPositive stores
        // false; no other path in the listener clears it.
        if ((boolean) SharePreferenceUtils.get("IS_COORDINATE_PICKING", true)) {
            CustomAlertDialog.AlertBuilder builder = new CustomAlertDialog.AlertBuilder(context, "使用说明", "点击地图上任意点可获取经纬度", "我知道了");
            builder.setListener(new CustomAlertDialog.NoOpButtonListener() {
                @Override
                public void onPositive() {
                    SharePreferenceUtils.put("IS_COORDINATE_PICKING", false);
                }
            });
            builder.show(false);
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // Has to be forwarded before getMap is used; the same state bundle is written back in
        // onSaveInstanceState.
        viewBinding.mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = viewBinding.mapView.getMap();
        }
        UiSettings mUiSettings = aMap.getUiSettings();//实例化UiSettings类
        // A negative margin of 25 dp, converted to pixels for this screen, pushes the logo below
        // its default bottom position.
        mUiSettings.setLogoBottomMargin(PublicUtil.dp2px(context, -25));
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);

    }

    /**
     * Turns on the location layer, hides the built-in zoom and scale controls in favour of the
     * layout's own zoom buttons, and registers the tap, POI, location and camera listeners; it
     * dereferences aMap, so it must run after initMap.
     */
    private void initLocation() {
        //地图定位
        aMap.setMyLocationEnabled(true);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//设置缩放按钮是否显示
        uiSettings.setScaleControlsEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_small));
        //设置连续定位间隔(5秒1次定位)
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(4);//连续定位，定位点依照设备方向旋转，并且会跟随设备移动
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setOnMapClickListener(this);
        aMap.setOnPOIClickListener(this);
        aMap.setOnMyLocationChangeListener(mAMapLocationListener);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                float maxZoom = cameraPosition.zoom;
                // Whenever the zoom passes 17 and CacheUtils.isPay() returns true, the camera is
                // pulled back to level 14 and m.Q is called; for example, pinching to 18 lands at
                // 14, while 17 is left alone. Exceptions from either call are only logged.
                if (maxZoom > 17) {
                    try {
                        if (CacheUtils.isPay()) {
                            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                            m.Q(context, 1, NoOpCancelCallback.INSTANCE);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initMap must come first because initLocation dereferences the aMap that initMap fills.
        initMap(savedInstanceState);
        initLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mapView receives each of these lifecycle calls right after the activity's own super
        // call.
        viewBinding.mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewBinding.mapView.onDestroy();
    }

    /**
     * 定位监听
     */
    AMap.OnMyLocationChangeListener mAMapLocationListener = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            if (location != null) {
                // A fix recenters the camera only while the style type is still 4. The style is
                // then replaced with type 5, so this check fails for later fixes and the camera
                // centres on the user just once, at zoom 15.
                if (viewBinding.mapView.getMap().getMyLocationStyle().getMyLocationType() == 4) {
                    // A fix with either coordinate exactly 0 is skipped, and the next fix is
                    // awaited.
                    if (location.getLongitude() != 0 && location.getLatitude() != 0) {
                        MyLocationStyle style = new MyLocationStyle();
                        style.myLocationType(5);
                        viewBinding.mapView.getMap().setMyLocationStyle(style);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                    }
                }
            }
        }
    };

    @Override
    public void onMapClick(LatLng latLng) {
        // Map taps and POI taps both go through showData; for a POI, its coordinate is used.
        showData(latLng);
    }

    /**
     * Same as the three-argument form, with the success toast shown.
     */
    public static void openCopy(Context context, String content) {
        openCopy(context, content, true);
    }

    public static void openCopy(Context context, String content, boolean isShow) {
        // A null context or null or empty content returns without copying and without any toast.
        if (context == null || TextUtils.isEmpty(content)) return;
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("label", content));
            if (isShow) Toaster.showShort("坐标和地址内容复制成功");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in getting the clipboard or setting the clip is logged and reported with
            // a failure toast.
            Toaster.showShort("复制失败，请重试");
        }
    }

    @Override
    public void onPOIClick(Poi poi) {
        showData(poi.getCoordinate());
    }

    /**
     * Runs on every tap. It shows the converted coordinates at once, replaces the marker, records
     * the tap and starts an address lookup. The address text and copyContent keep the previous
     * tap's values until that lookup succeeds.
     */
    private void showData(LatLng latLng) {
        String latitude = PublicUtil.latLongitudeTransition(latLng.latitude);
        String longitude = PublicUtil.latLongitudeTransition(latLng.longitude);
        viewBinding.latitudeText.setText(latitude);
        viewBinding.longitudeText.setText(longitude);
        if (marker != null) {
            marker.remove();
        }
        marker = null;
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker2));
        options.position(latLng);
        options.setInfoWindowOffset(0, 20);
        marker = aMap.addMarker(options);
        // Must be set before setAddress, since the callback compares its query point with this
        // field to drop answers for earlier taps; for example, after tap A and then tap B, a late
        // answer for A no longer matches B and is ignored.
        clickLatLng = latLng;
        setAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
    }

    private void setAddress(LatLonPoint latLonPoint) {
        try {
            // A new search object and listener is made per tap, and each listener captures its own
            // latLonPoint.
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // Any other code, a null address, or the answer for an earlier tap, leaves the
                    // address text and copyContent unchanged.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && latLonPoint.getLatitude() == clickLatLng.latitude
                            && latLonPoint.getLongitude() == clickLatLng.longitude) {
                        if (result != null && result.getRegeocodeAddress() != null
                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                            //逆地理编码的结果里包含的信息有：
                            // 结构化地址信息，行政区划信息，道路信息，兴趣点信息，交叉路口信息，格式化地址信息
                            String address = result.getRegeocodeAddress().getFormatAddress();
                            viewBinding.addressText.setText(address);
                            // Uses the raw doubles, longitude first: a tap at latitude 39.9,
                            // longitude 116.4 gives "坐标：116.4,39.9", followed by the address line.
                            copyContent = new StringBuilder("坐标：")
                                    .append(clickLatLng.longitude)
                                    .append(",")
                                    .append(clickLatLng.latitude)
                                    .append("\n地址：")
                                    .append(address).toString();
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            // Asks for the address within a radius of 10 around the point, in the AMap coordinate
            // system; getFromLocationAsyn returns at once, and the answer arrives in
            // onRegeocodeSearched.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 10f, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(regeocodeQuery);
        } catch (Exception e) {
            // A failure to build or start the search is only logged, leaving the address and
            // copyContent from the previous tap.
            e.printStackTrace();
        }
    }
}
