/*
 * One shared, stateless Callback whose onDone does nothing, for use wherever a confirm callback is
 * required.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.Callback;

public final class NoOpConfirmCallback implements Callback {
    public static final NoOpConfirmCallback INSTANCE = new NoOpConfirmCallback();

    private NoOpConfirmCallback() {
    }

    @Override
    public final void onDone() {
    }
}
