// Stand-in for the maker's ad library (com.ralrevel.xyad) config.AdConfig: the same ad/notice label flag
// as AdController.
package com.ralrevel.xyad.config;

import com.ralrevel.xyad.manager.AdController;

public class AdConfig {
    public static boolean shouldShowInfo() {
        return AdController.isLabelVisible();
    }
}
