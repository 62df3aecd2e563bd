/*
 * Stand-in backend, the teacher's own profile: Mine tab header, role/campus identity (getDlock),
 * nickname, avatar (the uploaded file is kept and served under /files/), feedback, the complaint
 * hotline and the about-us and agreement pages.
 */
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
        store.include("seed-profile.json");
        r.add("api/information/teacherInformation.do", req -> userInfo(store, req));
        r.add("api/teacher/getTeacherUserIdentity.do", req -> identity(store, req));
        r.add("api/information/modifyTeacherInformation.do", req -> nickname(store, req));
        r.add("api/upload/uploadTeacherAvatar.do", req -> avatar(r, store, req));
        r.add("api/Comment/addTeacherComment.do", req -> feedback(store, req));
        r.add("api/appcomplain/getComplain.do",
                req -> Reply.ok(Reply.obj("mobile", Store.text(store.record("complainPhone"), "mobile"))));
        r.add("information/aboutus.html", req -> Store.text(store.record("pages"), "aboutus"));
        r.add("information/useragree.html", req -> Store.text(store.record("pages"), "useragree"));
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

    private static JsonObject nickname(Store store, Request req) {
        JsonObject t = store.one("teachers", "teacherId", req.str("teacherId", "userId"));
        String nick = req.str("nickName");
        if (t == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        if (nick == null || nick.trim().isEmpty()) {
            return Reply.error(1, "昵称不能为空");
        }
        t.addProperty("nickName", nick.trim());
        return Reply.done("修改成功");
    }

    /** Keeps the uploaded file, serves it under a new /files/ path and makes it the teacher's avatar. */
    private static JsonObject avatar(Router r, Store store, Request req) {
        JsonObject t = store.one("teachers", "teacherId", req.str("teacherId", "userId"));
        Request.Upload file = req.files.get("avatar");
        if (t == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        if (file == null || file.bytes.length == 0) {
            return Reply.error(1, "请选择图片");
        }
        int dot = file.fileName.lastIndexOf('.');
        String url = "/files/avatar-" + Store.text(t, "teacherId") + "-" + System.currentTimeMillis()
                + (dot < 0 ? ".jpg" : file.fileName.substring(dot));
        byte[] bytes = file.bytes;
        r.add(url, q -> bytes);
        t.addProperty("avatarUrl", url);
        return Reply.ok(Reply.obj("avatar_img_url", req.abs(url), "avatar_file_id", url.substring(7)));
    }

    /** The app allows 1 to 499 characters. */
    private static JsonObject feedback(Store store, Request req) {
        String teacherId = req.str("teacherId", "userId");
        String content = req.str("content", "comment", "suggestion");
        if (store.one("teachers", "teacherId", teacherId) == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        if (content == null || content.trim().isEmpty() || content.trim().length() >= 500) {
            return Reply.error(1, "反馈内容为1到499个字");
        }
        store.insert("feedback", Reply.obj("teacherId", teacherId, "content", content.trim(),
                "time", System.currentTimeMillis()));
        return Reply.done("提交成功");
    }
}
