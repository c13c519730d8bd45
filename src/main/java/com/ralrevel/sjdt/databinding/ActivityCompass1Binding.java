package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.ralrevel.sjdt.view.CompassView;

/**
 * Base for the activity_compass1 layout (CompassActivity1).
 */
public abstract class ActivityCompass1Binding extends ViewDataBinding {

    // views
    @NonNull
    public final CompassView compassView;
    @NonNull
    public final View locationButton;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final TextView totalFieldText;
    @NonNull
    public final TextView xFieldText;
    @NonNull
    public final TextView yFieldText;

    protected ActivityCompass1Binding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      CompassView compassView,
                                      View locationButton,
                                      MapView mapView,
                                      TextView tipText,
                                      TextView totalFieldText,
                                      TextView xFieldText,
                                      TextView yFieldText) {
        super(bindingComponent, root, localFieldCount);
        this.compassView = compassView;
        this.locationButton = locationButton;
        this.mapView = mapView;
        this.tipText = tipText;
        this.totalFieldText = totalFieldText;
        this.xFieldText = xFieldText;
        this.yFieldText = yFieldText;
    }
}
