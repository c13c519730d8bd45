/*
 * Holds typed references to the views of the place-search screen, so callers reach them as fields
 * instead of looking each one up. A concrete subclass passes every view to the constructor in a
 * fixed order. The constructor hands the root and field count to ViewDataBinding and keeps twelve
 * of the views as final public fields. Nothing here reads or changes view state, so all behaviour
 * lives in the code that owns the binding.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralrevel.sjdt.view.ListLoadMore;

/**
 * Base for the place-search layout. The ad container, the search bar and the title text are not
 * stored.
 */
public abstract class ActivitySearchDzBinding extends ViewDataBinding {

    // views
    /** Keyword input. */
    @NonNull
    public final EditText etSearchDz;
    /** Clears the input. */
    @NonNull
    public final ImageView ivClearDz;
    /** Clears the history. */
    @NonNull
    public final ImageView ivClearHistory;
    /** Back. */
    @NonNull
    public final ImageView ivBack;
    /** History list. */
    @NonNull
    public final ListView historyList;
    /** Result list. */
    @NonNull
    public final ListLoadMore resultList;
    /** Result area. */
    @NonNull
    public final LinearLayout resultLayout;
    /** Shown when nothing was found. */
    @NonNull
    public final LinearLayout emptyResultLayout;
    /** History area. */
    @NonNull
    public final LinearLayout historyLayout;
    /** 全国/全球 switch. */
    @NonNull
    public final TextView tvSearchScope;
    /** Clears the history. */
    @NonNull
    public final TextView tvClearHistory;
    /** Search. */
    @NonNull
    public final TextView tvSearchDz;

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order. For example,
     * ivClearDz, ivClearHistory and ivBack are three ImageView slots in a row, so swapping two of
     * them compiles silently and only shows up as the wrong view behind a field.
     */
    protected ActivitySearchDzBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      LinearLayout adViewContainer,
                                      LinearLayout searchBar,
                                      EditText etSearchDz,
                                      ImageView ivClearDz,
                                      ImageView ivClearHistory,
                                      ImageView ivBack,
                                      ListView historyList,
                                      ListLoadMore resultList,
                                      LinearLayout resultLayout,
                                      LinearLayout emptyResultLayout,
                                      LinearLayout historyLayout,
                                      TextView tvSearchScope,
                                      TextView tvClearHistory,
                                      TextView tvSearchDz,
                                      TextView title) {
        // The base must be set up first: localFieldCount tells it how many observable fields it
        // may track, and root becomes what getRoot returns.
        super(bindingComponent, root, localFieldCount);
        // Each assignment only stores the reference, and the fields are final, so these views stay
        // fixed for the binding's lifetime.
        this.etSearchDz = etSearchDz;
        this.ivClearDz = ivClearDz;
        this.ivClearHistory = ivClearHistory;
        this.ivBack = ivBack;
        this.historyList = historyList;
        this.resultList = resultList;
        this.resultLayout = resultLayout;
        this.emptyResultLayout = emptyResultLayout;
        this.historyLayout = historyLayout;
        this.tvSearchScope = tvSearchScope;
        this.tvClearHistory = tvClearHistory;
        this.tvSearchDz = tvSearchDz;
    }
}
