/*
 * Holds typed references to the two views of the quanqiu layout: a RecyclerView and the
 * SmartRefreshLayout around it. ActivityQuanqiuBindingImpl finds both and passes them to the
 * constructor, which stores them as public final fields.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the activity_quanqiu layout (QuanqiuActivity).
 */
public abstract class ActivityQuanqiuBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The two view arguments must come in the order recyclerView then refreshLayout, matching the
     * casts of slots 1 and 2 in the subclass.
     */
    protected ActivityQuanqiuBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     RecyclerView recyclerView,
                                     SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
