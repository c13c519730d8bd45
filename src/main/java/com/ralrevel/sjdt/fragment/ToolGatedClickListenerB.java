/*
 * Click handler that builds a ToolCompass1Listener, wraps it in PermissionGrantedCallback and
 * requests location permission through PermissionHelper, so that listener's onOpen runs from
 * onGranted.
 */
package com.ralrevel.sjdt.fragment;

import android.view.View;

import com.ralrevel.sjdt.util.PermissionHelper;

public final class ToolGatedClickListenerB implements View.OnClickListener {
    public final ToolFragment fragment;

    public ToolGatedClickListenerB(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ToolCompass1Listener compassListener = new ToolCompass1Listener(fragment);
        PermissionHelper.requestLocationPermission(fragment, new PermissionGrantedCallback(fragment, compassListener));
    }
}
