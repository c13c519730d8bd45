// Stand-in for the Baidu Panorama SDK's com.baidu.lbsapi.panoramaview.PanoramaRequest: finds the street panorama at
// a BD-09LL point with the same street-view lookup WebBdActivity makes (qt=qsdata at the point's Baidu Mercator x/y,
// answer content[0].ID), fetched with HttpHelper.get, which applies the sjdt.backend setting.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.ralrevel.sjdt.util.CoordinateConverter2;
import com.ralrevel.xyad.net.HttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

public class PanoramaRequest {
    private static PanoramaRequest instance;

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) instance = new PanoramaRequest();
        return instance;
    }

    /** Blocks (call it off the main thread); never null: no panorama, or no answer, gives an empty pid. */
    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        String pid = "";
        try {
            Map<String, Double> mercator = CoordinateConverter2.lonLatToMercator(lon, lat);
            JSONArray content = new JSONObject(HttpHelper.get("http://sv.map.baidu.com/?qt=qsdata&x="
                    + mercator.get("x").intValue() + "&y=" + mercator.get("y").intValue() + "&action=1")).optJSONArray("content");
            if (content != null && content.length() > 0) pid = content.getJSONObject(0).optString("ID");
        } catch (Exception e) { // unreachable or unreadable: no panorama
        }
        return new BaiduPanoData(pid);
    }
}
