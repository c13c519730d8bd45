package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.CoordinatePickingActivity;

import java.util.Objects;

public final class CoordinatePickingCallback implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public CoordinatePickingCallback(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        // A null fragment throws a NullPointerException here, before startActivity; the activity
        // is started from the fragment itself.
        ToolFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.context, CoordinatePickingActivity.class));
    }
}
