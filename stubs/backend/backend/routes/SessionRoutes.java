/*
 * Stand-in backend, login: SMS code (made, stored and printed here in place of the SMS gateway),
 * code login, password login (login key + password), first/reset password, device record.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

public final class SessionRoutes {

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    private SessionRoutes() {
    }

    public static void register(Router r, final Store store) {
        r.add("api/appVersionMobile/sendCode.do", req -> sendCode(store, req));
        r.add("api/appLogin/TeacherLogin.do", req -> codeLogin(store, req));
        r.add("api/appLogin/equipmentLogin.do", req -> device(store, req));
        r.add("app/login/getOneClickLoginKey", req -> loginKey(store, req));
        r.add("app/login/teacherPassLogin", req -> passwordLogin(store, req));
        r.add("app/login/setupPassword", req -> setupPassword(store, req));
    }

    private static JsonObject sendCode(Store store, Request req) {
        String mobile = req.str("studentTelephone", "mobile", "mobileAccount");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Reply.error(1, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        for (JsonObject old : store.all("smsCodes", "mobile", mobile)) {
            store.delete("smsCodes", old);
        }
        store.insert("smsCodes", Reply.obj("mobile", mobile, "code", code,
                "expires", System.currentTimeMillis() + CODE_LIFETIME_MS));
        System.out.println("[SMS] code for " + mobile + ": " + code);
        return Reply.done("验证码发送成功");
    }

    /** True when code is the live code last sent to mobile; a matching code is used up. */
    private static boolean useCode(Store store, String mobile, String code) {
        JsonObject row = store.one("smsCodes", "mobile", mobile);
        if (row == null || code == null || !code.trim().equals(Store.text(row, "code"))) {
            return false;
        }
        store.delete("smsCodes", row);
        return row.get("expires").getAsLong() > System.currentTimeMillis();
    }

    private static JsonObject codeLogin(Store store, Request req) {
        String mobile = req.str("mobileAccount", "mobile");
        if (!useCode(store, mobile, req.str("code", "validationCode"))) {
            return Reply.error(1, "验证码错误");
        }
        return login(store, store.one("teachers", "mobile", mobile));
    }

    private static JsonObject loginKey(Store store, Request req) {
        String mobile = req.str("mobile");
        if (store.one("teachers", "mobile", mobile) == null) {
            return Reply.error(2, "该手机号未注册");
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        store.insert("loginKeys", Reply.obj("loginKey", key, "mobile", mobile));
        return Reply.ok(Reply.obj("loginKey", key));
    }

    private static JsonObject passwordLogin(Store store, Request req) {
        String mobile = req.str("mobile");
        JsonObject key = store.one("loginKeys", "loginKey", req.str("loginKey"));
        if (key == null || !Store.text(key, "mobile").equals(mobile)) {
            return Reply.error(4, "登录已失效，请重试");
        }
        store.delete("loginKeys", key);
        JsonObject teacher = store.one("teachers", "mobile", mobile);
        String password = req.str("password");
        if (teacher != null && (Store.text(teacher, "password").isEmpty() || !Store.text(teacher, "password").equals(password))) {
            return Reply.error(5, "账号或密码错误");
        }
        return login(store, teacher);
    }

    /** Issues and stores a new token and answers the teacher's login data. */
    private static JsonObject login(Store store, JsonObject t) {
        if (t == null) {
            return Reply.error(2, "该手机号未注册");
        }
        if (Store.num(t, "enable", 1) == 0) {
            return Reply.error(3, "账号已停用");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        t.addProperty("token", token);
        JsonObject school = store.one("schools", "schoolId", Store.text(t, "schoolId"));
        int gender = Store.num(t, "gender", 0);
        return Reply.ok(Reply.obj(
                "teacherId", Store.text(t, "teacherId"),
                "token", token,
                "rongyuntoken", token,
                "enable", Store.num(t, "enable", 1),
                "schoolId", Store.text(t, "schoolId"),
                "schoolName", school == null ? "" : Store.text(school, "schoolName"),
                "roleName", Store.text(t, "roleDesc"),
                "usertype", Store.text(t, "usertype"),
                "teacherType", Store.num(t, "teacherType", 2),
                "promptSetupPass", Store.num(t, "promptSetupPass", 1),
                "teacherName", Store.text(t, "teacherName"),
                "nickName", Store.text(t, "nickName"),
                "gender", gender,
                "genderText", gender == 0 ? "女" : "男",
                "avatar", Store.text(t, "avatarUrl")));
    }

    private static JsonObject device(Store store, Request req) {
        String teacherId = req.str("teacherId", "userId");
        if (store.one("teachers", "teacherId", teacherId) == null) {
            return Reply.error(14, "用户不存在");
        }
        store.insert("deviceLogins", Reply.obj("teacherId", teacherId,
                "imei", req.str("imei"),
                "model", req.str("modelNumber", "model", "systemModel"),
                "brand", req.str("brand", "deviceBrand"),
                "time", System.currentTimeMillis()));
        return Reply.done("ok");
    }

    /**
     * Sets a password: with an SMS code (reset screen), or without one right after a code login
     * of a teacher who has none yet (promptSetupPass 0).
     */
    private static JsonObject setupPassword(Store store, Request req) {
        String mobile = req.str("mobile");
        String password = req.str("password");
        JsonObject t = store.one("teachers", "mobile", mobile);
        if (t == null) {
            return Reply.error(2, "该手机号未注册");
        }
        if (password == null || password.trim().length() < 6) {
            return Reply.error(6, "密码至少6位");
        }
        String code = req.str("validationCode", "code");
        boolean allowed = code == null ? Store.num(t, "promptSetupPass", 1) == 0 : useCode(store, mobile, code);
        if (!allowed) {
            return Reply.error(1, "验证码错误");
        }
        t.addProperty("password", password.trim());
        t.addProperty("promptSetupPass", 1);
        return Reply.done("设置成功");
    }
}
