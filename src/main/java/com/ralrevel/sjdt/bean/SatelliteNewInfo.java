package com.ralrevel.sjdt.bean;

/**
 * One satellite of a GnssStatus snapshot.
 */
public class SatelliteNewInfo {
    private final int svid;
    private final int type;
    private final float elevationDegrees;
    private final float azimuthDegrees;
    private final float cn0DbHz;
    private final boolean hasAlmanacData;
    private final boolean hasEphemerisData;
    private final boolean usedInFix;
    private String sbasType = "";
    private boolean hasCarrierFrequencyHz;
    private float carrierFrequencyHz;

    public SatelliteNewInfo(int svid, int type, float elevationDegrees, float azimuthDegrees, float cn0DbHz,
                            boolean hasAlmanacData, boolean hasEphemerisData, boolean usedInFix) {
        this.svid = svid;
        this.type = type;
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanacData = hasAlmanacData;
        this.hasEphemerisData = hasEphemerisData;
        this.usedInFix = usedInFix;
    }

    public int getSvid() {
        return svid;
    }

    /**
     * Constellation type, a GnssStatus.CONSTELLATION_* value.
     */
    public int getType() {
        return type;
    }

    public float getElevationDegrees() {
        return elevationDegrees;
    }

    public float getAzimuthDegrees() {
        return azimuthDegrees;
    }

    public float getCn0DbHz() {
        return cn0DbHz;
    }

    public boolean isHasAlmanacData() {
        return hasAlmanacData;
    }

    public boolean isHasEphemerisData() {
        return hasEphemerisData;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }

    public String getSbasType() {
        return sbasType;
    }

    public void setSbasType(String sbasType) {
        this.sbasType = sbasType;
    }

    public boolean isHasCarrierFrequencyHz() {
        return hasCarrierFrequencyHz;
    }

    public void setHasCarrierFrequencyHz(boolean hasCarrierFrequencyHz) {
        this.hasCarrierFrequencyHz = hasCarrierFrequencyHz;
    }

    public float getCarrierFrequencyHz() {
        return carrierFrequencyHz;
    }

    public void setCarrierFrequencyHz(float carrierFrequencyHz) {
        this.carrierFrequencyHz = carrierFrequencyHz;
    }
}
