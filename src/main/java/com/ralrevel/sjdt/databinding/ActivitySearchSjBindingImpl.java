/*
 * Wires the search-sj layout, with its refresh layout and recycler view, to the abstract base
 * binding. The static table gives ten ids slots 1 to 10, and mapBindings returns 11 slots with the
 * root LinearLayout in slot 0. The private constructor casts the slots to the base constructor's
 * parameter types. The dirty flag is the only state: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.sjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySearchSjBindingImpl extends ActivitySearchSjBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view with id leftImageView, which the constructor below casts to
        // ImageView.
        sViewsWithIds.put(R.id.leftImageView, 1);
        sViewsWithIds.put(R.id.et_search_sj, 2);
        sViewsWithIds.put(R.id.iv_clear_sj, 3);
        sViewsWithIds.put(R.id.tv_search_sj, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
        sViewsWithIds.put(R.id.ad_view_container, 10);
    }

    public ActivitySearchSjBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private ActivitySearchSjBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slots are matched to base parameters by position, not by name. backSi gets slot 10
        // (ad_view_container), back1Si slot 4, content slot 5, contentSi slot 9, ivDeleteSi slot 1
        // and tvDefaultSi slot 6. The base stores none of them.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[8]
                , (SmartRefreshLayout) bindings[7]
                , (TextView) bindings[6]
                );
        // The root is kept in this class because the base holds no view fields.
        this.rootLayout = (LinearLayout)bindings[0];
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
        // Accepts any id and stores nothing, because the class has no variable fields. It returns
        // true whatever variableId is.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind. This matches the 0
        // observed-field count passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
