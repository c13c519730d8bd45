/*
 * Binds the register-account layout to typed view references and holds no data variables. The
 * static table gives each view id a slot, and mapBindings fills an array with those views, with
 * the root in slot 0. The private constructor passes the slots to the base class and marks the
 * binding dirty. invalidateAll sets the dirty flag, hasPendingBindings reports it, and
 * executeBindings clears it without writing anything to the views.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.R;

public class ActivityRegisterAccountBindingImpl extends ActivityRegisterAccountBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so a binding counts as pending even before the
     * constructor's invalidateAll sets the flag to 0x1.
     */
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_username, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_confirm_password, 4);
        sViewsWithIds.put(R.id.cb_protocol, 5);
        sViewsWithIds.put(R.id.btn_register, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    public ActivityRegisterAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View view) {
        // The 8 is the slot count: the seven ids in the table plus the root in slot 0. Adding an
        // id to the table means raising this count. The null means there are no included layouts
        // to map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ActivityRegisterAccountBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order, so the register
        // button from slot 6 comes first. Each cast throws ClassCastException if the layout's view
        // with that id has a different type.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (CheckBox) bindings[5]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (EditText) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[7]
                );
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag, which mapBindings has already read. setRootTag then stores this
        // binding on the root view so it can be looked up from that view.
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
