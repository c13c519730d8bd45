package com.ralrevel.sjdt.dialog;

import com.ralrevel.wangl.InterfaceManager.LoginInterface;

class LayoutAccountAction extends CustomAlertDialog.NoOpButtonListener {
    final String accountName;

    LayoutAccountAction(DeleteAccountDialog dialog, String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void onPositive() {
        LoginInterface.layoutAccount(accountName);
    }
}
