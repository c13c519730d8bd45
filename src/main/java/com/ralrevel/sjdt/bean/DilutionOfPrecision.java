package com.ralrevel.sjdt.bean;

/**
 * Dilution of precision from an NMEA GSA sentence.
 */
public class DilutionOfPrecision {
    private final double positionDop;
    private final double horizontalDop;
    private final double verticalDop;

    public DilutionOfPrecision(double positionDop, double horizontalDop, double verticalDop) {
        this.positionDop = positionDop;
        this.horizontalDop = horizontalDop;
        this.verticalDop = verticalDop;
    }

    public double getPositionDop() {
        return positionDop;
    }

    public double getHorizontalDop() {
        return horizontalDop;
    }

    public double getVerticalDop() {
        return verticalDop;
    }
}
