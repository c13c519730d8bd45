/*
 * A single shared listener for the Baidu map SDK that receives the permission state and ignores
 * it, whatever its value.
 */
package com.ralrevel.sjdt.activity;

import com.baidu.lbsapi.MKGeneralListener;

public final class MapPermissionListener implements MKGeneralListener {
    public static final MapPermissionListener INSTANCE = new MapPermissionListener();

    private MapPermissionListener() {
    }

    @Override
    public final void onGetPermissionState(int state) {
    }
}
