/*
 * Gives typed access to the views of the POI detail screen: a map, controls for zoom, 3D, street
 * view, navigation and panorama, and the POI's name, address and notice texts. A subclass supplies
 * twenty-one views positionally. The constructor passes the root and field count to
 * ViewDataBinding and keeps seventeen of those views as final public fields. The fields are plain
 * references, so all listeners and text updates are set by whatever code owns the binding.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base for the POI layout. The top bar, the zoom card, the POI icon and the panorama preview image
 * are not stored (the preview is reached through onPanoramaClick).
 */
public abstract class FragmentDzPoiBinding extends ViewDataBinding {

    // views
    /** Re-centres on the POI. */
    @NonNull
    public final CardView findMyLocationTv;
    /** 3D switch. */
    @NonNull
    public final CardView lookMapTv;
    /** 3D icon. */
    @NonNull
    public final ImageView lookMapIv;
    /** Back. */
    @NonNull
    public final ImageView backFl;
    /** Map type. */
    @NonNull
    public final LinearLayout meituChangeRl;
    /** Street-view icon. */
    @NonNull
    public final ImageView jingongOpenIv;
    /** Zoom in. */
    @NonNull
    public final LinearLayout ivZoomIn;
    /** Zoom out. */
    @NonNull
    public final LinearLayout ivZoomOut;
    /**
     * The map widget, kept with its concrete MapView type so callers can reach the map API through
     * it without a cast.
     */
    @NonNull
    public final MapView mapView;
    /** Navigation. */
    @NonNull
    public final LinearLayout navigationView;
    /** Street-view switch. */
    @NonNull
    public final CardView jingongOpenLl;
    /** Panorama entry. */
    @NonNull
    public final LinearLayout onPanoramaClick;
    /** POI name. */
    @NonNull
    public final TextView title;
    /** 3D label. */
    @NonNull
    public final TextView lookMapText;
    /** Notice. */
    @NonNull
    public final TextView tvTip;
    /** Street-view label. */
    @NonNull
    public final TextView jingongOpenTv;
    /** POI address. */
    @NonNull
    public final TextView tvPoiAddress;

    /**
     * Views arrive in a fixed order, and several neighbours share a type: ivZoomIn and ivZoomOut
     * are both LinearLayout, and lookMapText through tvPoiAddress are all TextView. A subclass
     * that swaps two of them still compiles but binds the wrong view to a field.
     */
    protected FragmentDzPoiBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   ConstraintLayout topLayout,
                                   CardView findMyLocationTv,
                                   CardView zoomCard,
                                   CardView lookMapTv,
                                   ImageView icon,
                                   ImageView lookMapIv,
                                   ImageView backFl,
                                   LinearLayout meituChangeRl,
                                   ImageView jingongOpenIv,
                                   ImageView preview,
                                   LinearLayout ivZoomIn,
                                   LinearLayout ivZoomOut,
                                   MapView mapView,
                                   LinearLayout navigationView,
                                   CardView jingongOpenLl,
                                   LinearLayout onPanoramaClick,
                                   TextView title,
                                   TextView lookMapText,
                                   TextView tvTip,
                                   TextView jingongOpenTv,
                                   TextView tvPoiAddress) {
        // Base setup runs before any field is assigned, and the root passed here is what getRoot
        // later returns.
        super(bindingComponent, root, localFieldCount);
        // Seventeen plain reference assignments follow. Every field is final, so the set of views
        // is fixed once the constructor returns and can't be swapped later.
        this.findMyLocationTv = findMyLocationTv;
        this.lookMapTv = lookMapTv;
        this.lookMapIv = lookMapIv;
        this.backFl = backFl;
        this.meituChangeRl = meituChangeRl;
        this.jingongOpenIv = jingongOpenIv;
        this.ivZoomIn = ivZoomIn;
        this.ivZoomOut = ivZoomOut;
        this.mapView = mapView;
        this.navigationView = navigationView;
        this.jingongOpenLl = jingongOpenLl;
        this.onPanoramaClick = onPanoramaClick;
        this.title = title;
        this.lookMapText = lookMapText;
        this.tvTip = tvTip;
        this.jingongOpenTv = jingongOpenTv;
        this.tvPoiAddress = tvPoiAddress;
    }
}
