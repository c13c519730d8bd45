/*
 * Exposes the home map screen's views as typed final fields: the map, an info text, buttons for
 * location, map type, search, street view, tilt and zoom, and icon and label views for the
 * street-view and tilt toggles. A subclass passes thirteen views in constructor order, and this
 * class only stores them. Seven controls are typed as plain View, so callers can attach click
 * listeners but need a cast for anything widget-specific.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base for the fragment_home layout (HomeFragment).
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView infoText;
    @NonNull
    public final View locationButton;
    @NonNull
    public final View mapTypeButton;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final View searchButton;
    @NonNull
    public final View streetViewButton;
    @NonNull
    public final ImageView streetViewIcon;
    @NonNull
    public final TextView streetViewText;
    @NonNull
    public final View tiltButton;
    @NonNull
    public final ImageView tiltIcon;
    @NonNull
    public final TextView tiltText;
    @NonNull
    public final View zoomInButton;
    @NonNull
    public final View zoomOutButton;

    /**
     * Argument order must match the field list. The icon and label pairs (streetViewIcon with
     * streetViewText, tiltIcon with tiltText) mix ImageView and TextView, so a swap there fails to
     * compile. The seven plain View slots, however, can be swapped without any compile error.
     */
    protected FragmentHomeBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  TextView infoText,
                                  View locationButton,
                                  View mapTypeButton,
                                  MapView mapView,
                                  View searchButton,
                                  View streetViewButton,
                                  ImageView streetViewIcon,
                                  TextView streetViewText,
                                  View tiltButton,
                                  ImageView tiltIcon,
                                  TextView tiltText,
                                  View zoomInButton,
                                  View zoomOutButton) {
        // The super call must come first; it fixes the root view and the count of observable
        // fields for the binding's lifetime.
        super(bindingComponent, root, localFieldCount);
        this.infoText = infoText;
        this.locationButton = locationButton;
        this.mapTypeButton = mapTypeButton;
        this.mapView = mapView;
        this.searchButton = searchButton;
        this.streetViewButton = streetViewButton;
        this.streetViewIcon = streetViewIcon;
        this.streetViewText = streetViewText;
        this.tiltButton = tiltButton;
        this.tiltIcon = tiltIcon;
        this.tiltText = tiltText;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
    }
}
