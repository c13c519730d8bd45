/*
 * Abstract base for the xy binding that keeps one view, the FrameLayout passed in, as the public
 * frameLayout field. The subclass supplies it from slot 1, the view with id frameLayout.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityXyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;

    protected ActivityXyBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
