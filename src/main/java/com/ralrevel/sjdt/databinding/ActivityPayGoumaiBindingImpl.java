/*
 * Builds the purchase screen binding. ViewDataBinding.mapBindings sorts the inflated tree into a
 * 15-slot array using the id-to-slot table, and the private constructor casts each slot into the
 * matching field of ActivityPayGoumaiBinding. The constructor then tags the root and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings coordinate through
 * mDirtyFlags under the instance lock. executeBindings only clears the flag, because the layout
 * binds no variables.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.sjdt.R;

/**
 * Binds the activity_pay_goumai layout. Nothing is observed, so the views never change after
 * construction.
 */
public class ActivityPayGoumaiBindingImpl extends ActivityPayGoumaiBinding {

    /**
     * Gives each of the 14 view ids its array slot, 1 to 14. It is built once in the static block
     * and shared by all instances.
     */
    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * Starts at -1 (every bit set) and becomes 1 when the constructor calls invalidateAll, so a
     * fresh binding always reports pending work until executeBindings clears it to 0.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agree_check_box, 1);
        sViewsWithIds.put(R.id.alipay_check_image, 2);
        sViewsWithIds.put(R.id.alipay_layout, 3);
        sViewsWithIds.put(R.id.alipay_pay_button, 4);
        sViewsWithIds.put(R.id.average_price_text, 5);
        sViewsWithIds.put(R.id.back_fl, 6);
        sViewsWithIds.put(R.id.link_text, 7);
        sViewsWithIds.put(R.id.pay_button, 8);
        sViewsWithIds.put(R.id.product_recycler_view, 9);
        sViewsWithIds.put(R.id.restore_button, 10);
        sViewsWithIds.put(R.id.user_name_text, 11);
        sViewsWithIds.put(R.id.wx_check_image, 12);
        sViewsWithIds.put(R.id.wx_layout, 13);
        sViewsWithIds.put(R.id.wx_pay_button, 14);
    }

    public ActivityPayGoumaiBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View view) {
        // 15 slots: slot 0 for the root and 14 for the ids in sViewsWithIds. For example,
        // R.id.back_fl is slot 6, so bindings[6] becomes backButton.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private ActivityPayGoumaiBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Casts follow the slot numbers in sViewsWithIds and the parameter order of
        // ActivityPayGoumaiBinding. For example, bindings[1] must be the CheckBox with id
        // agree_check_box, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (RecyclerView) bindings[9]
                , (View) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[12]
                , (View) bindings[13]
                , (View) bindings[14]
                );
        // Slot 0 is the layout's root, a LinearLayout.
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on root, where it can
        // be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that the rebind it requests only runs after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags in this class happen inside synchronized(this).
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
