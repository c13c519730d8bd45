/*
 * Builds the radar screen binding. ViewDataBinding.mapBindings places the inflated views into a
 * four-slot array by id, and the private constructor casts slots 1 to 3 into
 * ActivityRadarBinding's fields, with slot 0 as the root LinearLayout. The constructor then tags
 * the root and marks the binding dirty. invalidateAll sets mDirtyFlags and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, each inside synchronized(this).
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
import com.ralrevel.sjdt.view.RadarView;

/**
 * Binds the activity_radar layout. Nothing is observed, so the views never change after
 * construction.
 */
public class ActivityRadarBindingImpl extends ActivityRadarBinding {

    /**
     * Gives layout_satellite_type, radar_view and tv_degree the slots 1, 2 and 3. It is shared by
     * all instances.
     */
    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * Starts at -1 and becomes 1 in the constructor, so a new binding reports a pending rebind
     * until executeBindings runs.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_satellite_type, 1);
        sViewsWithIds.put(R.id.radar_view, 2);
        sViewsWithIds.put(R.id.tv_degree, 3);
    }

    public ActivityRadarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View view) {
        // 4 slots: the root plus three ids. For example, R.id.radar_view lands in bindings[2],
        // which is cast to RadarView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ActivityRadarBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (RadarView) bindings[2]
                , (TextView) bindings[3]
                );
        // Slot 0 is the root LinearLayout. Its plain tag is cleared before setRootTag attaches
        // this binding to root.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, so the requested rebind only runs once every field is assigned.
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
