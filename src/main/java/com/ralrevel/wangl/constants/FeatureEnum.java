package com.ralrevel.wangl.constants;

/**
 * Paid features a user can hold (UserFeatureVO.feature).
 */
public enum FeatureEnum {
    MAP_VR
}
