/*
 * Turns one ProductFeatureVO into a display string for Linq's map step, which GoumaiPayAdapter
 * uses to build each product's feature lines.
 */
package com.ralrevel.sjdt.adapter;

import com.ralrevel.wangl.Linq;
import com.ralrevel.wangl.common.vo.ProductFeatureVO;

public final class ProductFeatureConverter implements Linq.Converter {
    public static final ProductFeatureConverter INSTANCE = new ProductFeatureConverter();
    private ProductFeatureConverter() {
    }

    @Override
    public final Object convert(Object value) {
        ProductFeatureVO vo = (ProductFeatureVO) value;
        StringBuilder sb = new StringBuilder();
        if (vo.isLimitAmount()) {
            sb.append(vo.getAmountDesc());
        }
        if (vo.isLimitExpireTime()) {
            sb.append(vo.getExpireLength() + vo.getExpireUnit().getDesc());
        }
        // When both limits are set, the two parts are joined with no separator; when neither is
        // set, a fixed label is returned instead of an empty string.
        return vo.isLimitAmount() || vo.isLimitExpireTime()
                ? sb.toString()
                : "终身";
    }
}
