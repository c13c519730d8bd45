/*
 * Holds a QuanqiuFragment for TabQuanqiuAdapter's country-tab click interface; the body declares
 * only this field and constructor.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.adapter.TabQuanqiuAdapter;

public final class QuanqiuTabListener implements TabQuanqiuAdapter.TabCountryClickListener {
    public final QuanqiuFragment fragment;

    public QuanqiuTabListener(QuanqiuFragment fragment) {
        this.fragment = fragment;
    }
}
