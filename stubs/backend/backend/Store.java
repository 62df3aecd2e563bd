/*
 * Stand-in backend: the data, as named tables (JSON arrays of row objects) and records (single
 * objects), loaded from seed.json and changed by the write endpoints. Handlers run one at a time
 * (StandInServer locks the store), so nothing here synchronizes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Store {

    private final JsonObject db;

    private Store(JsonObject db) {
        this.db = db;
    }

    /** Reads the classpath resource /seed.json, or else the file stubs/backend/seed.json. */
    public static Store load() {
        return new Store(read("seed.json"));
    }

    /**
     * Adds an area's own seed file (seed-<area>.json beside seed.json): its tables' rows are
     * appended, its records set.
     */
    public void include(String name) {
        for (java.util.Map.Entry<String, JsonElement> e : read(name).entrySet()) {
            if (e.getValue().isJsonArray()) {
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            } else {
                db.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonObject read(String name) {
        try (InputStream in = open(name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = Store.class.getResourceAsStream("/" + name);
        return in != null ? in : new FileInputStream("stubs/backend/" + name);
    }

    /** The named table; an absent one is created empty. */
    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** A single-object record such as "version"; an absent one is created empty. */
    public JsonObject record(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** Rows whose field key has the text of value (numbers and strings compare as text). */
    public List<JsonObject> all(String table, String key, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (value != null && value.toString().equals(text(row, key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public JsonObject one(String table, String key, Object value) {
        List<JsonObject> rows = all(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public void delete(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** The last SMS code sent to mobile (tests read it here instead of a phone), or null. */
    public synchronized String smsCode(String mobile) {
        List<JsonObject> rows = all("smsCodes", "mobile", mobile);
        return rows.isEmpty() ? null : text(rows.get(rows.size() - 1), "code");
    }

    /** A field as text; "" when absent or null. */
    public static String text(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number; def when absent or not numeric. */
    public static int num(JsonObject row, String key, int def) {
        try {
            return Integer.parseInt(text(row, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
