// Stand-in for the Baidu Map SDK's com.baidu.mapapi.CoordType: the coordinate system of the map's points.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
