/*
 * Each validity unit carries its display word, which getDesc returns when a product's validity is
 * shown.
 */
package com.ralrevel.wangl;

/**
 * Unit of a product's validity.
 */
public enum TimeUnitEnum {
    MINUTE("分钟"), HOUR("小时"), DAY("天"), WEEK("周"), MONTH("个月"), YEAR("年");

    private final String desc;

    TimeUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
