/*
 * Thin static wrappers over one shared Gson instance, which is thread-safe and can be reused. The
 * Type overload serves generic targets such as lists.
 */
package com.ralrevel.wangl.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
