/*
 * Click handler that wraps a new ToolLineListener in PermissionGrantedCallback and requests
 * location permission, so that tool opens from onGranted after a grant.
 */
package com.ralrevel.sjdt.fragment;

import android.view.View;

import com.ralrevel.sjdt.util.PermissionHelper;

public final class ToolGatedClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public ToolGatedClickListener(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // ToolLineListener must be a ToolItemCallback to fit the wrapper's constructor.
        ToolLineListener lineListener = new ToolLineListener(fragment);
        PermissionHelper.requestLocationPermission(fragment, new PermissionGrantedCallback(fragment, lineListener));
    }
}
