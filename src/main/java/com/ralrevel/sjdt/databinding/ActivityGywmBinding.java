/*
 * Exposes three text views as final typed fields, set once by the subclass constructor.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the activity_gywm layout (GywmActivity).
 */
public abstract class ActivityGywmBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView copyrightText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView versionText;

    /**
     * The subclass passes localFieldCount 0, so there are no observed objects.
     */
    protected ActivityGywmBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  TextView copyrightText,
                                  TextView titleText,
                                  TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.copyrightText = copyrightText;
        this.titleText = titleText;
        this.versionText = versionText;
    }
}
