package com.ralrevel.sjdt.activity;

import android.view.View;

public final class GoumaiPayIntentClickListener implements View.OnClickListener {
    public final GoumaiPayActivity activity;

    public GoumaiPayIntentClickListener(GoumaiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes the fixed value 3 to XyActivity.startIntent along with this activity's context.
        XyActivity.startIntent(this.activity.context, 3);
    }
}
