/*
 * Turns a product feature into a price string with two decimals, based on the price of the
 * ProductVO given at construction, for use as a Linq converter. Amount-limited features divide the
 * price by amount times 30. Time-limited features divide it by their length in days, where a month
 * counts as 30 days and a year as 365. Any other feature divides it by 7300.
 */
package com.ralrevel.sjdt.activity;

import com.ralrevel.wangl.Linq;
import com.ralrevel.wangl.TimeUnitEnum;
import com.ralrevel.wangl.common.vo.ProductFeatureVO;
import com.ralrevel.wangl.common.vo.ProductVO;

import java.text.DecimalFormat;

public final class ProductPriceConverter implements Linq.Converter {
    public final ProductVO product;

    public ProductPriceConverter(ProductVO product) {
        this.product = product;
    }

    @Override
    public final Object convert(Object value) {
        String priceStr;
        ProductFeatureVO feature = (ProductFeatureVO) value;
        if (feature.isLimitAmount()) {
            DecimalFormat df = new DecimalFormat("0.00");
            // Example: a price of 60 with an amount of 2 gives 60 / (2 * 30) = "1.00".
            priceStr = "" + df.format(product.getPrice().doubleValue() / (feature.getAmount() * 30));
        } else if (feature.isLimitExpireTime()) {
            TimeUnitEnum unit = feature.getExpireUnit();
            int days = 0;
            switch (unit) {
                case DAY:
                    days = feature.getExpireLength();
                    break;
                case MONTH:
                    days = feature.getExpireLength() * 30;
                    break;
                case YEAR:
                    // Example: a length of 1 year at a price of 73 gives 73 / 365 = "0.20"; 3
                    // months at a price of 90 gives 90 / 90 = "1.00".
                    days = feature.getExpireLength() * 365;
                    break;
            }
            DecimalFormat df2 = new DecimalFormat("0.00");
            priceStr = df2.format(product.getPrice().doubleValue() / days);
        } else {
            if (feature.isLimitAmount() || feature.isLimitExpireTime()) {
                priceStr = "0.01";
            } else {
                // Unlimited products spread the price over 7300 days
                DecimalFormat df3 = new DecimalFormat("0.00");
                // Example: a price of 73 gives 73 / 7300 = "0.01".
                priceStr = "" + df3.format(product.getPrice().doubleValue() / 7300.0d);
            }
        }
        return priceStr;
    }
}
