/*
 * Shows a satellite map with the device location, a compass dial and live magnetometer readings.
 * onCreate runs initMap, which passes the saved state to the MapView and configures map, before
 * initLocation, which needs that map to set the location style and start an AMapLocationClient.
 * initView wires the location button and builds the CompassSensor and SensorManager. onResume and
 * onPause forward to the MapView and start or stop both the compass and the magnetic-field
 * listener, while onSaveInstanceState and onDestroy forward to the MapView. Accepted fixes are
 * kept in latLng, which the first fix and the location button use to centre the camera.
 */
package com.ralrevel.sjdt.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.amap.api.col._3l.m;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityCompass1Binding;
import com.ralrevel.sjdt.util.CompassSensor;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.PublicUtil;
import com.ralrevel.xyad.manager.AdController;

public class CompassActivity1 extends BaseActivity<ActivityCompass1Binding> {

    private CompassSensor compassUtil;
    private float lastDegree;
    private AMap map;
    /**
     * Cleared by the first accepted fix, so the camera is centred and the location style is
     * replaced only once.
     */
    private boolean isFirstLocation = true;
    /**
     * Stays null until a fix passes the checks in onLocationReceived, so requestLoc does nothing
     * before then.
     */
    private LatLng latLng;// 当前的位置
    private AMapLocationClient mlocationClient;

    private CompassSensor.OrientationListener getCompassListener() {
        return new CompassAzimuthListener(this);
    }

    private void initCompass() {
        compassUtil = new CompassSensor(context);
        compassUtil.setListener(getCompassListener());
        // Assigned only here, so registerSensor and unregisterSensor do nothing if they run before
        // initView.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void initLocation() {
        // A client already exists, so a second call neither restyles the map nor starts another
        // client.
        if (mlocationClient != null) {
            return;
        }
        map.setMyLocationEnabled(true);
        map.showIndoorMap(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point));
        // The location dot uses a 5000 ms style interval, while the client below asks for a fix
        // every 30000 ms.
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(4);
        map.setMyLocationStyle(myLocationStyle);
        // 初始化定位
        try {
            mlocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            // No client, e.g. before the privacy consent: the screen runs without location fixes.
            return;
        }
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(mAMapLocationListener);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(30000);
        mLocationOption.setSensorEnable(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private void initMap(Bundle savedInstanceState) {
        viewBinding.tipText.setVisibility(AdController.isLabelVisible() ? View.VISIBLE : View.GONE);
        viewBinding.tipText.setText(m.noticeText(context));
        viewBinding.mapView.onCreate(savedInstanceState);// 此方法必须重写
        // 获取地图对象
        if (map == null) {
            // The map object is fetched once; later calls reuse it.
            map = viewBinding.mapView.getMap();
        }
        // 设置卫星地图
        map.setMapType(AMap.MAP_TYPE_SATELLITE);
        // 是否显示地图中放大缩小按钮
        map.getUiSettings().setZoomControlsEnabled(false);
        // 是否显示地图中的比例尺
        map.getUiSettings().setScaleControlsEnabled(false);
        map.getUiSettings().setLogoBottomMargin(PublicUtil.dp2px(context, -25));// 隐藏logo
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                float zoom = cameraPosition.zoom;
                // Above zoom 17, and only when CacheUtils.isPay() returns true, the camera is
                // moved back to zoom 14 and m.Q is called; any exception is printed and swallowed.
                // The move to 14 fires this callback again, but that zoom is below the threshold,
                // so it does not repeat.
                if (zoom > 17f) {
                    try {
                        if (CacheUtils.isPay()) {
                            map.moveCamera(CameraUpdateFactory.zoomTo(14));
                            m.Q(context, 1, NoOpDialogCallback.INSTANCE);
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

    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
    }


    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            // Only magnetic-field events are handled. x and y are shown as they arrive, and the
            // total is the vector length sqrt(x²+y²+z²): (30, -20, -40) µT gives sqrt(2900) ≈
            // 53.85 before PublicUtil.round(…, 1). z itself is not shown.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                float value1 = event.values[0] * event.values[0];
                float value2 = event.values[1] * event.values[1];
                float value3 = event.values[2] * event.values[2];
                double all = Math.sqrt(value1 + value2 + value3);
                viewBinding.xFieldText.setText(PublicUtil.round(event.values[0], 1) + "uT");
                viewBinding.yFieldText.setText(PublicUtil.round(event.values[1], 1) + "uT");
                viewBinding.totalFieldText.setText(PublicUtil.round(all, 1) + "uT");
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private SensorManager mSensorManager;
    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor magneticSensor = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // Readings are paced at SENSOR_DELAY_UI, and unregisterSensor in onPause pairs with
            // this, so the listener runs only while the screen is resumed.
            mSensorManager.registerListener(mSensorEventListener,
                    magneticSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void requestLoc() {
        if (latLng != null) {
            // Recentres on the last accepted fix.
            map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    private final AMapLocationListener mAMapLocationListener = this::onLocationReceived;

    public void onLocationReceived(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // 如果定位到了固定位置
                if (aMapLocation.getLongitude() == 0
                        || aMapLocation.getLatitude() == 0
                        || aMapLocation.getLatitude() == 39.915119
                        || aMapLocation.getLongitude() == 116.403963) {
                    return;
                }
                // Every accepted fix refreshes latLng for the location button.
                latLng = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
                if (isFirstLocation) {
                    // On the first fix the location style is replaced with a new one of type 5 and
                    // the camera moves to the fix; later fixes only update latLng.
                    MyLocationStyle style = new MyLocationStyle();
                    style.myLocationType(5);
                    viewBinding.mapView.getMap().setMyLocationStyle(style);
                    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(
                            aMapLocation.getLatitude(), aMapLocation
                                    .getLongitude())));
                    isFirstLocation = false;
                }
            } else {
                aMapLocation.getErrorCode();
                aMapLocation.getErrorInfo();
            }
        }
    }

    private void setCompassData(float degree) {
        // Uses the same filter as CompassActivity: a difference from lastDegree in [-0.5, 0.5) is
        // skipped, and a lastDegree of 0 lets any reading through. There is no lock here, so each
        // accepted heading goes to the dial.
        if (lastDegree != 0 && Math.abs(Math.round(lastDegree - degree)) == 0) {
            return;
        }
        lastDegree = degree;
        viewBinding.compassView.setDegree(degree);
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    public void onDegreeChanged(float degree) {
        setCompassData(degree);
    }

    @Override
    protected void initView() {
        viewBinding.locationButton.setOnClickListener(v -> requestLoc());
        initCompass();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMap(savedInstanceState);
        initLocation();
    }

    @Override
    protected void onDestroy() {
        // mlocationClient is null when the client could not be created, hence the guard; the
        // MapView is destroyed last.
        super.onDestroy();
        if (mlocationClient != null) {
            // onDestroy stops the location updates too.
            mlocationClient.onDestroy();
        }
        viewBinding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mapView.onPause();
        // The compass and the magnetic listener both stop here, so no sensor callback touches the
        // views while paused.
        unregisterListener();
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.mapView.onResume();
        registerListener();
        registerSensor();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass1;
    }
}
