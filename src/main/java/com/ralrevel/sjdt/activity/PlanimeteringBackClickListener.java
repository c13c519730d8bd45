/*
 * Finishes the PlanimeteringActivity it was built with whenever the view it is attached to is
 * clicked, closing that screen.
 */
package com.ralrevel.sjdt.activity;

import android.view.View;

public final class PlanimeteringBackClickListener implements View.OnClickListener {
    public final PlanimeteringActivity activity;

    public PlanimeteringBackClickListener(PlanimeteringActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
