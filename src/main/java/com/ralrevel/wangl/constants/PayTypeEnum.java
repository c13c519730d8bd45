/*
 * Payment channel sent in CreateOrderDto when an order is created.
 */
package com.ralrevel.wangl.constants;

public enum PayTypeEnum {
    ALIPAY_APP, WXPAY_APP
}
