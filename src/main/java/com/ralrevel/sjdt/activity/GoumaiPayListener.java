/*
 * Binds the restore-membership dialog callback type to one GoumaiPayActivity, which is stored when
 * the listener is built.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.dialog.RestoreMembershipDialog;

public final class GoumaiPayListener implements RestoreMembershipDialog.RestoreMembershipCallback {
    public final GoumaiPayActivity activity;

    public GoumaiPayListener(GoumaiPayActivity activity) {
        this.activity = activity;
    }
}
