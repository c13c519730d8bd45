/*
 * Completion callback that opens the explore-world screen for one country: onDone passes the
 * QuanqiuFragment's context plus the stored Country's id and name to SjActivity.startExploreWorld.
 */
package com.ralrevel.sjdt.fragment;

import com.ralrevel.sjdt.activity.SjActivity;
import com.ralrevel.sjdt.util.Callback;
import com.ralrevel.wangl.common.vo.Country;

public final class ExploreWorldCallback implements Callback {
    public final QuanqiuFragment fragment;

    public final Country country;

    public ExploreWorldCallback(QuanqiuFragment fragment, Country country) {
        this.fragment = fragment;
        this.country = country;
    }

    @Override
    public final void onDone() {
        SjActivity.startExploreWorld(fragment.context, country.getId(), country.getName());
    }
}
