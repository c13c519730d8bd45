/*
 * Abstract base for the welcome binding. Its constructor takes the layout's container, guideline,
 * image and text views by position but stores none of them, forwarding only the component, root
 * and field count to ViewDataBinding. This class therefore gives no typed access to those views.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {

    protected ActivityWelcomeBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     RelativeLayout relativeLayout,
                                     Guideline guideline,
                                     ImageView ivNewwellcome,
                                     TextView newwellcome) {
        super(bindingComponent, root, localFieldCount);
    }
}
