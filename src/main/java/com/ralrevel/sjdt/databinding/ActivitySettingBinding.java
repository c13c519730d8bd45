/*
 * Abstract base for the settings binding that exposes only the root ConstraintLayout. The
 * FrameLayout passed as setting is accepted but not kept in a field.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout constraintLayout;

    protected ActivitySettingBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     ConstraintLayout constraintLayout,
                                     FrameLayout setting) {
        super(bindingComponent, root, localFieldCount);
        // The subclass passes slot 0, the root view, here and later clears the root's tag through
        // this field.
        this.constraintLayout = constraintLayout;
    }
}
