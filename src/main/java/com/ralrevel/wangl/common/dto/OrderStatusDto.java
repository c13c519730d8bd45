/*
 * Request body holding one order number, used by the order status and feature-merge calls.
 */
package com.ralrevel.wangl.common.dto;

import com.ralrevel.wangl.BaseDto;

public class OrderStatusDto extends BaseDto {
    private String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
