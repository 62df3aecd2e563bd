/*
 * Collects request parameters in a JSONObject handed in by the subclass. Each put overload writes
 * one key and returns this, so calls chain. toString just delegates to that object, so a subclass
 * that passes in a JSONObject overriding toString, as POSTParams does, changes the output.
 */
package com.dalnelix.teacher.network;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class NetParams {

    private static final String TAG = "NetParams";
    private final JSONObject mData;

    /**
     * The object is stored as given, so toJSON returns the same live instance that later put calls
     * write into.
     */
    protected NetParams(JSONObject data) {
        mData = data;
    }

    public JSONObject toJSON() {
        return mData;
    }

    /**
     * JSONObject.put throws JSONException for a null key; that is only logged, the entry is
     * skipped and the chain continues with this.
     */
    public NetParams put(String key, String value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return this;
    }

    public NetParams put(String key, int value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return this;
    }

    public NetParams put(String key, boolean value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return this;
    }

    public NetParams put(String key, long value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return this;
    }

    /**
     * NaN or infinite doubles make JSONObject.put throw; the exception is logged and the key stays
     * unset rather than failing the caller.
     */
    public NetParams put(String key, double value) {
        try {
            mData.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
        }
        return this;
    }

    @Override
    public String toString() {
        return mData.toString();
    }
}
