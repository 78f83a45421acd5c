/*
 * Wraps one shared Gson instance that parses json into a given class and turns objects into json.
 */
package com.mm.michat.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    /** null when the json does not parse. */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        try {
            // Gson itself returns null for null or empty json, so a null result covers those cases
            // as well.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }
}
