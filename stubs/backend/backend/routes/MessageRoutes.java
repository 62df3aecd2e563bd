/* Stand-in backend, the teacher's notifications: unread count for the Mine tab. */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonObject;

public final class MessageRoutes {

    private MessageRoutes() {
    }

    public static void register(Router r, final Store store) {
        r.add("api/messageCenter/getMessageCount.do", req -> count(store, req));
    }

    private static JsonObject count(Store store, Request req) {
        int unread = 0;
        int read = 0;
        for (JsonObject m : store.all("notifications", "userId", req.str("userId", "teacherId"))) {
            if ("0".equals(Store.text(m, "msg_status"))) {
                unread++;
            } else {
                read++;
            }
        }
        return Reply.ok(Reply.obj("notRead", unread, "isRead", read));
    }
}
