/*
 * Radar button handler: each click builds a fresh RadarCallback, wraps it in
 * PermissionGrantedCallback and asks PermissionHelper for location permission, so the radar screen
 * opens from onGranted.
 */
package com.ralrevel.sjdt.fragment;

import android.view.View;

import com.ralrevel.sjdt.util.PermissionHelper;

public final class RadarGatedClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public RadarGatedClickListener(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RadarCallback radarCallback = new RadarCallback(fragment);
        PermissionHelper.requestLocationPermission(fragment, new PermissionGrantedCallback(fragment, radarCallback));
    }
}
