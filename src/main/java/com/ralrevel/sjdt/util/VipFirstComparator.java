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
    public final int compare(Object first, Object second) {
        ScenicSpot firstSpot = (ScenicSpot) first;
        ScenicSpot secondSpot = (ScenicSpot) second;
        // VIP before non-VIP; equal otherwise, so the sort keeps the server's order within each group.
        return Boolean.compare(secondSpot.isVip(), firstSpot.isVip());
    }
}
