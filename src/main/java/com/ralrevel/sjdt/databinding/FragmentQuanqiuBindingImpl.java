/*
 * Builds a FragmentQuanqiuBinding from an inflated view tree. mapBindings fills a five-slot array
 * with the root at slot 0 and the four ids from sViewsWithIds at slots 1 to 4. The private
 * constructor casts slots 1 to 4 to the base's field types, in order. invalidateAll,
 * executeBindings and hasPendingBindings share one dirty bit that tracks whether the base class
 * still owes a rebind pass.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.sjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment_quanqiu layout. Nothing is observed, so the views never change after
 * construction.
 */
public class FragmentQuanqiuBindingImpl extends FragmentQuanqiuBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * -1 marks the binding as pending from the start; invalidateAll narrows it to 0x1 and
     * executeBindings sets it to 0.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_button, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.spot_list, 3);
        sViewsWithIds.put(R.id.tab_list, 4);
    }

    public FragmentQuanqiuBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private FragmentQuanqiuBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (SmartRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[4]
                );
        // The root must be a LinearLayout or this cast throws. Its tag is then cleared, and
        // setRootTag records this binding on the root for later lookup from the view.
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write of the flag and the read in hasPendingBindings happen under this lock. This
        // matters because a long field is not guaranteed atomic without it, so a rebind and a
        // status check could otherwise see a half-updated value.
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
