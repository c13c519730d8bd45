/*
 * Implements ToolItemCallback: onOpen starts LineActivity from the held ToolFragment, building the
 * intent with the fragment's context field.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.LineActivity;

public final class ToolLineListener implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public ToolLineListener(ToolFragment toolFragment) {
        this.fragment = toolFragment;
    }

    @Override
    public final void onOpen() {
        fragment.startActivity(new Intent(fragment.context, LineActivity.class));
    }
}
