/*
 * Tolerant equality: true when |value - other| ≤ epsilon, when the two values are identical (such
 * as equal infinities), or when both are NaN. A negative epsilon throws.
 */
package com.ralrevel.sjdt.util;

public class DoubleUtil {
    public static boolean approxEquals(double value, double other, double epsilon) {
        if (epsilon >= 0.0d) {
            return Math.copySign(value - other, 1.0d) <= epsilon || value == other || (Double.isNaN(value) && Double.isNaN(other));
        }
        throw new IllegalArgumentException("tolerance (" + epsilon + ") must be >= 0");
    }
}
