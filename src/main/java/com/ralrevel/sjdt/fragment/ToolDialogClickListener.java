/*
 * Handles clicks on ToolFragment's dialog tool view: a click asks PermissionHelper for location
 * permission. It passes a PermissionGrantedCallback wrapping a CoordinatePickingCallback, both
 * built with the same fragment, and those callbacks decide what happens next.
 */
package com.ralrevel.sjdt.fragment;

import android.view.View;

import com.ralrevel.sjdt.util.PermissionHelper;

public final class ToolDialogClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public ToolDialogClickListener(ToolFragment toolFragment) {
        this.fragment = toolFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionHelper.requestLocationPermission(fragment,
                new PermissionGrantedCallback(fragment, new CoordinatePickingCallback(fragment)));
    }
}
