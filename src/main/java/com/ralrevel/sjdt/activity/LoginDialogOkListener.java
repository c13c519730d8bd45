package com.ralrevel.sjdt.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.ralrevel.wangl.InterfaceManager.LoginInterface;

import java.util.Objects;

public final class LoginDialogOkListener implements DialogInterface.OnClickListener {
    public final GoumaiPayActivity activity;

    public LoginDialogOkListener(GoumaiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // The stored login date is reset before the result is set and the screen closes.
        LoginInterface.resetLoginDate();
        // -1 is Activity.RESULT_OK, so the caller sees success.
        activity.setResult(-1);
        activity.finish();
    }
}
