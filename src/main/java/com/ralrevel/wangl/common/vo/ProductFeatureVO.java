/*
 * One feature that a product grants, read from the products response. Each limit comes as a flag
 * with its values: limitAmount with amount and amountDesc, and limitExpireTime with expireLength
 * and expireUnit.
 */
package com.ralrevel.wangl.common.vo;

import com.ralrevel.wangl.TimeUnitEnum;
import com.ralrevel.wangl.constants.FeatureEnum;

/**
 * A feature a product grants: an amount and/or a validity of expireLength expireUnits; neither
 * means lifetime.
 */
public class ProductFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    private int amount;
    private String amountDesc;
    private boolean limitExpireTime;
    /**
     * Counted in expireUnit; for example, expireLength 3 with MONTH means three months.
     */
    private int expireLength;
    private TimeUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getAmount() {
        return amount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public TimeUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
