package com.ralrevel.sjdt.fragment;

import androidx.annotation.NonNull;

class SjRefreshListener implements com.scwang.smartrefresh.layout.f.d {
    final SjFragment fragment;

    SjRefreshListener(SjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.e.h refreshLayout) {
        fragment.loadData();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.e.h refreshLayout) {
        // Refresh restarts at page 0; load-more reuses whatever pageIndex the previous load left.
        fragment.pageIndex = 0;
        fragment.loadData();
    }
}
