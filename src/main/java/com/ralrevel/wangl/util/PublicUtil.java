/*
 * Static helpers with no shared state, each working from a Context or plain numbers. They cover
 * package-manager lookups that return a fallback instead of throwing, number rounding and
 * formatting, and small view tasks.
 */
package com.ralrevel.wangl.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class PublicUtil {

    /**
     * Manifest meta-data of the application as text; "" when absent.
     */
    public static String metadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so a missing bundle and a
            // missing key both give "".
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Package info of this app; null if the package manager does not know it.
     */
    public static PackageInfo getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Rounds half-up to scale decimals, e.g. round(2.345, 2) = 2.35.
     */
    public static double round(double value, int scale) {
        // NaN and the infinities have no BigDecimal form, so they are returned unchanged.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // valueOf goes through the shortest decimal string. So 2.345 is treated as 2.345 rather
        // than as its binary value just below it, and it rounds up to 2.35.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; for example, 10
        // dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2Px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Decimal degrees as degrees, minutes and seconds, e.g. 39.9075 -> 39°54'27.00".
     */
    public static String latLongitudeTransition(double value) {
        // In hundredths of a second, so the seconds never round up to 60.
        long total = Math.round(Math.abs(value) * 360000);
        // Worked for 39.9075: total is 14366700, degrees are 39, minutes are 326700 / 6000 = 54
        // and seconds are 2700 / 100 = 27.00. The sign is removed first and added back as a
        // prefix.
        long degrees = total / 360000;
        long minutes = total % 360000 / 6000;
        double seconds = total % 6000 / 100.0;
        return String.format(Locale.US, "%s%d°%d'%.2f\"", value < 0 ? "-" : "", degrees, minutes, seconds);
    }
}
