// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer: start-up calls that only record what was set.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static boolean privacyAgreed;
    static Context context;
    static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
