package com.ralrevel.sjdt.util;

import com.ralrevel.wangl.common.vo.ScenicSpot;

import java.util.Comparator;

/**
 * Stateless, so the one shared INSTANCE serves every sort.
 */
public final class VipFirstComparator implements Comparator {
    public static final VipFirstComparator INSTANCE = new VipFirstComparator();

    private VipFirstComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ScenicSpot scenicSpot = (ScenicSpot) obj;
        ScenicSpot scenicSpot2 = (ScenicSpot) obj2;
        // VIP before non-VIP; equal otherwise, so the sort keeps the server's order within each group.
        return Boolean.compare(scenicSpot2.isVip(), scenicSpot.isVip());
    }
}
