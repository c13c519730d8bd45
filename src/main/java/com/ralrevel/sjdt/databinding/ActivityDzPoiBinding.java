package com.ralrevel.sjdt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the activity_dz_poi layout (DzPoiActivity, a host for DzPoiFragment).
 */
public abstract class ActivityDzPoiBinding extends ViewDataBinding {

    protected ActivityDzPoiBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
