package com.ralrevel.wangl.constants;

/**
 * Pay status of an order. The order is fixed: the purchase screen switches on the ordinal.
 */
public enum OrderPayStatusEnum {
    /** 待支付 */
    WAIT_PAY,
    /** 已支付 */
    PAID,
    /** 已退款 */
    REFUNDED,
    /** 已关闭 */
    CLOSED
}
