/*
 * Holds typed references to eight tool views (compass, dialog, two gated ones, level, map, radar
 * and satellite), all typed as plain View. A subclass passes them in constructor order, and this
 * class stores them as final fields and does nothing else.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the fragment_tool layout (ToolFragment).
 */
public abstract class FragmentToolBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View compassToolView;
    @NonNull
    public final View dialogToolView;
    @NonNull
    public final View gatedToolBView;
    @NonNull
    public final View gatedToolView;
    @NonNull
    public final View levelToolView;
    @NonNull
    public final View mapToolView;
    @NonNull
    public final View radarToolView;
    @NonNull
    public final View satelliteToolView;

    /**
     * All eight parameters share the type View, so the compiler can't catch a swapped pair.
     * gatedToolBView and gatedToolView sit next to each other, so they are the easiest to mix up.
     */
    protected FragmentToolBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  View compassToolView,
                                  View dialogToolView,
                                  View gatedToolBView,
                                  View gatedToolView,
                                  View levelToolView,
                                  View mapToolView,
                                  View radarToolView,
                                  View satelliteToolView) {
        super(bindingComponent, root, localFieldCount);
        this.compassToolView = compassToolView;
        this.dialogToolView = dialogToolView;
        this.gatedToolBView = gatedToolBView;
        this.gatedToolView = gatedToolView;
        this.levelToolView = levelToolView;
        this.mapToolView = mapToolView;
        this.radarToolView = radarToolView;
        this.satelliteToolView = satelliteToolView;
    }
}
