/*
 * Builds ActivityLevelBinding from an inflated view tree. mapBindings fills a three-slot array;
 * slot 1 is cast to LevelView and slot 2 to TextView for the base class, and slot 0 is kept as the
 * root LinearLayout. invalidateAll then schedules a pass, executeBindings, which only resets
 * mDirtyFlags, so no view is ever written from here.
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
import com.ralrevel.sjdt.view.LevelView;

/**
 * Binds the activity_level layout. Nothing is observed, so the views never change after
 * construction.
 */
public class ActivityLevelBindingImpl extends ActivityLevelBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_image, 1);
        sViewsWithIds.put(R.id.level_text, 2);
    }

    public ActivityLevelBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View view) {
        // Three slots: the root plus level_image and level_text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ActivityLevelBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // If the view at level_image is not a LevelView, this cast throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
                , (LevelView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind outside it to schedule
     * executeBindings.
     */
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
        // Any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
