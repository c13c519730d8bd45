/*
 * Exposes a LevelView and its text label as final typed fields, set once by the subclass
 * constructor.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.view.LevelView;

/**
 * Base for the activity_level layout (LevelActivity).
 */
public abstract class ActivityLevelBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LevelView levelImage;
    /**
     * This is a TextView rather than a View, so setText is callable directly.
     */
    @NonNull
    public final TextView levelText;

    /**
     * localFieldCount is 0 from the subclass, so no observed objects are tracked.
     */
    protected ActivityLevelBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   LevelView levelImage,
                                   TextView levelText) {
        super(bindingComponent, root, localFieldCount);
        this.levelImage = levelImage;
        this.levelText = levelText;
    }
}
