package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the Sj layout. It keeps only two views: leftImageView from the ll argument and
 * rightImageView from llCLSj. The other arguments are dropped.
 */
public abstract class ActivitySjBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout leftImageView;
    @NonNull
    public final LinearLayout rightImageView;

    protected ActivitySjBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                LinearLayout layout,
                                FrameLayout flTitlebar,
                                ImageView ivSetting,
                                ImageView ivWriteSj,
                                LinearLayout ll,
                                LinearLayout llCLSj,
                                TextView tvLocatSj,
                                TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.leftImageView = ll;
        this.rightImageView = llCLSj;
    }
}
