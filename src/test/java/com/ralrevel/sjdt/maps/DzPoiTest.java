/*
 * Robolectric tests of the POI detail screen, opened either from the search screen's first result
 * or from an intent carrying a PoiBean. The test subscribes itself to EventBus so it can wait for
 * a PanoramaEvent. It opens DzPoiActivity and reads the hosted fragment's view and BaiduMap to
 * check the marker, zoom, map type, overlook, panorama preview and navigation intents. tearDown
 * unregisters and destroys both controllers.
 */
package com.ralrevel.sjdt.maps;

import static com.ralrevel.sjdt.maps.MapsSupport.click;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.DzPoiActivity;
import com.ralrevel.sjdt.activity.SearchDzActivity;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.event.PanoramaEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DzPoiTest {
    /**
     * search stays null when a test opens the POI screen straight from an intent, hence the null
     * check in tearDown. poi is not checked, so every test must call open.
     */
    private ActivityController<?> search, poi;
    private DzPoiActivity activity;
    private View root;
    private BaiduMap map;
    /**
     * volatile, so a write made on the thread that posts the event is seen by the polling check.
     */
    private volatile boolean looked;

    @Subscribe
    public void panoramaLookedUp(PanoramaEvent e) {
        looked = true;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Registration lets the @Subscribe method receive PanoramaEvent. Unregistering in tearDown
        // keeps the default bus from holding this instance across tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        poi.destroy();
        if (search != null) search.destroy();
    }

    /**
     * The looper is idled so the results list is filled before its first row is clicked. The POI
     * screen then gets exactly the intent the search screen started.
     */
    private Intent fromSearch(String keyword) {
        search = Robolectric.buildActivity(SearchDzActivity.class, new Intent(getApplication(),
                SearchDzActivity.class).putExtra("keyword", keyword)).setup();
        ShadowLooper.idleMainLooper();
        ((ListView) search.get().findViewById(R.id.result_list)).performItemClick(null, 0, 0);
        return shadowOf(search.get()).getNextStartedActivity();
    }

    private void open(Intent intent) {
        poi = Robolectric.buildActivity(DzPoiActivity.class, intent).setup();
        activity = (DzPoiActivity) poi.get();
        ShadowLooper.idleMainLooper();
        // Idling first lets the fragment in hostFragment create its view, which requireView needs.
        root = activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment).requireView();
        map = ((MapView) root.findViewById(R.id.map_view)).getMap();
    }

    @Test
    public void poiScreenJob() {
        MapsSupport.session(false, false);
        open(fromSearch("故宫"));
        assertEquals("故宫博物院", TestSupport.text(root, R.id.title));
        assertEquals("景山前街4号", TestSupport.text(root, R.id.tv_poi_address));
        // GCJ-02 (39.916345, 116.397155) marked at its BD-09 position, by the published formula.
        double z = Math.sqrt(116.397155 * 116.397155 + 39.916345 * 39.916345) + 0.00002 * Math.sin(39.916345 * Math.PI * 3000 / 180);
        double t = Math.atan2(39.916345, 116.397155) + 0.000003 * Math.cos(116.397155 * Math.PI * 3000 / 180);
        LatLng at = new LatLng(z * Math.sin(t) + 0.006, z * Math.cos(t) + 0.0065);
        // Marker latitude and map centre longitude are compared to 1e-9, so the screen must apply
        // this same conversion.
        assertEquals(at.latitude, map.overlays.get(0).getPosition().latitude, 1e-9);
        assertEquals(at.longitude, map.getMapStatus().target.longitude, 1e-9);
        // The zoom prints as the float 12.0, and type 2 is the satellite map.
        assertEquals("12.0 2", map.getMapStatus().zoom + " " + map.getMapType()); // satellite

        click(root, R.id.iv_zoom_in);
        click(root, R.id.meitu_change_rl);
        click(root, R.id.look_map_tv); // zoom, map type, 3D
        // One zoom-in goes from 12 to 13, the type steps from 2 to 1, and 3D sets an overlook of
        // -45.
        assertEquals("13.0 1 -45.0", map.getMapStatus().zoom + " " + map.getMapType() + " " + map.getMapStatus().overlook);
        // Panned away, locate brings the POI back.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(31, 121)).build()));
        click(root, R.id.find_my_location_tv);
        assertEquals(at.longitude, map.getMapStatus().target.longitude, 1e-9);

        // The backend has a panorama there: the preview stays and opens it.
        TestSupport.until(() -> looked);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, root.findViewById(R.id.on_panorama_click).getVisibility());
        click(root, R.id.on_panorama_click);
        Intent street = shadowOf(activity).getNextStartedActivity();
        assertEquals(".activity.WebBdActivity", street.getComponent().getShortClassName());
        assertEquals("故宫博物院", street.getStringExtra("title"));

        // Navigation: a toast without the map app, its route intent with it.
        click(root, R.id.navigation_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.amap_button).performClick();
        assertEquals("未安装高德地图", ShadowToast.getTextOfLatestToast());
        // Adding a PackageInfo with that package name to the shadow package manager makes the map
        // app count as installed on the second try.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(getApplication().getPackageManager()).installPackage(amap);
        click(root, R.id.navigation_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.amap_button).performClick();
        // The route carries the BD-09 coordinates computed above and the URI-encoded POI name.
        assertEquals("androidamap://route?sourceApplication=amap&dlat=" + at.latitude + "&dlon=" + at.longitude
                + "&dname=" + Uri.encode("故宫博物院") + "&dev=0&t=0", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void worldPoiGoesToGoogleAndHasAWorldZoomLimit() {
        // world:true in the lenient JSON, together with isSearchWorld, selects the world
        // behaviour.
        PoiBean paris = new Gson().fromJson("{name:'埃菲尔铁塔',latitude:48.8584,longitude:2.2945,world:true}", PoiBean.class);
        MapsSupport.session(false, false);
        open(new Intent(getApplication(), DzPoiActivity.class)
                .putExtra("poiBean", paris).putExtra("isSearchWorld", true));
        assertEquals(4, map.getMapStatus().zoom, 0); // zoom 3 asked, the map's smallest is 4
        assertEquals(View.VISIBLE, root.findViewById(R.id.on_panorama_click).getVisibility());
        click(root, R.id.on_panorama_click);
        Intent google = shadowOf(activity).getNextStartedActivity();
        assertEquals(".activity.WebGoogleActivity", google.getComponent().getShortClassName());
        // The Google page's address carries the POI latitude.
        assertTrue(google.getStringExtra("url").startsWith("http://localhost:9997/index.html?lat=48.8"));

        // With the paywall flag on, zooming past the world limit snaps back to 4 and leaves a
        // dialog showing.
        MapsSupport.session(true, true);
        for (int i = 0; i < 4; i++) click(root, R.id.iv_zoom_in); // 4 -> 8, past 7.5
        assertEquals(4, map.getMapStatus().zoom, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
