/*
 * Holds typed references to the views of the satellite status layout. These are a header and a
 * list container for satellite rows, the root LinearLayout, and text views for position, altitude,
 * bearing, speed, accuracy, dilution-of-precision values, satellite counts, time to first fix and
 * the fix time. A subclass supplies every view through the protected constructor, which stores
 * most of them in public final fields. Nothing in this class sets text or binds data, so the code
 * holding the binding must fill these views itself.
 */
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
    public final LinearLayout satelliteHeader;
    /** The satellite rows. */
    @NonNull
    public final LinearLayout satelliteList;
    /**
     * Taken as its own argument, separate from root, which goes only to the ViewDataBinding base.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /** Altitude of the location fix. */
    @NonNull
    public final TextView tvAltitude;
    /** Altitude from NMEA. */
    @NonNull
    public final TextView tvAltitudeMsl;
    /** Bearing. */
    @NonNull
    public final TextView tvBearing;
    /** Bearing accuracy. */
    @NonNull
    public final TextView tvBearingAccuracy;
    /** Horizontal/vertical accuracy. */
    @NonNull
    public final TextView tvHvAccuracy;
    /** HDOP/VDOP from NMEA. */
    @NonNull
    public final TextView tvHvDop;
    /** Latitude. */
    @NonNull
    public final TextView tvLatitude;
    /** Longitude. */
    @NonNull
    public final TextView tvLongitude;
    /** PDOP from NMEA. */
    @NonNull
    public final TextView tvPdop;
    /** Satellites used/with signal/total. */
    @NonNull
    public final TextView tvSatelliteCount;
    /** Speed. */
    @NonNull
    public final TextView tvSpeed;
    /** Speed accuracy. */
    @NonNull
    public final TextView tvSpeedAccuracy;
    /** Time to first fix. */
    @NonNull
    public final TextView tvTtff;
    /** Time of the fix. */
    @NonNull
    public final TextView tvTime;

    /**
     * Nineteen view arguments follow root and localFieldCount, and adViewContainer and divider
     * keep their places among them. A subclass must therefore pass all nineteen in this order even
     * though seventeen are stored. Several TextView arguments sit next to each other, so a swap of
     * two of them would not fail any cast.
     */
    protected ActivitySatelliteStatusBinding(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             LinearLayout adViewContainer,
                                             View divider,
                                             LinearLayout satelliteHeader,
                                             LinearLayout satelliteList,
                                             LinearLayout rootLayout,
                                             TextView tvAltitude,
                                             TextView tvAltitudeMsl,
                                             TextView tvBearing,
                                             TextView tvBearingAccuracy,
                                             TextView tvHvAccuracy,
                                             TextView tvHvDop,
                                             TextView tvLatitude,
                                             TextView tvLongitude,
                                             TextView tvPdop,
                                             TextView tvSatelliteCount,
                                             TextView tvSpeed,
                                             TextView tvSpeedAccuracy,
                                             TextView tvTtff,
                                             TextView tvTime) {
        // The base gets the root and observed-field count first; field assignments can only follow
        // this call.
        super(bindingComponent, root, localFieldCount);
        this.satelliteHeader = satelliteHeader;
        this.satelliteList = satelliteList;
        this.rootLayout = rootLayout;
        this.tvAltitude = tvAltitude;
        this.tvAltitudeMsl = tvAltitudeMsl;
        this.tvBearing = tvBearing;
        this.tvBearingAccuracy = tvBearingAccuracy;
        this.tvHvAccuracy = tvHvAccuracy;
        this.tvHvDop = tvHvDop;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvPdop = tvPdop;
        this.tvSatelliteCount = tvSatelliteCount;
        this.tvSpeed = tvSpeed;
        this.tvSpeedAccuracy = tvSpeedAccuracy;
        this.tvTtff = tvTtff;
        this.tvTime = tvTime;
    }
}
