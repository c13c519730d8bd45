/*
 * Base dialog that owns one lazily created ProgressDialog: showProgress creates it on first use
 * and restarts it if it is already showing, and dismissProgress does nothing until it exists.
 * RestoreMembershipDialog shows it before its request, and both subclasses dismiss it when a
 * result event arrives.
 */
package com.ralrevel.sjdt.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    private ProgressDialog progressDialog;
    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.show();
    }
}
