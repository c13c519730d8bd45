/*
 * Lists Google-sourced scenic spots in a two-column grid, with a horizontal tab row of countries
 * above it. The country list is loaded on a network thread and delivered back through EventBus.
 * Spot pages are requested by pageIndex through ApiClient; a loading flag allows only one request
 * at a time. Page 0 replaces the grid, and later pages are appended, with the whole list re-sorted
 * VIP-first.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.activity.QuanqiuActivity;
import com.ralrevel.sjdt.adapter.SjAdapter;
import com.ralrevel.sjdt.adapter.TabQuanqiuAdapter;
import com.ralrevel.sjdt.base.BaseFragment;
import com.ralrevel.sjdt.databinding.FragmentQuanqiuBinding;
import com.ralrevel.sjdt.event.StreetMessageEvent;
import com.ralrevel.sjdt.poi.CountryLoader;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.sjdt.util.VipFirstComparator;
import com.ralrevel.sjdt.network.rx.ApiClient;
import com.ralrevel.sjdt.network.rx.ResultCallback;
import com.ralrevel.wangl.AppExecutors;
import com.ralrevel.wangl.DataResponse;
import com.ralrevel.wangl.PagedList;
import com.ralrevel.wangl.common.dto.SearchScenicSpotDto;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuanqiuFragment extends BaseFragment<FragmentQuanqiuBinding> implements View.OnClickListener {
    private SjAdapter gridAdapter;
    private TabQuanqiuAdapter tabAdapter;
    /**
     * Blocks overlapping page requests; it is cleared when the request ends, in onSuccess or
     * onFinish.
     */
    private boolean loading;

    @Override
    protected boolean isImmersive() {
        return true;
    }

    @Override
    protected void initView() {
        // Registered before the country request starts, so its answer is not posted to no one.
        EventBus.getDefault().register(this);
        binding.moreButton.setOnClickListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new QuanqiuRefreshListener(this));
        binding.spotList.setLayoutManager(new GridLayoutManager(context, 2));
        gridAdapter = new SjAdapter(new ScenicSpotItemClickListener(this));
        binding.spotList.setAdapter(gridAdapter);

        tabAdapter = new TabQuanqiuAdapter(new QuanqiuTabListener(this));
        binding.tabList.setAdapter(tabAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        binding.tabList.setLayoutManager(manager);

        //获取国家列表
        StreetMessageEvent.CountryListMessageEvent countryListMessageEvent = new StreetMessageEvent.CountryListMessageEvent();
        // CountryLoader fills the event on the network executor; the result reaches
        // getCountryListEvent on the main thread.
        AppExecutors.runNetworkIO(new CountryLoader(countryListMessageEvent));
        //默认加载谷歌数据
        loadScenicSpots();
    }

    /**
     * An empty first page clears the grid; an empty later page only shows a "no more" toast. Both
     * refresh and load-more are finished, since either could be in progress.
     */
    static void onEmptyResult(QuanqiuFragment fragment) {
        if (fragment.pageIndex == 0) {
            fragment.gridAdapter.setSpots(null);
            Toaster.showShort("没有相关街景数据");
        } else
            Toaster.showShort("没有更多街景数据");
        fragment.binding.refreshLayout.finishRefresh();
        fragment.binding.refreshLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCountryListEvent(StreetMessageEvent.CountryListMessageEvent event) {
        // Countries are appended only when the response holds a non-empty list; a null event only
        // dismisses the loading indicator.
        dismissLoading();
        if (event != null) {
            List dtos = (List) event.response.getData();
            if (dtos != null && dtos.size() > 0)
                tabAdapter.addCountries(dtos);
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_quanqiu;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.more_button:
                startActivity(new Intent(context, QuanqiuActivity.class));
                break;
        }
    }
    /**
     * Index of the next page to request; it starts at 0 and advances only after a non-empty page
     * arrives.
     */
    int pageIndex = 0;

    /**
     * Returns at once while a request is in flight, so pull-to-refresh and load-more cannot send
     * the same page twice.
     */
    final void loadScenicSpots() {
        if (loading)
            return;
        loading = true;
        SearchScenicSpotDto dto = new SearchScenicSpotDto(pageIndex, "", "google", 0L, 0L,
                false, true, null);
        ApiClient.requestData(context, true, ApiClient.getApiService().getSearchScenicspots(dto), new SearchCallback());
    }

    class SearchCallback extends ResultCallback {
        @Override
        public void onFinish() {
            // Clearing the flag here allows the next request even when the call fails without
            // reaching onSuccess.
            loading = false;
            if (pageIndex == 0)
                binding.refreshLayout.finishRefresh();
            else
                binding.refreshLayout.finishLoadMore();
        }

        @Override
        public void onSuccess(Object response) {

            DataResponse res = (DataResponse) response;
            loading = false;
            PagedList pagedList = (PagedList) res.getData();
            if (pagedList == null || pagedList.getContent() == null || pagedList.getContent().isEmpty())
                onEmptyResult(QuanqiuFragment.this);
            else {
                List list = pagedList.getContent();
                // On page 0 the fetched list is sorted and replaces the grid. On later pages it is
                // appended to the adapter's list, and the combined list is re-sorted, so VIP items
                // from new pages can move above earlier ones.
                if (pageIndex == 0) {
                    Collections.sort(list, VipFirstComparator.INSTANCE);
                    gridAdapter.setSpots(list);
                    binding.refreshLayout.finishRefresh();
                } else {
                    List spots = gridAdapter.getSpots();
                    spots.addAll(list);
                    Collections.sort(spots, VipFirstComparator.INSTANCE);
                    gridAdapter.setSpots(spots);
                    binding.refreshLayout.finishLoadMore();
                }
                // Advancing only on non-empty pages means an empty or failed page is requested
                // again with the same index next time.
                pageIndex++;
            }
        }
    }
}
