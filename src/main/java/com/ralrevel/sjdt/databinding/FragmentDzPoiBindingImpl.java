/*
 * Provides typed references to the dz-poi fragment layout's 21 identified views under a
 * ConstraintLayout root. These include a Baidu MapView, zoom buttons and several CardView panels.
 * mapBindings fills 22 slots with the root in slot 0, and the private constructor casts slots 1 to
 * 21 in the base constructor's parameter order and keeps the root itself. With no variables or
 * observed fields, the three binding methods only set, test and clear one dirty flag.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.ralrevel.sjdt.R;

public class FragmentDzPoiBindingImpl extends FragmentDzPoiBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.dz_poi_top_layout, 2);
        sViewsWithIds.put(R.id.back_fl, 3);
        sViewsWithIds.put(R.id.dz_poi_icon_iv, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tv_poi_address, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.on_panorama_click, 8);
        sViewsWithIds.put(R.id.image_print_list_iv, 9);
        sViewsWithIds.put(R.id.navigation_view, 10);
        sViewsWithIds.put(R.id.find_my_location_tv, 11);
        sViewsWithIds.put(R.id.dz_poi_zoom_card, 12);
        sViewsWithIds.put(R.id.meitu_change_rl, 13);
        sViewsWithIds.put(R.id.iv_zoom_in, 14);
        sViewsWithIds.put(R.id.iv_zoom_out, 15);
        sViewsWithIds.put(R.id.jingong_open_ll, 16);
        sViewsWithIds.put(R.id.jingong_open_iv, 17);
        sViewsWithIds.put(R.id.jingong_open_tv, 18);
        sViewsWithIds.put(R.id.look_map_tv, 19);
        sViewsWithIds.put(R.id.look_map_iv, 20);
        sViewsWithIds.put(R.id.look_map_text, 21);
    }

    public FragmentDzPoiBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View view) {
        // 22 is the 21 ids plus the root. The table's slot numbers run from 1 to 21 without gaps,
        // which matches this count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private FragmentDzPoiBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Casts follow the layout's view types, not the id suffixes: slot 11
        // (find_my_location_tv), slot 19 (look_map_tv) and slot 16 (jingong_open_ll) are all
        // CardViews. A type mismatch throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (CardView) bindings[11]
                , (CardView) bindings[12]
                , (CardView) bindings[19]
                , (ImageView) bindings[4]
                , (ImageView) bindings[20]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[17]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (MapView) bindings[1]
                , (LinearLayout) bindings[10]
                , (CardView) bindings[16]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[21]
                , (TextView) bindings[7]
                , (TextView) bindings[18]
                , (TextView) bindings[6]
                );
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so that once the views and the root tag are set, hasPendingBindings returns
        // true and a rebind is queued.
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
        // Accepts any id and stores nothing, because this class holds no variable fields. The
        // result is true whatever variableId is.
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
            // Clearing the flag under the lock ends the pending state. Nothing is written to the
            // views, so the map and panels keep whatever the layout or other code set on them.
            mDirtyFlags = 0;
        }
    }
}
