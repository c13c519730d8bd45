/*
 * Tool-item action that starts RadarActivity from the held ToolFragment; RadarGatedClickListener
 * runs it from the permission-granted path.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.RadarActivity;

public final class RadarCallback implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public RadarCallback(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        fragment.startActivity(new Intent(fragment.context, RadarActivity.class));
    }
}
