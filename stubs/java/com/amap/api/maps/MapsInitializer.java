// Stand-in for AMap 3D map SDK com.amap.api.maps.MapsInitializer (with the privacy calls of map SDK
// 8.1+). The stand-in map has no engine to start and shows nothing of AMap's, so these have nothing to
// do; the location and search stand-ins keep their own consent (AMapLocationClient, ServiceSettings).
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {
    public static void initialize(Context context) throws RemoteException {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }
}
