/*
 * Handles the single combined permission result from PermissionHelper's RxPermissions request. It
 * closes and clears the shared loading dialog before choosing an outcome. The context, name and
 * fragment it holds are the ones captured when the request was made.
 */
package com.ralrevel.sjdt.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.Permission;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;

import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer implements Consumer {
    public final CustomAlertDialog.NoOpButtonListener dialog;
    public final PermissionHelper.PermissionCallback callback;
    public final Context context;
    public final String permission;
    public final Fragment fragment;

    @Override
    public final void accept(Object o) {
        Permission result = (Permission) o;
        // Relies on PermissionHelper having set loadingDialog before subscribing; a null value
        // here throws NullPointerException.
        PermissionHelper.loadingDialog.dismiss();
        PermissionHelper.loadingDialog = null;
        // granted runs onGranted; a rationale (may ask again) counts as a plain denial; the rest get a
        // dialog that points to app settings.
        if (result.granted) {
            callback.onGranted();
        } else if (result.shouldShowRequestPermissionRationale) {
            // Toaster.init must already have run for this message to have a context.
            Toaster.showShort("授权失败");
            callback.onDenied();
        } else {
            // This branch calls neither onGranted nor onDenied. Any grant happens on the settings
            // screen, and nothing here reports it back.
            CustomAlertDialog.AlertBuilder customAlertDialog = new CustomAlertDialog.AlertBuilder(context, "权限手动设置",
                    "请在权限设置中授予\"" + permission + "\"，否则该功能无法使用", "去设置");
            customAlertDialog.setNegativeText("取消");
            customAlertDialog.setListener(new SettingsRedirectListener(dialog, fragment));
            customAlertDialog.show(false);
        }
    }

    public PermissionResultConsumer(CustomAlertDialog.NoOpButtonListener dialog, PermissionHelper.PermissionCallback callback, Context context, String permission, Fragment fragment) {
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
        this.permission = permission;
        this.fragment = fragment;
    }
}
