package com.amap.api.col._3l;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ralrevel.sjdt.activity.LoginAccountActivity;
import com.ralrevel.sjdt.activity.WebBdActivity;
import com.ralrevel.sjdt.activity.WebGoogleActivity;
import com.ralrevel.sjdt.activity.WebVrActivity;
import com.ralrevel.sjdt.base.Application;
import com.ralrevel.sjdt.dialog.OptionDialog;
import com.ralrevel.sjdt.util.Callback;
import com.ralrevel.sjdt.util.Toaster;
import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.common.vo.ScenicSpot;
import com.ralrevel.wangl.util.PublicUtil;

/**
 * The app's own helpers (not part of AMap).
 */
public final class m {

    private m() {
    }

    /**
     * findViewById typed by the receiving variable.
     */
    public static <T extends View> T findView(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * Baidu place suggestion URL inside China. HttpHelper.get, which fetches it, applies the
     * sjdt.backend setting to its host.
     */
    public static String baiduSuggestionUrl(String keyword, String region) {
        Context context = Application.getInstance();
        return "http://api.map.baidu.com/place/v2/suggestion?query=" + Uri.encode(keyword)
                + "&region=" + Uri.encode(region) + "&output=json&ak="
                + PublicUtil.metadata(context, "com.baidu.lbsapi.API_KEY")
                + "&mcode=" + PublicUtil.metadata(context, "baidu_mcode") + ";" + context.getPackageName();
    }

    /**
     * Address of the Google street-view page (asset index.html) that web.AssetServer serves on
     * port 9997 for a point; pano, when given, picks one panorama.
     */
    public static String googleStreetViewUrl(double latitude, double longitude, String pano) {
        return "http://localhost:9997/index.html?lat=" + latitude + "&lng=" + longitude
                + (isEmpty(pano) ? "" : "&pano=" + Uri.encode(pano));
    }

    /**
     * Text of the notice label on the map screens.
     */
    public static String noticeText(Context context) {
        return "地图及街景数据仅供参考，请以实地为准";
    }

    /**
     * Screen width in pixels.
     */
    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Opens a scenic spot in the viewer of its type: 0 and 3 Baidu street view, 1 Google street
     * view, 2 VR panorama.
     */
    public static void openScenicSpot(Context context, int type, ScenicSpot spot) {
        if (type == 1) {
            WebGoogleActivity.startGoogleWebPage(context, TextUtils.isEmpty(spot.getUrl())
                    ? googleStreetViewUrl(spot.getLatitude(), spot.getLongitude(), null) : spot.getUrl(), spot.getTitle());
        } else if (type == 2) {
            Intent intent = new Intent(context, WebVrActivity.class);
            intent.putExtra("url", spot.getUrl());
            intent.putExtra("title", spot.getTitle());
            context.startActivity(intent);
        } else if (TextUtils.isEmpty(spot.getUrl())) {
            WebBdActivity.startBaiduStreetView(context, spot.getLatitude(), spot.getLongitude(), spot.getTitle());
        } else {
            WebBdActivity.startBaiduWebPage(context, spot.getUrl(), spot.getTitle());
        }
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Paywall gate: runs callback when the paywall does not apply to this user (CacheUtils.isPay),
     * otherwise sends to login or to the purchase prompt of this type.
     */
    public static void Q(Context context, int type, Callback callback) {
        if (!CacheUtils.isPay()) {
            callback.onDone();
        } else {
            askToPay(context, type);
        }
    }

    /**
     * VIP gate for a scenic spot: only VIP spots are behind the paywall.
     */
    public static void R(Context context, boolean isVip, Callback callback) {
        if (!isVip) {
            callback.onDone();
        } else {
            Q(context, 0, callback);
        }
    }

    private static void askToPay(Context context, int type) {
        if (!CacheUtils.isLogin()) {
            Toaster.showShort("请先登录注册账号");
            context.startActivity(new Intent(context, LoginAccountActivity.class));
        } else {
            new OptionDialog(context, type).show();
        }
    }
}
