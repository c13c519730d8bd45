/*
 * Holds a SettingFragment for DeleteAccountDialog's callback interface; the body declares only
 * this field and constructor.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.dialog.DeleteAccountDialog;

public final class SettingCallback implements DeleteAccountDialog.DeleteAccountCallback {
    public final SettingFragment fragment;

    public SettingCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }
}
