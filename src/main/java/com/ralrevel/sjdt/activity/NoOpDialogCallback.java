/*
 * One shared, stateless Callback whose onDone does nothing, for dialogs that need a callback but
 * no follow-up.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.Callback;

public final class NoOpDialogCallback implements Callback {
    public static final NoOpDialogCallback INSTANCE = new NoOpDialogCallback();

    private NoOpDialogCallback() {
    }

    @Override
    public final void onDone() {
    }
}
