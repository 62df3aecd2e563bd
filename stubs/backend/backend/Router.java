/* Stand-in backend: path -> handler registry shared by both ports and all URL bases. */
package backend;

import java.util.HashMap;
import java.util.Map;

public final class Router {

    /** A handler answers a JsonObject (sent as JSON), a String (sent as an HTML page) or a byte[] (a JPEG image). */
    public interface Route {
        Object handle(Request req) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();

    public void add(String path, Route route) {
        routes.put(key(path), route);
    }

    Route find(String path) {
        return routes.get(key(path));
    }

    /**
     * "//onlineeducation//api/x.do" and "api/x" give the same key: slashes collapsed, the
     * course-platform base folders and a trailing ".do" dropped.
     */
    static String key(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        p = p.replaceFirst("^/(onlineeducation|onlineeducati|eduCourse)/", "/");
        p = p.substring(1);
        return p.endsWith(".do") ? p.substring(0, p.length() - 3) : p;
    }
}
