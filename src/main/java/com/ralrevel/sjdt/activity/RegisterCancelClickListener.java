/*
 * Finishes the held RegisterAccountActivity on a click without setting a result, so the caller
 * gets any result set earlier, or RESULT_CANCELED if none was set.
 */
package com.ralrevel.sjdt.activity;

import android.view.View;

public final class RegisterCancelClickListener implements View.OnClickListener {
    public final RegisterAccountActivity activity;

    public RegisterCancelClickListener(RegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
