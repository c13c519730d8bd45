/*
 * Tool-item action whose onOpen starts CoordinatePickingActivity from the held ToolFragment,
 * building the explicit intent with the fragment's context field.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.CoordinatePickingActivity;

public final class CoordinatePickingCallback implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public CoordinatePickingCallback(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        fragment.startActivity(new Intent(fragment.context, CoordinatePickingActivity.class));
    }
}
