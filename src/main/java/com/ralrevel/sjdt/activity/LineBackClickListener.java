/*
 * Finishes the LineActivity it was built with whenever the view it is attached to is clicked,
 * closing that screen.
 */
package com.ralrevel.sjdt.activity;

import android.view.View;

public final class LineBackClickListener implements View.OnClickListener {
    public final LineActivity activity;

    public LineBackClickListener(LineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
