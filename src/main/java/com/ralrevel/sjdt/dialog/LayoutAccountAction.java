/*
 * Positive-button action for the deletion confirmation: onPositive sends the stored password
 * through LoginInterface.layoutAccount, while the negative button does nothing.
 */
package com.ralrevel.sjdt.dialog;

import com.ralrevel.wangl.InterfaceManager.LoginInterface;

class LayoutAccountAction extends CustomAlertDialog.NoOpButtonListener {
    final String password;

    LayoutAccountAction(DeleteAccountDialog dialog, String password) {
        this.password = password;
    }

    @Override
    public void onPositive() {
        LoginInterface.layoutAccount(password);
    }
}
