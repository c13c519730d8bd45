// Stand-in for the Baidu Panorama SDK's com.baidu.lbsapi.BMapManager: start-up of the panorama SDK. There is no key
// check to make, so init succeeds and reports state 0 (permission granted).
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) listener.onGetPermissionState(0);
        return true;
    }
}
