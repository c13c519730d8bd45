/*
 * Pull-to-refresh adapter for QuanqiuFragment: both gestures call loadScenicSpots, which reads the
 * fragment's pageIndex.
 */
package com.ralrevel.sjdt.fragment;

import androidx.annotation.NonNull;

class QuanqiuRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    final QuanqiuFragment fragment;

    QuanqiuRefreshListener(QuanqiuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        fragment.loadScenicSpots();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Zeroed first so a refresh loads from the first page; load-more leaves pageIndex as it
        // is.
        fragment.pageIndex = 0;
        fragment.loadScenicSpots();
    }
}
