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
 * are not stored (the preview is reached through l).
 */
public abstract class FragmentDzPoiBinding extends ViewDataBinding {

    // views
    /** Re-centres on the POI. */
    @NonNull
    public final CardView a;
    /** 3D switch. */
    @NonNull
    public final CardView b;
    /** 3D icon. */
    @NonNull
    public final ImageView c;
    /** Back. */
    @NonNull
    public final ImageView d;
    /** Map type. */
    @NonNull
    public final LinearLayout e;
    /** Street-view icon. */
    @NonNull
    public final ImageView f;
    /** Zoom in. */
    @NonNull
    public final LinearLayout g;
    /** Zoom out. */
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final MapView i;
    /** Navigation. */
    @NonNull
    public final LinearLayout j;
    /** Street-view switch. */
    @NonNull
    public final CardView k;
    /** Panorama entry. */
    @NonNull
    public final LinearLayout l;
    /** POI name. */
    @NonNull
    public final TextView m;
    /** 3D label. */
    @NonNull
    public final TextView n;
    /** Notice. */
    @NonNull
    public final TextView o;
    /** Street-view label. */
    @NonNull
    public final TextView p;
    /** POI address. */
    @NonNull
    public final TextView q;

    protected FragmentDzPoiBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   ConstraintLayout topLayout,
                                   CardView a,
                                   CardView zoomCard,
                                   CardView b,
                                   ImageView icon,
                                   ImageView c,
                                   ImageView d,
                                   LinearLayout e,
                                   ImageView f,
                                   ImageView preview,
                                   LinearLayout g,
                                   LinearLayout h,
                                   MapView i,
                                   LinearLayout j,
                                   CardView k,
                                   LinearLayout l,
                                   TextView m,
                                   TextView n,
                                   TextView o,
                                   TextView p,
                                   TextView q) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }
}
