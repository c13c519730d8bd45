/*
 * Holds typed references to the views of the purchase layout. These are an agreement CheckBox; wx
 * and alipay choice rows, each with a check image and a pay button; a product RecyclerView;
 * average price, user name and link text; and back, pay and restore controls.
 * ActivityPayGoumaiBindingImpl finds each view and hands it to the protected constructor. The
 * constructor keeps every view in a public final field for the screen's code to use directly.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the activity_pay_goumai layout (GoumaiPayActivity).
 */
public abstract class ActivityPayGoumaiBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final ImageView alipayCheckImage;
    /**
     * Typed as plain View, like the other buttons and rows here, so callers get View methods such
     * as click listeners and visibility without a cast.
     */
    @NonNull
    public final View alipayLayout;
    @NonNull
    public final View alipayPayButton;
    @NonNull
    public final TextView averagePriceText;
    /**
     * Filled from the view with id back_fl, so this field's name differs from the layout id.
     */
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final View payButton;
    /**
     * The product list; this binding only holds the reference, and any adapter is attached by code
     * that uses the binding.
     */
    @NonNull
    public final RecyclerView productRecyclerView;
    @NonNull
    public final View restoreButton;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final ImageView wxCheckImage;
    @NonNull
    public final View wxLayout;
    @NonNull
    public final View wxPayButton;

    /**
     * Fourteen view arguments follow root and localFieldCount. Each is stored as given, and their
     * order must match the casts in the subclass constructor.
     */
    protected ActivityPayGoumaiBinding(Object bindingComponent,
                                       View root,
                                       int localFieldCount,
                                       CheckBox agreeCheckBox,
                                       ImageView alipayCheckImage,
                                       View alipayLayout,
                                       View alipayPayButton,
                                       TextView averagePriceText,
                                       View backButton,
                                       TextView linkText,
                                       View payButton,
                                       RecyclerView productRecyclerView,
                                       View restoreButton,
                                       TextView userNameText,
                                       ImageView wxCheckImage,
                                       View wxLayout,
                                       View wxPayButton) {
        // Gives the base the binding root and the number of observed fields before the view fields
        // are assigned.
        super(bindingComponent, root, localFieldCount);
        this.agreeCheckBox = agreeCheckBox;
        this.alipayCheckImage = alipayCheckImage;
        this.alipayLayout = alipayLayout;
        this.alipayPayButton = alipayPayButton;
        this.averagePriceText = averagePriceText;
        this.backButton = backButton;
        this.linkText = linkText;
        this.payButton = payButton;
        this.productRecyclerView = productRecyclerView;
        this.restoreButton = restoreButton;
        this.userNameText = userNameText;
        this.wxCheckImage = wxCheckImage;
        this.wxLayout = wxLayout;
        this.wxPayButton = wxPayButton;
    }
}
