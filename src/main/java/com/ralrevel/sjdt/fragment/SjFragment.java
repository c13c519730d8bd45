/*
 * Shows a paged grid of scenic spots fetched from the server, with the query built from the type
 * argument set by newInstance. loadData sends one request for the current pageIndex and keyword.
 * SjLoadCallback replaces the list on page 0 or appends later pages, re-sorts with
 * VipFirstComparator, and advances pageIndex. The loading flag blocks a new request until the
 * previous one ends. The refresh layout's listener is a SjRefreshListener built with this
 * fragment.
 */
package com.ralrevel.sjdt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.adapter.SjAdapter;
import com.ralrevel.sjdt.base.BaseFragment;
import com.ralrevel.sjdt.databinding.FragmentSjBinding;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.sjdt.network.rx.ResultCallback;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.sjdt.util.VipFirstComparator;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.PagedList;
import com.ralrevel.wangl.common.dto.SearchScenicSpotDto;
import com.ralrevel.wangl.common.vo.ScenicSpot;
import com.ralrevel.wangl.constants.SysConfigEnum;

import java.util.Collections;
import java.util.List;

public class SjFragment extends BaseFragment<FragmentSjBinding> implements SjAdapter.OnScenicClickListener {
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_sj;
    }

    private SmartRefreshLayout refreshLayout;
    private SjAdapter sjAdapter;
    /**
     * Index of the next page to request; it starts at 0 and only grows after a non-empty page, and
     * a value of 0 selects the replace path and the refresh indicator.
     */
    int pageIndex = 0;
    private int type;
    /**
     * Read from the "countryId" argument with a default of 0; newInstance never puts that key, so
     * fragments made by it have 0.
     */
    private long countryId;
    /**
     * Guards against overlapping requests; it is cleared when the request ends, in onSuccess or
     * onFinish.
     */
    private boolean loading;
    /**
     * handleEmptyResult uses this to choose between the "no search result" and "no data" toasts.
     */
    private String keyword = "";

    final void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        // Types 0 to 3 each build a different query; any other type sends no request.
        if (type == 0) {
            ApiClient.requestData(context, true, ApiClient.getApiService().getSearchScenicspots(new SearchScenicSpotDto(pageIndex, keyword,
                    "baidu", 0L, 0L, false, false, null)), new SjLoadCallback());
        } else if (type == 1) {
            if (countryId != 0L) {
                // The sixth argument is true unless countryId equals the configured
                // MAPVR_CHINA_ID. For example, if the configuration holds 5, countryId 5 gives
                // false and countryId 7 gives true. With no country, the branch below passes true.
                ApiClient.requestData(context, true, ApiClient.getApiService().getSearchScenicspots(new SearchScenicSpotDto(pageIndex, keyword,
                        "google", countryId, 0L, false, countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID), null)),
                        new SjLoadCallback());
            } else {
                ApiClient.requestData(context, true, ApiClient.getApiService().getSearchScenicspots(new SearchScenicSpotDto(pageIndex, keyword,
                        "google", 0L, 0L, false, true, null)), new SjLoadCallback());
            }
        } else if (type == 2) {
            // Type 2 passes null for that flag, and type 3 passes an empty source with the fifth
            // argument true.
            ApiClient.requestData(context, true, ApiClient.getApiService().getSearchScenicspots(new SearchScenicSpotDto(pageIndex, keyword,
                    "720yun", 0L, 0L, false, null, null)), new SjLoadCallback());
        } else if (type == 3) {
            ApiClient.requestData(context, true, ApiClient.getApiService().getSearchScenicspots(new SearchScenicSpotDto(pageIndex, keyword,
                    "", 0L, 0L, true, false, null)), new SjLoadCallback());
        }
    }

    public static SjFragment newInstance(int type) {
        SjFragment fragment = new SjFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // With no arguments, type and countryId keep their default of 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            countryId = getArguments().getLong("countryId", 0);
        }
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new SjRefreshListener(this));
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(sjAdapter = new SjAdapter(this));
        // This first load asks for page 0 with an empty keyword.
        loadData();
    }

    @Override
    public void onItemClick(ScenicSpot scenicSpot) {
        com.amap.api.col._3l.m.R(context, scenicSpot.isVip(), () -> {
            com.amap.api.col._3l.m.openScenicSpot(context, type, scenicSpot);
        });
    }

    class SjLoadCallback extends ResultCallback {

        @Override
        public void onSuccess(Object result) {
            // The result is cast to DataResponse and its data to PagedList of ScenicSpot without
            // checks.
            DataResponse response = (DataResponse) result;
            loading = false;
            PagedList<ScenicSpot> data = (PagedList<ScenicSpot>) response.getData();
            // A null page, null content and empty content are all treated as empty; pageIndex is
            // not advanced, so the next load asks for the same page.
            if (data == null || data.getContent() == null || data.getContent().isEmpty()) {
                handleEmptyResult(SjFragment.this);
            } else {
                List<ScenicSpot> spotList = data.getContent();
                // Page 0 replaces the adapter's list with the sorted new page.
                if (pageIndex == 0) {
                    Collections.sort(spotList, VipFirstComparator.INSTANCE);
                    sjAdapter.setSpots(spotList);
                    refreshLayout.finishRefresh();
                } else {
                    // Later pages are appended to the adapter's list and the whole list is
                    // re-sorted, so the order is computed across all loaded pages rather than per
                    // page.
                    List<ScenicSpot> oldSpotList = sjAdapter.getSpots();
                    oldSpotList.addAll(spotList);
                    Collections.sort(oldSpotList, VipFirstComparator.INSTANCE);
                    sjAdapter.setSpots(oldSpotList);
                    refreshLayout.finishLoadMore();
                }
                // Example: after pages 0 and 1 have loaded, pageIndex is 2.
                pageIndex++;
            }
        }

        @Override
        public void onFinish() {
            // Stops the refresh indicator while pageIndex is still 0, otherwise the load-more
            // indicator.
            loading = false;
            if (pageIndex == 0) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Static and given the fragment explicitly. On page 0 it clears the list and toasts depending
     * on whether a keyword is set; on a later page it toasts that there is no more data.
     */
    static void handleEmptyResult(SjFragment fragment) {
        if (fragment.pageIndex == 0) {
            fragment.sjAdapter.setSpots(null);
            if (!TextUtils.isEmpty(fragment.keyword)) {
                Toaster.showShort("没有搜索到街景");
            } else {
                Toaster.showShort("没有相关街景数据");
            }
        } else {
            Toaster.showShort("没有更多街景数据");
        }
        // Both indicators are finished whichever one is running.
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }

}
