package com.ralrevel.sjdt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the fragment_sj layout (SjFragment, which finds its views itself).
 */
public abstract class FragmentSjBinding extends ViewDataBinding {

    protected FragmentSjBinding(Object bindingComponent,
                                View root,
                                int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
