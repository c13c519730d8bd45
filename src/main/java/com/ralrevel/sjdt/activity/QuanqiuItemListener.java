package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.adapter.QuanqiuListAdapter;

/**
 * Binds the country-click listener type of QuanqiuListAdapter to one QuanqiuActivity, which is
 * stored when the listener is built.
 */
public final class QuanqiuItemListener implements QuanqiuListAdapter.OnCountryClickListener {
    public final QuanqiuActivity activity;

    public QuanqiuItemListener(QuanqiuActivity activity) {
        this.activity = activity;
    }
}
