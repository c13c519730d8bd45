/*
 * Shows a live list of GNSS satellites together with the current GPS fix and its accuracy figures.
 * initView shows a one-time tip, then initLocation gets the LocationManager and registers three
 * things: a GnssStatus callback, GPS location updates once per second, and an NMEA listener. Each
 * satellite status event goes through makeGnssStatus, which builds and sorts SatelliteNewInfo
 * beans, and then through setSatelliteData, which rebuilds every row. Each location event goes to
 * showLocation. The status callback follows the pause/resume cycle, guarded by
 * isRegisterGpsSatelliteCallback, while the location and NMEA listeners stay registered until
 * onDestroy.
 */
package com.ralrevel.sjdt.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.bean.GnssType;
import com.ralrevel.sjdt.bean.SatelliteNewInfo;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.databinding.ActivitySatelliteStatusBinding;
import com.ralrevel.sjdt.util.DoubleUtil;
import com.ralrevel.wangl.TimeUtils;
import com.ralrevel.wangl.util.PublicUtil;
import com.ralrevel.wangl.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SatelliteStatusActivity extends BaseActivity<ActivitySatelliteStatusBinding> {
    /**
     * True while the GNSS status callback counts as registered, so repeated onResume calls don't
     * register it twice. It is set even below API N, where nothing is registered, so the
     * pause/resume toggling stays consistent.
     */
    private boolean isRegisterGpsSatelliteCallback;

    //获取定位管理者
    private LocationManager locationManager = null;

    //信号信息回调
    private SatelliteCallback satelliteCallBack = null;

    /**
     * Passed as the minimum distance in metres to requestLocationUpdates, so with 0 the updates
     * depend only on the 1000 ms interval.
     */
    public static final int DEFAULT_VALUE = 0;
    //NMEA 消息回调
    private OnNmeaMessageListener callback = new SatelliteNmeaListener(this);
    /**
     * Only onLocationChanged does anything. Updates arrive on the main looper given at
     * registration, so showLocation can write views directly.
     */
    private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            showLocation(location);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Gives "3.2/5.0m" for a 3.2 m horizontal and 5.0 m vertical accuracy on API O and later.
     * Without a vertical value it falls back to "3.2m", and to "" when there is no accuracy at
     * all.
     */
    private String formatAccuracy(Location location) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !location.hasVerticalAccuracy()) return location.hasAccuracy() ? String.format("%1.1fm", location.getAccuracy()) : "";
        return String.format("%1.1f/%2.1fm", location.getAccuracy(), location.getVerticalAccuracyMeters());
    }

    //卫星的国旗图标
    private int getNationalFlag(SatelliteNewInfo satelliteInfo) {
        // Chooses the flag icon by constellation type; any type not listed, including unknown,
        // gets rc_other.
        switch (satelliteInfo.getType()) {
            case GnssStatus.CONSTELLATION_BEIDOU:
                return R.drawable.rc_beidou;
            case GnssStatus.CONSTELLATION_GALILEO:
                return R.drawable.rc_galileo;
            case GnssStatus.CONSTELLATION_GLONASS:
                return R.drawable.rc_glonass;
            case GnssStatus.CONSTELLATION_GPS:
                return R.drawable.rc_gps;
            case GnssStatus.CONSTELLATION_SBAS:
                // SBAS satellites take the icon of the system named by the sbas type string that
                // makeGnssStatus sets; strings not matched here fall through to rc_other.
                switch (satelliteInfo.getSbasType()) {
                    case "WAAS":
                        return R.drawable.rc_gps;
                    case "EGNOS":
                        return R.drawable.rc_galileo;
                    case "MSAS":
                        return R.drawable.rc_qzss;
                    case "SDCM":
                        return R.drawable.rc_glonass;
                    case "BDSBAS":
                        return R.drawable.rc_beidou;
                }
                return R.drawable.rc_other;
            case GnssStatus.CONSTELLATION_QZSS:
                return R.drawable.rc_qzss;
            case GnssStatus.CONSTELLATION_UNKNOWN:
            default:
                return R.drawable.rc_other;
        }
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_satellite_status;
    }

    @Override
    protected void initView() {
        setTitle("卫星信息状态");
        // The tip is shown before location setup starts; both run once per initView.
        initTip();
        initLocation();
    }

    //首次进入弹窗提示
    private void initTip() {
        // The preference defaults to true, so the dialog appears on the first visit only, because
        // the flag is written to false before the dialog is shown.
        boolean firstSatelliteStatus = (boolean) SharePreferenceUtils.get("IS_FIRST_SATELLITE_STATUS", true);
        if (firstSatelliteStatus) {
            SharePreferenceUtils.put("IS_FIRST_SATELLITE_STATUS", false);
            new CustomAlertDialog.AlertBuilder(context, "卫星数据说明", "卫星信息状态在室外才能接收到信号，室内无法获取，请到室外空旷处查看！", "我知道了")
                    .show(false);
        }
    }

    //初始化定位
    private void initLocation() {
        // locationManager is assigned only below, so this makes initLocation run its registrations
        // at most once per activity instance.
        if (locationManager != null) return;
        //获取系统的定位服务
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        registerGnssStatusCallback();
        registerLocationListener();
        registerNmeaListener();
    }

    //注册卫星状态回调，用于获取目前可以搜到的卫星
    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        // Without a manager nothing can be registered; onResume can call this before initLocation
        // has set one.
        if (locationManager == null) return;
        if (isRegisterGpsSatelliteCallback) return;
        //安卓7.0及以上才注册卫星回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The instance is created once and reused, so unregisterGnssStatusCallback removes the
            // same object that was registered.
            if (satelliteCallBack == null) satelliteCallBack = new SatelliteCallback();
            locationManager.registerGnssStatusCallback(satelliteCallBack);
        }
        // Set after the version check, so below API N the flag still becomes true even though
        // nothing was registered.
        isRegisterGpsSatelliteCallback = true;
    }

    //暂停的时候移除卫星回调
    private void unregisterGnssStatusCallback() {
        // Clearing the flag afterwards lets the next onResume register again.
        if (locationManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            locationManager.unregisterGnssStatusCallback(satelliteCallBack);
        isRegisterGpsSatelliteCallback = false;
    }

    //注册 定位信息回调，目的是拿到定位信息
    @SuppressLint("MissingPermission")
    private void registerLocationListener() {
        //注册监听地理位置的改变
        try {
            // GPS provider only, at least 1000 ms between updates, no distance threshold,
            // callbacks on the main looper. Any exception is printed and swallowed, so the screen
            // still opens without location updates.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, DEFAULT_VALUE, locationListener, context.getMainLooper());
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    private void removeLocationListener() {
        //移除地理位置的监听
        try {
            // Failures are printed and ignored so that onDestroy can go on to remove the NMEA
            // listener and call super.
            locationManager.removeUpdates(locationListener);
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    //注册Nmea回调
    @SuppressLint("MissingPermission")
    private void registerNmeaListener() {
        try {
            // The NMEA listener takes a Handler, which is built on the main looper so its messages
            // arrive on the UI thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                locationManager.addNmeaListener(callback, new Handler(Looper.getMainLooper()));
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Unlike the other register and remove methods, this one has no try/catch.
     */
    private void removeNmeaListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            locationManager.removeNmeaListener(callback);
    }

    /**
     * Inner, non-static class, so its callbacks can reach viewBinding and makeGnssStatus on the
     * activity.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    class SatelliteCallback extends GnssStatus.Callback {
        @Override
        public void onFirstFix(int ttffMillis) {
            super.onFirstFix(ttffMillis);
            // Whole seconds only: toSeconds truncates, so 2500 ms shows as "2 sec".
            viewBinding.tvTtff.setText(TimeUnit.MILLISECONDS.toSeconds(ttffMillis) + " sec");//当收到第一个定位信号
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            //当收到卫星信息的改变
            makeGnssStatus(status);//创建Gps状态，状态信息
        }
    }

    @SuppressLint("NewApi")
    private void makeGnssStatus(GnssStatus status) {
        // With a count of 0 the loop is skipped, and the empty list still reaches
        // setSatelliteData, which clears the rows and hides the header.
        int satelliteCount = status.getSatelliteCount();
        List<SatelliteNewInfo> satelliteNewInfos = new ArrayList<>();
        if (satelliteCount > 0) {
            for (int i = 0; i < satelliteCount; i++) {
                // Copies the per-index values from GnssStatus, so the list no longer depends on
                // the status object after this method returns.
                SatelliteNewInfo satellite = new SatelliteNewInfo(status.getSvid(i), status.getConstellationType(i), status.getElevationDegrees(i),
                        status.getAzimuthDegrees(i), status.getCn0DbHz(i), status.hasAlmanacData(i), status.hasEphemerisData(i), status.usedInFix(i));

                // Carrier frequency is read only on API O and later when the satellite reports
                // one; otherwise the bean keeps its own default for hasCarrierFrequencyHz.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && status.hasCarrierFrequencyHz(i)) {
                    satellite.setHasCarrierFrequencyHz(true);
                    satellite.setCarrierFrequencyHz(status.getCarrierFrequencyHz(i));
                }

                if (satellite.getType() == GnssStatus.CONSTELLATION_SBAS) {
                    // The SBAS type is derived from the svid through GnssType; getNationalFlag
                    // later relies on it to pick an icon.
                    satellite.setSbasType(GnssType.getSbasType(status.getSvid(i)));
                }
                satelliteNewInfos.add(satellite);
            }
        }
        //进行卫星的排序
        satelliteNewInfos.sort(SatelliteComparator.instance);
        setSatelliteData(satelliteNewInfos);
        com.blankj.utilcode.util.LogUtils.d("卫星个数", "卫星个数：" + satelliteCount);
    }

    /**
     * used counts satellites that are in the fix and cnt counts those with a nonzero C/N0. The
     * header shows these with the total as used/cnt/total, e.g. "8/14/22".
     */
    private void setSatelliteData(List<SatelliteNewInfo> data) {
        int used = 0, cnt = 0;

        // Every status event rebuilds the whole list from scratch, so no row from a previous event
        // survives.
        viewBinding.satelliteList.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            SatelliteNewInfo item = data.get(i);
            // A C/N0 of exactly 0 is taken to mean no signal; such a satellite is listed but not
            // counted in cnt.
            if (item.getCn0DbHz() != 0) {
                cnt++;
            }

            if (item.isUsedInFix()) used++;

            // Inflated without a parent and added to satelliteList at the end of the loop.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_satelitte_list_item2, null);
            setText(view, R.id.svid, item.getSvid() + "");

            ((ImageView) view.findViewById(R.id.iv_fix)).setImageResource(getNationalFlag(item));

            //根据载波频率得出频段名称
            String carrierFrequency = "";
            // Satellites without a carrier frequency keep an empty band label.
            if (item.isHasCarrierFrequencyHz()) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && item.isHasCarrierFrequencyHz()) {
                    // Hz to MHz, e.g. 1575420000 Hz becomes 1575.42 MHz. It is compared below
                    // against each constellation's center frequencies through
                    // DoubleUtil.approxEquals, with 1d as the third argument.
                    double mhz = item.getCarrierFrequencyHz() / 1E6;
                    int svid = item.getSvid();
                    switch (item.getType()) {
                        case GnssStatus.CONSTELLATION_GPS:
                            // GPS bands are checked in the order L1, L2, L3, L4, L5, and the first
                            // match wins.
                            if (DoubleUtil.approxEquals(mhz, 1575.42d, 1d)) {
                                carrierFrequency = "L1";
                            } else if (DoubleUtil.approxEquals(mhz, 1227.60d, 1d)) {
                                carrierFrequency = "L2";
                            } else if (DoubleUtil.approxEquals(mhz, 1381.05d, 1d)) {
                                carrierFrequency = "L3";
                            } else if (DoubleUtil.approxEquals(mhz, 1379.913d, 1d)) {
                                carrierFrequency = "L4";
                            } else if (DoubleUtil.approxEquals(mhz, 1176.45d, 1d)) {
                                carrierFrequency = "L5";
                            } else {
                                carrierFrequency = "unknown";
                            }
                            break;
                        case GnssStatus.CONSTELLATION_GLONASS:
                            // GLONASS L1 and L2 are matched by inclusive MHz ranges rather than
                            // one center; e.g. 1602.5625 falls in 1598–1606 and gives L1.
                            if (mhz >= 1598d && mhz <= 1606d) {
                                carrierFrequency = "L1";
                            } else if (mhz >= 1242d && mhz <= 1249d) {
                                carrierFrequency = "L2";
                            } else if (DoubleUtil.approxEquals(mhz, 1202.025d, 1d)) {
                                carrierFrequency = "L3";
                            } else if (DoubleUtil.approxEquals(mhz, 1176.45d, 1d)) {
                                carrierFrequency = "L5";
                            } else if (DoubleUtil.approxEquals(mhz, 1575.42d, 1d)) {
                                carrierFrequency = "L1-C";
                            } else {
                                carrierFrequency = "unknown";
                            }
                            break;
                        case GnssStatus.CONSTELLATION_GALILEO:
                            if (DoubleUtil.approxEquals(mhz, 1575.42d, 1d)) {
                                carrierFrequency = "E1";
                            } else if (DoubleUtil.approxEquals(mhz, 1191.795d, 1d)) {
                                carrierFrequency = "E5";
                            } else if (DoubleUtil.approxEquals(mhz, 1176.45d, 1d)) {
                                carrierFrequency = "E5a";
                            } else if (DoubleUtil.approxEquals(mhz, 1207.14d, 1d)) {
                                carrierFrequency = "E5b";
                            } else if (DoubleUtil.approxEquals(mhz, 1278.75d, 1d)) {
                                carrierFrequency = "E6";
                            } else {
                                carrierFrequency = "unknown";
                            }
                            break;
                        case GnssStatus.CONSTELLATION_SBAS:
                            // SBAS band names depend on the svid group. These svids accept L1 or
                            // L5, the next group accepts only L1, and any other svid is always
                            // "unknown". For example, svid 127 at 1176.45 MHz becomes "unknown"
                            // and is then shown as the raw MHz value.
                            if (svid == 120 || svid == 123 || svid == 126 || svid == 136
                                    || svid == 129 || svid == 137
                                    || svid == 131 || svid == 133 || svid == 135 || svid == 138) {
                                if (DoubleUtil.approxEquals(mhz, 1575.42d, 1d)) {
                                    carrierFrequency = "L1";
                                } else if (DoubleUtil.approxEquals(mhz, 1176.45d, 1d)) {
                                    carrierFrequency = "L5";
                                } else {
                                    carrierFrequency = "unknown";
                                }
                            } else if (svid == 127 || svid == 128 || svid == 139) {
                                if (DoubleUtil.approxEquals(mhz, 1575.42d, 1d)) {
                                    carrierFrequency = "L1";
                                } else {
                                    carrierFrequency = "unknown";
                                }
                            } else {
                                carrierFrequency = "unknown";
                            }
                            break;
                        case GnssStatus.CONSTELLATION_BEIDOU:
                            // BeiDou bands are checked in the order written, so the first center
                            // that matches decides the label.
                            if (DoubleUtil.approxEquals(mhz, 1561.098d, 1d)) {
                                carrierFrequency = "B1";
                            } else if (DoubleUtil.approxEquals(mhz, 1589.742d, 1d)) {
                                carrierFrequency = "B1-2";
                            } else if (DoubleUtil.approxEquals(mhz, 1575.42d, 1d)) {
                                carrierFrequency = "B1C";
                            } else if (DoubleUtil.approxEquals(mhz, 1207.14d, 1d)) {
                                carrierFrequency = "B2";
                            } else if (DoubleUtil.approxEquals(mhz, 1176.45d, 1d)) {
                                carrierFrequency = "B2a";
                            } else if (DoubleUtil.approxEquals(mhz, 1268.52d, 1d)) {
                                carrierFrequency = "B3";
                            } else {
                                carrierFrequency = "unknown";
                            }
                            break;
                        case GnssStatus.CONSTELLATION_QZSS:
                            if (DoubleUtil.approxEquals(mhz, 1575.42d, 1d)) {
                                carrierFrequency = "L1";
                            } else if (DoubleUtil.approxEquals(mhz, 1227.60d, 1d)) {
                                carrierFrequency = "L2";
                            } else if (DoubleUtil.approxEquals(mhz, 1176.45d, 1d)) {
                                carrierFrequency = "L5";
                            } else if (DoubleUtil.approxEquals(mhz, 1278.75d, 1d)) {
                                carrierFrequency = "L6";
                            } else {
                                carrierFrequency = "unknown";
                            }
                            break;
                        case GnssStatus.CONSTELLATION_IRNSS:
                            if (DoubleUtil.approxEquals(mhz, 1176.45d, 1d)) {
                                carrierFrequency = "L5";
                            } else if (DoubleUtil.approxEquals(mhz, 2492.028d, 1d)) {
                                carrierFrequency = "S";
                            } else {
                                carrierFrequency = "unknown";
                            }
                            break;
                        default:
                            carrierFrequency = "unknown";
                            break;
                    }
                    // Any unmatched band is shown as the frequency rounded to 3 decimals, e.g.
                    // "1234.568"; a frequency of 0 gives an empty label instead.
                    if (carrierFrequency.equals("unknown")) {
                        if (mhz != 0) {
                            carrierFrequency = PublicUtil.round(mhz, 3) + "";
                        } else {
                            carrierFrequency = "";
                        }
                    }
                } else {
                    // Reached only if the has-frequency flag is set on a device below API O.
                    carrierFrequency = "unsupported";
                }
            }
            // The band label is either a name, a raw MHz value, an empty string or "unsupported".
            setText(view, R.id.carrier_frequency, carrierFrequency);
            // Signal strength is rounded to one decimal; 0 shows blank, matching the rule used for
            // cnt.
            setText(view, R.id.iv_signal, (item.getCn0DbHz() != 0 ? "" + PublicUtil.round(item.getCn0DbHz(), 1) : ""));
            setText(view, R.id.status, getMarker(item));
            // Angles are rounded to one decimal and a trailing ".0" is dropped, e.g. 45.0 shows as
            // "45°" while 45.3 stays "45.3°".
            setText(view, R.id.elevation, trimZeros(PublicUtil.round(item.getElevationDegrees(), 1) + "") + "°");
            setText(view, R.id.azimuth, trimZeros(PublicUtil.round(item.getAzimuthDegrees(), 1) + "") + "°");

            viewBinding.satelliteList.addView(view);
        }
        //参与定位数/有信号数/总数
        viewBinding.tvSatelliteCount.setText(used + "/" + cnt + "/" + data.size());
        // The column header is hidden when the list is empty, so an indoor screen without
        // satellites shows no header.
        viewBinding.satelliteHeader.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Assumes every id exists in the inflated row layout, since findViewById is used without a
     * null check.
     */
    private void setText(View view, int id, String value) {
        TextView tv = view.findViewById(id);
        tv.setText(value);
    }

    /**
     * Always three characters, with a space for each missing flag, so the columns line up; e.g.
     * almanac and used-in-fix without ephemeris gives "A U".
     */
    private String getMarker(SatelliteNewInfo info) {
        char[] marker = {
                info.isHasAlmanacData() ? 'A' : ' ',
                info.isHasEphemerisData() ? 'E' : ' ',
                info.isUsedInFix() ? 'U' : ' ',
        };
        return new String(marker);
    }

    /**
     * Removes ".0" and ",0" anywhere in the text, whichever decimal separator the rounded value
     * was printed with.
     */
    private String trimZeros(String value) {
        return value.replace(".0", "").replace(",0", "");
    }


    //取消监听
    @Override
    public void onDestroy() {
        // Only the location and NMEA listeners are removed here; the GNSS status callback was
        // already removed in onPause.
        removeLocationListener();
        removeNmeaListener();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the flag is already true from initLocation, so this call returns
        // early; after a pause it registers the callback again.
        registerGnssStatusCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops status updates while the activity isn't in the foreground; location and NMEA
        // updates keep running.
        unregisterGnssStatusCallback();
    }

    /**
     * Latitude and longitude get 5 decimals, and altitude, speed and bearing get 1. Below API O
     * the speed and bearing accuracy views keep their previous text.
     */
    private void showLocation(Location loc) {
        viewBinding.tvLatitude.setText(PublicUtil.round(loc.getLatitude(), 5) + "");
        viewBinding.tvLongitude.setText(PublicUtil.round(loc.getLongitude(), 5) + "");
        viewBinding.tvAltitude.setText(PublicUtil.round(loc.getAltitude(), 1) + "m");
        viewBinding.tvSpeed.setText(PublicUtil.round(loc.getSpeed(), 1) + "m/s");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            viewBinding.tvSpeedAccuracy.setText(PublicUtil.round(loc.getSpeedAccuracyMetersPerSecond(), 1) + "m/s");
            viewBinding.tvBearingAccuracy.setText(PublicUtil.round(loc.getBearingAccuracyDegrees(), 1) + "°");
        }
        // The fix time in epoch milliseconds is shown as a local clock time in HH:mm:ss.
        viewBinding.tvTime.setText(TimeUtils.parse(loc.getTime(), "HH:mm:ss"));
        viewBinding.tvHvAccuracy.setText(formatAccuracy(loc));

        viewBinding.tvBearing.setText(PublicUtil.round(loc.getBearing(), 1) + "°");
    }
}
