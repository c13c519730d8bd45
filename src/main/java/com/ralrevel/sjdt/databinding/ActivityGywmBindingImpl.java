/*
 * Builds ActivityGywmBinding from an inflated view tree. mapBindings fills a four-slot array using
 * three ids. The private constructor passes slots 1 to 3 to the base and keeps slot 0 as the root
 * LinearLayout, and invalidateAll queues the first pass. mDirtyFlags, kept under the instance
 * lock, tracks whether that pass is still pending.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.R;

/**
 * Binds the activity_gywm layout. Nothing is observed, so the views never change after
 * construction.
 */
public class ActivityGywmBindingImpl extends ActivityGywmBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slots 1 to 3 follow the order of the base constructor's TextView parameters; reordering
        // here without changing the super call would swap which text each field names.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copyright_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.version_text, 3);
    }

    public ActivityGywmBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View view) {
        // Four slots: the root plus three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityGywmBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                );
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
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

    /**
     * Always false: with zero local fields, nothing is registered to report a change.
     */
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
