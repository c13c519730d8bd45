/*
 * Handles clicks on ToolFragment's compass tool view: each click directly starts CompassActivity
 * through the fragment, using the fragment's context field for the intent.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;
import android.view.View;

import com.ralrevel.sjdt.activity.CompassActivity;

public final class ToolCompassClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public ToolCompassClickListener(ToolFragment toolFragment) {
        this.fragment = toolFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.context, CompassActivity.class));
    }
}
