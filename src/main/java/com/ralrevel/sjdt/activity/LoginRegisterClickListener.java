/*
 * On a click, starts RegisterAccountActivity for a result from the held LoginAccountActivity,
 * passing that activity's RequestCode so its onActivityResult can match the reply.
 */
package com.ralrevel.sjdt.activity;

import android.content.Intent;
import android.view.View;

public final class LoginRegisterClickListener implements View.OnClickListener {
    public final LoginAccountActivity activity;

    public LoginRegisterClickListener(LoginAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.context, RegisterAccountActivity.class);
        this.activity.startActivityForResult(intent, this.activity.RequestCode);
    }
}
