// Stand-in for the maker's ad library (com.ralrevel.xyad): the one AdController (the app named it in five
// packages: config, control, controller, core, manager). No ads are shown: init starts nothing, no
// remote ad config is fetched (publicConfig stays null, countryCode unknown), and the ad/notice label
// of the map screens is hidden. The five flag names are the one flag under the callers' names.
package com.ralrevel.xyad.manager;

import android.app.Activity;

public class AdController {
    /** The ad library's remote config, as far as the app reads it. */
    public static class PublicConfig {
        /** Comma-separated URL parts whose requests WebGoogleActivity fetches itself. */
        public String regionurl;
        /** Format (one %s: the keyword) of the overseas place-suggestion URL. */
        public String searchbaiduworld;
    }

    public static String countryCode;
    public static PublicConfig publicConfig;

    /** Called off the main thread at the splash screen; returns at once (no splash ad to wait for). */
    public static void init(Activity activity) {
    }

    public static boolean isLabelVisible() {
        return false;
    }

    public static boolean isAdOpen() {
        return isLabelVisible();
    }

    public static boolean isShowAd() {
        return isLabelVisible();
    }

    public static boolean isAdEnabled() {
        return isLabelVisible();
    }

    public static boolean isShowTip() {
        return isLabelVisible();
    }
}
