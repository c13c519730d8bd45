/*
 * Process-wide holder shared through getInstance. One part of the app stores the purchase Activity
 * and the WeChat API with the chained setters, and the payment step reads them back. Both stay
 * null until they are set.
 */
package com.ralrevel.wangl;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the purchase screen and its WeChat API for the payment step.
 */
public class PayDao {
    private static final PayDao INSTANCE = new PayDao();

    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return activity;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public IWXAPI getApi() {
        return api;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }
}
