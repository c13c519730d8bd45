/*
 * Holds typed references to the views of the main screen layout: four ImageView and TextView pairs
 * (home, my, run, tool), a home container typed as View, and a ViewPager2. ActivityMainBindingImpl
 * finds each view in the inflated tree and passes it to the protected constructor. The constructor
 * stores each view in a public final field, so callers reach the views through these fields
 * instead of looking them up by id.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base for the activity_main layout (MainActivity).
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivMy;
    @NonNull
    public final ImageView ivRun;
    @NonNull
    public final ImageView ivTool;
    @NonNull
    public final View llHome;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMy;
    @NonNull
    public final TextView tvRun;
    @NonNull
    public final TextView tvTool;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only a subclass can call this. The view arguments must come in the same order as the
     * subclass casts its bindings array, or a view lands in the wrong field.
     */
    protected ActivityMainBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  ImageView ivHome,
                                  ImageView ivMy,
                                  ImageView ivRun,
                                  ImageView ivTool,
                                  View llHome,
                                  TextView tvHome,
                                  TextView tvMy,
                                  TextView tvRun,
                                  TextView tvTool,
                                  ViewPager2 viewPager) {
        // localFieldCount is the number of observable fields the base tracks; the subclass passes
        // zero.
        super(bindingComponent, root, localFieldCount);
        this.ivHome = ivHome;
        this.ivMy = ivMy;
        this.ivRun = ivRun;
        this.ivTool = ivTool;
        this.llHome = llHome;
        this.tvHome = tvHome;
        this.tvMy = tvMy;
        this.tvRun = tvRun;
        this.tvTool = tvTool;
        this.viewPager = viewPager;
    }
}
