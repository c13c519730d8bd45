/*
 * Clickable span on the second bracketed title of the privacy dialog text; a tap opens XyActivity
 * with PROTOCOL using the dialog's context.
 */
package com.ralrevel.sjdt.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrevel.sjdt.activity.XyActivity;

class PrivacyPolicySpan extends ClickableSpan {
    final PrivacyPolicyDialog dialog;

    PrivacyPolicySpan(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        XyActivity.startIntent(dialog.getContext(), XyActivity.PROTOCOL);
    }
}
