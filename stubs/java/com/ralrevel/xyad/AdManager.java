// Stand-in for the maker's ad library (com.ralrevel.xyad) AdManager: banner ads in a container. The
// stand-in shows no ads, so no banner is put in and the container stays as the layout has it.
package com.ralrevel.xyad;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdManager {
    public void loadAd(LinearLayout container, Activity activity) {
    }

    /** Same as loadAd. */
    public void showAd(LinearLayout container, Activity activity) {
        loadAd(container, activity);
    }
}
