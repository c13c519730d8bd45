package com.ralrevel.sjdt.bean;

/**
 * Satellite-based augmentation systems by their PRN (the SBAS svid of GnssStatus).
 */
public final class GnssType {

    private GnssType() {
    }

    /**
     * Never null; a PRN outside the assignments gives "UNKNOWN".
     */
    public static String getSbasType(int svid) {
        switch (svid) {
            case 131: case 133: case 135: case 138:
                return "WAAS";
            case 120: case 121: case 123: case 124: case 126: case 136:
                return "EGNOS";
            case 129: case 137:
                return "MSAS";
            case 125: case 140: case 141:
                return "SDCM";
            case 130: case 143: case 144:
                return "BDSBAS";
            case 127: case 128: case 132:
                return "GAGAN";
            case 134:
                return "KASS";
            case 122:
                return "SouthPAN";
            default:
                return "UNKNOWN";
        }
    }
}
