// Stand-in for AMap search SDK com.amap.api.services.core.ServiceSettings: the privacy consent that
// PoiSearch and GeocodeSearch require before they can be created.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    static boolean privacyShown, privacyAgreed;

    public static synchronized void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        privacyShown = contains && shown;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }
}
