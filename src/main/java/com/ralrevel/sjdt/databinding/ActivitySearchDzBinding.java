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
    public final EditText a;
    /** Clears the input. */
    @NonNull
    public final ImageView b;
    /** Clears the history. */
    @NonNull
    public final ImageView c;
    /** Back. */
    @NonNull
    public final ImageView d;
    /** History list. */
    @NonNull
    public final ListView e;
    /** Result list. */
    @NonNull
    public final ListLoadMore f;
    /** Result area. */
    @NonNull
    public final LinearLayout g;
    /** Shown when nothing was found. */
    @NonNull
    public final LinearLayout h;
    /** History area. */
    @NonNull
    public final LinearLayout i;
    /** 全国/全球 switch. */
    @NonNull
    public final TextView j;
    /** Clears the history. */
    @NonNull
    public final TextView k;
    /** Search. */
    @NonNull
    public final TextView l;

    protected ActivitySearchDzBinding(Object bindingComponent,
                                      View root,
                                      int localFieldCount,
                                      LinearLayout adViewContainer,
                                      LinearLayout searchBar,
                                      EditText a,
                                      ImageView b,
                                      ImageView c,
                                      ImageView d,
                                      ListView e,
                                      ListLoadMore f,
                                      LinearLayout g,
                                      LinearLayout h,
                                      LinearLayout i,
                                      TextView j,
                                      TextView k,
                                      TextView l,
                                      TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
