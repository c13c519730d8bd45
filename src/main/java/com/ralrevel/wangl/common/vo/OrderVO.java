package com.ralrevel.wangl.common.vo;

import com.ralrevel.wangl.constants.OrderPayStatusEnum;

/**
 * An order; payInfo is what the payment step receives (Alipay order string, or the WeChat PayReq
 * fields as a JSON object).
 */
public class OrderVO {
    private String orderNo;
    private OrderPayStatusEnum payStatus;
    private String payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public OrderPayStatusEnum getPayStatus() {
        return payStatus;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
