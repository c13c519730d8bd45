/*
 * Holds typed references to the three views of the radar layout: a satellite type container typed
 * as View, a RadarView and a degree TextView. ActivityRadarBindingImpl supplies them through the
 * protected constructor, which keeps each in a public final field.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.view.RadarView;

/**
 * Base for the activity_radar layout (RadarActivity).
 */
public abstract class ActivityRadarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View layoutSatelliteType;
    @NonNull
    public final RadarView radarView;
    @NonNull
    public final TextView tvDegree;

    /**
     * The views must arrive in the order layoutSatelliteType, radarView, tvDegree, matching the
     * subclass's casts of slots 1 to 3.
     */
    protected ActivityRadarBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   View layoutSatelliteType,
                                   RadarView radarView,
                                   TextView tvDegree) {
        super(bindingComponent, root, localFieldCount);
        this.layoutSatelliteType = layoutSatelliteType;
        this.radarView = radarView;
        this.tvDegree = tvDegree;
    }
}
