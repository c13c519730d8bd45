/*
 * Pull-to-refresh adapter for SjFragment: both gestures call loadData, which reads the fragment's
 * pageIndex.
 */
package com.ralrevel.sjdt.fragment;

import androidx.annotation.NonNull;

class SjRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    final SjFragment fragment;

    SjRefreshListener(SjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadData();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Refresh zeroes pageIndex before loading so the list restarts at the first page;
        // load-more keeps the current index.
        fragment.pageIndex = 0;
        fragment.loadData();
    }
}
