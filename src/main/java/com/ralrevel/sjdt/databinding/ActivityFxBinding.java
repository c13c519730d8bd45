/*
 * Exposes an image and one more view as final fields set once by the subclass constructor.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the activity_fx layout (FxActivity).
 */
public abstract class ActivityFxBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageView;
    /**
     * Plain View, so any text call needs a cast to the concrete widget type.
     */
    @NonNull
    public final View textView;

    protected ActivityFxBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ImageView imageView,
                                View textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
