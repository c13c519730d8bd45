/*
 * Connects the sj layout's eight identified views to the ActivitySjBinding base, which keeps only
 * two of them. mapBindings fills nine slots with the root LinearLayout in slot 0. The private
 * constructor passes slots 1 to 8 to the base by parameter position and keeps the root itself.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag guarded by the
 * instance lock.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.R;

public class ActivitySjBindingImpl extends ActivitySjBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImageView, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_locate_sj, 3);
        sViewsWithIds.put(R.id.rightImageView, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.fragmentLayout, 7);
        sViewsWithIds.put(R.id.ad_view_container, 8);
    }

    public ActivitySjBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ActivitySjBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // What the base keeps, traced: its fifth view parameter, ll, gets slot 1 (id
        // leftImageView) and becomes leftImageView. Its sixth, llCLSj, gets slot 4 (id
        // rightImageView) and becomes rightImageView. The iv_back and iv_search slots go to the
        // ivSetting and ivWriteSj parameters.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                );
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses the same lock that executeBindings uses to clear the flag, so a set and a
                // clear cannot interleave.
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
