/*
 * Stand-in backend: one request with all its parameters in one map, whatever way they travelled
 * (query string, urlencoded form, multipart fields, JSON body, and the keys of a JSON "data" param).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    private static final String[] PAGE_KEYS = {"index", "start", "page", "pageNo", "pageNum", "curPage", "current", "pageIndex"};

    public final String path;
    /** Host header ("127.0.0.1:8081"), used to make absolute URLs. */
    public final String host;
    public final JsonObject params;
    /** Multipart file parts by part name ("avatar", "1", "2", "3"). */
    public final Map<String, Upload> files;

    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private Request(String path, String host, JsonObject params, Map<String, Upload> files) {
        this.path = path;
        this.host = host;
        this.params = params;
        this.files = files;
    }

    static Request parse(HttpExchange ex) throws IOException {
        JsonObject params = new JsonObject();
        Map<String, Upload> files = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        addPairs(params, query);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            addMultipart(params, files, body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || text.startsWith("{")) {
            merge(params, parseObject(text));
        } else if (!text.isEmpty()) {
            addPairs(params, text);
        }
        fixRawData(params, query);
        JsonElement data = params.get("data");
        if (data != null && data.isJsonPrimitive()) {
            merge(params, parseObject(data.getAsString()));
        } else if (data != null && data.isJsonObject()) {
            merge(params, data.getAsJsonObject());
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        }
        // Not getPath(): in "//api/x.do" (HOST ends with "/", every Api path starts with one) URI sees "api" as a host.
        String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "");
        return new Request(decode(path), host, params, files);
    }

    /** First of the keys that is present and not null, as text (objects and arrays as JSON); else null. */
    public String str(String... keys) {
        for (String k : keys) {
            JsonElement e = params.get(k);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    public int integer(int def, String... keys) {
        try {
            return Integer.parseInt(str(keys).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** 0-based page number, for an endpoint whose pages start at base; -1 when no page was asked for. */
    public int page(int base) {
        String p = str(PAGE_KEYS);
        return p == null ? -1 : integer(base, PAGE_KEYS) - base;
    }

    /** Makes a store path ("/files/x.jpg") absolute for the host the client used. */
    public String abs(String url) {
        return url == null || !url.startsWith("/") ? url : "http://" + host + url;
    }

    private static void addPairs(JsonObject params, String text) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.addProperty(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** A "data" that is no JSON because it was sent unencoded: take the raw text up to &partner= / &sign=. */
    private static void fixRawData(JsonObject params, String query) {
        JsonElement data = params.get("data");
        if (query == null || data == null || !data.isJsonPrimitive() || parseObject(data.getAsString()) != null) {
            return;
        }
        int d = query.startsWith("data=") ? 0 : query.indexOf("&data=") + 1;
        if (d == 0 && !query.startsWith("data=")) {
            return;
        }
        int end = query.length();
        for (String stop : new String[]{"&partner=", "&sign="}) {
            int i = query.indexOf(stop, d);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        String raw = query.substring(d + 5, end);
        if (parseObject(raw) != null) {
            params.addProperty("data", raw);
        }
    }

    private static void addMultipart(JsonObject params, Map<String, Upload> files, byte[] body, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) {
            return;
        }
        String delim = "--" + b.group(1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int start = pos + delim.length() + 2;
            int next = s.indexOf(delim, start);
            int split = s.indexOf("\r\n\r\n", start);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = s.substring(start, split);
            byte[] content = s.substring(split + 4, Math.max(split + 4, next - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null && fileName != null) {
                files.put(name, new Upload(fileName, content));
            } else if (name != null) {
                params.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String name) {
        Matcher m = Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Keys already given explicitly win over the same keys inside a JSON body or "data". */
    private static void merge(JsonObject params, JsonObject extra) {
        if (extra == null) {
            return;
        }
        for (Entry<String, JsonElement> e : extra.entrySet()) {
            if (!params.has(e.getKey())) {
                params.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonObject parseObject(String text) {
        try {
            JsonElement e = new JsonParser().parse(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
