/*
 * Provides one shared listener object whose permission-state callback has an empty body, so the
 * result code passed to it is ignored.
 */
package com.ralrevel.sjdt.fragment;

import com.baidu.lbsapi.MKGeneralListener;

public final class BaiduPermissionListener implements MKGeneralListener {
    public static final BaiduPermissionListener INSTANCE = new BaiduPermissionListener();

    private BaiduPermissionListener() {
    }

    @Override // com.baidu.lbsapi.MKGeneralListener
    public final void onGetPermissionState(int code) {
    }
}
