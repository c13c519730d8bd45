// Stand-in for the Baidu Map SDK's com.baidu.mapapi.utils.route.BaiduMapRoutePlan: opens a route in the Baidu Maps
// app through its URI scheme (baidumap://map/direction).
package com.baidu.mapapi.utils.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {
    /** Throws (ActivityNotFoundException, IllegalArgumentException) when the route cannot be opened. */
    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        if (option.startPoint == null || option.endPoint == null) throw new IllegalArgumentException("start or end point missing");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=" + place(option.startPoint, "我的位置")
                + "&destination=" + place(option.endPoint, option.endName) + "&coord_type=bd09ll&mode=driving&src=andr."
                + context.getPackageName())).setPackage("com.baidu.BaiduMap");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String place(LatLng p, String name) {
        return "latlng:" + p.latitude + "," + p.longitude + "|name:" + Uri.encode(name == null ? "" : name);
    }
}
