/*
 * Shows a GPS radar with the compass heading and the visible satellites. Compass callbacks reach
 * onDegreeChanged, which redraws the radar view when the rounded heading changes. Satellite data
 * comes from GnssStatus.Callback on API 24 and above and from GpsStatus.Listener below it, and
 * either way it rebuilds the shared satelliteList that the redraw reads. Listeners are registered
 * in onResume and unregistered in onPause.
 */
package com.ralrevel.sjdt.activity;

import android.Manifest;
import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.bean.SatelliteInfo;
import com.ralrevel.sjdt.databinding.ActivityRadarBinding;
import com.ralrevel.sjdt.util.CompassSensor;
import com.ralrevel.sjdt.util.PermissionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RadarActivity extends BaseActivity<ActivityRadarBinding> {

    private LocationManager locationManager;
    /**
     * Count of satellites reported in the latest update.
     */
    private int radarSum;
    /**
     * Count of satellites from the latest update that were used in the position fix.
     */
    private int radarCalibrationSum;
    /**
     * Rebuilt on every satellite update and read by setCompassData. The radar view only shows new
     * satellites on the next heading change.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();
    private CompassSensor compassUtil;
    private GnssSatelliteCallback satelliteCallback;

    /**
     * Starts at 0, which isSameDegree treats as no previous heading.
     */
    private float lastDegree;

    public void onDegreeChanged(float degree) {
        setCompassData(degree);
    }

    private CompassSensor.OrientationListener getCompassListener() {
        return new RadarAzimuthListener(this);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_radar;
    }

    @Override
    protected void initView() {
        setTitle("GPS雷达");

        initSensorManager();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Below API 24 there is no constellation data, so the satellite-type legend is hidden and
        // the radar view is told not to use types.
        boolean isCalibration =  Build.VERSION.SDK_INT < VERSION_CODES.N;
        viewBinding.layoutSatelliteType.setVisibility(isCalibration ? View.GONE : View.VISIBLE);
        viewBinding.radarView.setHaveSatelliteType(!isCalibration);
    }

    private void initSensorManager() {
        compassUtil = new CompassSensor(context);
        compassUtil.setListener(getCompassListener());
    }

    private void registerGnssStatusCallback() {
        if (Build.VERSION.SDK_INT >= VERSION_CODES.N) {
            // The callback is created once and reused across resume cycles, so unregistering in
            // onPause removes the same instance.
            if (satelliteCallback == null) {
                satelliteCallback = new GnssSatelliteCallback();
            }
            locationManager.registerGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.addGpsStatusListener(statusListener);
        }
    }

    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
        registerGnssStatusCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListener();
    }

    private void setCompassData(float currentDegree) {
        // Redraws are skipped while the rounded heading stays the same.
        if (isSameDegree(lastDegree, currentDegree)) {
            return;
        }
        lastDegree = currentDegree;

        viewBinding.radarView.setData(currentDegree, satelliteList);
        viewBinding.tvDegree.setText(Math.round(currentDegree) + "°");
    }

    private boolean isSameDegree(float last, float current) {
        // Returns true when a previous heading exists and the difference rounds to 0. For example,
        // 120.3 to 120.6 gives -0.3, which rounds to 0 and is skipped, while 120.3 to 121.0 gives
        // -0.7, which rounds to -1 and is redrawn. A last value of exactly 0 always counts as
        // different.
        return last != 0 && Math.abs(Math.round(last - current)) == 0;
    }

    private void unregisterGnssStatusCallback() {
        // Returns early when locationManager is null.
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
        unregisterGnssStatusCallback();
    }

    /**
     * Android 7.0 以下 搜索卫星数量
     */
    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {
        @Override
        public void onGpsStatusChanged(int event) {
            // Both location permissions must be granted before the GPS status is read; otherwise
            // the event is ignored.
            if (PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {

                LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                GpsStatus gpsStatus = manager.getGpsStatus(null);
                /*
                 * GPS_EVENT_FIRST_FIX                             是首次收到GPS 信号
                 * GPS_EVENT_SATELLITE_STATUS      是GPS 状态变化,当前正在搜索感应器
                 * GPS_EVENT_STARTED                        是GPS模块已启动
                 * GPS_EVENT_STOPPED                      是GPS模块已停
                 */

                // 查询可用的定位提供者（结果未使用）
                manager.getProviders(true);

                updateGpsStatus(event, gpsStatus);
            }
        }
    };


    /**
     * Android 7.0 以下 搜索卫星数量
     */
    private void updateGpsStatus(int event, GpsStatus gpsStatus) {
        // Only satellite-status events change the list; first-fix, started and stopped events are
        // ignored.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = gpsStatus.getMaxSatellites();
            // 获得同步卫星数量的迭代器
            Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
            satelliteList.clear();
            radarSum = 0;
            radarCalibrationSum = 0;
            int count = 0;
            // The loop is also limited by the count from getMaxSatellites, besides the end of the
            // iterator.
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite satellite = iters.next();
                if (satellite.usedInFix()) {
                    radarCalibrationSum++;
                }
                radarSum++;

                // Only PRN, elevation and azimuth are available here, so constellation, signal
                // strength and fix flags are not set.
                satelliteList.add(new SatelliteInfo(satellite.getPrn(), satellite.getElevation(), satellite.getAzimuth()));
                count++;
            }

            com.blankj.utilcode.util.LogUtils.d("卫星个数", "卫星个数：" + radarSum);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    class GnssSatelliteCallback extends GnssStatus.Callback {

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            // Here radarSum is the full count from the status, and each index from 0 to that count
            // minus 1 adds one entry to the list.
            int satelliteCount = status.getSatelliteCount();
            radarSum = satelliteCount;
            radarCalibrationSum = 0;
            satelliteList.clear();

            if (satelliteCount > 0) {
                for (int i = 0; i < satelliteCount; i++) {

                    if (status.usedInFix(i)) {
                        radarCalibrationSum++;
                    }
                    // Each entry keeps the id, constellation, elevation, azimuth, signal strength
                    // in dB-Hz, almanac and ephemeris flags and the used-in-fix flag, so the radar
                    // view can show the satellite type.
                    satelliteList.add(new SatelliteInfo(
                            status.getSvid(i)
                            , status.getConstellationType(i)
                            , status.getElevationDegrees(i)
                            , status.getAzimuthDegrees(i)
                            , status.getCn0DbHz(i)
                            , status.hasAlmanacData(i)
                            , status.hasEphemerisData(i)
                            , status.usedInFix(i)));
                }
            }
            com.blankj.utilcode.util.LogUtils.d("卫星个数", "卫星个数：" + satelliteCount);
        }
    }
}
