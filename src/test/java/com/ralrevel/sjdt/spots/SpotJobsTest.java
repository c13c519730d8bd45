/*
 * Robolectric tests of MainActivity's scenic-spots tab, spot search, country pages and VIP gate,
 * run against the stub backend with need_pay on. spotsTab builds a new MainActivity and switches
 * the inner tab. titles waits until a grid holds a given number of items, lays it out and reads
 * the titles, marking each visible VIP badge with "*". tap clicks a row by its exact title, and
 * pull starts a refresh or a load-more between two-second looper advances. login creates a backend
 * user and can pay an order. Every spotsTab call reassigns main and all, so checks for started
 * activities read the latest screen.
 */
package com.ralrevel.sjdt.spots;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.TestSupport;
import com.ralrevel.sjdt.activity.*;
import com.ralrevel.sjdt.dialog.OptionDialog;
import com.ralrevel.sjdt.fragment.SjAllFragment;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.HttpUtils;
import com.ralrevel.wangl.InterfaceManager;
import com.ralrevel.wangl.common.CommonApiService;
import com.ralrevel.wangl.common.dto.CreateOrderDto;
import com.ralrevel.wangl.constants.PayTypeEnum;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** Jobs 7-9: spot lists of the scenic-spots tab, spot search, countries; the VIP gate and paging rules. */
@RunWith(RobolectricTestRunner.class)
public class SpotJobsTest {
    /**
     * Reassigned by every spotsTab call; TestSupport.started reads launched intents from it.
     */
    private MainActivity main;
    private SjAllFragment all;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // need_pay true turns the VIP gate on for every test. mapvr_china_id 1 is the country id
        // that countriesJob expects for CN.
        CacheUtils.setConfigs(Map.of("need_pay", "true", "mapvr_china_id", "1"));
        // Each test starts as a guest.
        CacheUtils.exitLogin();
    }

    /** A new user logged in through the app's stored-credential login; paid: after a paid order of product 1. */
    private static void login(boolean paid) {
        CacheUtils.exitLogin();
        // Stores credentials for a new backend user. The test then waits on isLogin instead of
        // calling a login method directly.
        CacheUtils.setUserNamePassword(TestSupport.newBackendUser(), "abc123");
        InterfaceManager.LoginInterface.resetLoginDate();
        TestSupport.until(CacheUtils::isLogin);
        if (paid) {
            // The order for product 1 goes through the app's own API service. The stub backend
            // then marks it paid, so no real payment takes place.
            String orderNo = HttpUtils.getInstance().getService(CommonApiService.class)
                    .createOrder(new CreateOrderDto(1, PayTypeEnum.ALIPAY_APP, "", "")).getData().getOrderNo();
            assertTrue(BackendServer.markPaid(orderNo));
            InterfaceManager.LoginInterface.resetLoginDate();  // what the app does after a payment
            // Waits until isPay reports false; the paid-user checks below rely on that state.
            TestSupport.until(() -> !CacheUtils.isPay());
        }
    }

    /** MainActivity on its scenic-spots tab, with the given inner tab (0 国内街景, 1 VR全景, 2 全球) shown. */
    private View spotsTab(int tab) {
        // A new MainActivity for each call. Activities from earlier calls are never destroyed, so
        // started() must be read from this one.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        all = TestSupport.tab(main, R.id.ll_run, SjAllFragment.class);
        // The index picks both the label clicked here and the fragment tag read below, so the two
        // arrays must stay in the same order.
        all.requireView().findViewById(new int[]{R.id.tab0_text, R.id.tab1_text, R.id.tab2_text}[tab]).performClick();
        ShadowLooper.idleMainLooper();
        return all.getChildFragmentManager().findFragmentByTag(new String[]{"VistaFragment1", "VistaFragment2", "QuanqiuFragment"}[tab]).requireView();
    }

    /** Titles of the grid once it holds n items; a VIP badge shown is marked "*". */
    private static List<String> titles(RecyclerView grid, int n) {
        // Items come from an asynchronous request, so the count is awaited before any view is
        // read.
        TestSupport.until(() -> grid.getAdapter().getItemCount() == n);
        // A manual measure and a 40000-pixel-tall layout create the child views the loop reads. An
        // item that did not fit would be missing from the returned list.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 40000);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            View badge = item.findViewById(R.id.viewsjitem_vip_icon);
            list.add(name(item).getText()
                    + (badge != null && badge.getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return list;
    }

    private static TextView name(View item) {
        // Grid rows are either a bare TextView or a layout with a qqcountryitem_name text; this
        // helper covers both kinds.
        return item instanceof TextView ? (TextView) item : item.findViewById(R.id.qqcountryitem_name);
    }

    private static void tap(RecyclerView grid, String title) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name(item).getText().toString().equals(title)) {
                (item instanceof TextView ? item : item.findViewById(R.id.qqcountryitem_clickable)).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no laid-out row has exactly this title.
        fail("no " + title);
    }

    private static void pull(SmartRefreshLayout layout, boolean more) {
        // Cleared so that awaitToast can only match a toast raised by this pull.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));  // lets the last finish animation end
        if (more) layout.autoLoadMore(); else layout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void awaitToast(String text) {
        TestSupport.untilToast(text);
        // The extra two seconds let the finish animation end, as pull also does before its next
        // gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void spotListsJob() {
        View tab0 = spotsTab(0);
        RecyclerView grid = tab0.findViewById(R.id.recycler_view);
        // The first page holds 20 spots. Indexes 0 to 8 carry the badge and index 9 does not,
        // which is what the next two asserts check.
        List<String> page0 = titles(grid, 20);
        assertEquals("故宫博物院*", page0.get(0));
        assertTrue(page0.get(8).endsWith("*"));     // the 9 VIP spots first, with their badge
        assertFalse(page0.get(9).endsWith("*"));
        SmartRefreshLayout refresh = tab0.findViewById(R.id.refresh_layout);
        pull(refresh, true);
        assertEquals(24, titles(grid, 24).size());   // all 24 baidu spots, none of the other sources
        // A third load-more gets no spots and raises the no-more toast.
        pull(refresh, true);
        awaitToast("没有更多街景数据");
        pull(refresh, true);                         // the empty page is asked again, nothing is added
        awaitToast("没有更多街景数据");
        // Two empty load-mores leave the count at 24, so nothing was appended.
        assertEquals(24, grid.getAdapter().getItemCount());
        pull(refresh, false);
        // The refresh brings back exactly the first page's titles, so it restarted at page 0
        // instead of appending.
        assertEquals(page0, titles(grid, 20));
        tap(grid, "天安门广场");
        Intent bd = TestSupport.started(main, WebBdActivity.class);
        assertNotNull(bd.getExtras());

        RecyclerView vr = spotsTab(1).findViewById(R.id.recycler_view);
        List<String> vrTitles = titles(vr, 8);
        // The VR tab holds 8 spots, and a VIP one comes first.
        assertEquals("长城航拍VR*", vrTitles.get(0));
        tap(vr, "西湖全景VR");
        assertEquals("https://720yun.com/t/b2c3d4e5f6", TestSupport.started(main, WebVrActivity.class).getStringExtra("url"));

        RecyclerView world = spotsTab(2).findViewById(R.id.spot_list);
        tap(world, titles(world, 20).get(19));         // a free overseas spot
        TestSupport.started(main, WebGoogleActivity.class);
    }

    /** m.R: a free spot opens, a VIP spot sends a guest to login and a user without the feature to OptionDialog; a paid one opens. */
    @Test
    public void vipGate() {
        // titles is called only to wait for the items and lay them out before tap.
        RecyclerView grid = spotsTab(0).findViewById(R.id.recycler_view);
        titles(grid, 20);
        tap(grid, "故宫博物院");
        // A guest tapping a VIP spot is shown a toast and then sent to the login screen.
        assertEquals("请先登录注册账号", ShadowToast.getTextOfLatestToast());
        TestSupport.started(main, LoginAccountActivity.class);

        login(false);
        tap(grid, "故宫博物院");
        assertTrue(ShadowDialog.getLatestDialog() instanceof OptionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Logged in but unpaid: the dialog opens and no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());

        login(true);
        // The tab is rebuilt so the badges are drawn for the paid state.
        grid = spotsTab(0).findViewById(R.id.recycler_view);
        assertEquals("故宫博物院", titles(grid, 20).get(0));  // no badge for a member
        tap(grid, "故宫博物院");
        TestSupport.started(main, WebBdActivity.class);
    }

    @Test
    public void spotSearchJob() {
        spotsTab(1);
        all.requireView().findViewById(R.id.search_button).performClick();
        Intent intent = TestSupport.started(main, SearchSjActivity.class);
        // Searching from the VR inner tab passes type 2; the 全球 tab passes type 1, as the end of
        // this test shows.
        assertEquals(2, intent.getIntExtra("type", -1));
        SearchSjActivity search = Robolectric.buildActivity(SearchSjActivity.class, intent).setup().get();
        EditText box = search.findViewById(R.id.et_search_sj);
        RecyclerView grid = search.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = search.findViewById(R.id.refresh_layout);
        // Clicking search with an empty box only shows the empty-keyword toast.
        search.findViewById(R.id.tv_search_sj).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        box.setText("黄山");
        search.findViewById(R.id.tv_search_sj).performClick();
        assertEquals(List.of("黄山云海VR*"), titles(grid, 1));   // VR spots only
        pull(refresh, true);
        awaitToast("没有更多街景数据");
        // A load-more after a one-result search adds nothing.
        assertEquals(1, grid.getAdapter().getItemCount());

        box.setText("不存在");
        search.findViewById(R.id.tv_search_sj).performClick();
        awaitToast("没有搜索到街景");
        // An empty first search result shows the empty layout as well as the toast.
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_layout).getVisibility());
        pull(refresh, true);                          // an empty first page leaves the page at 0
        awaitToast("没有搜索到街景");

        // the 全球 tab's search passes the m.Q gate
        spotsTab(2);
        all.requireView().findViewById(R.id.search_button).performClick();
        // A guest pressing the 全球 search is sent to login; after the paid login the same button
        // opens the search.
        TestSupport.started(main, LoginAccountActivity.class);
        login(true);
        all.requireView().findViewById(R.id.search_button).performClick();
        assertEquals(1, TestSupport.started(main, SearchSjActivity.class).getIntExtra("type", -1));
    }

    /** A request that fails (backend down) leaves the next refresh or search working: both lists and spot search. */
    @Test
    public void aFailedRequestDoesNotBlockTheNextOne() throws Exception {
        // A one-element array lets the lambda below hand the built view back to the test.
        View[] tab0 = new View[1];
        // The tab is built while the backend is down, so its first load fails. The pull after it
        // must still fill 20 items.
        TestSupport.backendDown(() -> tab0[0] = spotsTab(0));
        pull(tab0[0].findViewById(R.id.refresh_layout), false);
        titles(tab0[0].findViewById(R.id.recycler_view), 20);

        // The 全球 tab is first opened while the backend is down, then refreshed after it is back.
        TestSupport.backendDown(() -> all.requireView().findViewById(R.id.tab2_text).performClick());
        View world = all.getChildFragmentManager().findFragmentByTag("QuanqiuFragment").requireView();
        pull(world.findViewById(R.id.refresh_layout), false);
        titles(world.findViewById(R.id.spot_list), 20);

        SearchSjActivity search = Robolectric.buildActivity(SearchSjActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search_sj)).setText("故宫");
        // The first search click fails with the backend down; the second click must still return
        // the single match.
        TestSupport.backendDown(search.findViewById(R.id.tv_search_sj)::performClick);
        search.findViewById(R.id.tv_search_sj).performClick();
        assertEquals(List.of("故宫博物院*"), titles(search.findViewById(R.id.recycler_view), 1));
    }

    /** The main screen recreated: the scenic-spots tab takes back its restored inner tabs, one shown, none added twice. */
    @Test
    public void recreatedSpotsTabReusesItsInnerTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.tab(controller.get(), R.id.ll_run, SjAllFragment.class).requireView().findViewById(R.id.tab1_text).performClick();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        List<Fragment> inner = TestSupport.tab(controller.get(), R.id.ll_run, SjAllFragment.class).getChildFragmentManager().getFragments();
        // Opening the second inner tab left two inner fragments; after recreate there must still
        // be two, and only one shown.
        assertEquals(2, inner.size());
        assertEquals(1, inner.stream().filter(f -> !f.isHidden()).count());
    }

    @Test
    public void countriesJob() {
        View world = spotsTab(2);
        RecyclerView tabs = world.findViewById(R.id.tab_list);
        // The country tab strip holds 7 entries.
        titles(tabs, 7);
        tap(tabs, "日本");
        TestSupport.started(main, LoginAccountActivity.class);       // the gate holds for a guest

        login(true);
        world = spotsTab(2);
        RecyclerView spots = world.findViewById(R.id.spot_list);
        titles(spots, 20);
        SmartRefreshLayout refresh = world.findViewById(R.id.refresh_layout);
        pull(refresh, true);
        // Pages of 20, 20 and then 1 give 20, 40 and 41 items.
        titles(spots, 40);
        pull(refresh, true);
        List<String> overseas = titles(spots, 41);    // google spots outside China only
        assertFalse(overseas.contains("黄山"));

        tabs = world.findViewById(R.id.tab_list);
        titles(tabs, 7);
        tap(tabs, "日本");
        Intent japan = TestSupport.started(main, SjActivity.class);
        // The Japan entry passes country id 2.
        assertEquals(2, japan.getLongExtra("countryId", 0));
        SjActivity sj = Robolectric.buildActivity(SjActivity.class, japan).setup().get();
        assertEquals("探索日本", ((TextView) sj.findViewById(R.id.tv_title)).getText().toString());
        // The Japan page title is built from the country name, and its grid holds 8 spots.
        assertEquals(8, titles(sj.findViewById(R.id.recycler_view), 8).size());

        // more_button opens the full country list, in which "CN" carries id 1.
        world.findViewById(R.id.more_button).performClick();
        QuanqiuActivity countries = Robolectric.buildActivity(QuanqiuActivity.class, TestSupport.started(main, QuanqiuActivity.class)).setup().get();
        RecyclerView grid = countries.findViewById(R.id.recycler_view);
        titles(grid, 7);
        tap(grid, "CN");
        Intent china = TestSupport.started(countries, SjActivity.class);
        assertEquals(1, china.getLongExtra("countryId", 0));
        sj = Robolectric.buildActivity(SjActivity.class, china).setup().get();
        // China's id is MAPVR_CHINA_ID, so the request is not for overseas spots: China's 4 google spots
        assertEquals(List.of("黄山", "慕田峪长城", "九寨沟", "阳朔西街"), titles(sj.findViewById(R.id.recycler_view), 4));
    }
}
