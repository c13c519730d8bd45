/*
 * Binds the product-selection listener type of GoumaiPayAdapter to one GoumaiPayActivity, which is
 * stored at construction.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.adapter.GoumaiPayAdapter;

public final class GoumaiPayActivityItemListener implements GoumaiPayAdapter.ProductSelectListener {
    public final GoumaiPayActivity activity;

    public GoumaiPayActivityItemListener(GoumaiPayActivity activity) {
        this.activity = activity;
    }
}
