/*
 * Satellite button handler: a click creates a SatelliteStatusCallback and passes it, wrapped in
 * PermissionGrantedCallback, to PermissionHelper.requestLocationPermission, so its version check
 * runs only after location permission is granted.
 */
package com.ralrevel.sjdt.fragment;

import android.view.View;

import com.ralrevel.sjdt.util.PermissionHelper;

public final class SatelliteGatedClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public SatelliteGatedClickListener(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SatelliteStatusCallback satelliteCallback = new SatelliteStatusCallback(fragment);
        PermissionHelper.requestLocationPermission(fragment, new PermissionGrantedCallback(fragment, satelliteCallback));
    }
}
