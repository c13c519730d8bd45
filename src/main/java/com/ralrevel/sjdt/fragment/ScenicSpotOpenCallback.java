package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.util.Callback;
import com.ralrevel.wangl.common.vo.ScenicSpot;

/**
 * Passed to m.R by ScenicSpotItemClickListener along with spot.isVip(); onDone forwards the
 * context, constant 1 and spot to m.openScenicSpot.
 */
public final class ScenicSpotOpenCallback implements Callback {
    public final QuanqiuFragment fragment;

    public final ScenicSpot scenicSpot;

    public ScenicSpotOpenCallback(QuanqiuFragment fragment, ScenicSpot scenicSpot) {
        this.fragment = fragment;
        this.scenicSpot = scenicSpot;
    }

    @Override
    public final void onDone() {
        com.amap.api.col._3l.m.openScenicSpot(fragment.context, 1, scenicSpot);
    }
}
