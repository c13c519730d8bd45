/*
 * Robolectric tests of MainActivity: its four bottom tabs, back-to-exit behaviour, and the local
 * asset server on port 9997 that the activity runs while it exists. The tab test clicks the tabs
 * in a mixed order and checks the pager position and that only the matching title has the selected
 * colour. The server test fetches two paths over HTTP while the activity exists, and destroys the
 * activity in finally so a failed assertion still tears it down.
 */
package com.ralrevel.sjdt.start;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.MainActivity;
import com.ralrevel.sjdt.fragment.HomeFragment;
import com.ralrevel.sjdt.fragment.SettingFragment;
import com.ralrevel.sjdt.fragment.SjAllFragment;
import com.ralrevel.sjdt.fragment.ToolFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Job 2: the four tabs of MainActivity, the double Back, and the asset server it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Text colour of the selected tab's title; every other title must differ from it.
     */
    private static final int SELECTED = Color.parseColor("#2D78FF");

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    @Test
    public void tabsSwitchPageAndHighlightAndDoubleBackExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        int[] tabs = {R.id.ll_home, R.id.ll_run, R.id.ll_tool, R.id.ll_my};
        int[] titles = {R.id.tv_home, R.id.tv_run, R.id.tv_tool, R.id.tv_my};
        // The order 2, 1, 3, 0 differs from index order, so a pager that only moved to the next
        // page would fail.
        for (int i : new int[] {2, 1, 3, 0}) {
            activity.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            for (int t = 0; t < 4; t++) {
                // Exactly one title, the clicked tab's, may have the selected colour.
                assertEquals(t == i, ((TextView) activity.findViewById(titles[t])).getCurrentTextColor() == SELECTED);
            }
        }
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) shown.add(f.getClass());
        // containsAll allows other fragments in the manager; only these four tab classes are
        // required.
        assertTrue(shown.containsAll(List.of(HomeFragment.class, SjAllFragment.class, ToolFragment.class,
                SettingFragment.class)));

        // The first Back only shows the exit hint toast.
        activity.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        long first = System.currentTimeMillis();
        TestSupport.until(() -> System.currentTimeMillis() - first > 1500);
        // More than 1500 ms after the first press, this Back does not exit. The third Back, right
        // after it, finishes the activity, so the window counts from the latest press.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void assetServerAnswersNamedAndMissingAssets() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            assertTrue(get("/xyyhxy.html").contains("<html"));
            // A missing file still answers 200, since get asserts 200 for every path; only the
            // body marks the miss.
            assertEquals("Failed Html", get("/no-such-file.js"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:9997" + path).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
