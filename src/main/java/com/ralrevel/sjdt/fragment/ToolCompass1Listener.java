/*
 * Implements ToolItemCallback: onOpen starts CompassActivity1 from the held ToolFragment, building
 * the intent with the fragment's context field.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.CompassActivity1;

public final class ToolCompass1Listener implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public ToolCompass1Listener(ToolFragment toolFragment) {
        this.fragment = toolFragment;
    }

    @Override
    public final void onOpen() {
        fragment.startActivity(new Intent(fragment.context, CompassActivity1.class));
    }
}
