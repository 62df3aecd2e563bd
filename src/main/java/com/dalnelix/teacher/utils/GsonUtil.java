package com.dalnelix.teacher.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * JSON to bean and map to JSON with one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Returns null when the text is not valid JSON for the class.
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseMapToJson(Map<String, Object> map) {
        return GSON.toJson(map);
    }
}
