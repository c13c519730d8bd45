/*
 * Drives each tool screen reachable from the tools tab of MainActivity under Robolectric, feeding
 * made-up sensor readings, GPS fixes, GNSS status, NMEA sentences and map taps, then reading back
 * the texts and draw calls the screens produce. prepare gives every test the two sensors, an
 * enabled GPS provider, location permission and AMap privacy consent, and ToolRulesTest reuses it
 * along with face and idle. open goes through the real entry clicks, so each screen is built from
 * the intent MainActivity actually fired. Most feeds end with idle, which runs the main-looper
 * work the screens post before the assertions read the views.
 */
package com.ralrevel.sjdt.tools;

import static com.ralrevel.sjdt.TestSupport.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.*;
import android.location.*;
import android.view.*;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.*;
import com.ralrevel.sjdt.databinding.*;
import com.ralrevel.wangl.util.SharePreferenceUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;

/** The eight tools of ToolFragment, each opened from its entry and run on made-up input. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {
    private Application app;

    @Before
    public void setUp() {
        // The Application is kept so tests can reach its LocationManager, ClipboardManager and
        // permission shadow.
        app = prepare();
    }

    /** Sensors, GPS on, location granted, and the AMap privacy consent WelcomeActivity gives. */
    static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // Both calls are needed: the AMapLocationClient stub throws from its constructor unless
        // privacy was both shown and agreed, and the map stub then catches that and runs with no
        // location client.
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        TestSupport.searchConsent();
        SensorManager sm = app.getSystemService(SensorManager.class);
        // sensor() looks sensors up with getDefaultSensor, so only these two types can be fed.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        TestSupport.gps(true);
        TestSupport.grantLocation();
        return app;
    }

    /** Main activity, tools tab, click on the entry: the started screen, set up. */
    static <T extends Activity> T open(int entry, Class<T> screen) {
        // The entry is reached as a user would reach it: the ll_tool tab first, then the tool's
        // own entry view.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_tool).performClick();
        main.get().findViewById(entry).performClick();
        idle();
        // The screen is built from this intent rather than a bare one, so it sees whatever
        // MainActivity put into it.
        Intent intent = TestSupport.started(main.get(), screen);
        main.pause().stop().destroy(); // stops its asset server
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Delivers one event straight to the registered listeners; the level test asserts right after
     * it without idle.
     */
    static void sensor(int type, float... values) {
        SensorManager sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sm.getDefaultSensor(type)).setValues(values).build());
    }

    /** Flat device, the top edge pointing at heading 0/90/180/270 from magnetic north. */
    static void face(int heading, int times) {
        // Worked example: heading 90 gives a field of (-30, 0, -40) with gravity on +z, so the
        // horizontal part points along -x, north lies to the device's left and the top edge faces
        // east; heading 0 gives (0, 30, -40), north straight up the screen.
        double a = Math.toRadians(heading);
        for (int i = 0; i < times; i++) {
            sensor(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
            sensor(Sensor.TYPE_MAGNETIC_FIELD, (float) (-30 * Math.sin(a)), (float) (30 * Math.cos(a)), -40);
        }
        idle();
    }

    /**
     * A plain WGS-84 GPS fix; the AMap location stub shifts it to GCJ-02 before the map sees it,
     * hence the 0.01° tolerance in compassMap.
     */
    static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        return fix;
    }

    static void tap(MapView map, float x, float y) {
        TestSupport.tap(map, x, y);
        idle();
    }

    /**
     * Runs everything queued on the main looper, so posted view updates, dialogs and toasts exist
     * before the assertions.
     */
    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void confirm() {
        TestSupport.confirm();
        idle();
    }

    /**
     * The message of the newest dialog, read from its message_view.
     */
    static String dialogText() {
        return text(ShadowDialog.getLatestDialog().findViewById(R.id.message_view));
    }

    @Test
    public void compass() {
        ActivityCompassBinding b = open(R.id.compass_tool_view, CompassActivity.class).viewBinding;
        face(90, 10);
        assertEquals("90°", text(b.titleText));
        assertEquals("正东", text(b.valueText));
        // The first click on the info area holds the reading: 200 south-facing samples later the
        // text still says east (正东).
        b.infoLayout.performClick();
        face(180, 200);
        assertEquals("正东", text(b.valueText));
        // A second click releases it, and the west-facing samples come through.
        b.infoLayout.performClick();
        face(270, 300);
        assertEquals("正西", text(b.valueText));
    }

    @Test
    public void compassMap() {
        ActivityCompass1Binding b = open(R.id.gated_tool_b_view, CompassActivity1.class).viewBinding;
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix());
        idle();
        AMap map = b.mapView.getMap();
        // The first fix centres the map (GCJ-02 shifts it a few hundred metres) and stops the follow mode.
        assertEquals(30.25, map.getCameraPosition().target.latitude, 0.01);
        assertEquals(120.15, map.getCameraPosition().target.longitude, 0.01);
        assertEquals(5, map.getMyLocationStyle().getMyLocationType());
        sensor(Sensor.TYPE_MAGNETIC_FIELD, 30, 40, 120);
        assertEquals("30.0uT", text(b.xFieldText));
        assertEquals("40.0uT", text(b.yFieldText));
        // The total is the vector length: √(30² + 40² + 120²) = √16900 = 130.
        assertEquals("130.0uT", text(b.totalFieldText));

        // Leaving the screen stops its location client.
        ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
        // GPS request count before a second screen runs its whole lifecycle; an equal count
        // afterwards shows the screen's stop removed what its start added.
        int requests = lm.getLocationRequests(LocationManager.GPS_PROVIDER).size();
        Robolectric.buildActivity(CompassActivity1.class).setup().pause().stop().destroy();
        assertEquals(requests, lm.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        // Without the AMap privacy consent the screen still opens, with no location client.
        AMapLocationClient.updatePrivacyAgree(app, false);
        try {
            Robolectric.buildActivity(CompassActivity1.class).setup();
        } finally {
            // Restores consent even if setup throws, because the stub keeps it in static fields.
            AMapLocationClient.updatePrivacyAgree(app, true);
        }
    }

    @Test
    public void level() {
        ActivityLevelBinding b = open(R.id.level_tool_view, LevelActivity.class).viewBinding;
        double t = Math.toRadians(20.5);
        sensor(Sensor.TYPE_MAGNETIC_FIELD, 0, 30, -40);
        // Gravity tilted 20.5° from z toward x, about (3.44, 0, 9.19), is shown as 20°, so the
        // half degree does not round up.
        sensor(Sensor.TYPE_ACCELEROMETER, (float) (9.81 * Math.sin(t)), 0, (float) (9.81 * Math.cos(t)));
        assertEquals("20°", text(b.levelText));
        // Right edge raised: the bubble floats right, neither up nor down.
        float[] bubble = bubble(b);
        // The 1 px margin keeps a rounding-sized shift from passing as a float to the right.
        assertTrue(bubble[0] > b.levelImage.getWidth() / 2f + 1);
        assertEquals(b.levelImage.getHeight() / 2f, bubble[1], 0.01);
        // Top edge raised: the bubble floats up, neither left nor right.
        sensor(Sensor.TYPE_ACCELEROMETER, 0, (float) (9.81 * Math.sin(t)), (float) (9.81 * Math.cos(t)));
        bubble = bubble(b);
        assertTrue(bubble[1] < b.levelImage.getHeight() / 2f - 1);
        assertEquals(b.levelImage.getWidth() / 2f, bubble[0], 0.01);
    }

    /**
     * Takes the last circle drawn as the bubble, so the level view has to draw the bubble after
     * any other circles.
     */
    private static float[] bubble(ActivityLevelBinding b) {
        Recorder c = new Recorder();
        b.levelImage.draw(c);
        return c.circles.get(c.circles.size() - 1);
    }

    @Test
    public void line() {
        // True makes LineActivity open with its first-visit hint dialog.
        SharePreferenceUtils.put("IS_FIRST_ROUTE_SURVEY", true);
        // With both location permissions denied, the entry click shows the permission explanation
        // dialog instead of starting the screen.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_tool).performClick();
        main.findViewById(R.id.gated_tool_view).performClick();
        idle();
        assertTrue(dialogText().startsWith("当前功能需要用到定位权限"));
        confirm();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // new int[n] is all zeros, which equals PERMISSION_GRANTED, so every requested permission
        // is reported granted; the grant to the shadow app just above makes later permission
        // checks agree.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle();
        Intent intent = TestSupport.started(main, LineActivity.class);
        controller.pause().stop().destroy();

        ActivityLineBinding b = Robolectric.buildActivity(LineActivity.class, intent).setup().get().viewBinding;
        assertEquals("点击地图上任意多点进行测距", dialogText());
        confirm();
        MapView map = b.mapView;
        AMap amap = map.getMap();
        // The map stub's camera starts at zoom 10, so five clicks reach 15.
        for (int i = 0; i < 5; i++) b.btnZoomIn.performClick();
        assertEquals(15, amap.getCameraPosition().zoom, 0);
        float cx = map.getWidth() / 2f, cy = map.getHeight() / 2f;
        tap(map, cx - 100, cy);
        assertEquals("0.0m", text(b.tvDistance));
        tap(map, cx + 100, cy);
        // 200 px at zoom 15 around the stub's default centre at latitude 39.9° measures 733.9 m.
        assertEquals("733.9m", text(b.tvDistance));
        tap(map, cx + 100, cy + 100);
        // The third tap is 100 px straight down, about 367 m at this scale since Mercator keeps
        // both axes alike, so 733.9 + ~367 ≈ 1101 m shows as 1.1km.
        assertEquals("1.1km", text(b.tvDistance));
        // The newest point's info window shows the same total.
        assertEquals("1.1km", text(map.findViewById(R.id.tv_name)));
        b.btnUndo.performClick();
        assertEquals("733.9m", text(b.tvDistance));
        b.btnClear.performClick();
        assertEquals("是否清除当前线路测量数据？", dialogText());
        confirm();
        assertEquals("0.0m", text(b.tvDistance));
        // Clearing also removes the info window view from the map, so tv_name is no longer found.
        assertNull(map.findViewById(R.id.tv_name));

        b.btnLocation.performClick();
        // No fix was simulated in this test, so the locate button has no position to move to.
        assertEquals("还未获取到定位", ShadowToast.getTextOfLatestToast());
        b.btnMapType.performClick();
        assertEquals(AMap.MAP_TYPE_NORMAL, amap.getMapType());
        // 45° lies inside the map stub's 0-60 tilt clamp, so the value is kept as the screen set
        // it.
        b.btn3d.performClick();
        assertEquals(45, amap.getCameraPosition().tilt, 0);
        b.btnZoomOut.performClick();
        assertEquals(14, amap.getCameraPosition().zoom, 0);

        // The hint was confirmed: the next visit shows none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(LineActivity.class).setup();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void area() {
        // False keeps the first-visit hint from opening, so no dialog has to be confirmed before
        // the taps.
        SharePreferenceUtils.put("IS_FIRST_PLANIMETERING", false);
        ActivityPlanimeteringBinding b = open(R.id.map_tool_view, PlanimeteringActivity.class).viewBinding;
        MapView map = b.mapView;
        for (int i = 0; i < 5; i++) b.btnZoomIn.performClick();
        float cx = map.getWidth() / 2f, cy = map.getHeight() / 2f;
        tap(map, cx, cy);
        tap(map, cx + 100, cy);
        tap(map, cx + 100, cy + 100);
        // A right triangle with two 100 px legs at zoom 15; 67063.82 m² / 666.67 m² per mu ≈ 100.6
        // mu.
        assertEquals("67063.82m²", text(b.tvArea));
        assertEquals("100.6亩", text(b.tvMu));
        tap(map, cx, cy + 100);
        // The fourth tap closes the square, about twice the triangle: 134130.84 m² ≈ 201.2 mu.
        assertEquals("134130.84m²", text(b.tvArea));
        assertEquals("201.2亩", text(b.tvMu));
        b.btnUndo.performClick();
        assertEquals("67063.82m²", text(b.tvArea));
        b.btnClear.performClick();
        assertEquals("是否清除当前面积测量数据？", dialogText());
        confirm();
        assertEquals("0.0m²", text(b.tvArea));
        assertEquals("0.00亩", text(b.tvMu));
    }

    @Test
    public void coordinatePicking() {
        SharePreferenceUtils.put("IS_COORDINATE_PICKING", false);
        ActivityCoordinatePickingBinding b = open(R.id.dialog_tool_view, CoordinatePickingActivity.class).viewBinding;
        b.copyButton.performClick();
        assertEquals("请先点击地图获取坐标", ShadowToast.getTextOfLatestToast());
        // The map opens on Beijing; a tap in the middle picks that point.
        tap(b.mapView, b.mapView.getWidth() / 2f, b.mapView.getHeight() / 2f);
        // The stub's centre latitude 39.90923 gives 0.90923 × 60 = 54.554′ and 0.554 × 60 ≈
        // 33.23″; longitude 116.397428 gives 23.846′ and 50.74″.
        assertEquals("39°54'33.23\"", text(b.latitudeText));
        assertEquals("116°23'50.74\"", text(b.longitudeText));
        assertEquals("北京市东城区天安门", text(b.addressText));
        b.copyButton.performClick();
        assertEquals("坐标和地址内容复制成功", ShadowToast.getTextOfLatestToast());
        String clip = app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The clip puts longitude before latitude; only the leading decimals are fixed, so extra
        // printed precision still matches.
        assertTrue(clip, clip.matches("坐标：116\\.3974\\d*,39\\.9092\\d*\n地址：北京市东城区天安门"));
    }

    /** GPS 7 overhead and used in the fix; BeiDou 21 on the eastern horizon, no signal. */
    static GnssStatus sky() {
        // Arguments follow GnssStatus.Builder.addSatellite: constellation, svid, C/N0 in dB-Hz,
        // elevation, azimuth, has ephemeris, has almanac, used in fix, has carrier frequency,
        // carrier frequency in Hz, has baseband C/N0, baseband C/N0.
        return new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 7, 38.4f, 90, 0, true, true, true, true, 1575.42e6f, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 21, 0, 0, 90, false, true, false, false, 0, false, 0)
                .build();
    }

    @Test
    public void satelliteStatus() {
        SatelliteStatusActivity a = open(R.id.satellite_tool_view, SatelliteStatusActivity.class);
        ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
        // 2999 ms to first fix shows as 2 sec, so the time is cut to whole seconds rather than
        // rounded.
        lm.simulateGnssStatusFirstFix(2999);
        lm.simulateGnssStatus(sky());
        Location fix = fix();
        fix.setAccuracy(3.2f);
        fix.setTime(1_700_000_000_000L);
        lm.simulateLocation(fix);
        // Only the altitude, 545.4, is taken from this GGA; latitude and longitude on screen still
        // come from the Location fix.
        lm.sendNmeaMessage("$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47", 1);
        // The last three numbers are PDOP 2.5, HDOP 1.34 and VDOP 2.16; the H/V pair shows to one
        // decimal as 1.3/2.2.
        lm.sendNmeaMessage("$GNGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.34,2.16*3C", 2);
        idle();
        ViewGroup list = a.findViewById(R.id.satellite_list);
        assertEquals(2, list.getChildCount());
        // BeiDou first; no signal leaves the cell empty.
        assertEquals("21|||A  |0°|90°", row(list.getChildAt(0)));
        assertEquals("7|L1|38.4|AEU|90°|0°", row(list.getChildAt(1)));
        assertEquals("1/1/2", text(a, R.id.tv_satellite_count));
        assertEquals("2 sec", text(a, R.id.tv_ttff));
        assertEquals("30.25", text(a, R.id.tv_latitude));
        assertEquals("120.15", text(a, R.id.tv_longitude));
        // The expected time uses the same pattern and the default time zone, so the check holds in
        // any zone.
        assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(1_700_000_000_000L)), text(a, R.id.tv_time));
        assertEquals("3.2m", text(a, R.id.tv_hv_accuracy));
        assertEquals("545.4m", text(a, R.id.tv_altitude_msl));
        assertEquals("2.5", text(a, R.id.tv_pdop));
        assertEquals("1.3/2.2", text(a, R.id.tv_hv_dop));
    }

    /**
     * Joins the six cell texts of one satellite row with | in column order: id, carrier band,
     * signal, status, elevation, azimuth.
     */
    static String row(View r) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.svid, R.id.carrier_frequency, R.id.iv_signal, R.id.status, R.id.elevation, R.id.azimuth})
            sb.append(sb.length() == 0 ? "" : "|").append(text(r, id));
        return sb.toString();
    }

    /**
     * Records centre and radius of each drawCircle call in draw order instead of drawing it; other
     * Canvas calls reach Canvas as usual.
     */
    static class Recorder extends Canvas {
        final List<float[]> circles = new ArrayList<>();

        @Override
        public void drawCircle(float x, float y, float r, Paint p) {
            circles.add(new float[]{x, y, r});
        }
    }

    @Test
    public void radar() {
        ActivityRadarBinding b = open(R.id.radar_tool_view, RadarActivity.class).viewBinding;
        shadowOf(app.getSystemService(LocationManager.class)).simulateGnssStatus(sky());
        idle();
        face(90, 10);
        assertEquals("90°", text(b.tvDegree));
        Recorder c = new Recorder();
        b.radarView.draw(c);
        // Three elevation rings, then the satellites: GPS 7 at the zenith in the centre, BeiDou 21 on
        // the eastern horizon at the top, as the device faces east.
        assertEquals(5, c.circles.size());
        // The third circle is the outer ring; its radius is the horizon distance that BeiDou 21,
        // at elevation 0, is placed at.
        float cx = b.radarView.getWidth() / 2f, cy = b.radarView.getHeight() / 2f, r = c.circles.get(2)[2];
        assertArrayEquals(new float[]{cx, cy}, Arrays.copyOf(c.circles.get(3), 2), 0.01f);
        // BeiDou at azimuth 90 with the device facing 90 is straight ahead, so it sits one
        // outer-ring radius above the centre.
        assertArrayEquals(new float[]{cx, cy - r}, Arrays.copyOf(c.circles.get(4), 2), 0.01f);
    }
}
