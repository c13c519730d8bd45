/*
 * Declares the abstract base for the search-sj binding. Its constructor receives the layout's ten
 * views by position and forwards only the component, the root and the observed-field count to
 * ViewDataBinding. It stores none of the view arguments in a field, so this class gives callers no
 * typed access to those views.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchSjBinding extends ViewDataBinding {

    protected ActivitySearchSjBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      LinearLayout backSi,
                                      TextView back1Si,
                                      LinearLayout content,
                                      LinearLayout contentSi,
                                      EditText etSi,
                                      ImageView ibSearchSi,
                                      ImageView ivDeleteSi,
                                      RecyclerView rvSi,
                                      SmartRefreshLayout srlSi,
                                      TextView tvDefaultSi) {
        super(bindingComponent, root, localFieldCount);
    }
}
