package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the satellite-status layout. The ad container and the divider are not stored; the root
 * LinearLayout is kept as rootLayout.
 */
public abstract class ActivitySatelliteStatusBinding extends ViewDataBinding {

    // views
    /** Column headers, shown while satellites are listed. */
    @NonNull
    public final LinearLayout a;
    /** The satellite rows. */
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final LinearLayout rootLayout;
    /** Altitude of the location fix. */
    @NonNull
    public final TextView d;
    /** Altitude from NMEA. */
    @NonNull
    public final TextView e;
    /** Bearing. */
    @NonNull
    public final TextView f;
    /** Bearing accuracy. */
    @NonNull
    public final TextView g;
    /** Horizontal/vertical accuracy. */
    @NonNull
    public final TextView h;
    /** HDOP/VDOP from NMEA. */
    @NonNull
    public final TextView i;
    /** Latitude. */
    @NonNull
    public final TextView j;
    /** Longitude. */
    @NonNull
    public final TextView k;
    /** PDOP from NMEA. */
    @NonNull
    public final TextView l;
    /** Satellites used/with signal/total. */
    @NonNull
    public final TextView m;
    /** Speed. */
    @NonNull
    public final TextView n;
    /** Speed accuracy. */
    @NonNull
    public final TextView o;
    /** Time to first fix. */
    @NonNull
    public final TextView p;
    /** Time of the fix. */
    @NonNull
    public final TextView q;

    protected ActivitySatelliteStatusBinding(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             LinearLayout adViewContainer,
                                             View divider,
                                             LinearLayout a,
                                             LinearLayout b,
                                             LinearLayout rootLayout,
                                             TextView d,
                                             TextView e,
                                             TextView f,
                                             TextView g,
                                             TextView h,
                                             TextView i,
                                             TextView j,
                                             TextView k,
                                             TextView l,
                                             TextView m,
                                             TextView n,
                                             TextView o,
                                             TextView p,
                                             TextView q) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.rootLayout = rootLayout;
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
