package com.ralrevel.wangl.constants;

/**
 * Keys of the app config map (/config/configs) with the value used while the key is absent.
 */
public enum SysConfigEnum {
    /** Country id of China in the scenic-spot data */
    MAPVR_CHINA_ID("mapvr_china_id", "1"),
    /** "true" while the app runs in paid mode */
    NEED_PAY("need_pay", "true");

    private final String key;
    private final String defaultValue;

    SysConfigEnum(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
