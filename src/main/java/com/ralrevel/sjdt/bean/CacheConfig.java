package com.ralrevel.sjdt.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.ralrevel.wangl.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored place-search history (newest first, no repeats, at most MAX_HISTORY) and the last
 * located city and point.
 */
public class CacheConfig {
    private static final String KEY_HISTORY = "search_history_keyword";
    private static final String KEY_CITY = "location_city";
    private static final int MAX_HISTORY = 10;

    public static List<String> getSearchHistoryKeyword() {
        List<String> keywords = GsonUtil.fromJson(SPUtils.getInstance().getString(KEY_HISTORY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        return keywords == null ? new ArrayList<>() : keywords;
    }

    public static void setSearchHistoryKeyword(List<String> keywords) {
        SPUtils.getInstance().put(KEY_HISTORY, GsonUtil.toJson(keywords));
    }

    public static void addSearchHistoryKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> keywords = getSearchHistoryKeyword();
        keywords.remove(keyword);
        keywords.add(0, keyword);
        setSearchHistoryKeyword(keywords.size() > MAX_HISTORY ? keywords.subList(0, MAX_HISTORY) : keywords);
    }

    public static void deleteSearchHistoryKeyword(String keyword) {
        List<String> keywords = getSearchHistoryKeyword();
        keywords.remove(keyword);
        setSearchHistoryKeyword(keywords);
    }

    public static String getCity() {
        return SPUtils.getInstance().getString(KEY_CITY, "");
    }

    public static void setCity(String city) {
        SPUtils.getInstance().put(KEY_CITY, city);
    }

    public static void setLatitude(double latitude) {
        SPUtils.getInstance().put("location_latitude", String.valueOf(latitude));
    }

    public static void setLongitude(double longitude) {
        SPUtils.getInstance().put("location_longitude", String.valueOf(longitude));
    }
}
