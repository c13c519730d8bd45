/*
 * Bottom sheet that hands navigation to a POI over to an external map app. setPoi must be called
 * before a map button is tapped, because every map branch reads the POI's coordinates. Each branch
 * first calls m.isAppInstalled with a fixed package name and shows a toast when it returns false.
 * Amap and Tencent are launched with an ACTION_VIEW intent on a custom URI, Baidu through
 * BaiduMapRoutePlan. Whatever the branch, the sheet dismisses after the click.
 */
package com.ralrevel.sjdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.amap.api.col._3l.m;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.base.Application;
import com.ralrevel.sjdt.bean.PoiBean;

public class MapNavigationDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private PoiBean poi;

    TextView tencentButton;
    TextView amapButton;
    TextView baiduButton;

    /**
     * Full-width sheet pinned to the bottom with a window animation; touching outside closes it,
     * and the cancel button has no case in onClick, so it only reaches the final dismiss.
     */
    public MapNavigationDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        setContentView(R.layout.layout_map_navigation_dialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.setGravity(Gravity.BOTTOM);
            layoutParams = window.getAttributes();
        }
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        tencentButton = findViewById(R.id.tencent_button);
        amapButton = findViewById(R.id.amap_button);
        baiduButton = findViewById(R.id.baidu_button);
        findViewById(R.id.cancel_button).setOnClickListener(this);
        tencentButton.setOnClickListener(this);
        amapButton.setOnClickListener(this);
        baiduButton.setOnClickListener(this);
    }

    /**
     * Stores the POI that the map branches read on click; returns this so it can be chained before
     * show().
     */
    public MapNavigationDialog setPoi(PoiBean poi) {
        this.poi = poi;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.amap_button:
                // If m.isAppInstalled returns false, only a toast is shown. Either way the dialog closes after
                // the switch.
                if (m.isAppInstalled(context, "com.autonavi.minimap")) {
                    LatLng latLng = new LatLng(poi.getLatitude(), poi.getLongitude());
                    String name = poi.getName();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The destination goes into the query as dlat, dlon and a Uri.encode'd dname;
                    // for example latitude 39.9, longitude 116.4 and name A B give
                    // dlat=39.9&dlon=116.4&dname=A%20B&dev=0&t=0. No start point is passed.
                    intent.setData(Uri.parse(new StringBuilder("androidamap://route?sourceApplication=amap&dlat=")
                            .append(latLng.latitude).append("&dlon=").append(latLng.longitude).append("&dname=").append(Uri.encode(name))
                            .append("&dev=0&t=0").toString()));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.baidu_button:
                // The Baidu route starts at Application.myLocation, which must be non-null here.
                // Exceptions thrown by the Baidu call are caught and reported with a toast.
                if (m.isAppInstalled(context, "com.baidu.BaiduMap")) {
                    LatLng latLng = new LatLng(poi.getLatitude(), poi.getLongitude());
                    String name = poi.getName();
                    // Unlike the other two branches, Baidu receives an explicit start point, with
                    // the POI name as the end name, for a driving route.
                    RouteParaOption option = new RouteParaOption()
                            .startPoint(new LatLng(Application.myLocation.getLatitude(), Application.myLocation.getLongitude()))
                            .endName(name)
                            .endPoint(latLng);
                    try {
                        BaiduMapRoutePlan.openBaiduMapDrivingRoute(option, context);
                    } catch (Exception e) {
                        Toast.makeText(context, "请安装百度地图", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(context, "未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tencent_button:
                if (m.isAppInstalled(context, "com.tencent.map")) {
                    LatLng latLng = new LatLng(poi.getLatitude(), poi.getLongitude());
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The Tencent URI carries only coordinates, as tocoord=latitude,longitude,
                        // with a fixed destination label; for 39.9 and 116.4 it ends in
                        // tocoord=39.9,116.4.
                        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord="
                                + latLng.latitude + "," + latLng.longitude));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // A failed launch is caught and shown with the same toast as the case
                        // where m.isAppInstalled returns false.
                        e.printStackTrace();
                        Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Runs after every case, including the ones that only showed a toast.
        dismiss();
    }
}
