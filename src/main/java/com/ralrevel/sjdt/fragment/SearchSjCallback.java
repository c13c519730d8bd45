/*
 * Completion callback whose onDone starts SearchSjActivity through startMe with the
 * SjAllFragment's context and the constant 1.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.activity.SearchSjActivity;
import com.ralrevel.sjdt.util.Callback;

public final class SearchSjCallback implements Callback {
    public final SjAllFragment fragment;

    public SearchSjCallback(SjAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDone() {
        SearchSjActivity.startMe(fragment.context, 1);
    }
}
