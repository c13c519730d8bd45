/*
 * Maps the welcome layout's four identified views into slots for the base binding: a guideline, an
 * icon, an app-name text and a splash container. The root is a ConstraintLayout held in this
 * class. mapBindings fills 5 slots with the root in slot 0, and the constructor hands slots 1 to 4
 * to the base before requesting the first rebind. With no variables, the only state is the dirty
 * flag that the three binding methods share.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_app_name, 3);
        sViewsWithIds.put(R.id.splash_container, 4);
    }

    public ActivityWelcomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActivityWelcomeBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // The base's first parameter, named relativeLayout, gets slot 4, the splash container. The
        // layout must declare that view as a RelativeLayout or the cast throws.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[4]
                , (Guideline) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                );
        // The root is a ConstraintLayout even though the base receives a RelativeLayout from slot
        // 4. Each cast must match its own view's type in the layout.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
