/*
 * Click listener that ignores the clicked view and starts LevelActivity from the held
 * ToolFragment; unlike the gated listeners, it requests no location permission first.
 */
package com.ralrevel.sjdt.fragment;

import android.content.Intent;
import android.view.View;

import com.ralrevel.sjdt.activity.LevelActivity;

public final class LevelClickListener implements View.OnClickListener {
    public final ToolFragment fragment;

    public LevelClickListener(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.startActivity(new Intent(fragment.context, LevelActivity.class));
    }
}
