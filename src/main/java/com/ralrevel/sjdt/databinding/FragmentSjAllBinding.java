/*
 * Holds typed references to a tabbed header: a search button and three tabs, each made of a text
 * label and an indicator view. A subclass passes seven views in constructor order, and this class
 * only stores them.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the fragment_sj_all layout (SjAllFragment).
 */
public abstract class FragmentSjAllBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View searchButton;
    @NonNull
    public final View tab0Indicator;
    @NonNull
    public final TextView tab0Text;
    @NonNull
    public final View tab1Indicator;
    @NonNull
    public final TextView tab1Text;
    @NonNull
    public final View tab2Indicator;
    @NonNull
    public final TextView tab2Text;

    /**
     * Slots alternate indicator then text for tabs 0, 1 and 2. The indicators are plain View, so
     * swapping two of them compiles but attaches one tab's indicator to another tab's field.
     */
    protected FragmentSjAllBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   View searchButton,
                                   View tab0Indicator,
                                   TextView tab0Text,
                                   View tab1Indicator,
                                   TextView tab1Text,
                                   View tab2Indicator,
                                   TextView tab2Text) {
        super(bindingComponent, root, localFieldCount);
        this.searchButton = searchButton;
        this.tab0Indicator = tab0Indicator;
        this.tab0Text = tab0Text;
        this.tab1Indicator = tab1Indicator;
        this.tab1Text = tab1Text;
        this.tab2Indicator = tab2Indicator;
        this.tab2Text = tab2Text;
    }
}
