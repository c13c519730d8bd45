/*
 * Clickable span on the first bracketed title of the privacy dialog text; a tap opens XyActivity
 * with USER_AGREEMENT using the dialog's context.
 */
package com.ralrevel.sjdt.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ralrevel.sjdt.activity.XyActivity;

class UserAgreementSpan extends ClickableSpan {
    final PrivacyPolicyDialog dialog;

    UserAgreementSpan(PrivacyPolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        XyActivity.startIntent(dialog.getContext(), XyActivity.USER_AGREEMENT);
    }
}
