/*
 * Builds the main screen binding from an inflated view tree. The public constructor asks
 * ViewDataBinding.mapBindings to sort the tree's views into an array using the id-to-slot table.
 * The private constructor then casts each slot into a field of ActivityMainBinding, tags the root
 * and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock: invalidateAll sets it and requests a rebind, and
 * executeBindings only clears it, because no variable or expression is bound.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.sjdt.R;

/**
 * Binds the activity_main layout. Nothing is observed, so the views never change after
 * construction.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array. It is filled once in the
     * static block and shared by all instances.
     */
    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * A nonzero value means a rebind is pending. It starts at -1 (all bits set), and the
     * constructor's call to invalidateAll replaces it with 1. A new binding therefore reports
     * pending work until executeBindings runs.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home, 1);
        sViewsWithIds.put(R.id.iv_my, 2);
        sViewsWithIds.put(R.id.iv_run, 3);
        sViewsWithIds.put(R.id.iv_tool, 4);
        sViewsWithIds.put(R.id.ll_home, 5);
        sViewsWithIds.put(R.id.tv_home, 6);
        sViewsWithIds.put(R.id.tv_my, 7);
        sViewsWithIds.put(R.id.tv_run, 8);
        sViewsWithIds.put(R.id.tv_tool, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View view) {
        // The array size 11 is the root in slot 0 plus the ten id slots 1 to 10 from
        // sViewsWithIds. For example, the view with R.id.iv_home lands in bindings[1] and becomes
        // ivHome.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Each index must equal the slot given to that id in sViewsWithIds and follow the base
        // constructor's parameter order. A mismatch puts a view in the wrong field or fails the
        // cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ViewPager2) bindings[10]
                );
        // Slot 0 holds the layout's root, cast to LinearLayout.
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to root so it can be
        // looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the requested rebind works on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read and written inside synchronized(this) in this class, so these
        // three methods see each other's writes.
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
