/*
 * Routes every JSON conversion through one shared Gson instance: each static fromJson or toJson
 * overload fetches it through create() and hands its arguments straight to the matching Gson
 * method. Callers therefore get default Gson settings and never build their own instance. Parse
 * failures surface as Gson's unchecked JsonSyntaxException or JsonIOException.
 */
package com.dalnelix.teacher.network;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader jsonReader, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonReader, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * The nested holder class is only initialized when create() first touches it, so the Gson
     * instance is built lazily on first use and then reused by every later call.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }
}
