/*
 * Handles clicks on ToolFragment's map tool view: a click requests location permission through
 * PermissionHelper. It passes a PermissionGrantedCallback wrapping a PlanimeteringCallback, so the
 * latter comes after the permission request.
 */
package com.ralrevel.sjdt.fragment;

import android.view.View;

import com.ralrevel.sjdt.util.PermissionHelper;

public final class ToolMapClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public ToolMapClickListener(ToolFragment toolFragment) {
        this.fragment = toolFragment;
    }

    @Override
    public final void onClick(View view) {
        PermissionHelper.requestLocationPermission(fragment,
                new PermissionGrantedCallback(fragment, new PlanimeteringCallback(fragment)));
    }
}
