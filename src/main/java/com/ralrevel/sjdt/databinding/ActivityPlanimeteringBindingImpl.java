/*
 * Builds the planimetering screen binding. ViewDataBinding.mapBindings places the inflated views
 * into a 15-slot array by id, and the private constructor casts each slot into a field of
 * ActivityPlanimeteringBinding, with a FrameLayout as the root. The constructor then tags the root
 * and marks the binding dirty. invalidateAll sets mDirtyFlags and requests a rebind,
 * hasPendingBindings reads the flag, and executeBindings clears it, all under the instance lock.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.ralrevel.sjdt.R;

/**
 * Binds the activity_planimetering layout. Nothing is observed, so the views never change after
 * construction.
 */
public class ActivityPlanimeteringBindingImpl extends ActivityPlanimeteringBinding {

    /**
     * Gives each view id a fixed array slot, from btn_back at 1 to tv_notice at 14. It is built
     * once and shared by all instances.
     */
    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * -1 sets every bit until the constructor's invalidateAll stores 1; any nonzero value counts
     * as a pending rebind.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_clear, 2);
        sViewsWithIds.put(R.id.btn_location, 3);
        sViewsWithIds.put(R.id.btn_map_type, 4);
        sViewsWithIds.put(R.id.btn_undo, 5);
        sViewsWithIds.put(R.id.btn_zoom_in, 6);
        sViewsWithIds.put(R.id.btn_zoom_out, 7);
        sViewsWithIds.put(R.id.iv_3d, 8);
        sViewsWithIds.put(R.id.layout_3d, 9);
        sViewsWithIds.put(R.id.map_view, 10);
        sViewsWithIds.put(R.id.tv_3d, 11);
        sViewsWithIds.put(R.id.tv_area, 12);
        sViewsWithIds.put(R.id.tv_mu, 13);
        sViewsWithIds.put(R.id.tv_notice, 14);
    }

    public ActivityPlanimeteringBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View view) {
        // The size 15 covers root slot 0 plus ids 1 to 14. For example, R.id.map_view is slot 10,
        // which is cast to MapView and becomes mapView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private ActivityPlanimeteringBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Every index must match its slot in sViewsWithIds and its position among the base
        // constructor's parameters. bindings[8] must be an ImageView and bindings[10] a MapView,
        // or the cast fails.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (ImageView) bindings[8]
                , (View) bindings[9]
                , (MapView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                );
        // Unlike the LinearLayout roots of the other screens here, this layout's root is a
        // FrameLayout.
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the root's plain tag so that setRootTag can attach this binding to root for later
        // lookup from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after all fields are set, so the rebind it requests never sees a half-built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is guarded by synchronized(this) in all three methods that touch it.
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
