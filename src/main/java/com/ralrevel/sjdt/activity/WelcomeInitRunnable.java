/*
 * Initializes AdController with the WelcomeActivity and then posts WelcomeActivity.relogin to the
 * UI thread, so this runnable can be run from a background thread.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.xyad.manager.AdController;

public final class WelcomeInitRunnable implements Runnable {
    public final WelcomeActivity activity;

    public WelcomeInitRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdController.init(this.activity);
        this.activity.runOnUiThread(() -> WelcomeActivity.relogin(this.activity));
    }
}
