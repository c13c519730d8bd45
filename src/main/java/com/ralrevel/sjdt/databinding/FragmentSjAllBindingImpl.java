/*
 * Builds a FragmentSjAllBinding from an inflated view tree. mapBindings gathers the root and the
 * seven ids listed in sViewsWithIds into an eight-slot array. The private constructor hands slots
 * 1 to 7 to the base in order, casting the three tab labels to TextView. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty bit that drives the base class's rebind
 * cycle.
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
 * Binds the fragment_sj_all layout. Nothing is observed, so the views never change after
 * construction.
 */
public class FragmentSjAllBindingImpl extends FragmentSjAllBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_button, 1);
        sViewsWithIds.put(R.id.tab0_indicator, 2);
        sViewsWithIds.put(R.id.tab0_text, 3);
        sViewsWithIds.put(R.id.tab1_indicator, 4);
        sViewsWithIds.put(R.id.tab1_text, 5);
        sViewsWithIds.put(R.id.tab2_indicator, 6);
        sViewsWithIds.put(R.id.tab2_text, 7);
    }

    public FragmentSjAllBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View view) {
        // The count must cover the highest slot index used here, 7, plus one for slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private FragmentSjAllBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[7]
                );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field and the root tag are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flag, and again
     * after each invalidateAll.
     */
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
