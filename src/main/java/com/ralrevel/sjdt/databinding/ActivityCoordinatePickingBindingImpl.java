/*
 * Builds ActivityCoordinatePickingBinding from an inflated view tree and runs an empty binding
 * cycle. mapBindings fills a nine-slot array using sViewsWithIds. The private constructor casts
 * slots 1 to 8 into the base fields and slot 0 into the root FrameLayout, and invalidateAll
 * schedules the first pass. mDirtyFlags carries the pending state between invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.ralrevel.sjdt.R;

/**
 * Binds the activity_coordinate_picking layout. Nothing is observed, so the views never change after
 * construction.
 */
public class ActivityCoordinatePickingBindingImpl extends ActivityCoordinatePickingBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Each id's slot must match the argument position in the super call below; for example,
        // map_view at 6 lands in the MapView parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_label, 1);
        sViewsWithIds.put(R.id.address_text, 2);
        sViewsWithIds.put(R.id.copy_button, 3);
        sViewsWithIds.put(R.id.latitude_text, 4);
        sViewsWithIds.put(R.id.longitude_text, 5);
        sViewsWithIds.put(R.id.map_view, 6);
        sViewsWithIds.put(R.id.zoom_in_button, 7);
        sViewsWithIds.put(R.id.zoom_out_button, 8);
    }

    public ActivityCoordinatePickingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View view) {
        // Nine slots is the root plus the eight mapped ids; null means no included layouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ActivityCoordinatePickingBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (MapView) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                );
        // The cast needs the layout's top view to be a FrameLayout, or construction throws
        // ClassCastException.
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it inline.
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
        // Returns true for any id and keeps nothing, since executeBindings reads no variable.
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
            // Clearing to 0 is the only effect, and it makes hasPendingBindings false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
