package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.RadarActivity;

import java.util.Objects;

public final class RadarCallback implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public RadarCallback(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        ToolFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.context, RadarActivity.class));
    }
}
