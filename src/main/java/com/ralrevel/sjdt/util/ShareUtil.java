/*
 * Builds a recommendation text from the app name plus a closing phrase, with or without the
 * download address. share() then wraps it in a plain-text ACTION_SEND intent and starts it through
 * the system chooser.
 */
package com.ralrevel.sjdt.util;

import android.app.Activity;
import android.content.Intent;

import com.ralrevel.wangl.CacheUtils;
import com.ralrevel.wangl.util.PublicUtil;

/**
 * Shares the app as text through the system share sheet.
 */
public class ShareUtil {

    /**
     * With the download address from the config (app_download_url).
     */
    public static void shareWithUrl(Activity activity) {
        share(activity, text(activity) + "下载地址：" + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    public static void shareWithoutUrl(Activity activity) {
        share(activity, text(activity) + "快来应用市场下载吧！");
    }

    private static String text(Activity activity) {
        return "推荐一款好用的应用「" + PublicUtil.getAppName(activity) + "」，";
    }

    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the app picker on every share instead of going straight to a default
        // app.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
