package com.ralrevel.wangl.common.dto;

import com.ralrevel.wangl.BaseDto;
import com.ralrevel.wangl.constants.PayTypeEnum;

/**
 * Order for one product; empty subject/body let the backend use the product name.
 */
public class CreateOrderDto extends BaseDto {
    private long productId;
    private PayTypeEnum payType;
    private String subject;
    private String body;

    public CreateOrderDto(long productId, PayTypeEnum payType, String subject, String body) {
        this.productId = productId;
        this.payType = payType;
        this.subject = subject;
        this.body = body;
    }
}
