/* Stand-in backend: the JSON envelope the app's JsonCallback and OkGoUtil callers read. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

public final class Reply {

    private Reply() {
    }

    /** Success with a data object or array. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = envelope(0, "success");
        o.add("data", data);
        return o;
    }

    /** Success of an action endpoint: no data, so JsonCallback parses the whole body and the app shows the message. */
    public static JsonObject done(String message) {
        return envelope(0, message);
    }

    /** Failure: no data (JsonCallback converts data before it looks at errcode). */
    public static JsonObject error(int code, String message) {
        return envelope(code, message);
    }

    private static JsonObject envelope(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("retcode", code);
        o.addProperty("message", message);
        return o;
    }

    /** Builds an object from key, value pairs; values may be String, Number, Boolean, JsonElement or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], element(kv[i + 1]));
        }
        return o;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    private static JsonElement element(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }
}
