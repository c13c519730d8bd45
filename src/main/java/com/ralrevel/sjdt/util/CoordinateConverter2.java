/*
 * Maps a longitude/latitude pair in degrees to planar x and y values using a piecewise fit.
 * Longitude is wrapped and latitude is clamped, and then the latitude selects one coefficient row,
 * which drives both outputs. x is linear in the absolute longitude. y is a sixth-degree polynomial
 * in the absolute latitude divided by the row's scale. Each result then takes the sign of its
 * input. Results are returned in a new map; the static tables are only read.
 */
package com.ralrevel.sjdt.util;

import java.util.HashMap;
import java.util.Map;

public class CoordinateConverter2 {

    private static Double ZERO = 0.0;
    // 按纬度分段的多项式系数，最后一项为纬度缩放因子
    private static Double[][] COEFFICIENTS = {
            new Double[]{-0.0015702102444, 111320.7020616939, 1704480524535203.0, -10338987376042340.0, 26112667856603880.0, -35149669176653700.0, 26595700718403920.0, -10725012454188240.0, 1800819912950474.0, 82.5},
            new Double[]{8.277824516172526E-4, 111320.7020463578, 647795574.6671607, -4082003173.641316, 10774905663.51142, -15171875531.51559, 12053065338.62167, -5124939663.577472, 913311935.9512032, 67.5},
            new Double[]{0.00337398766765, 111320.7020202162, 4481351.045890365, -23393751.19931662, 79682215.47186455, -115964993.2797253, 97236711.15602145, -43661946.33752821, 8477230.501135234, 52.5},
            new Double[]{0.00220636496208, 111320.7020209128, 51751.86112841131, 3796837.749470245, 992013.7397791013, -1221952.21711287, 1340652.697009075, -620943.6990984312, 144416.9293806241, 37.5},
            new Double[]{-3.441963504368392E-4, 111320.7020576856, 278.2353980772752, 2485758.690035394, 6070.750963243378, 54821.18345352118, 9540.606633304236, -2710.55326746645, 1405.483844121726, 22.5},
            new Double[]{-3.218135878613132E-4, 111320.7020701615, 0.00369383431289, 823725.6402795718, 0.46104986909093, 2351.343141331292, 1.58060784298199, 8.77738589078284, 0.37238884252424, 7.45}
    };
    /**
     * Descending lower bounds, paired by index with the COEFFICIENTS rows. A non-negative latitude
     * takes the first row whose bound it meets, so 50 skips 75 and 60 and takes row 2.
     */
    private static Double[] THRESHOLDS = {75.0, 60.0, 45.0, 30.0, 15.0, ZERO};

    public static Map<String, Double> lonLatToMercator(Double lon, Double lat) {
        double sign;
        Integer minLon = -180;
        Integer maxLon = 180;
        // Wraps the longitude into [-180, 180] in steps of 360, so 190 becomes -170 and -540
        // becomes -180.
        while (lon.doubleValue() > maxLon.intValue()) {
            lon = Double.valueOf(lon.doubleValue() - (maxLon.intValue() - minLon.intValue()));
        }
        while (lon.doubleValue() < minLon.intValue()) {
            lon = Double.valueOf(lon.doubleValue() + (maxLon.intValue() - minLon.intValue()));
        }
        // Latitude is clamped to [-74, 74], so an input of 80 is treated as 74.
        Integer minLat = -74;
        Integer maxLat = 74;
        if (minLat != null) {
            lat = Double.valueOf(Math.max(lat.doubleValue(), minLat.intValue()));
        }
        if (maxLat != null) {
            lat = Double.valueOf(Math.min(lat.doubleValue(), maxLat.intValue()));
        }
        int i = 0;
        Double[] coefficients = null;
        while (true) {
            if (i < THRESHOLDS.length) {
                if (lat.doubleValue() >= THRESHOLDS[i]) {
                    coefficients = COEFFICIENTS[i];
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        // 南半球纬度按取负后的分段阈值匹配
        if (coefficients == null) {
            for (int k = THRESHOLDS.length - 1; k >= 0; k--) {
                if (lat.doubleValue() <= (-THRESHOLDS[k].doubleValue())) {
                    coefficients = COEFFICIENTS[k];
                    break;
                }
            }
        }
        // Column 1 is the per-degree factor and column 0 an offset. The longitude's sign is
        // applied afterwards, using the wrapped value.
        Double x = Double.valueOf(Math.abs(lon.doubleValue()) * coefficients[1].doubleValue() + coefficients[0].doubleValue());
        // ratio divides |lat| by column 9; lat 50 in row 2 gives 50/52.5 ≈ 0.952. y1 to y6 add
        // columns 3 to 8, times ratio to the powers 1 to 6, onto column 2.
        Double ratio = Double.valueOf(Math.abs(lat.doubleValue()) / coefficients[9].doubleValue());
        Double y1 = Double.valueOf(coefficients[2].doubleValue() + (coefficients[3].doubleValue() * ratio.doubleValue()));
        Double y2 = Double.valueOf(y1.doubleValue() + (coefficients[4].doubleValue() * ratio.doubleValue() * ratio.doubleValue()));
        Double y3 = Double.valueOf(y2.doubleValue() + (coefficients[5].doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue()));
        Double y4 = Double.valueOf(y3.doubleValue() + (coefficients[6].doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue()));
        Double y5 = Double.valueOf(y4.doubleValue() + (coefficients[7].doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue()));
        Double y6 = Double.valueOf(y5.doubleValue() + (coefficients[8].doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue() * ratio.doubleValue()));
        if (lon.doubleValue() < 0.0d) {
            sign = -1.0d;
        } else {
            sign = 1.0d;
        }
        Double mercatorX = Double.valueOf(sign * x.doubleValue());
        // y takes the sign of the clamped latitude.
        Double mercatorY = lat.doubleValue() < 0.0d ? Double.valueOf(-1.0d * y6.doubleValue()) : y6;
        // Raw map holding exactly two Double entries, under the keys "x" and "y".
        HashMap hashMap = new HashMap();
        hashMap.put("x", mercatorX);
        hashMap.put("y", mercatorY);
        return hashMap;
    }
}
