/*
 * Exposes two input fields, a count label and a submit view as final typed references, set once by
 * the subclass constructor.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the activity_fankui layout (FankuiActivity).
 */
public abstract class ActivityFankuiBinding extends ViewDataBinding {

    // views
    @NonNull
    public final EditText contentInput;
    @NonNull
    public final TextView countText;
    /**
     * This is typed as EditText like contentInput, so callers can read its text directly; the
     * subclass's slot order keeps the two inputs apart.
     */
    @NonNull
    public final EditText phoneInput;
    /**
     * Plain View, so only View methods such as setOnClickListener apply without a cast.
     */
    @NonNull
    public final View submitButton;

    protected ActivityFankuiBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    EditText contentInput,
                                    TextView countText,
                                    EditText phoneInput,
                                    View submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.contentInput = contentInput;
        this.countText = countText;
        this.phoneInput = phoneInput;
        this.submitButton = submitButton;
    }
}
