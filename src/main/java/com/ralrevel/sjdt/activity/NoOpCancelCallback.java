/*
 * One shared, stateless Callback whose onDone does nothing, for calls that need a callback but no
 * action.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.Callback;

public final class NoOpCancelCallback implements Callback {
    public static final NoOpCancelCallback INSTANCE = new NoOpCancelCallback();

    private NoOpCancelCallback() {
    }

    @Override
    public final void onDone() {
    }
}
