/*
 * Click handler for the action sheet's detail button: opens XyActivity with VIP_AGREEMENT using
 * the sheet's context and leaves the sheet open.
 */
package com.ralrevel.sjdt.dialog;

import android.view.View;

import com.ralrevel.sjdt.activity.XyActivity;

public final class StartActivityClickListener implements View.OnClickListener {
    public final ActionSheetDialog dialog;

    public StartActivityClickListener(final ActionSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        XyActivity.startIntent(dialog.getContext(), XyActivity.VIP_AGREEMENT);
    }
}
