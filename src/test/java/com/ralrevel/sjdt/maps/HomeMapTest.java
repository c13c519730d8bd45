/*
 * Robolectric tests of the map on MainActivity's first tab: satellite start, location fixes, 3D,
 * the street-view toggle and tap-to-panorama, zoom and map-type limits, the GPS and permission
 * prompts, and the paywall on zoom. Each test resets two stored preferences, and open sets the
 * session and location state through MapsSupport before building MainActivity. It then reads the
 * first tab's view and BaiduMap, and MapsSupport.fix feeds location fixes. tearDown destroys the
 * controller without a null check, so every test must call open.
 */
package com.ralrevel.sjdt.maps;

import static com.ralrevel.sjdt.maps.MapsSupport.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.MainActivity;
import com.ralrevel.sjdt.base.Application;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View home;
    private BaiduMap map;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Both preferences are reset so every test starts with the same stored state, whatever an
        // earlier test left behind.
        SPUtils.getInstance().remove("IS_FIRST_IN_MAIN");
        SPUtils.getInstance().put("isShowPanoramaTip", true);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /** MainActivity's first tab; location: permission granted and GPS on. */
    private void open(boolean paywall, boolean location) {
        MapsSupport.session(paywall, false);
        MapsSupport.location(location, location);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
        // The first tab's fragment is found under the tag "f0"; idling first lets it create its
        // view.
        home = activity.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        map = ((MapView) home.findViewById(R.id.map_view)).getMap();
    }

    private void zoomTopAt(double lat, double lng) {
        // Zoom 20 is the top level. With street view on, reaching it opens a page for the centre,
        // as zoomMapTypeAndStreetViewRules checks.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lng)).zoom(20).build()));
    }

    private void tapCentre() {
        View v = home.findViewById(R.id.map_view);
        // Taps the map view's middle, which is where the current target lies.
        TestSupport.tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    @Test
    public void homeMapJob() {
        open(false, true);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        // The first fix recentres at zoom 14 and fills myLocation (BD-09).
        MapsSupport.fix(39.9033, 116.3916, 1_000);
        LatLng first = map.getMapStatus().target;
        assertEquals(first.latitude, Application.myLocation.getLatitude(), 0);
        // myLocation equals the new centre exactly, and the 39.9033 fix is shown at about 39.911,
        // within 0.002.
        assertEquals(39.911, first.latitude, 0.002);
        assertEquals(14, map.getMapStatus().zoom, 0);
        click(home, R.id.look_map_tv);
        assertEquals(-45, map.getMapStatus().overlook, 0);
        // Street view starts on ("关闭").
        click(home, R.id.jingong_open_ll);
        // The first click switches street view off, relabelling it; the second turns it back on
        // with a toast.
        assertEquals("开启", TestSupport.text(home, R.id.jingong_open_tv));
        click(home, R.id.jingong_open_ll);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("街景已打开"));
        // A tap by Tiananmen, where the backend has a panorama, opens it.
        tapCentre();
        Intent street = MapsSupport.opened(activity);
        assertEquals(".activity.WebBdActivity", street.getComponent().getShortClassName());
        // The panorama intent carries the map target's latitude to within 1e-6.
        assertEquals(first.latitude, street.getDoubleExtra("latitude", 0), 1e-6);
        // A later fix moves only myLocation; locate goes there.
        MapsSupport.fix(31.2304, 121.4737, 70_000);
        // assertSame shows that no new map status was set: a later fix only updates myLocation.
        assertSame(first, map.getMapStatus().target);
        click(home, R.id.find_my_location_tv);
        assertEquals(31.23, map.getMapStatus().target.latitude, 0.01);
        click(home, R.id.search_button);
        assertEquals(".activity.SearchDzActivity", MapsSupport.started(activity));
    }

    /** The home tab's view destroyed and made again (detached, attached): fixes reach it again. */
    @Test
    public void locationResumesWhenTheMapViewIsMadeAgain() {
        open(false, true);
        // commitNow runs the detach and attach at once, destroying and recreating the fragment's
        // view, and the fix that follows must still reach myLocation.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f0");
        activity.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        MapsSupport.fix(39.9033, 116.3916, 1_000);
        assertEquals(39.911, Application.myLocation.getLatitude(), 0.002);
    }

    @Test
    public void gpsOffPromptsForSettingsThenPermissionIsAsked() {
        open(false, false);
        // With GPS off, the prompt's positive button opens the system location settings.
        MapsSupport.dialog("您的GPS未打开").findViewById(R.id.positive_button).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // GPS is switched on before the settings result returns with code 0 and no data, and the
        // permission prompt comes next.
        MapsSupport.location(false, true);
        shadowOf(activity).receiveResult(settings, 0, null);
        MapsSupport.dialog("当前功能需要用到定位权限").findViewById(R.id.positive_button).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        MapsSupport.location(true, true);
        // A zeroed int array reports each requested permission as PERMISSION_GRANTED (0), after
        // which fixes update myLocation.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        MapsSupport.fix(39.9033, 116.3916, 1_000);
        assertEquals(39.911, Application.myLocation.getLatitude(), 0.002);
    }

    @Test
    public void zoomMapTypeAndStreetViewRules() {
        open(false, true);
        zoomTopAt(3.86, 100.0); // the China box's edge is inside; no panorama there: the fallback page
        Intent inside = MapsSupport.opened(activity);
        assertEquals(".activity.WebBdActivity", inside.getComponent().getShortClassName());
        assertEquals("https://j.map.baidu.com/74/IlJJ", inside.getStringExtra("url"));
        zoomTopAt(3.85, 100.0); // outside: the Google page
        assertEquals("http://localhost:9997/index.html?lat=3.85&lng=100.0", MapsSupport.opened(activity).getStringExtra("url"));
        MapStatus before = map.getMapStatus();
        // With no fix yet, locate leaves the very same status object in place.
        click(home, R.id.find_my_location_tv); // no fix yet
        assertSame(before, map.getMapStatus());
        // Types step down and wrap: satellite 2 -> normal 1 -> (0) satellite 2.
        click(home, R.id.meitu_change_rl);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map.getMapType());
        click(home, R.id.meitu_change_rl);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(home, R.id.jingong_open_ll); // street view off: neither zoom 20 nor a tap opens it
        // Clicks beyond the limits keep the zoom at 20 at the top and at 4 at the bottom.
        for (int i = 0; i < 12; i++) click(home, R.id.iv_zoom_in);
        assertEquals(20, map.getMapStatus().zoom, 0);
        for (int i = 0; i < 20; i++) click(home, R.id.iv_zoom_out);
        assertEquals(4, map.getMapStatus().zoom, 0);
        tapCentre();
        // The main looper runs one second ahead so any delayed tap handling fires; peek then shows
        // nothing started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void paywallSnapsZoomBackAndSendsToLoginOrPurchase() {
        open(true, true);
        for (int i = 0; i < 6; i++) click(home, R.id.iv_zoom_in); // 12 -> 18
        assertEquals(14, map.getMapStatus().zoom, 0);
        assertEquals("请先登录注册账号", ShadowToast.getTextOfLatestToast());
        assertEquals(".activity.LoginAccountActivity", MapsSupport.started(activity));

        // With the second session flag set, the same zoom shows a dialog instead, and its positive
        // button opens the purchase screen.
        MapsSupport.session(true, true);
        for (int i = 0; i < 4; i++) click(home, R.id.iv_zoom_in);
        assertEquals(14, map.getMapStatus().zoom, 0);
        AlertDialog option = (AlertDialog) ShadowDialog.getLatestDialog();
        option.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(".activity.GoumaiPayActivity", MapsSupport.started(activity));
    }
}
