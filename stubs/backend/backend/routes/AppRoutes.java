/* Stand-in backend, the app itself: update check (XUpdate, app/version/getVersion). */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonObject;

public final class AppRoutes {

    private AppRoutes() {
    }

    public static void register(Router r, final Store store) {
        r.add("app/version/getVersion", req -> version(store, req));
    }

    /** The stored release when it is newer than nowVersion; else the caller's own version, not forced. */
    private static JsonObject version(Store store, Request req) {
        JsonObject v = store.record("version");
        String now = req.str("nowVersion");
        if (now == null || now.isEmpty() || compare(Store.text(v, "latestVersion"), now) > 0) {
            return Reply.ok(Reply.obj("latestVersion", Store.text(v, "latestVersion"),
                    "isUpdate", Store.text(v, "isUpdate"),
                    "updateContent", Store.text(v, "updateContent"),
                    "latestLink", req.abs(Store.text(v, "latestLink"))));
        }
        return Reply.ok(Reply.obj("latestVersion", now, "isUpdate", "0", "updateContent", "", "latestLink", ""));
    }

    /** Compares dotted versions part by part as numbers ("1.2" = "1.2.0" < "1.10"). */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D.*", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
