/*
 * When the dialog button is pressed, resets the stored login date, reports RESULT_OK and closes
 * the GoumaiPayActivity; the button index passed in is ignored.
 */
package com.ralrevel.sjdt.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.ralrevel.wangl.InterfaceManager.LoginInterface;

public final class LoginDialogOkListener implements DialogInterface.OnClickListener {
    public final GoumaiPayActivity activity;

    public LoginDialogOkListener(GoumaiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LoginInterface.resetLoginDate();
        // setResult has to come before finish, or the calling activity does not receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
