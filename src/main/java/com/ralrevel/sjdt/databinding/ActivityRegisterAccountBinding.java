/*
 * Holds typed references to the views of the register-account layout: three EditTexts for
 * username, password and password confirmation, a protocol CheckBox, a register TextView, a back
 * ImageView and a cancel TextView. A subclass passes the views to the protected constructor, which
 * stores them as public final fields.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the register-account layout. Every view argument is kept.
 */
public abstract class ActivityRegisterAccountBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final CheckBox cbProtocol;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView cancel;

    /**
     * Seven views follow root and localFieldCount. A subclass must pass them in exactly this
     * order, since the two password EditTexts share a type and a swap would go unnoticed by any
     * cast.
     */
    protected ActivityRegisterAccountBinding(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             TextView btnRegister,
                                             CheckBox cbProtocol,
                                             EditText etPassword,
                                             EditText etConfirmPassword,
                                             EditText etUsername,
                                             ImageView back,
                                             TextView cancel) {
        // Hands the root and observed-field count to ViewDataBinding before the view fields are
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.cbProtocol = cbProtocol;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etUsername = etUsername;
        this.back = back;
        this.cancel = cancel;
    }
}
