/*
 * Positive-button handler that opens this app's details page in system settings, where the user
 * can grant permissions by hand.
 */
package com.ralrevel.sjdt.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.ralrevel.sjdt.dialog.CustomAlertDialog;

class SettingsRedirectListener extends CustomAlertDialog.NoOpButtonListener {
    final Fragment fragment;

    SettingsRedirectListener(CustomAlertDialog.NoOpButtonListener listener, Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI, built from the fragment's own package name, selects this app's page.
        intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        try {
            // Result code 9001 returns to the fragment. If the screen fails to start, the error is
            // printed instead of propagating out of the button click.
            fragment.startActivityForResult(intent, 9001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
