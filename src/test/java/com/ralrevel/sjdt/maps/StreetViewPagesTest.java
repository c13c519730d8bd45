/*
 * Robolectric tests that each web street-view activity loads the URL it is given. WebBdActivity,
 * when given only coordinates, instead loads a URL it builds from the stub backend's answer. open
 * builds an activity with the given extras and records its controller, so tearDown destroys every
 * page a test opened. loaded reads the URL back from the page's window.
 */
package com.ralrevel.sjdt.maps;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.col._3l.m;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Street-view pages: WebBdActivity, WebGoogleActivity, WebVrActivity. */
@RunWith(RobolectricTestRunner.class)
public class StreetViewPagesTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroys each controller recorded by open, in the order the pages were opened.
        opened.forEach(ActivityController::destroy);
    }

    private Activity open(Class<? extends Activity> type, Intent extras) {
        ActivityController<?> c = Robolectric.buildActivity(type, new Intent(getApplication(), type).putExtras(extras)).setup();
        opened.add(c);
        // The controller's wildcard type is why a cast is needed to return the Activity.
        return (Activity) c.get();
    }

    private static String loaded(Activity page) {
        return TestSupport.loadedUrl(page.getWindow().getDecorView());
    }

    @Test
    public void baiduPageLoadsAGivenUrlOrLooksUpThePanoramaAtAPoint() throws Exception {
        Activity given = open(WebBdActivity.class, new Intent().putExtra("url", "https://j.map.baidu.com/74/IlJJ"));
        assertEquals("https://j.map.baidu.com/74/IlJJ", loaded(given));
        // The backend is started only after the url case, so the first page loads without it.
        TestSupport.startBackend();
        // A BD-09 point at the Forbidden City: the backend's qsdata answer names its panorama.
        Activity point = open(WebBdActivity.class, new Intent().putExtra("latitude", 39.9224).putExtra("longitude", 116.4036));
        // The coordinate case depends on a backend reply, so its URL appears asynchronously and
        // the test waits for it.
        TestSupport.until(() -> loaded(point) != null);
        String url = loaded(point);
        // Only the street-view prefix and the pid suffix are fixed; any query parameters between
        // them can vary.
        assertTrue(url, url.startsWith("https://map.baidu.com/mobile/webapp/index/streetview/"));
        assertTrue(url.endsWith("&pid=0900220012000079190104729A"));
    }

    @Test
    public void googleAndVrPagesLoadTheirUrls() {
        Activity google = open(WebGoogleActivity.class, new Intent().putExtra("url", m.googleStreetViewUrl(48.8584, 2.2945, null)));
        assertEquals("http://localhost:9997/index.html?lat=48.8584&lng=2.2945", loaded(google));
        // The VR page is expected to load its given url unchanged, as the Baidu page does in its
        // url case.
        Activity vr = open(WebVrActivity.class, new Intent().putExtra("url", "https://www.720yun.com/t/abc"));
        assertEquals("https://www.720yun.com/t/abc", loaded(vr));
    }
}
