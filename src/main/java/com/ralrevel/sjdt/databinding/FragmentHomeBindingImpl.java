/*
 * Builds a FragmentHomeBinding from an inflated view tree. The public constructor has
 * ViewDataBinding.mapBindings collect the root and the thirteen views whose ids appear in
 * sViewsWithIds into a 14-slot array. The private constructor then casts each slot to the type the
 * base expects and passes the slots on in order. A single dirty bit drives the base class's rebind
 * cycle: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.ralrevel.sjdt.R;

/**
 * Binds the fragment_home layout. Nothing is observed, so the views never change after
 * construction.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll runs. After that, only 0x1 or 0 is ever stored.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final FrameLayout rootLayout;

    static {
        // Maps each layout id to its slot in the bindings array, with slot 0 being the root. Field
        // names don't match the ids: tv_tip fills infoText, find_my_location_tv fills
        // locationButton, jingong_open_ll fills streetViewButton and look_map_tv fills tiltButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.find_my_location_tv, 2);
        sViewsWithIds.put(R.id.meitu_change_rl, 3);
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.search_button, 5);
        sViewsWithIds.put(R.id.jingong_open_ll, 6);
        sViewsWithIds.put(R.id.jingong_open_iv, 7);
        sViewsWithIds.put(R.id.jingong_open_tv, 8);
        sViewsWithIds.put(R.id.look_map_tv, 9);
        sViewsWithIds.put(R.id.look_map_iv, 10);
        sViewsWithIds.put(R.id.look_map_text, 11);
        sViewsWithIds.put(R.id.iv_zoom_in, 12);
        sViewsWithIds.put(R.id.iv_zoom_out, 13);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (MapView) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (View) bindings[12]
                , (View) bindings[13]
                );
        // Slot 0 is the root FrameLayout. Its tag is cleared once mapping is done, and setRootTag
        // records this binding on the root so it can be found from that view later.
        this.rootLayout = (FrameLayout)bindings[0];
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
