package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.view.CompassView;

/**
 * Base for the activity_compass layout (CompassActivity).
 */
public abstract class ActivityCompassBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView compassIcon;
    @NonNull
    public final CompassView compassView;
    @NonNull
    public final View infoLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    protected ActivityCompassBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     ImageView compassIcon,
                                     CompassView compassView,
                                     View infoLayout,
                                     TextView titleText,
                                     TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.compassIcon = compassIcon;
        this.compassView = compassView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
