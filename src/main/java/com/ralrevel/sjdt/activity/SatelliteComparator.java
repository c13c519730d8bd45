/*
 * Orders SatelliteNewInfo objects so BeiDou satellites come before every other constellation and
 * all other pairs count as equal: BeiDou against non-BeiDou gives -1, the reverse gives 1, and two
 * BeiDou or two non-BeiDou entries give 0.
 */
package com.ralrevel.sjdt.activity;

import android.location.GnssStatus;

import com.ralrevel.sjdt.bean.SatelliteNewInfo;

import java.util.Comparator;

public final class SatelliteComparator
implements Comparator {
	/**
	 * Shared instance; the private constructor leaves this as the only one.
	 */
	public static final SatelliteComparator instance = new SatelliteComparator();

	// 北斗卫星排在前面，其余顺序不变
@Override
	public final int compare(Object first, Object second) {
		// Both arguments must be SatelliteNewInfo, or the cast throws ClassCastException.
		SatelliteNewInfo satelliteInfo1 = (SatelliteNewInfo) first;
		SatelliteNewInfo satelliteInfo2 = (SatelliteNewInfo) second;
		// Stable sorting keeps the relative order, for example types [3,5,1,5] (5 is BeiDou) become [5,5,3,1].
		return satelliteInfo1.getType() == GnssStatus.CONSTELLATION_BEIDOU && satelliteInfo2.getType() != GnssStatus.CONSTELLATION_BEIDOU ? -1 : (satelliteInfo1.getType() == GnssStatus.CONSTELLATION_BEIDOU && satelliteInfo2.getType() == GnssStatus.CONSTELLATION_BEIDOU ? 0 : (satelliteInfo1.getType() == GnssStatus.CONSTELLATION_BEIDOU || satelliteInfo2.getType() != GnssStatus.CONSTELLATION_BEIDOU ? 0 : 1));
	}

	private SatelliteComparator() {
	}
}
