/*
 * Shows one no-network alert at a time through a lazily created singleton. The static dialog field
 * remembers the last alert, so failures that arrive while it is still showing don't stack more
 * copies.
 */
package com.ralrevel.sjdt.network.rx;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.ralrevel.sjdt.dialog.CustomAlertDialog;

/**
 * <p>网络连接失败的提示框</p>
 */
public class NetworkDialog {

    private static CustomAlertDialog dialog;

    public void showNetworkDialog(final Context context) {
        if (null == dialog || !dialog.getAlertDialog().isShowing()) {
            CustomAlertDialog.AlertBuilder alertBuilder = new CustomAlertDialog.AlertBuilder(
                    context, "网络提示", "网络未连接，请连接网络后再试", "打开设置");
            alertBuilder.setNegativeText("取消");
            alertBuilder.setListener(new CustomAlertDialog.NoOpButtonListener() {
                @Override
                public void onPositive() {
                    // The positive button opens the system wireless settings, using the context of
                    // the call that built this alert.
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
            dialog = alertBuilder.show(false);
        }
    }

    private NetworkDialog() {

    }

    /**
     * INSTANCE is created on first use of this holder class.
     */
    static class InstanceHolder {
        static final NetworkDialog INSTANCE = new NetworkDialog();
    }
}
