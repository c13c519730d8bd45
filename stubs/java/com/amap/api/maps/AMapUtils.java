// Stand-in for AMap 3D map SDK com.amap.api.maps.AMapUtils: geodesic distance (Vincenty on WGS-84,
// through android.location.Location) and area of a polygon on the WGS-84 ellipsoid (authalic sphere).
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class AMapUtils {
    private static final double A = 6378137.0, E2 = 0.00669437999014, E = Math.sqrt(E2);

    /** Metres along the ellipsoid between the two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }

    /**
     * Square metres enclosed by the points in order (closed back to the first). Latitudes go to
     * authalic latitudes, so the spherical polygon area on the authalic sphere equals the area on the
     * ellipsoid; fewer than three points enclose nothing.
     */
    public static float calculateArea(List<LatLng> points) {
        if (points == null || points.size() < 3) return 0;
        double qp = q(1), radius = A * Math.sqrt(qp / 2), total = 0;
        LatLng prev = points.get(points.size() - 1);
        for (LatLng p : points) {
            // Signed area of the triangle pole-prev-p, from the tangents of half the co-latitudes.
            double t1 = Math.tan((Math.PI / 2 - Math.asin(q(Math.sin(Math.toRadians(prev.latitude))) / qp)) / 2);
            double t2 = Math.tan((Math.PI / 2 - Math.asin(q(Math.sin(Math.toRadians(p.latitude))) / qp)) / 2);
            double dLng = Math.toRadians(p.longitude - prev.longitude);
            total += 2 * Math.atan2(t1 * t2 * Math.sin(dLng), 1 + t1 * t2 * Math.cos(dLng));
            prev = p;
        }
        return (float) Math.abs(total * radius * radius);
    }

    private static double q(double sinLat) {
        return (1 - E2) * (sinLat / (1 - E2 * sinLat * sinLat) - Math.log((1 - E * sinLat) / (1 + E * sinLat)) / (2 * E));
    }
}
