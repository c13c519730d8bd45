/*
 * On a click, opens the VIP agreement page through XyActivity, using the context of the
 * GoumaiPayActivity this listener was built with.
 */
package com.ralrevel.sjdt.activity;

import android.view.View;

public final class GoumaiPayIntentClickListener implements View.OnClickListener {
    public final GoumaiPayActivity activity;

    public GoumaiPayIntentClickListener(GoumaiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        XyActivity.startIntent(this.activity.context, XyActivity.VIP_AGREEMENT);
    }
}
