/*
 * Scenic list click handler: each tapped spot yields a new ScenicSpotOpenCallback, which is passed
 * with the fragment's context and the spot's isVip flag to m.R.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.adapter.SjAdapter;
import com.ralrevel.wangl.common.vo.ScenicSpot;

public final class ScenicSpotItemClickListener implements SjAdapter.OnScenicClickListener {
    public final QuanqiuFragment fragment;

    public ScenicSpotItemClickListener(QuanqiuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ScenicSpot spot) {
        QuanqiuFragment fragment = this.fragment;
        com.amap.api.col._3l.m.R(fragment.context, spot.isVip(), new ScenicSpotOpenCallback(fragment, spot));
    }
}
