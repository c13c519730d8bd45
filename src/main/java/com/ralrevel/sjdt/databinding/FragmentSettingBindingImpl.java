/*
 * Builds a FragmentSettingBinding from an inflated view tree. mapBindings fills a 12-slot array:
 * slot 0 holds the root LinearLayout and slots 1 to 11 hold the views whose ids sViewsWithIds
 * lists. The private constructor passes those slots to the base in order, casting two of them to
 * TextView. The dirty flag shared by invalidateAll, hasPendingBindings and executeBindings is the
 * only state that changes after construction.
 */
package com.ralrevel.sjdt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.R;

/**
 * Binds the fragment_setting layout. Nothing is observed, so the views never change after
 * construction.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final SparseIntArray                     sViewsWithIds;
    private              long                               mDirtyFlags = -1;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot numbers follow the base constructor's parameter order, so about_item at 1 becomes
        // aboutItem and vip_badge at 11 becomes vipBadge. Adding a view means adding an id here,
        // raising the count passed to mapBindings and inserting a cast at the same position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_item, 1);
        sViewsWithIds.put(R.id.agreement_item, 2);
        sViewsWithIds.put(R.id.delete_account_item, 3);
        sViewsWithIds.put(R.id.disclaimer_item, 4);
        sViewsWithIds.put(R.id.feedback_item, 5);
        sViewsWithIds.put(R.id.login_entry, 6);
        sViewsWithIds.put(R.id.logout_item, 7);
        sViewsWithIds.put(R.id.member_level_text, 8);
        sViewsWithIds.put(R.id.privacy_item, 9);
        sViewsWithIds.put(R.id.user_name_text, 10);
        sViewsWithIds.put(R.id.vip_badge, 11);
    }

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]
                );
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty bit. There are no expressions to evaluate, so a rebind pass leaves
     * every view exactly as it was.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
