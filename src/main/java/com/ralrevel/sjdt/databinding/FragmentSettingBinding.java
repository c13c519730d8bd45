/*
 * Exposes the settings screen's views as final fields: a login entry, user name, member level and
 * a VIP badge, plus rows for about, agreement, privacy, disclaimer, feedback, logout and account
 * deletion. A subclass hands over eleven views in constructor order. This class stores them and
 * does nothing else, so all text and listeners come from the owner.
 */
package com.ralrevel.sjdt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the fragment_setting layout (SettingFragment).
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View aboutItem;
    @NonNull
    public final View agreementItem;
    @NonNull
    public final View deleteAccountItem;
    @NonNull
    public final View disclaimerItem;
    @NonNull
    public final View feedbackItem;
    @NonNull
    public final View loginEntry;
    @NonNull
    public final View logoutItem;
    @NonNull
    public final TextView memberLevelText;
    @NonNull
    public final View privacyItem;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final View vipBadge;

    /**
     * Nine of the eleven slots are plain View, so the compiler checks only memberLevelText and
     * userNameText. A swap among the other rows compiles but binds a row to the wrong field.
     */
    protected FragmentSettingBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     View aboutItem,
                                     View agreementItem,
                                     View deleteAccountItem,
                                     View disclaimerItem,
                                     View feedbackItem,
                                     View loginEntry,
                                     View logoutItem,
                                     TextView memberLevelText,
                                     View privacyItem,
                                     TextView userNameText,
                                     View vipBadge) {
        // localFieldCount goes to the base unchanged; a subclass that passes 0 declares no
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.aboutItem = aboutItem;
        this.agreementItem = agreementItem;
        this.deleteAccountItem = deleteAccountItem;
        this.disclaimerItem = disclaimerItem;
        this.feedbackItem = feedbackItem;
        this.loginEntry = loginEntry;
        this.logoutItem = logoutItem;
        this.memberLevelText = memberLevelText;
        this.privacyItem = privacyItem;
        this.userNameText = userNameText;
        this.vipBadge = vipBadge;
    }
}
