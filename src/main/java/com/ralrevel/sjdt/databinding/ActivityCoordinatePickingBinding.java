/*
 * Holds final, typed references to the coordinate picking screen's views, filled once by the
 * subclass constructor, so screen code can reach them without findViewById.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

/**
 * Base for the activity_coordinate_picking layout (CoordinatePickingActivity).
 */
public abstract class ActivityCoordinatePickingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView adLabel;
    /**
     * The NonNull marks hold only if the layout has each id; mapBindings leaves a slot null when
     * no view carries it.
     */
    @NonNull
    public final TextView addressText;
    /**
     * This is a plain View, like both zoom buttons, so only View methods such as
     * setOnClickListener are available without a cast.
     */
    @NonNull
    public final View copyButton;
    @NonNull
    public final TextView latitudeText;
    @NonNull
    public final TextView longitudeText;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final View zoomInButton;
    @NonNull
    public final View zoomOutButton;

    /**
     * localFieldCount sizes the base class's table of observed objects;
     * ActivityCoordinatePickingBindingImpl passes 0.
     */
    protected ActivityCoordinatePickingBinding(Object bindingComponent,
                                               View root,
                                               int localFieldCount,
                                               TextView adLabel,
                                               TextView addressText,
                                               View copyButton,
                                               TextView latitudeText,
                                               TextView longitudeText,
                                               MapView mapView,
                                               View zoomInButton,
                                               View zoomOutButton) {
        super(bindingComponent, root, localFieldCount);
        this.adLabel = adLabel;
        this.addressText = addressText;
        this.copyButton = copyButton;
        // latitudeText and longitudeText share a type, so only argument order keeps them apart;
        // the subclass passes slots 4 and 5 in that order.
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.mapView = mapView;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }
}
