/*
 * Tool-item action whose onOpen starts PlanimeteringActivity from the held ToolFragment, building
 * the intent with the fragment's context field.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.PlanimeteringActivity;

public final class PlanimeteringCallback implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public PlanimeteringCallback(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        fragment.startActivity(new Intent(fragment.context, PlanimeteringActivity.class));
    }
}
