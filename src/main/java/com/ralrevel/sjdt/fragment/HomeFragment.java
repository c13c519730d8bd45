/*
 * Shows a satellite Baidu map with the device's position, gated by GPS and location-permission
 * checks, and opens a street view for a tapped point or a deep zoom. After permission is granted,
 * a LocationClient reports a fix every 60 seconds into handleLocation, which stores the fix in
 * Application.myLocation and CacheConfig and centers the camera on the first fix only. The map
 * click and status-change listeners share the street-view toggle state, which is kept in
 * streetViewText's label. The zoom limits and the zoom-finish actions depend on
 * CacheUtils.isPay(). The map view's lifecycle calls are forwarded from the fragment's own
 * lifecycle methods.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.LoginAccountActivity;
import com.ralrevel.sjdt.activity.SearchDzActivity;
import com.ralrevel.sjdt.base.Application;
import com.ralrevel.sjdt.base.BaseFragment;
import com.ralrevel.sjdt.bean.CacheConfig;
import com.ralrevel.sjdt.databinding.FragmentHomeBinding;
import com.ralrevel.sjdt.dialog.OptionDialog;
import com.ralrevel.sjdt.dialog.CustomAlertDialog.AlertBuilder;
import com.ralrevel.sjdt.dialog.CustomAlertDialog.ButtonListener;
import com.ralrevel.sjdt.event.LocationPermissionEvent;
import com.ralrevel.sjdt.util.PermissionHelper;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.xyad.config.AdConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Whether the map is currently tilted; toggled by the tilt button and mapped to an overlook of
     * -45 (tilted) or 0.
     */
    private boolean tilted;
    private BaiduMap map;
    private LocationClient locationClient;
    private boolean firstLocate = true; // 标记是否第一次定位
    private OptionDialog loadingDialog;
    /**
     * Callback from the last getLocation call, kept so onActivityResult can resume the permission
     * request after the user returns from the GPS settings screen.
     */
    private PermissionHelper.PermissionCallback locationCallback;

    /**
     * Requests location in two stages: if GPS is off (API 23+), it asks the user to enable it and
     * stops; otherwise it asks for permissions, and on a grant it starts location and calls the
     * callback.
     */
    private void getLocation(PermissionHelper.PermissionCallback callback) {
        locationCallback = callback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsEnabled(context)) {
            final AlertBuilder builder = new AlertBuilder(context, "提示", "您的GPS未打开，某些功能不能使用，请打开GPS", "打开");
            builder.setNegativeText("取消");
            builder.setListener(new ButtonListener() {
                @Override
                public void onPositive() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 2002 is matched in onActivityResult, where GPS is checked again
                    // before permissions are requested.
                    startActivityForResult(intent, 2002);
                }

                @Override
                public void onNegative() {

                }
            });
            builder.show(false);
            // Returning here means the callback is not called now; it runs only after the user
            // comes back from settings with GPS on and grants permission.
            return;
        }
        requestLocationPermission(callback);
    }

    /**
     * Does nothing unless the toggle label reads "关闭", which is the label shown while street view
     * is switched on. Otherwise it shows a loading dialog for a fixed 1000 ms on the main looper,
     * then passes the coordinates to m.Q wrapped in a MapNavigationCallback.
     */
    static void showStreetView(HomeFragment fragment, double latitude, double longitude) {
        if (fragment.binding.streetViewText.getText().toString().equals("关闭")){
            fragment.showLoading("", "街景加载中...", true);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                fragment.dismissLoading();
                com.amap.api.col._3l.m.Q(fragment.context, 0, new MapNavigationCallback(fragment, latitude, longitude));
            }, 1000);
        }
    }
    /**
     * Both a plain tap and a POI tap open street view at the touched coordinates, if the
     * street-view toggle is on.
     */
    private final BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng point) {
            showStreetView(HomeFragment.this,point.latitude, point.longitude);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            showStreetView(HomeFragment.this,mapPoi.getPosition().latitude,mapPoi.getPosition().longitude);
        }
    };

    @Override
    protected boolean isImmersive() {
        return true;
    }

    /**
     * Drops fixes where either coordinate is 0.0 or Double.MIN_VALUE, with a toast, so the map
     * never jumps to such a point. For example, latitude 0.0 with any longitude is rejected before
     * any state changes.
     */
    static void handleLocation(HomeFragment fragment, BDLocation location) {
        // 检查用于避免显示默认或错误坐标
        if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0 ||
                location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            // 无效坐标，显示提示
            Toast.makeText(fragment.rootView.getContext(),
                    "无法获取到位置信息，请检查网络或定位是否打开",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The same fix is written to both the in-memory Application.myLocation and the persisted
        // CacheConfig, so moveToSavedLocation and other readers see the latest position.
        Application.myLocation.setLongitude(location.getLongitude());
        Application.myLocation.setLatitude(location.getLatitude());
        Application.myLocation.setName("我的位置");
        Application.myLocation.setCity(location.getCity());
        CacheConfig.setCity(location.getCity());
        CacheConfig.setLatitude(location.getLatitude());
        CacheConfig.setLongitude(location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
        builder.zoom(14);
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .accuracy(location.getRadius())
                .build();
        // The blue location marker is updated on every fix, with accuracy taken from the fix
        // radius.
        fragment.map.setMyLocationData(locData);
        // Only the first valid fix moves the camera, to zoom 14; later fixes (every 60 s) leave
        // the user's panning alone. The flag resets only when a new fragment instance is created.
        if (fragment.firstLocate) {
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
            fragment.map.animateMapStatus(update);
            fragment.firstLocate = false;
        }
    }
    /**
     * Enforces the zoom policy. Each gesture start re-applies the zoom range, and the finish
     * handler reacts once the zoom passes 17.
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            //设置地图级别范围（最大级别, 最小级别）
            if (CacheUtils.isPay()){
                // With isPay true the cap is 18, otherwise 20; the minimum is 4 in both cases.
                map.setMaxAndMinZoomLevel(18f, 4f);
            }else
                map.setMaxAndMinZoomLevel(20f, 4f);
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // With isPay true, any zoom above 17 is animated back to 14 and the login/dialog check
            // runs. With isPay false, street view opens only at 20 or more. For example, zoom 18.5
            // does nothing when isPay is false.
            if (mapStatus.zoom > 17){
                try {
                    if (CacheUtils.isPay()){
                        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));
                        // 未登录则跳转登录，否则显示对话框
                        checkLoginAndShowDialog(HomeFragment.this);
                    }
                    else {
                        if (mapStatus.zoom>=20)
                            showStreetView(HomeFragment.this,mapStatus.target.latitude,mapStatus.target.longitude);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * A logged-out user gets a toast and the login screen. A logged-in user gets a single lazily
     * created OptionDialog, shown only if it is not already visible, so repeated zoom events do
     * not stack dialogs.
     */
    static void checkLoginAndShowDialog(HomeFragment fragment) {
        if(!CacheUtils.isLogin()){
            Toaster.showShort("请先登录注册账号");
            fragment.startActivity(new Intent(fragment.context, LoginAccountActivity.class));
            return;
        }
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new OptionDialog(fragment.context,1);
        }
        if(!fragment.loadingDialog.isShowing())
            fragment.loadingDialog.show();
    }

    /**
     * Checks only the GPS provider; network-based location being enabled does not count.
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        boolean enabledGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (enabledGps) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the caller's callback so that a grant always starts location before the caller's own
     * onGranted runs.
     */
    private void requestLocationPermission(final PermissionHelper.PermissionCallback callback) {
        PermissionHelper.requestPermissions(this, "定位权限，用于显示位置信息",
                PermissionHelper.PERMISSIONS, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startLocation();
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        callback.onDenied();
                    }
                }); //授权成功后继续定位等操作
    }

    @Override
    protected void initListener() {
        binding.mapTypeButton.setOnClickListener(this);
        binding.zoomInButton.setOnClickListener(this);
        binding.zoomOutButton.setOnClickListener(this);
        binding.locationButton.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);

        binding.streetViewButton.setOnClickListener(this);
        binding.tiltButton.setOnClickListener(this);
        try {
            // The street-view tip is shown once per install: the SPUtils flag is set right after
            // the dialog opens. Its text varies with the "enable_module_friend_list" config value.
            if (CacheUtils.isPay() && !SPUtils.getInstance().getBoolean("isShowPanoramaTip")) {
                String tip;
                if (CacheUtils.getConfigBoolean("enable_module_friend_list", false))
                    tip = "点击地图上任意一点或放到最大即可查看街景，部分地点无街景，点击右边关闭按钮关闭该功能";
                else
                    tip = "点击地图上任意一点或放到最大即可查看街景，点击右边关闭按钮关闭该功能";
                AlertBuilder builder = new AlertBuilder(context, "查看街景提示", tip, "我知道了");
                builder.show(false);
                SPUtils.getInstance().put("isShowPanoramaTip", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // The info banner's visibility comes from AdConfig, and its text comes from m.noticeText.
        binding.infoText.setVisibility(AdConfig.shouldShowInfo()?View.VISIBLE:View.GONE);
        binding.infoText.setText(com.amap.api.col._3l.m.noticeText(context));
        map = binding.mapView.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        map.setMyLocationEnabled(true);
        map.setIndoorEnable(false);
        map.setOnMapClickListener(mapClickListener);
        map.setOnMapStatusChangeListener(mapStatusListener);
        // Hides the map view's child at index 1 when it is an ImageView or ZoomControls, alongside
        // showZoomControls(false), so that only the custom zoom buttons remain.
        View zoom = binding.mapView.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        binding.mapView.showZoomControls(false);
        // On the first visit, the user is prompted for GPS and permissions. On later visits,
        // location starts silently only when GPS is on and every permission is already held;
        // nothing is asked.
        if (SPUtils.getInstance().getBoolean("IS_FIRST_IN_MAIN", true)) {
            SPUtils.getInstance().put("IS_FIRST_IN_MAIN", false);
            getLocation(new PermissionHelper.EmptyPermissionCallback());
        }else {
            boolean gpsEnabled = isGpsEnabled(context);
            if (gpsEnabled && PermissionHelper.hasAllPermissions(context, PermissionHelper.PERMISSIONS))
                startLocation();
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    /**
     * Idempotent: an existing client is reused, so repeated calls from permission grants, events
     * or activity results never register a second listener.
     */
    public void startLocation() {
        if (locationClient != null) {
            return;
        }
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");  // 使用百度坐标系，地图SDK需要
        option.setOpenGnss(true);  // 启用GPS定位，提高准确性
        // The interval is 60 000 ms, so after the first fix the marker refreshes once a minute.
        option.setScanSpan(60 * 1000);  // 定位间隔，每60秒一次
        option.setIsNeedAltitude(true);  // 需要海拔信息
        option.setIsNeedAddress(true);  // 需要地址信息
        option.setNeedNewVersionRgc(true);  // 启用新版本地址解析
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);  // 设备方向
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                com.blankj.utilcode.util.LogUtils.d("MainFragment",location.getAddress().address+"");
                handleLocation(HomeFragment.this, location);
            }
        });
        // Fixes arrive in onReceiveLocation, which logs the address and forwards to
        // handleLocation.
        locationClient.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2002 comes back from the GPS settings screen. Permissions are requested with the
        // saved callback only if GPS is now on; code 9001 starts location once every permission is
        // held.
        if (requestCode == 2002){
            if (isGpsEnabled(context))
                requestLocationPermission(locationCallback);
        } else if (requestCode == 9001 && PermissionHelper.hasAllPermissions(context, PermissionHelper.PERMISSIONS)) {
            startLocation();
        }
    }

    @Override
    public void onClick(View view) {
        // Search and find-my-location both go through getLocation, so their actions run only after
        // GPS and permission checks pass.
        switch (view.getId()) {
            case R.id.search_button:
                getLocation(new PermissionHelper.EmptyPermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(context, SearchDzActivity.class));
                    }
                });
                break;
            case R.id.iv_zoom_in://放大地图
                // Zooms only while the current level is strictly below the max (or above the min),
                // so the buttons stop at the limits that mapStatusListener sets.
                if (map.getMaxZoomLevel()>map.getMapStatus().zoom)
                    map.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                break;
            case R.id.iv_zoom_out://缩小地图
                if (map.getMinZoomLevel()<map.getMapStatus().zoom)
                    map.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                break;
            case R.id.meitu_change_rl:
                // Cycles the map type by stepping its value down by one, wrapping to satellite at
                // zero or below. For example, a type value of 1 becomes 0 and wraps to satellite.
                int mapType = map.getMapType() - 1;
                if (mapType <= 0)
                    mapType = BaiduMap.MAP_TYPE_SATELLITE;
                map.setMapType(mapType);
                break;
            case R.id.find_my_location_tv:
                getLocation(new PermissionHelper.EmptyPermissionCallback() {
                    @Override
                    public void onGranted() {
                        moveToSavedLocation();
                    }
                });
                break;
            case R.id.jingong_open_ll:
                // A label of "关闭" means street view is on. A tap flips the label, icon and color,
                // and shows the how-to toast only when turning it on.
                String street = binding.streetViewText.getText().toString();
                boolean open = street.equals("关闭");
                binding.streetViewIcon.setImageResource(open?R.mipmap.map_open:R.mipmap.map_close);
                binding.streetViewText.setText(open?"开启":"关闭");
                binding.streetViewText.setTextColor(Color.parseColor(open?"#2F78FF":"#3c3c3c"));
                if (!open){
                    Toaster.showShort(CacheUtils.getConfigBoolean("enable_module_friend_list", false)?"街景已打开，点击地图上任意一点或放到最大即可查看街景，部分地点无街景":"街景已打开，点击地图上任意一点或放到最大即可查看街景");
                }
                break;
            case R.id.look_map_tv:
                String tiltLabel = binding.tiltText.getText().toString();
                // The tilt toggle works only while its label reads "3D"; this handler never
                // changes the label.
                if (tiltLabel.equals("3D")){
                    tilted = !tilted;
                    binding.tiltIcon.setImageResource(tilted?R.drawable._2d:R.drawable._3d);
                    binding.tiltText.setTextColor(Color.parseColor(tilted?"#2F78FF":"#3c3c3c"));
                    // 设置地图俯视角度
                    MapStatus mapStatus = new MapStatus.Builder(map.getMapStatus()).overlook(tilted?-45:0).build();
                    // The new status is built from the current one, so the target and zoom are
                    // kept and only the overlook changes.
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                    map.animateMapStatus(mapStatusUpdate);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // 停止定位并清理资源
        if (locationClient != null) {
            locationClient.stop();
            // Cleared so that startLocation makes a new client when the view is created again.
            locationClient = null;
        }
        // The location layer is disabled before the map view is destroyed. The cached OptionDialog
        // is dismissed so it does not outlive the view.
        map.setMyLocationEnabled(false);
        binding.mapView.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // MapView has no lifecycle awareness of its own, so pause, resume, destroy and state
        // saving are forwarded here.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();
    }

    //  保存百度地图的状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Delivered on the main thread; it starts location, which does nothing if a client already
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(LocationPermissionEvent e) {
        startLocation();
    }

    public void moveToSavedLocation() {
        // A latitude of 0 is treated as "no fix yet", and the camera stays put; otherwise it
        // centers on the stored position at zoom 14.
        if (Application.myLocation != null && Application.myLocation.getLatitude() != 0) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(Application.myLocation.getLatitude(),Application.myLocation.getLongitude()));
            builder.zoom(14);
            MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
            map.animateMapStatus(update);
        }
    }
}
