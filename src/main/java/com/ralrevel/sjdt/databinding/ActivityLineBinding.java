/*
 * Exposes a map view, eight control views, an image and three labels as final typed fields, set
 * once by the subclass constructor. The eight controls are plain View, so only View methods such
 * as setOnClickListener apply to them without a cast. iv3d, tv3d, tvDistance and tvNotice keep
 * widget types for image and text calls.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

/**
 * Base for the activity_line layout (LineActivity).
 */
public abstract class ActivityLineBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View btn3d;
    @NonNull
    public final View btnBack;
    /**
     * btnClear and btnUndo are both plain View, so nothing in the type tells them apart.
     */
    @NonNull
    public final View btnClear;
    @NonNull
    public final View btnLocation;
    @NonNull
    public final View btnMapType;
    @NonNull
    public final View btnUndo;
    @NonNull
    public final View btnZoomIn;
    @NonNull
    public final View btnZoomOut;
    @NonNull
    public final ImageView iv3d;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView tv3d;
    /**
     * tvDistance, tv3d and tvNotice share TextView, so only the subclass's argument order, slots
     * 11 to 13, keeps them apart.
     */
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvNotice;

    /**
     * Takes thirteen view parameters in the same order as the fields; the subclass passes slots 1
     * to 13 in that order.
     */
    protected ActivityLineBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  View btn3d,
                                  View btnBack,
                                  View btnClear,
                                  View btnLocation,
                                  View btnMapType,
                                  View btnUndo,
                                  View btnZoomIn,
                                  View btnZoomOut,
                                  ImageView iv3d,
                                  MapView mapView,
                                  TextView tv3d,
                                  TextView tvDistance,
                                  TextView tvNotice) {
        super(bindingComponent, root, localFieldCount);
        this.btn3d = btn3d;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnLocation = btnLocation;
        this.btnMapType = btnMapType;
        this.btnUndo = btnUndo;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.iv3d = iv3d;
        this.mapView = mapView;
        this.tv3d = tv3d;
        this.tvDistance = tvDistance;
        this.tvNotice = tvNotice;
    }
}
