/*
 * Opens the explore-world screen for one country when the callback fires, passing that country's
 * id and name along with the context of the QuanqiuActivity it was built with.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.util.Callback;
import com.ralrevel.wangl.common.vo.Country;

public final class ExploreWorldCallback implements Callback {
    public final QuanqiuActivity activity;
    public final Country country;

    public ExploreWorldCallback(QuanqiuActivity activity, Country country) {
        this.activity = activity;
        this.country = country;
    }

    @Override
    public final void onDone() {
        SjActivity.startExploreWorld(activity.context, country.getId(), country.getName());
    }
}
