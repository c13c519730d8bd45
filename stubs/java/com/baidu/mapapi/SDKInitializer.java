// Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer: start-up calls. The stand-in map has no engine to
// start and always works in BD-09LL, so these have nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
