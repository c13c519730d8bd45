// Not an AMap class: the place data set that stands in for AMap's search servers. Two plain CSV files,
// amap_pois.csv (id,name,city,address,tel,lat,lng) and amap_regions.csv
// (province,city,district,south,west,north,east), GCJ-02, '#' lines are comments. They are read from
// the directory named by the system property sjdt.data (default stubs/data), as stub.backend.BackendServer does.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class PlaceData {
    private static List<PoiItem> pois;
    private static List<String[]> regions;

    /** Throws as the SDK does when the search privacy consent (ServiceSettings) is missing. */
    public static void checkPrivacy() throws AMapException {
        if (!ServiceSettings.privacyShown || !ServiceSettings.privacyAgreed) {
            throw new AMapException("search: privacy not shown and agreed (ServiceSettings.updatePrivacyShow/Agree)");
        }
    }

    public static synchronized List<PoiItem> pois() {
        if (pois == null) {
            pois = new ArrayList<>();
            for (String[] r : read("amap_pois.csv")) {
                PoiItem item = new PoiItem(r[0], new LatLonPoint(Double.parseDouble(r[5]), Double.parseDouble(r[6])), r[1], r[3]);
                item.cityName = r[2];
                item.tel = r[4];
                pois.add(item);
            }
        }
        return pois;
    }

    /** Rows province, city, district, south, west, north, east. */
    public static synchronized List<String[]> regions() {
        if (regions == null) regions = read("amap_regions.csv");
        return regions;
    }

    private static List<String[]> read(String name) {
        List<String[]> rows = new ArrayList<>();
        String dir = System.getProperty("sjdt.data", "stubs/data");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(dir + "/" + name), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) rows.add(line.split(",", -1));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rows;
    }
}
