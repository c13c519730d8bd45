/*
 * Completion hook with a single method that takes no arguments and returns nothing.
 */
package com.ralrevel.sjdt.util;

/**
 * 回调
 */

public interface Callback {
    void onDone();
}
