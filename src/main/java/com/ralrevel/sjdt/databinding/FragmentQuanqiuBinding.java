/*
 * Keeps typed references to four views of a list screen: a more button, a SmartRefreshLayout, and
 * two RecyclerViews, one for tabs and one for spots. A subclass passes them positionally, and this
 * class only stores them as final fields.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the fragment_quanqiu layout (QuanqiuFragment).
 */
public abstract class FragmentQuanqiuBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View moreButton;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView spotList;
    @NonNull
    public final RecyclerView tabList;

    /**
     * spotList and tabList are adjacent and both RecyclerView, so swapping them compiles silently
     * and binds each list to the other's field.
     */
    protected FragmentQuanqiuBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     View moreButton,
                                     SmartRefreshLayout refreshLayout,
                                     RecyclerView spotList,
                                     RecyclerView tabList) {
        super(bindingComponent, root, localFieldCount);
        this.moreButton = moreButton;
        this.refreshLayout = refreshLayout;
        this.spotList = spotList;
        this.tabList = tabList;
    }
}
