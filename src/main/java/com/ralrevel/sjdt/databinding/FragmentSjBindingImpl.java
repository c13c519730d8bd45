/*
 * Binds a layout whose root is a SmartRefreshLayout and exposes no child views. With sViewsWithIds
 * null, mapBindings fills a one-slot array holding only the root. The constructor clears the
 * root's tag, records this binding on the root and marks the binding dirty; executeBindings then
 * just clears the flag.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_sj layout. Nothing is observed, so the views never change after
 * construction.
 */
public class FragmentSjBindingImpl extends FragmentSjBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final SmartRefreshLayout rootLayout;

    static {
        // Null means no child ids are mapped, which is why the array passed on below has a single
        // slot.
        sViewsWithIds = null;
    }

    public FragmentSjBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, sViewsWithIds));
    }

    private FragmentSjBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The base takes no views, so only the root and a field count of 0 are passed.
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the inflated root is of any other type.
        this.rootLayout = (SmartRefreshLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
