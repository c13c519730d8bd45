/*
 * Robolectric tests of SearchDzActivity against the stub backend: local place search with paging
 * and distances, the world-scope search, and the keyword history. Each test first calls open, then
 * types a keyword with search, clicks the search button and reads the result ListView's adapter.
 * setUp resets the session, history and city before every test. tearDown destroys the controller
 * that open stored, so every test must call open before it ends.
 */
package com.ralrevel.sjdt.maps;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.SearchDzActivity;
import com.ralrevel.sjdt.base.Application;
import com.ralrevel.sjdt.bean.CacheConfig;
import com.ralrevel.sjdt.bean.PoiBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchDzTest {
    private ActivityController<SearchDzActivity> controller;
    private SearchDzActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        MapsSupport.session(false, false);
        // Null clears the stored history, so the history assertions start from an empty list.
        CacheConfig.setSearchHistoryKeyword(null);
        CacheConfig.setCity("北京市");
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void open(String keyword) {
        controller = Robolectric.buildActivity(SearchDzActivity.class, new Intent(getApplication(),
                SearchDzActivity.class).putExtra("keyword", keyword)).setup();
        activity = controller.get();
        // Runs the tasks the activity posted while it was set up, before the test touches its
        // views.
        ShadowLooper.idleMainLooper();
    }

    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.et_search_dz)).setText(keyword);
        activity.findViewById(R.id.tv_search_dz).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Selecting the last row is what reaches the end of the list and may ask for the next page.
     * The method returns the adapter count after the looper has run that request.
     */
    private int scrollToEnd() {
        ListView results = activity.<ListView>findViewById(R.id.result_list);
        results.setSelection(results.getCount() - 1);
        ShadowLooper.idleMainLooper();
        return results.getAdapter().getCount();
    }

    @Test
    public void placeSearchJob() {
        // Set before open, so the distance column is computed from this point.
        Application.myLocation.setLatitude(39.911); // as the home map's fix leaves it
        Application.myLocation.setLongitude(116.404);
        open(null);
        search("");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search("地铁站");
        ListView results = activity.<ListView>findViewById(R.id.result_list);
        // Twenty rows is a full first page; the first scrollToEnd adds a page of 3, giving 23.
        assertEquals(20, results.getAdapter().getCount());
        assertEquals("19公里", TestSupport.text(results.getAdapter().getView(0, null, results), R.id.polinesitem_distance));
        assertEquals(23, scrollToEnd());
        assertEquals(23, scrollToEnd()); // a short page was the last
        search("天安门"); // a new search starts again at page 1
        // The count drops to 4, so the new search replaced the earlier rows instead of appending
        // to them.
        assertEquals(4, results.getAdapter().getCount());

        // Row 0 of the new search is the row whose name is checked on the started intent.
        results.performItemClick(null, 0, 0);
        Intent poi = shadowOf(activity).getNextStartedActivity();
        assertEquals(".activity.DzPoiActivity", poi.getComponent().getShortClassName());
        assertEquals("天安门", ((PoiBean) poi.getParcelableExtra("poiBean")).getName());
        // Both keywords are kept, newest first. The empty search at the start only showed a toast
        // and added nothing.
        assertEquals(List.of("天安门", "地铁站"), CacheConfig.getSearchHistoryKeyword());
    }

    @Test
    public void worldSwitchSearchesBaiduSuggestionsOverHttp() {
        open(null);
        activity.findViewById(R.id.tv_search_scope).performClick();
        search("巴黎");
        ListView results = activity.<ListView>findViewById(R.id.result_list);
        // The world search answers over HTTP, so the adapter may still be unset until the response
        // is handled.
        TestSupport.until(() -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getCount());
        assertEquals("埃菲尔铁塔", ((PoiBean) results.getAdapter().getItem(0)).getName());
        // Rows from the world-scope search start the POI screen with isSearchWorld set to true.
        results.performItemClick(null, 1, 1);
        Intent poi = shadowOf(activity).getNextStartedActivity();
        assertTrue(poi.getBooleanExtra("isSearchWorld", false));
        // Nothing found on the first page: the no-result view.
        search("不存在的地方");
        TestSupport.until(() -> activity.findViewById(R.id.empty_result_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.result_layout).getVisibility());
        assertEquals("未搜索到相关信息，换个关键词试试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAtMostTenAndCanBeDeletedAndCleared() {
        open(null);
        // Eleven searches, k1 to k11, then k5 again. k5 moves to the front instead of appearing
        // twice, and the list is cut to ten, so k1, the oldest, is dropped.
        for (int i = 1; i <= 11; i++) search("k" + i);
        search("k5");
        assertEquals(List.of("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), CacheConfig.getSearchHistoryKeyword());

        controller.destroy();
        open(null); // the list is read when the screen opens
        ListView history = activity.<ListView>findViewById(R.id.history_list);
        assertEquals(10, history.getAdapter().getCount());
        // Deleting row 1 (k11) leaves 9 rows. Row 0 is still k5, which the item click below puts
        // back into the search box.
        history.getAdapter().getView(1, null, history).findViewById(R.id.keywordsitem_btn_del).performClick();
        assertEquals(9, history.getAdapter().getCount());
        history.performItemClick(null, 0, 0); // a row searches its keyword again
        assertEquals("k5", TestSupport.text(activity.getWindow().getDecorView(), R.id.et_search_dz));

        activity.findViewById(R.id.tv_clear_history).performClick();
        // Clearing goes through a confirmation dialog, and the count reaches 0 only after its
        // positive button is pressed.
        MapsSupport.dialog("确定要清空历史记录吗").findViewById(R.id.positive_button).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }
}
