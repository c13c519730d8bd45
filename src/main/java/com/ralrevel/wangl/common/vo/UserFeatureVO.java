package com.ralrevel.wangl.common.vo;

import com.ralrevel.wangl.constants.FeatureEnum;

/**
 * A feature held by the user: limited by a remaining amount and/or an expiry time (epoch ms).
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    private int amount;
    private boolean limitExpireTime;
    private long expireTime;

    /**
     * True when this entry grants the feature at the given time.
     */
    public boolean grants(FeatureEnum f, long now) {
        return feature == f && (!limitExpireTime || expireTime > now) && (!limitAmount || amount > 0);
    }
}
