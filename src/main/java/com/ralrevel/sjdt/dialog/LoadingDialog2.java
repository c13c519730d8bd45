package com.ralrevel.sjdt.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

/**
 * Explains what a permission is used for while the system permission prompt is open; shown at the
 * top so it does not cover the prompt.
 */
public class LoadingDialog2 extends AlertDialog {

    public LoadingDialog2(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
        getWindow().setGravity(Gravity.TOP);
    }
}
