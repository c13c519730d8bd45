package com.ralrevel.sjdt.fragment;

import android.content.Intent;

import com.ralrevel.sjdt.activity.PlanimeteringActivity;

import java.util.Objects;

public final class PlanimeteringCallback implements ToolFragment.ToolItemCallback {
    public final ToolFragment fragment;

    public PlanimeteringCallback(ToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOpen() {
        ToolFragment fragment = this.fragment;
        // Fails fast with a NullPointerException before building the Intent if the fragment
        // reference is null.
        Objects.requireNonNull(fragment);
        fragment.startActivity(new Intent(fragment.context, PlanimeteringActivity.class));
    }
}
