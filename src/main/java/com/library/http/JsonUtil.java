/*
 * Holds one shared Gson instance, which Http's Retrofit converter also uses, so both parse JSON
 * the same way. The TypeToken overload keeps generic types such as lists.
 */
package com.library.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 工具
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, TypeToken<T> token) {
        return GSON.fromJson(json, token.getType());
    }
}
