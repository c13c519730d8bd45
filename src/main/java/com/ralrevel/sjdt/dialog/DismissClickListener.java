/*
 * Click wrapper for the action sheet's confirm button: it dismisses the sheet, then forwards the
 * same view to the wrapped listener, which must be non-null.
 */
package com.ralrevel.sjdt.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ActionSheetDialog dialog;
    public final View.OnClickListener listener;

    public DismissClickListener(final ActionSheetDialog dialog, final View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dismiss();
        listener.onClick(v);
    }
}
