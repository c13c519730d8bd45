/*
 * Searches scenic spots through the app's API and shows them in a two-column grid with
 * pull-to-refresh and load-more. The "type" extra, set by startMe or startExploreWorld, picks the
 * source and flags sent in SearchScenicSpotDto. search() stores the keyword and restarts at page
 * 0, refresh also restarts at 0, and load-more keeps the current page; all three go through
 * requestData. ScenicSearchCallback sorts each page with VipFirstComparator, replaces or extends
 * the grid, and advances currentPage only after a non-empty page.
 */
package com.ralrevel.sjdt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.sjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralrevel.sjdt.adapter.SjAdapter;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivitySearchSjBinding;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.sjdt.util.VipFirstComparator;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.sjdt.network.rx.ApiService;
import com.ralrevel.sjdt.network.rx.ResultCallback;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.PagedList;
import com.ralrevel.wangl.common.dto.SearchScenicSpotDto;
import com.ralrevel.wangl.common.vo.ScenicSpot;
import com.ralrevel.wangl.constants.SysConfigEnum;
import com.ralrevel.wangl.util.PublicUtil;

import java.util.Collections;
import java.util.List;

public class SearchSjActivity extends BaseActivity<ActivitySearchSjBinding> implements View.OnClickListener,
        SjAdapter.OnScenicClickListener {
    //0 国内 1 国外 2 720yun
    private int type;
    /**
     * Zero means no country was given; only type 1 reads it.
     */
    private long countryId;
    private SmartRefreshLayout mRefreshLayout;
    private EditText mEtSearch;
    private View content, empty;
    private ImageView mIvClear;
    private SjAdapter mAdapter;
    /**
     * Checked at the top of requestData so that only one request runs at a time.
     */
    private boolean isRequesting;
    /**
     * Zero-based index of the next page to request; 0 means the grid is being filled from scratch.
     */
    private int currentPage = 0;
    /**
     * The last submitted query, empty at first. Refresh and load-more reuse it, so text typed but
     * not submitted is not searched.
     */
    private String keyword = "";
    private TextView tvHint;

    /**
     * One instance is created per request, so each response is handled against the page counter as
     * it stands when the response arrives.
     */
    class ScenicSearchCallback extends ResultCallback {

        @Override
        public void onFinish() {
            // Ends whichever indicator matches the current page: refresh on page 0, load-more
            // otherwise.
            isRequesting = false;
            if (currentPage == 0) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }

        @Override
        public void onSuccess(Object body) {
            DataResponse<PagedList<ScenicSpot>> response = (DataResponse<PagedList<ScenicSpot>>) body;
            // Set in requestData and cleared here or in onFinish. While it is true, refresh,
            // load-more and new searches all return without sending anything.
            isRequesting = false;
            PagedList<ScenicSpot> page = response.getData();
            if (page == null || page.getContent() == null || page.getContent().isEmpty()) {
                handleEmptyData();
            } else {
                List<ScenicSpot> list = page.getContent();
                // A first page is sorted and replaces the grid. Later pages are appended to the
                // existing spots and the whole list is sorted again, so VIP spots from a new page
                // can move ahead of earlier non-VIP ones.
                if (currentPage == 0) {
                    Collections.sort(list, VipFirstComparator.INSTANCE);
                    mAdapter.setSpots(list);
                    mRefreshLayout.finishRefresh();
                } else {
                    List<ScenicSpot> items = mAdapter.getSpots();
                    items.addAll(list);
                    Collections.sort(items, VipFirstComparator.INSTANCE);
                    mAdapter.setSpots(items);
                    mRefreshLayout.finishLoadMore();
                }

                setContentVisibility(true);
                tvHint.setVisibility(View.GONE);
                tvHint.setText("检索到以下信息");
                tvHint.setTextColor(Color.parseColor("#7AAAF6"));
                // Advanced only for a non-empty page. For example, after pages 0 and 1 load,
                // currentPage is 2, and an empty page 2 leaves it at 2.
                currentPage++;
            }
        }
    }


    /**
     * An empty first page clears the grid and shows the empty layout, with a message that depends
     * on whether a keyword was set. An empty later page only reports the end. Both indicators are
     * closed because this does not track which one started.
     */
    private void handleEmptyData() {
        if (currentPage == 0) {
            mAdapter.setSpots(null);
            if (!TextUtils.isEmpty(keyword)) {
                Toaster.showShort("没有搜索到街景");
            } else {
                Toaster.showShort("没有相关街景数据");
            }
            setContentVisibility(false);
        } else {
            Toaster.showShort("没有更多街景数据");
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void initSearchViews() {
        content = findViewById(R.id.content);
        empty = findViewById(R.id.empty_layout);
        tvHint = findViewById(R.id.tv_hint);
        mEtSearch = findViewById(R.id.et_search_sj);
        mIvClear = findViewById(R.id.iv_clear_sj);
        mIvClear.setOnClickListener(this);
        findViewById(R.id.tv_search_sj).setOnClickListener(this);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mIvClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                PublicUtil.closeKeyboard(mEtSearch, context);
                search();
                return true;
            }
            return false;
        });
    }

    /**
     * Opens the search as type 1, scoped to the given country.
     */
    public static void startExploreWorld(Context context, long countryId) {
        Intent intent = new Intent(context, SearchSjActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("countryId", countryId);
        context.startActivity(intent);
    }

    /**
     * No country extra is added, so countryId reads as 0 in initView.
     */
    public static void startMe(Context context, int type) {
        Intent intent = new Intent(context, SearchSjActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_sj;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // A missing extra falls back to type 0.
        type = intent.getIntExtra("type", 0);
        countryId = intent.getLongExtra("countryId", 0);

        findViewById(R.id.leftImageView).setOnClickListener(this);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 0, whereas load-more requests currentPage as it stands.
                currentPage = 0;
                requestData();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        GridLayoutManager lm = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(lm);
        mAdapter = new SjAdapter(this);
        recyclerView.setAdapter(mAdapter);
        initSearchViews();
    }

    private void requestData() {
        // A call made while a request is pending is dropped, not queued.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // Type picks the source string sent in the DTO: 0 sends "baidu", 1 sends "google", 2 sends
        // "720yun", and 3 sends an empty source with the sixth argument true.
        if (type == 0) {
            SearchScenicSpotDto dto = new SearchScenicSpotDto(currentPage, keyword, "baidu", 0, 0, false, false, null);
            ApiClient.requestData(this, true, ApiClient.getApiService().getSearchScenicspots(dto), new ScenicSearchCallback());
        } else if (type == 1) {
            // With a country set, the seventh argument is true unless the id equals the configured
            // MAPVR_CHINA_ID. Without a country, it is sent as true.
            if (countryId != 0) {
                ApiService apiService = ApiClient.getApiService();
                SearchScenicSpotDto dto = new SearchScenicSpotDto(currentPage, keyword, "google", countryId, 0, false,
                        countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID), null);
                ApiClient.requestData(this, true, apiService.getSearchScenicspots(dto), new ScenicSearchCallback());
            } else {
                SearchScenicSpotDto dto = new SearchScenicSpotDto(currentPage, keyword, "google", 0, 0, false, true, null);
                ApiClient.requestData(this, true, ApiClient.getApiService().getSearchScenicspots(dto), new ScenicSearchCallback());
            }
        } else if (type == 2) {
            SearchScenicSpotDto dto = new SearchScenicSpotDto(currentPage, keyword, "720yun", 0, 0, false, null, null);
            ApiClient.requestData(this, true, ApiClient.getApiService().getSearchScenicspots(dto), new ScenicSearchCallback());
        } else if (type == 3) {
            SearchScenicSpotDto dto = new SearchScenicSpotDto(currentPage, keyword, "", 0, 0, true, false, null);
            ApiClient.requestData(this, true, ApiClient.getApiService().getSearchScenicspots(dto), new ScenicSearchCallback());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_sj:
                mEtSearch.setText("");
                break;
            case R.id.tv_search_sj:
                PublicUtil.closeKeyboard(mEtSearch, context);
                search();
                break;
            case R.id.leftImageView:
                finish();
                break;
        }
    }


    /**
     * The text is not trimmed, so only a truly empty field is rejected; a string of spaces is
     * searched.
     */
    private void search() {
        String key = mEtSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            Toaster.showShort("请输入关键字");
            return;
        }
        this.keyword = key;
        currentPage = 0;
        requestData();
    }

    private void setContentVisibility(boolean ok) {
        // Content and empty layouts are shown one at a time, never together.
        content.setVisibility(ok ? View.VISIBLE : View.GONE);
        empty.setVisibility(ok ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(ScenicSpot spot) {
        com.amap.api.col._3l.m.R(context, spot.isVip(), () -> {
            com.amap.api.col._3l.m.openScenicSpot(SearchSjActivity.this, type, spot);
        });
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
