package com.ralrevel.sjdt.activity;

import com.ralrevel.sjdt.base.BaseActivity;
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
        // The country is captured at creation, so the screen opened later uses that country's id
        // and name.
        BaseActivity baseActivity = this.activity;
        Country country = this.country;
        SjActivity.startExploreWorld(baseActivity.context, country.getId(), country.getName());
    }
}
