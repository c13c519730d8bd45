package com.ralrevel.sjdt.bean;

/**
 * POI category; a POI without one is an ordinary place.
 */
public enum TypePoi {
    BUS_STATION, SUBWAY_STATION, BUS_LINE, SUBWAY_LINE
}
