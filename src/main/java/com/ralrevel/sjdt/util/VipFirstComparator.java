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
        // Looks only at the first argument: -1 when it is not VIP, otherwise 0.
        return !scenicSpot.isVip() ? -1 : 0;
    }
}
