/*
 * Asks a fragment's user for Android runtime permissions and reports the outcome through a
 * PermissionCallback. Below API 23 every request counts as granted at once. From API 23 on,
 * permissions that are already held go straight to onGranted. Otherwise an explanation dialog
 * appears, and its positive button shows the static loading dialog and starts an RxPermissions
 * request. PermissionResultConsumer handles that request's result and clears the loading dialog.
 * requestLocationPermission first checks the GPS provider and asks for the two location
 * permissions only when GPS is on.
 */
package com.ralrevel.sjdt.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ralrevel.sjdt.dialog.CustomAlertDialog;
import com.ralrevel.sjdt.dialog.LoadingDialog2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class PermissionHelper {

    /**
     * Shared across requests: it is set before each RxPermissions request and cleared by
     * PermissionResultConsumer, which expects it to be non-null.
     */
    public static LoadingDialog2 loadingDialog;

    public static String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, //网络定位
            Manifest.permission.ACCESS_FINE_LOCATION, //Gps定位
    };


    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first missing permission; an empty array returns true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public interface PermissionCallback {
        void onGranted(); // 需要依赖用户权限申请结果的回调

        void onDenied();
    }

    public static class EmptyPermissionCallback implements PermissionCallback {
        @Override
        public void onGranted() {
        }

        @Override
        public void onDenied() {
        }
    }


    public static void requestPermissions(final Fragment fragment, final String permissionName, final String[] permissions, final PermissionCallback callback) {
        Context context = fragment.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasAllPermissions(context, permissions)) {
                callback.onGranted();
            } else {
                CustomAlertDialog.AlertBuilder customAlertDialog = new CustomAlertDialog.AlertBuilder(context, "权限请求",
                        "当前功能需要用到" + permissionName + "，请打开该权限，否则无法正常使用。", "授权");
                customAlertDialog.setNegativeText("取消");
                customAlertDialog.setListener(new CustomAlertDialog.NoOpButtonListener() {
                    @Override
                    public void onPositive() {
                        // Dismisses any loading dialog still showing from an earlier request
                        // before the shared reference is replaced.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        // permissionName must contain the full-width comma "，". The title is the
                        // part before it plus 使用说明, so "定位权限，用于显示位置信息" gives "定位权限使用说明". Without
                        // the comma, indexOf returns -1 and substring throws.
                        loadingDialog = new LoadingDialog2(context, permissionName.substring(0, permissionName.indexOf("，")) + "使用说明", permissionName);
                        loadingDialog.show();
                        // requestEachCombined emits one Permission summarising the whole array.
                        // This listener is passed to the consumer as its dialog field.
                        Observable observable = new RxPermissions(fragment).requestEachCombined(permissions);
                        PermissionResultConsumer onNext = new PermissionResultConsumer(this, callback, context, permissionName, fragment);
                        Consumer<Throwable> onError = Throwable::printStackTrace;
                        observable.subscribe(onNext, onError);
                    }
                });
                customAlertDialog.show(false);
            }
        } else {
            callback.onGranted();
        }
    }

    public static void requestLocationPermission(Fragment fragment, PermissionCallback callback) {
        Context context = fragment.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, the user is sent to location settings, and the result comes back to
            // the fragment under code 2002. Neither callback method is called on this path, and
            // the permission request is not continued here.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CustomAlertDialog.AlertBuilder customAlertDialog = new CustomAlertDialog.AlertBuilder(context, "提示", "您的GPS未打开，某些功能不能使用，请打开GPS", "打开");
                customAlertDialog.setNegativeText("取消");
                customAlertDialog.setListener(new CustomAlertDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2002);
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                customAlertDialog.show(false);
                return;
            } else {
                requestPermissions(fragment, "定位权限，用于显示位置信息", PERMISSIONS, callback);
            }
        } else {
            callback.onGranted();
        }
    }

}
