// Stand-in for Material Components' AppBarLayout (the Material library is not served here): only what
// SmartRefreshLayout links against. SmartRefreshLayout looks for it inside a CoordinatorLayout, which no screen uses.
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
