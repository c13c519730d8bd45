/*
 * Maps the satellite-status layout's 18 identified views into typed references for the base
 * binding, with no data variables or observed fields. The static table sets each view's slot. The
 * public constructor has mapBindings collect 19 slots, the 18 ids plus the root in slot 0, and the
 * private constructor passes them on. invalidateAll, hasPendingBindings and executeBindings share
 * the mDirtyFlags field under the instance lock, and executeBindings only clears it.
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

public class ActivitySatelliteStatusBindingImpl extends ActivitySatelliteStatusBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_satellite_count, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_hv_accuracy, 3);
        sViewsWithIds.put(R.id.tv_ttff, 4);
        sViewsWithIds.put(R.id.tv_pdop, 5);
        sViewsWithIds.put(R.id.tv_latitude, 6);
        sViewsWithIds.put(R.id.tv_altitude, 7);
        sViewsWithIds.put(R.id.tv_speed, 8);
        sViewsWithIds.put(R.id.tv_bearing, 9);
        sViewsWithIds.put(R.id.tv_hv_dop, 10);
        sViewsWithIds.put(R.id.tv_longitude, 11);
        sViewsWithIds.put(R.id.tv_altitude_msl, 12);
        sViewsWithIds.put(R.id.tv_speed_accuracy, 13);
        sViewsWithIds.put(R.id.tv_bearing_accuracy, 14);
        sViewsWithIds.put(R.id.satellite_header, 15);
        sViewsWithIds.put(R.id.satellite_divider, 16);
        sViewsWithIds.put(R.id.satellite_list, 17);
        sViewsWithIds.put(R.id.ad_view_container, 18);
    }

    public ActivitySatelliteStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, sViewsWithIds));
    }

    private ActivitySatelliteStatusBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Arguments follow the base constructor's parameter order: the root from slot 0 is the
        // fifth argument and the ad container from slot 18 is the first. The divider in slot 16 is
        // taken as a plain View. Any other cast throws ClassCastException if the layout's view
        // with that id has a different type.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[18]
                , (View) bindings[16]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        // rootLayout is not declared in this class, so this clears the tag through the inherited
        // field. setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the flag instead of OR-ing into it, because this class uses no bit
                // other than 0x1.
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
        // Only resets the flag under the lock. There are no variables to write to the views, so
        // after a rebind hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
