/*
 * Exposes two buttons, a checkbox and two text inputs as final typed fields, set once by the
 * subclass constructor from a mapped view tree.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the activity_login_account layout (LoginAccountActivity).
 */
public abstract class ActivityLoginAccountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View btnLogin;
    /**
     * Both buttons are plain View, so click listeners attach without a cast but widget-specific
     * calls need one.
     */
    @NonNull
    public final View btnRegister;
    /**
     * Kept as CheckBox so isChecked is callable directly.
     */
    @NonNull
    public final CheckBox cbAgreement;
    /**
     * etPassword and etUsername share EditText, so only the subclass's slot order, 4 then 5, keeps
     * them from being swapped.
     */
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUsername;

    protected ActivityLoginAccountBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          View btnLogin,
                                          View btnRegister,
                                          CheckBox cbAgreement,
                                          EditText etPassword,
                                          EditText etUsername) {
        super(bindingComponent, root, localFieldCount);
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.cbAgreement = cbAgreement;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
    }
}
