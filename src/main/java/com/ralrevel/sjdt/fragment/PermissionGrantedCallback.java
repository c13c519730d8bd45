/*
 * Wraps a tool action for PermissionHelper.requestLocationPermission: on grant it first posts a
 * LocationPermissionEvent and then calls the wrapped callback's onOpen; other permission results
 * are left to the base class.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.event.LocationPermissionEvent;
import com.ralrevel.sjdt.util.PermissionHelper;

class PermissionGrantedCallback extends PermissionHelper.EmptyPermissionCallback {
    final ToolFragment.ToolItemCallback callback;

    PermissionGrantedCallback(ToolFragment fragment, ToolFragment.ToolItemCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new LocationPermissionEvent());
        callback.onOpen();
    }
}
