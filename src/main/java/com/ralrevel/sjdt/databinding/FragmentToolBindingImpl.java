/*
 * Binds a layout whose root is a LinearLayout holding eight views with ids. mapBindings walks the
 * view tree and fills a nine-slot array using the id-to-slot table. The constructor passes slots 1
 * to 8 to the superclass and keeps slot 0 as the root. The binding has no variables or observed
 * fields, so the dirty flags only cover the first pass: invalidateAll sets bit 0x1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.R;

/**
 * Binds the fragment_tool layout. Nothing is observed, so the views never change after
 * construction.
 */
public class FragmentToolBindingImpl extends FragmentToolBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * Starts at -1 (every bit set), so the binding already counts as pending before the
     * constructor calls invalidateAll; after that only bit 0x1 is used.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is why mapBindings is asked for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compass_tool_view, 1);
        sViewsWithIds.put(R.id.dialog_tool_view, 2);
        sViewsWithIds.put(R.id.gated_tool_b_view, 3);
        sViewsWithIds.put(R.id.gated_tool_view, 4);
        sViewsWithIds.put(R.id.level_tool_view, 5);
        sViewsWithIds.put(R.id.map_tool_view, 6);
        sViewsWithIds.put(R.id.radar_tool_view, 7);
        sViewsWithIds.put(R.id.satellite_tool_view, 8);
    }

    public FragmentToolBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View view) {
        // 9 is the root plus the eight id views; null means the layout has no included layouts to
        // map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding, after the tag cleared on the line above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under the instance lock, so hasPendingBindings and
        // executeBindings see the same value whichever thread runs them.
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
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is applied to the views; clearing the flags is all that is needed for
            // hasPendingBindings to return false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
