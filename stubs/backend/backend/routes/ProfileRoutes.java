/* Stand-in backend, the teacher's own profile: Mine tab header and role/campus identity (getDlock). */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ProfileRoutes {

    private ProfileRoutes() {
    }

    public static void register(Router r, final Store store) {
        r.add("api/information/teacherInformation.do", req -> userInfo(store, req));
        r.add("api/teacher/getTeacherUserIdentity.do", req -> identity(store, req));
    }

    /** Unknown teacher: errcode 14, which makes MineFragment log out. */
    private static JsonObject userInfo(Store store, Request req) {
        JsonObject t = store.one("teachers", "teacherId", req.str("teacherId", "userId"));
        if (t == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        int gender = Store.num(t, "gender", 0);
        return Reply.ok(Reply.obj("teacherId", Store.num(t, "teacherId", 0),
                "teacherName", Store.text(t, "teacherName"),
                "nickName", Store.text(t, "nickName"),
                "mobile", Store.text(t, "mobile"),
                "gender", gender,
                "genderText", gender == 0 ? "女" : "男",
                "avatarUrl", req.abs(Store.text(t, "avatarUrl")),
                "teacherType", Store.num(t, "teacherType", 2),
                "qrCodeText", Store.text(t, "qrCodeText"),
                "qrCodeUrl", req.abs(Store.text(t, "qrCodeUrl"))));
    }

    private static JsonObject identity(Store store, Request req) {
        JsonObject t = store.one("teachers", "teacherId", req.str("teacherId", "userId"));
        if (t == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        JsonObject home = store.one("schools", "schoolId", Store.text(t, "schoolId"));
        List<JsonObject> schools = new ArrayList<>();
        for (JsonElement id : t.has("schoolIds") ? t.getAsJsonArray("schoolIds") : new JsonArray()) {
            JsonObject s = store.one("schools", "schoolId", id.getAsString());
            if (s != null) {
                schools.add(Reply.obj("schoolId", Store.text(s, "schoolId"), "schoolName", Store.text(s, "schoolName")));
            }
        }
        return Reply.ok(Reply.obj("roleId", Store.num(t, "roleId", 0),
                "roleDesc", Store.text(t, "roleDesc"),
                "schoolId", Store.text(t, "schoolId"),
                "schoolName", home == null ? "" : Store.text(home, "schoolName"),
                "schoolList", Reply.array(schools)));
    }
}
