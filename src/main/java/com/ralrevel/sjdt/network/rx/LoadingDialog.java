/*
 * Wraps a single lazily created spinner ProgressDialog that can be shown and dismissed repeatedly.
 */
package com.ralrevel.sjdt.network.rx;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * <p>描述：加载提示框</p>
 */
public class LoadingDialog {

    private ProgressDialog progressDialog = null;

    public void showLoading(Context context, boolean cancelable) {
        // Created on the first call with that call's context. Later calls reuse it and only reset
        // the message and the cancelable flag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(false);
        }

        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
