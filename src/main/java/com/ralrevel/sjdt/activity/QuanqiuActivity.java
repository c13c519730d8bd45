/*
 * Shows the list of countries in a two-column grid. requestData shows a progress indicator and
 * runs a CountryLoader on the network executor with an event object. The result comes back on the
 * main thread through the EventBus subscriber getStreetListEvent. pageIndex decides whether the
 * returned data replaces the list or is appended to it.
 */
package com.ralrevel.sjdt.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.adapter.QuanqiuListAdapter;
import com.ralrevel.sjdt.base.BaseActivity;
import com.ralrevel.sjdt.databinding.ActivityQuanqiuBinding;
import com.ralrevel.sjdt.event.StreetMessageEvent;
import com.ralrevel.sjdt.poi.CountryLoader;
import com.ralrevel.wangl.AppExecutors;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuanqiuActivity extends BaseActivity<ActivityQuanqiuBinding> implements OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    /**
     * 0 means the next result replaces the list; any higher value means it is appended.
     */
    private int pageIndex = 0;

    private QuanqiuListAdapter adapter;

    private void initRecyclerView() {
        adapter = new QuanqiuListAdapter(new QuanqiuItemListener(this));
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        viewBinding.refreshLayout.setOnRefreshListener(this);
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh and load-more are both switched off here, so the list as first shown
        // comes from the single request in initView.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
    }
    private void requestData() {
        showProgress();
        StreetMessageEvent.CountrysMessageEvent messageEvent =
                new StreetMessageEvent.CountrysMessageEvent();

        // The same event instance is passed to the loader and comes back to getStreetListEvent
        // carrying its response.
        AppExecutors.runNetworkIO(new CountryLoader(messageEvent));
    }

    /**
     * 国家结果返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.CountrysMessageEvent e) {

        // The progress indicator is hidden before the null checks, so it also goes away when the
        // event is null.
        hideProgress();
        if (e != null) {
            // The payload is used as a raw List with no element type check before it is handed to
            // the adapter.
            List data = (List) e.response.getData();
            if (data != null) {
                if (pageIndex == 0) {
                    adapter.setCountries(data);
                } else {
                    adapter.addCountries(data);
                }
            }
            // Both refresh states are ended whichever gesture triggered the request; this runs
            // only when the event is not null.
            viewBinding.refreshLayout.finishLoadMore();
            viewBinding.refreshLayout.finishRefresh();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    protected int initContentView(Bundle bundle) {
        return R.layout.activity_quanqiu;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("全球地区");

        initRecyclerView();

        requestData();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
        // Resetting to 0 makes the next result replace the list rather than extend it.
        pageIndex = 0;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉加载
        pageIndex++;
        requestData();
    }
}
