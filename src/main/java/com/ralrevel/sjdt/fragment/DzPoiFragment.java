/*
 * Shows one place (a PoiBean from the arguments) as a marker on a satellite Baidu map, with zoom,
 * tilt, map-type, navigation and street-view controls. initArguments converts the place's
 * coordinates into the map's system and stores them, and initData then draws the marker and starts
 * a background panorama lookup. panoramaEvent records the lookup result and loads a preview image.
 * Taps on the map or a deep zoom lead through openStreetView or showLoginDialog, depending on the
 * paid and login state. The lifecycle overrides forward pause, resume, save and destroy to the map
 * view and start or stop the orientation sensor, which initData must have created first.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.LoginAccountActivity;
import com.ralrevel.sjdt.activity.WebBdActivity;
import com.ralrevel.sjdt.activity.WebGoogleActivity;
import com.ralrevel.sjdt.base.Application;
import com.ralrevel.sjdt.base.BaseFragment;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.sensor.OrientationSensor;
import com.ralrevel.sjdt.databinding.FragmentDzPoiBinding;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.dialog.MapNavigationDialog;
import com.ralrevel.sjdt.dialog.OptionDialog;
import com.ralrevel.sjdt.event.PanoramaEvent;
import com.ralrevel.sjdt.util.HttpRequester;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.AppExecutors;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.PublicUtil;
import com.ralrevel.xyad.manager.AdController;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DzPoiFragment extends BaseFragment<FragmentDzPoiBinding> implements OrientationSensor.OrientationListener, View.OnClickListener {
    /**
     * Used both as the lower bound when cycling map types and as the second argument of the shared
     * panorama entry calls.
     */
    public static final int zero = 0;
    private BaiduMap baiduMap;
    double latitude;
    double longitude;
    private PoiBean poiBean;
    /**
     * firstLoad lets showPoi set a zoom only once; panoramaAvailable comes from panoramaEvent;
     * tilted is the 3D state; searchWorld comes from the arguments and switches zoom limits and
     * the street-view provider.
     */
    private boolean firstLoad = true, panoramaAvailable, tilted, searchWorld;
    private OrientationSensor orientationSensor;
    private OptionDialog promptDialog;

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        if (getArguments() != null) {
            poiBean = getArguments().getParcelable("poiBean");
            searchWorld = getArguments().getBoolean("isSearchWorld", false);
        }
        // The conversion overwrites the bean's own coordinates, so every later use of poiBean,
        // latitude and longitude sees map-system values.
        if (poiBean != null) {
            //这里创建坐标转换对象
            CoordinateConverter converter = new CoordinateConverter();
            //这里设置要进行转换的坐标系
            converter.from(CoordinateConverter.CoordType.COMMON);
            //这里转换传入要转换的经纬度，使用LatLng
            LatLng baiduLatLng = converter.coord(new LatLng(poiBean.getLatitude(), poiBean.getLongitude())).convert();
            boolean noPosition = poiBean.getLatitude() == 0 || poiBean.getLongitude() == 0;
            poiBean.setLatitude(baiduLatLng.latitude);
            poiBean.setLongitude(baiduLatLng.longitude);
            latitude = poiBean.getLatitude();
            longitude = poiBean.getLongitude();
            // This check sees the values before conversion, which shifts a 0. A position with
            // exactly 0 in either axis still goes on to be shown, after the dialog.
            if (noPosition) {
                new CustomAlertDialog.AlertBuilder(context, "温馨提示", "您抱歉，没有查到该位置的地理信息", "我知道了")
                        .show(false);
            }
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The tip row shows only when AdController allows it.
        binding.tvTip.setVisibility(AdController.isShowTip() ? View.VISIBLE : View.GONE);
        binding.tvTip.setText(com.amap.api.col._3l.m.noticeText(context));
        baiduMap = binding.mapView.getMap();
        binding.backFl.setOnClickListener(this);
        binding.jingongOpenLl.setOnClickListener(this);
        binding.findMyLocationTv.setOnClickListener(this);
        binding.meituChangeRl.setOnClickListener(this);
        binding.navigationView.setOnClickListener(this);
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
        binding.lookMapTv.setOnClickListener(this);
        binding.onPanoramaClick.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (poiBean != null) {
            binding.title.setText(poiBean.getName());
            binding.tvPoiAddress.setText(poiBean.getAddress());
        }
        hideZoomControls();
        // The sensor must exist before onResume or onPause run, because both call it without a
        // null check.
        orientationSensor = new OrientationSensor(getActivity());
        orientationSensor.setOnOrientationListener(this);
        binding.mapView.showZoomControls(false);
        // The map starts in satellite mode; the map-type button cycles down from here.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMapClickListener(mapClickListener);
        // 開啟位置圖徵
        MyLocationConfiguration config = new MyLocationConfiguration(//
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfiguration(config);
        showPoi(poiBean);// 显示位置
        // 看这个位置点是否有可用的全景图
        AppExecutors.runNetworkIO(new PoiPanoLookupTask(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_my_location_tv:// 定最新位置
                if (poiBean != null) {
                    showPoi(poiBean);
                }
                break;
            case R.id.meitu_change_rl:// 切换卫星
                // Takes one off the current type; at zero or below it wraps back to satellite
                // instead of passing an invalid type.
                int type = baiduMap.getMapType();
                type--;
                baiduMap.setMapType(type <= zero ? BaiduMap.MAP_TYPE_SATELLITE : type);
                break;
            case R.id.look_map_tv:// 3D
                // Acts only while the label reads "3D"; flipping tilted switches the overlook
                // between -45 and 0 and keeps the rest of the current status.
                if (binding.lookMapText.getText().toString().equals("3D")) {
                    tilted = !tilted;
                    binding.lookMapIv.setImageResource(tilted ? R.drawable._2d : R.drawable._3d);
                    binding.lookMapText.setTextColor(Color.parseColor(tilted ? "#2F78FF" : "#3c3c3c"));
                    MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(//
                            new MapStatus.Builder(baiduMap.getMapStatus()).overlook(tilted ? -45 : 0).build());
                    baiduMap.animateMapStatus(status);
                }
                break;
            case R.id.back_fl:// 返回
                // Throws if the fragment is no longer attached to an activity.
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.navigation_view:
                MapNavigationDialog navigationDialog = new MapNavigationDialog(context);
                navigationDialog.setPoi(poiBean);
                navigationDialog.show();
                break;
            case R.id.jingong_open_ll:// 街景开关
                // The label names the action the next tap will take, so "关闭" means street view is
                // currently on; a tap inverts the icon, text and colour, and only a tap that turns
                // it on shows the hint toast.
                boolean isOpen = binding.jingongOpenTv.getText().toString().equals("关闭");
                binding.jingongOpenIv.setImageResource(isOpen ? R.mipmap.map_open : R.mipmap.map_close);
                binding.jingongOpenTv.setText(isOpen ? "开启" : "关闭");
                binding.jingongOpenTv.setTextColor(Color.parseColor(isOpen ? "#2F78FF" : "#3c3c3c"));
                if (!isOpen) {
                    // The hint gains a note about missing coverage when the cached
                    // "enable_module_friend_list" flag is true.
                    Toaster.showShort(CacheUtils.getConfigBoolean("enable_module_friend_list", false) ? //
                            "街景已打开，点击地图上任意一点或放到最大即可查看街景，部分地点无街景" : //
                            "街景已打开，点击地图上任意一点或放到最大即可查看街景");
                }
                break;
            case R.id.iv_zoom_in:// 放大
                // Zooms in only while below the map's maximum, so a tap at the limit does nothing;
                // zoom out below mirrors this at the minimum.
                if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                }
                break;
            case R.id.iv_zoom_out:// 缩小
                if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
                    baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                }
                break;
            case R.id.on_panorama_click:// 在线街景
                com.amap.api.col._3l.m.Q(context, zero, this::openPanoramaView);
                break;
        }
    }

    /**
     * @description 隐藏缩放条
     */
    private void hideZoomControls() {
        // Hides the map view's second child only when it is an ImageView or ZoomControls; onResume
        // repeats this.
        View zoom = binding.mapView.getChildAt(1);
        if (zoom != null && //
                (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        binding.mapView.showZoomControls(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent event) {
        // The flag is stored before any view work, so openPanoramaView sees the latest result even
        // when the button stays hidden.
        panoramaAvailable = event.success;
        // Visibility changes only for unpaid, non-world users; otherwise the button keeps whatever
        // state it already had.
        if (!CacheUtils.isPay() && !searchWorld) {
            binding.onPanoramaClick.setVisibility(event.success ? View.VISIBLE : View.GONE);
        }
        if (event.success) {
            ImageView image = binding.onPanoramaClick.findViewById(R.id.image_print_list_iv);
            // The location parameter is written longitude first, then latitude.
            String url = String.format("http://api.map.baidu.com/panorama/v2?ak=%s&width=512&height=256&location=%s,%s&fov=180&mcode=%s;%s", PublicUtil.metadata(context, "com.baidu.lbsapi.API_KEY"), longitude, latitude, PublicUtil.metadata(context, "baidu_mcode"), Application.getInstance().getPackageName());
            // A non-empty event result is appended as a panoid so the preview can name a specific
            // panorama.
            if (!TextUtils.isEmpty(event.result)) {
                url += "&panoid=" + event.result;
            }
            url = HttpRequester.backendUrl(url);
            // Only the first ak value is masked before logging.
            com.blankj.utilcode.util.LogUtils.d("formatUrl = " + url.replaceFirst("ak=[^&]*", "ak=***"));
            // The same image serves as placeholder and error image, so a failed load looks like
            // the loading state.
            Glide.with(activity).load(url).apply(new RequestOptions().placeholder(R.mipmap.eye_fixed_180).error(R.mipmap.eye_fixed_180)//
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(image);
        }
    }

    //在线百度街景
    public void openPanoramaView() {
        // World search is checked first and takes precedence even when a Baidu panorama was found.
        if (searchWorld) {
            String query = com.amap.api.col._3l.m.googleStreetViewUrl(latitude, longitude, null);
            WebGoogleActivity.startGoogleWebPage(context, query, "");
        } else if (panoramaAvailable) {
            WebBdActivity.startBaiduStreetView(getContext(), latitude, longitude, com.amap.api.col._3l.m.isEmpty(poiBean.getName()) ? "" : poiBean.getName());
        } else {
            // Without a found panorama the user is told so and sent to a fixed Beijing page
            // instead.
            Toaster.showLong("该地址现在暂无街景数据，敬请期待。已跳转到北京天安门。");
            WebBdActivity.startBaiduWebPage(getContext(), "https://j.map.baidu.com/74/IlJJ", "北京天安门");
        }
    }

    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Evaluated as zoom > 17 or (searchWorld and zoom > 7.5); for example zoom 18
            // qualifies in any mode, and zoom 8 only during a world search.
            if (mapStatus.zoom > 17 || searchWorld && mapStatus.zoom > 7.5) {
                try {
                    // For paid users the map is snapped back, to 3 for world search or 12
                    // otherwise, and showLoginDialog then prompts; for others a zoom of 20 or more
                    // opens street view at the map centre.
                    if (CacheUtils.isPay()) {
                        if (searchWorld) {
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(3));
                        } else {
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(12));
                        }
                        showLoginDialog(DzPoiFragment.this);
                    } else if (mapStatus.zoom >= 20) {
                        openStreetView(DzPoiFragment.this, //
                                mapStatus.target.latitude, mapStatus.target.longitude);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            // The upper zoom limit is 18 for paid users and 20 otherwise, so the zoom-20
            // street-view branch can only be reached when the user is not paid.
            if (CacheUtils.isPay()) {
                baiduMap.setMaxAndMinZoomLevel(18, 4);
            } else {
                baiduMap.setMaxAndMinZoomLevel(20, 4);
            }
        }
    };

    /**
     * Unauthenticated users get a toast and the login screen; logged-in users get one
     * OptionDialog, created on first need and reused, shown only if not already visible.
     */
    static void showLoginDialog(DzPoiFragment fragment) {
        if (!CacheUtils.isLogin()) {
            Toaster.showShort("请先登录注册账号");
            fragment.startActivity(new Intent(fragment.context, LoginAccountActivity.class));
        } else {
            if (fragment.promptDialog == null) {
                fragment.promptDialog = new OptionDialog(fragment.context, 1);
            }
            if (!fragment.promptDialog.isShowing()) {
                fragment.promptDialog.show();
            }
        }
    }

    /**
     * Does nothing unless the street-view toggle is on; otherwise it shows a loading indicator for
     * one second on the main looper, dismisses it, then passes the tapped coordinates on in a
     * PoiLocationCallback.
     */
    static void openStreetView(DzPoiFragment fragment, double latitude, double longitude) {
        if (fragment.binding.jingongOpenTv.getText().toString().equals("关闭")) {
            fragment.showLoading("", "街景加载中...", true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                fragment.dismissLoading();
                com.amap.api.col._3l.m.Q(fragment.context, zero, new PoiLocationCallback(fragment, latitude, longitude));
            }, 1000);
        }
    }

    /**
     * 百度地图点击事件监听
     */
    private final BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            openStreetView(DzPoiFragment.this, latLng.latitude, latLng.longitude);
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
            openStreetView(DzPoiFragment.this, mapPoi.getPosition().latitude, mapPoi.getPosition().longitude);
        }
    };

    /**
     * 显示主地图
     *
     * @param poiBean 显示主地图 地理位置信息
     */
    public void showPoi(PoiBean poiBean) {
        if (poiBean != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(poiBean.getLatitude(), poiBean.getLongitude()));
            // Only the first call sets a zoom (3 for a world place, 12 otherwise); later calls,
            // such as the locate button, set just the target.
            if (firstLoad) {
                if (poiBean.isWorld()) {
                    builder.zoom(3.0f);
                } else {
                    builder.zoom(12.0f);
                }
                firstLoad = false;
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_geo);
            MarkerOptions option = new MarkerOptions().position(//
                    new LatLng(poiBean.getLatitude(), poiBean.getLongitude())).icon(bitmap);
            // Clearing first leaves a single marker no matter how often showPoi runs.
            baiduMap.clear();
            baiduMap.addOverlay(option);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * 更新定位图标的朝向
     */
    public void updateLocationDirection(float degrees) {
        // Does nothing until the map holds location data; it then copies latitude, longitude and
        // accuracy and replaces only the direction.
        if (baiduMap != null && baiduMap.getLocationData() != null) {
            MyLocationData locationData = new MyLocationData.Builder()//
                    .direction(degrees) // 朝向
                    .latitude(baiduMap.getLocationData().latitude) // 当前定位纬度
                    .longitude(baiduMap.getLocationData().longitude) // 当前定位经度
                    .accuracy(baiduMap.getLocationData().accuracy) // 当前定位精度
                    .build();
            baiduMap.setMyLocationData(locationData);
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dz_poi;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // The map manager is initialised before super.onCreate; any exception, including a
            // null context from requireNonNull, is caught and printed so creation continues.
            new BMapManager(Objects.requireNonNull(getContext()).getApplicationContext())//
                    .init(BaiduPermissionListener.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no further panorama events reach this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (promptDialog != null && promptDialog.isShowing()) {
            promptDialog.dismiss();
        }
        if (binding.mapView != null) {
            binding.mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        // Pause turns the location layer off and stops the sensor; onResume turns both back on, so
        // they only run while the fragment is visible.
        baiduMap.setMyLocationEnabled(false);
        orientationSensor.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        // 这里启用定位
        baiduMap.setMyLocationEnabled(true);
        hideZoomControls();
        orientationSensor.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);//在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，实现地图生命周期管理
    }

}
