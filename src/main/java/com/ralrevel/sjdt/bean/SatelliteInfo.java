package com.ralrevel.sjdt.bean;

import android.location.GnssStatus;

/**
 * A satellite shown on the radar. The short form comes from GpsStatus, which knows no
 * constellation or signal.
 */
public class SatelliteInfo extends SatelliteNewInfo {

    public SatelliteInfo(int prn, float elevation, float azimuth) {
        this(prn, GnssStatus.CONSTELLATION_UNKNOWN, elevation, azimuth, 0, false, false, false);
    }

    public SatelliteInfo(int svid, int constellationType, float elevationDegrees, float azimuthDegrees, float cn0DbHz,
                         boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        super(svid, constellationType, elevationDegrees, azimuthDegrees, cn0DbHz, hasAlmanac, hasEphemeris, usedInFix);
    }
}
