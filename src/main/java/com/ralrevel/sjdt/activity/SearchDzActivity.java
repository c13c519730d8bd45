/*
 * Searches points of interest by keyword and shows them in a paged list, alongside a saved keyword
 * history. Searches start from the editor action, the search button, a history tap or a "keyword"
 * extra, and all go through search(). That method either queues a BaiduSuggestTask on the network
 * executor (world scope) or calls PoiSearchLauncher for the cached city. Results are handled in
 * searchBaiduPoiEvent when a SearchBaiduPoiEvent is posted on EventBus, which depends on the
 * registration done in initView and undone in onDestroy. The page counter mPage is shared: search
 * resets it, onLoadMore advances it, and setSearchResult uses it to choose between replacing and
 * appending.
 */
package com.ralrevel.sjdt.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.adapter.PoiListAdapter;
import com.ralrevel.sjdt.adapter.SearchHistoryAdapter;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.bean.CacheConfig;
import com.ralrevel.sjdt.bean.PoiBean;
import com.ralrevel.sjdt.databinding.ActivitySearchDzBinding;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.event.SearchBaiduPoiEvent;
import com.ralrevel.sjdt.poi.BaiduSuggestTask;
import com.ralrevel.sjdt.poi.PoiSearchLauncher;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.sjdt.view.ListLoadMore;
import com.ralrevel.wangl.AppExecutors;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.util.PublicUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDzActivity extends BaseActivity<ActivitySearchDzBinding> implements TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, TextWatcher, PoiListAdapter.OnPoiSelectListener, View.OnClickListener,
        ListLoadMore.OnLoadMoreListener, SearchHistoryAdapter.OnSearchHistoryDeleteListener {
    /**
     * Created on the first successful result and reused afterwards, so it stays null until a
     * result arrives.
     */
    private PoiListAdapter mResultAdapter;
    /**
     * Built lazily by getHistoryKeyword and then refilled in place on each later reload.
     */
    private SearchHistoryAdapter searchDzHistoryAdapter;
    /**
     * City used to filter national searches; initData fills it from CacheConfig only when it is
     * null or empty.
     */
    private String mCity;
    /**
     * Flipped by the scope label in onClick; it chooses the search path and is forwarded to
     * DzPoiActivity.
     */
    private boolean isSearchWorld = false;

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_dz;
    }

    /**
     * A null or empty list, or one whose first entry is null or empty, counts as no history. Once
     * the adapter exists, its items are replaced and the view notified rather than a new adapter
     * being built.
     */
    private void getHistoryKeyword() {
        List<String> historyKeyword = CacheConfig.getSearchHistoryKeyword();
        if (historyKeyword == null || historyKeyword.isEmpty() || historyKeyword.get(0) == null || historyKeyword.get(0).isEmpty()) {
            if (searchDzHistoryAdapter == null) {
                searchDzHistoryAdapter = new SearchHistoryAdapter(this, null);
                viewBinding.historyList.setAdapter(searchDzHistoryAdapter);
            } else {
                searchDzHistoryAdapter.replaceItems(null, true);
                searchDzHistoryAdapter.notifyDataSetChanged();
            }
        } else {
            if (searchDzHistoryAdapter == null) {
                searchDzHistoryAdapter = new SearchHistoryAdapter(this, historyKeyword);
                searchDzHistoryAdapter.setOnSearchHistoryDeleteListener(this);
                viewBinding.historyList.setAdapter(searchDzHistoryAdapter);
            } else {
                searchDzHistoryAdapter.replaceItems(historyKeyword, true);
                searchDzHistoryAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 没有数据传递
     */
    private void onNoData() {
        // A failure on page 1 means nothing was found, so the result panel gives way to the empty
        // layout. On later pages the rows already loaded stay, and only the end is reported;
        // either way load-more is switched off.
        if (1 == mPage) {
            Toaster.showShort("未搜索到相关信息，换个关键词试试");
            viewBinding.resultLayout.setVisibility(View.GONE);
            viewBinding.emptyResultLayout.setVisibility(View.VISIBLE);
        } else {
            Toaster.showShort("没有更多内容了");
        }
        viewBinding.resultList.setCanLoad(false);
    }

    /**
     * One-based page number of the request in flight; 1 means a fresh search.
     */
    private int mPage = 1;

    /**
     * Closes the keyboard first so it does not stay open over DzPoiActivity.
     */
    private void route(int position, PoiBean poi) {
        PublicUtil.closeKeyboard(viewBinding.etSearchDz, this);
        DzPoiActivity.startIntent(this, poi, isSearchWorld);
    }

    private void search(String keywords) {
        search(keywords, false);
    }

    /**
     * A fresh search resets to page 1, while onLoadMore passes true after bumping the page. For
     * example, after two load-mores mPage is 3, and a new submit drops it back to 1.
     */
    private void search(String keywords, boolean isLoad) {
        if (!isLoad) {
            mPage = 1;
        }
        // The reset above runs before this check, so submitting an empty query still sets mPage
        // back to 1.
        if (keywords.isEmpty()) {
            Toaster.showShort("请输入关键字");
            return;
        }
        // 全球范围在后台任务中检索，否则按当前城市检索
        if (isSearchWorld) {
            String page = mPage + "";
            SearchBaiduPoiEvent event = new SearchBaiduPoiEvent();
            AppExecutors.runNetworkIO(new BaiduSuggestTask(isSearchWorld, keywords, page, event));
        } else {
            // Asks for 20 results per page, which matches the threshold of 20 that setSearchResult
            // uses to decide whether more pages exist.
            PoiSearchLauncher.searchPoi(context, keywords, mCity, mPage, 20, new SearchBaiduPoiEvent());
        }
        // The keyword is saved when the request is sent, before any result arrives, and again on
        // every load-more page.
        CacheConfig.addSearchHistoryKeyword(keywords);
    }

    /**
     * Delivered on the main thread, so the view changes that follow need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchBaiduPoiEvent(SearchBaiduPoiEvent event) {
        if (event.success) {
            setSearchResult(event.response);
        } else {
            onNoData();
        }
    }

    private void setSearchResult(DataResponse<List<PoiBean>> response) {
        viewBinding.resultLayout.setVisibility(View.VISIBLE);
        viewBinding.emptyResultLayout.setVisibility(View.GONE);
        List<PoiBean> poiBeanList = response.getData();
        // If the search box was emptied while the request was pending, the returned list is
        // cleared in place, leaving an empty page rather than stale rows.
        if (viewBinding.etSearchDz.getText().toString().isEmpty()) {
            poiBeanList.clear();
        }
        // A short page is taken as the last one. For example, 20 rows keep load-more on, while 13
        // rows turn it off.
        if (poiBeanList.size() < 20) {
            viewBinding.resultList.setCanLoad(false);
        } else {
            viewBinding.resultList.setCanLoad(true);
        }
        if (mResultAdapter == null) {
            mResultAdapter = new PoiListAdapter(this, poiBeanList, true);
            mResultAdapter.setOnSelectPoiListener(this);
            viewBinding.resultList.setAdapter(mResultAdapter);
        } else {
            // Page 1 replaces the rows and scrolls back to the top; later pages append to what is
            // shown.
            if (1 == mPage) {
                mResultAdapter.setItems(poiBeanList);
                mResultAdapter.notifyDataSetChanged();
                viewBinding.resultList.setSelection(0);
            } else if (1 < mPage) {
                mResultAdapter.addItems(poiBeanList);
                mResultAdapter.notifyDataSetChanged();
            }
        }
        // The history panel is hidden only once there is at least one result row.
        if (mResultAdapter.getCount() > 0) {
            showSearchResultView();
        }
    }

    private void showSearchResultView() {
        viewBinding.historyLayout.setVisibility(View.GONE);
    }

    public Bundle getExtras() {
        return getIntent() != null ? getIntent().getExtras() : null;
    }

    /**
     * The city is resolved before any search, so launching with a "keyword" extra already searches
     * the cached city.
     */
    @Override
    public void initData() {
        String keyword = null;
        Bundle extras = getExtras();
        if (extras != null) {
            keyword = extras.getString("keyword");
        }
        if (mCity == null || mCity.isEmpty()) {
            mCity = CacheConfig.getCity();
        }
        getHistoryKeyword();
        if (keyword != null && !keyword.isEmpty()) {
            viewBinding.etSearchDz.setText(keyword);
            viewBinding.etSearchDz.setSelection(keyword.length());
            search(keyword);
        }
    }


    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvSearchDz.setOnClickListener(this);
        viewBinding.etSearchDz.setOnEditorActionListener(this);
        viewBinding.etSearchDz.addTextChangedListener(this);
        viewBinding.resultList.setOnLoadMoreListener(this);
        viewBinding.resultList.setOnItemClickListener(this);
        viewBinding.historyList.setOnItemClickListener(this);
        viewBinding.tvClearHistory.setOnClickListener(this);
        viewBinding.ivClearHistory.setOnClickListener(this);
        viewBinding.tvSearchScope.setOnClickListener(this);
        viewBinding.ivClearDz.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the keyboard's search action and a hardware Enter key; returning true
        // consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            PublicUtil.closeKeyboard(viewBinding.etSearchDz, this);
            // Trimmed, so a query made only of spaces is rejected as empty by search.
            String keywords = viewBinding.etSearchDz.getText().toString().trim();
            search(keywords);
            return true;
        }
        return false;
    }

    public void setPoiStart(PoiBean poiBean) {
    }

    @Override
    public void setPoiEnd(PoiBean poiBean) {
        com.blankj.utilcode.util.LogUtils.d("setPoiEnd");
        // Position 0 is passed because route does not use it.
        route(0, poiBean);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int vId = parent.getId();
        if (R.id.result_list == vId) {
            // Positions at or past the adapter count do not route, but the keyword is still saved
            // and the keyboard closed.
            if (position < mResultAdapter.getCount()) {
                route(position, (PoiBean) mResultAdapter.getItems().get(position));
            }
            CacheConfig.addSearchHistoryKeyword(viewBinding.etSearchDz.getText().toString().trim());
            PublicUtil.closeKeyboard(viewBinding.etSearchDz, this);
        } else if (R.id.history_list == vId) {
            // History rows are plain keyword strings, so the adapter item can be cast directly.
            String keyword = (String) viewBinding.historyList.getAdapter().getItem(position);
            if (keyword != null && !keyword.isEmpty()) {
                viewBinding.etSearchDz.setText(keyword);
                viewBinding.etSearchDz.setSelection(keyword.length());
                search(keyword);
                PublicUtil.closeKeyboard(viewBinding.etSearchDz, this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_dz:
                String keywords = viewBinding.etSearchDz.getText().toString().trim();
                PublicUtil.closeKeyboard(viewBinding.etSearchDz, this);
                search(keywords);
                break;
            case R.id.iv_clear_dz:
                viewBinding.etSearchDz.setText("");
                break;
            case R.id.iv_clear_history:
            case R.id.tv_clear_history:
                // History is cleared only from the positive button, which wipes the cache and then
                // reloads the now-empty list.
                CustomAlertDialog.AlertBuilder builder = new CustomAlertDialog.AlertBuilder(context,
                        "删除提示", "确定要清空历史记录吗？", "确定");
                builder.setNegativeText("取消");
                builder.setListener(new CustomAlertDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        CacheConfig.setSearchHistoryKeyword(null);
                        getHistoryKeyword();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                builder.show(false);
                break;
            case R.id.tv_search_scope:
                // The label text is the state: "全国" switches to world scope, and any other text
                // switches back. The shown results are not rerun; the new scope applies to the
                // next search.
                String scope = viewBinding.tvSearchScope.getText().toString();
                if (scope.equals("全国")) {
                    viewBinding.tvSearchScope.setText("全球");
                    isSearchWorld = true;
                } else {
                    viewBinding.tvSearchScope.setText("全国");
                    isSearchWorld = false;
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is not rolled back on failure; onNoData
        // instead turns load-more off.
        mPage++;
        String keywords = viewBinding.etSearchDz.getText().toString().trim();
        search(keywords, true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String key = viewBinding.etSearchDz.getText().toString().trim();
        // The clear icon shows only when the trimmed text is non-empty, so spaces alone keep it
        // hidden.
        viewBinding.ivClearDz.setVisibility(key.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchHistoryDelete(String keyword) {
        // Removes a single keyword, then reloads so the list reflects the cache.
        CacheConfig.deleteSearchHistoryKeyword(keyword);
        getHistoryKeyword();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
