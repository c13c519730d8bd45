/*
 * Tool-item action that opens SatelliteStatusActivity only when the device's SDK level is at least
 * Build.VERSION_CODES.N (API 24).
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;
import android.os.Build;

import com.ralrevel.sjdt.activity.SatelliteStatusActivity;
import com.ralrevel.sjdt.util.Toaster;

public final class SatelliteStatusCallback implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public SatelliteStatusCallback(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        // Devices before Android 7.0 get only a short toast saying the feature needs 7.0 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For example, an API 24 device opens the screen, while an API 23 device takes the
            // toast branch and stays put.
            fragment.startActivity(new Intent(fragment.context, SatelliteStatusActivity.class));
        } else {
            Toaster.showShort("需Android手机系统版本7.0以上才支持此功能");
        }
    }
}
