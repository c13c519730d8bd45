/*
 * Provides typed references to the search-dz layout's views, including the custom ListLoadMore
 * result list, and tracks whether a rebind is pending. The id table assigns slots 1 to 15, and
 * mapBindings fills 16 slots with the root RelativeLayout in slot 0. The private constructor casts
 * each slot to its view type for the base class. With no variables, the dirty flag that
 * invalidateAll sets is the only state executeBindings touches.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.R;
import com.ralrevel.sjdt.view.ListLoadMore;

public class ActivitySearchDzBindingImpl extends ActivitySearchDzBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Each id maps to one slot. SparseIntArray.put replaces an existing key, so an id put
        // twice would keep only its last slot and leave the earlier slot unfilled.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers belong to one layout only: R.id.ad_view_container is slot 1 here but slot 18 in the
        // satellite-status binding. Entries cannot be copied between tables.
        sViewsWithIds.put(R.id.ad_view_container, 1);
        sViewsWithIds.put(R.id.search_dz_bar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_search_scope, 4);
        sViewsWithIds.put(R.id.et_search_dz, 5);
        sViewsWithIds.put(R.id.iv_clear_dz, 6);
        sViewsWithIds.put(R.id.tv_search_dz, 7);
        sViewsWithIds.put(R.id.tv_search_dz_title, 8);
        sViewsWithIds.put(R.id.result_layout, 9);
        sViewsWithIds.put(R.id.result_list, 10);
        sViewsWithIds.put(R.id.empty_result_layout, 11);
        sViewsWithIds.put(R.id.history_layout, 12);
        sViewsWithIds.put(R.id.iv_clear_history, 13);
        sViewsWithIds.put(R.id.history_list, 14);
        sViewsWithIds.put(R.id.tv_clear_history, 15);
    }

    public ActivitySearchDzBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View view) {
        // 16 covers slots 0 to 15 of the array the private constructor indexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private ActivitySearchDzBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slot 10 is cast to ListLoadMore, so the layout's result_list view must be that class or
        // a subclass, or construction throws ClassCastException. Order follows the base
        // parameters: the ad container from slot 1 comes first and the title text from slot 8
        // comes last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (EditText) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[13]
                , (ImageView) bindings[3]
                , (ListView) bindings[14]
                , (ListLoadMore) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                );
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the root tag and the base's views are in place before the first rebind is
        // requested.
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
            // True from construction until the first executeBindings, because the flag starts at
            // -1 and invalidateAll then sets it to 1.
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
