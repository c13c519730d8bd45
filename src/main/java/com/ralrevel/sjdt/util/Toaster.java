/*
 * Shows toasts through one static Toast, using the context stored by init, so init must run before
 * any show call.
 */
package com.ralrevel.sjdt.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */

public class Toaster {

    private static Toast toast = null;

    //上下文对象
    private static Context appContext;

    /**
     * 初始化
     *
     * @param context 上下文对象
     */
    public static void init(Context context) {
        appContext = context;
    }

    /**
     * 短时间吐丝
     *
     * @param msg 显示文本
     */
    public static void showShort(String msg) {
        // Cancelling the previous toast makes a new message replace the one on screen instead of
        // queuing behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 长时间吐丝
     *
     * @param msg 显示文本
     */
    public static void showLong(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(appContext, msg, Toast.LENGTH_LONG);
        toast.show();
    }
}
