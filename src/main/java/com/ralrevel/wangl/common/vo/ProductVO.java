/*
 * A product offered for purchase: its id for CreateOrderDto, its price and the features it grants.
 * Gson skips the transient checked flag, so it is false on every parsed product.
 */
package com.ralrevel.wangl.common.vo;

import java.math.BigDecimal;
import java.util.List;

public class ProductVO {
    private long id;
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /** Selection on the purchase screen only; not part of the JSON */
    private transient boolean checked;

    public long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
