/*
 * One shared, stateless Callback whose onDone does nothing, for use wherever a dismiss callback is
 * required.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.Callback;

public final class NoOpDismissCallback implements Callback {
    public static final NoOpDismissCallback INSTANCE = new NoOpDismissCallback();

    private NoOpDismissCallback() {
    }

    @Override
    public final void onDone() {
    }
}
