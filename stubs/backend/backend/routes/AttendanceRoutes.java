/*
 * Stand-in backend, attendance (TeacherqueryActivity, FieldsigninActivity, Checking_inRecordActivity,
 * LegWorkActivity): each teacher's office fence (centre, radius, office Wi-Fi BSSIDs), sign-in and
 * sign-out inside it, re-sign, field sign-in with photos, records by month and one field record.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AttendanceRoutes {

    private static final int IN = 1;
    private static final int OUT = 2;
    private static final int FIELD = 3;
    private static final String[] TYPE_TEXT = {"", "上班打卡", "下班打卡", "外勤打卡"};

    private AttendanceRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-attendance.json");
        r.add("api/app/attendancesheet/getTime.do", req -> Reply.ok(Reply.obj("time", format("yyyy-MM-dd HH:mm:ss", new Date()))));
        r.add("api/app/attendancesheet/getScope.do", req -> scope(store, req));
        r.add("api/app/attendancesheet/addAttendanceUp.do", req -> sign(store, req, IN));
        r.add("api/app/attendancesheet/addAttendanceDown.do", req -> sign(store, req, OUT));
        r.add("api/app/attendancesheet/getAttendancePageList.do", req -> today(store, req));
        r.add("api/app/attendancesheet/updateAttendance.do", req -> resign(store, req));
        r.add("api/app/attendancesheet/addAttendanceOut.do", req -> field(store, req));
        r.add("api/app/attendancesheet/getAttendanceList.do", req -> month(store, req));
        r.add("api/app/attendancesheet/getAttendanceOutDetail.do", req -> fieldDetail(store, req));
    }

    /** status 1: the position is within the teacher's fence or the phone is on an office Wi-Fi; else 0. */
    private static JsonObject scope(Store store, Request req) {
        if (store.one("teachers", "teacherId", req.str("teacherId")) == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        boolean in = inFence(store, req.str("teacherId"), req.str("macCode"), req.str("firstLatitude"), req.str("firstLongitude"));
        return Reply.ok(Reply.obj("status", in ? 1 : 0));
    }

    private static boolean inFence(Store store, String teacherId, String bssid, String lat, String lng) {
        JsonObject fence = store.one("attendanceFences", "teacherId", teacherId);
        if (fence == null) {
            return false;
        }
        for (JsonElement b : fence.getAsJsonArray("bssids")) {
            if (b.getAsString().equalsIgnoreCase(bssid)) {
                return true;
            }
        }
        try {
            return metres(Double.parseDouble(lat), Double.parseDouble(lng),
                    fence.get("latitude").getAsDouble(), fence.get("longitude").getAsDouble()) <= fence.get("radiusM").getAsDouble();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Sign-in or sign-out: once a day each, inside the fence; a sign-out needs the day's sign-in. */
    private static JsonObject sign(Store store, Request req, int type) {
        String teacherId = req.str("teacherId");
        if (store.one("teachers", "teacherId", teacherId) == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        String[] latLng = (req.str("longitudeAndLatitude") + ",").split(",");
        if (!inFence(store, teacherId, req.str("macCode"), latLng[0], latLng.length > 1 ? latLng[1] : "")) {
            return Reply.error(1, "不在考勤范围内");
        }
        if (todays(store, teacherId, type) != null) {
            return Reply.error(2, type == IN ? "今天已签到" : "今天已签退");
        }
        if (type == OUT && todays(store, teacherId, IN) == null) {
            return Reply.error(3, "请先签到");
        }
        JsonObject row = insert(store, req, teacherId, type);
        row.addProperty("macCode", req.str("macCode"));
        return Reply.done(type == IN ? "签到成功" : "签退成功");
    }

    private static JsonObject insert(Store store, Request req, String teacherId, int type) {
        int id = 0;
        for (JsonElement e : store.table("attendance")) {
            id = Math.max(id, Store.num(e.getAsJsonObject(), "attendanceSheetId", 0));
        }
        return store.insert("attendance", Reply.obj("attendanceSheetId", id + 1,
                "teacherId", Integer.parseInt(teacherId),
                "attendanceType", type,
                "time", format("yyyy-MM-dd HH:mm:ss", new Date()),
                "address", req.str("address"),
                "longitudeAndLatitude", req.str("longitudeAndLatitude"),
                "imei", req.str("imei"),
                "modelNumber", req.str("modelNumber"),
                "brand", req.str("brand")));
    }

    private static JsonObject todays(Store store, String teacherId, int type) {
        String day = format("yyyy-MM-dd", new Date());
        for (JsonObject row : store.all("attendance", "teacherId", teacherId)) {
            if (Store.num(row, "attendanceType", 0) == type && Store.text(row, "time").startsWith(day)) {
                return row;
            }
        }
        return null;
    }

    /** Today's sign-in then sign-out (field sign-ins are not listed here). */
    private static JsonObject today(Store store, Request req) {
        List<JsonObject> list = new ArrayList<>();
        for (int type : new int[]{IN, OUT}) {
            JsonObject row = todays(store, req.str("teacherId"), type);
            if (row != null) {
                list.add(Reply.obj("attendanceSheetId", Store.num(row, "attendanceSheetId", 0),
                        "attendanceTime", Store.text(row, "time").substring(11, 16),
                        "address", Store.text(row, "address")));
            }
        }
        return Reply.ok(Reply.obj("attendanceList", Reply.array(list)));
    }

    /** Re-sign: the teacher's own sign-in or sign-out takes the given time and the reason. */
    private static JsonObject resign(Store store, Request req) {
        JsonObject row = store.one("attendance", "attendanceSheetId", req.str("attendanceSheetId"));
        if (row == null || !Store.text(row, "teacherId").equals(req.str("teacherId")) || Store.num(row, "attendanceType", 0) == FIELD) {
            return Reply.error(4, "没有这条打卡记录");
        }
        String time = req.str("time");
        try {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException | NullPointerException e) {
            return Reply.error(5, "时间格式不正确");
        }
        row.addProperty("time", time);
        row.addProperty("reason", req.str("reason"));
        return Reply.done("重新打卡成功");
    }

    /** Field sign-in: the photos (parts "1".."3") are kept in the files table under their URLs. */
    private static JsonObject field(Store store, Request req) {
        String teacherId = req.str("teacherId");
        if (store.one("teachers", "teacherId", teacherId) == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        if (req.files.isEmpty()) {
            return Reply.error(6, "请上传图片");
        }
        JsonObject row = insert(store, req, teacherId, FIELD);
        row.addProperty("content", req.str("content"));
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, Request.Upload> f : req.files.entrySet()) {
            String url = "/files/attendance-" + Store.text(row, "attendanceSheetId") + "-" + f.getKey() + ".jpg";
            store.insert("files", Reply.obj("url", url, "fileName", f.getValue().fileName,
                    "base64", Base64.getEncoder().encodeToString(f.getValue().bytes)));
            urls.add(url);
        }
        row.add("ossFileList", urls);
        return Reply.done("外勤打卡成功");
    }

    /** A month ("yyyy-MM", absent: this one) of the teacher's records by day, newest day first, paged over days. */
    private static JsonObject month(Store store, Request req) {
        JsonObject t = store.one("teachers", "teacherId", req.str("teacherId"));
        if (t == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        String month = req.str("attendanceTime");
        month = month == null || month.isEmpty() ? format("yyyy-MM", new Date()) : month;
        String schoolName = schoolName(store, t);
        TreeMap<String, List<JsonObject>> days = new TreeMap<>();
        for (JsonObject row : store.all("attendance", "teacherId", req.str("teacherId"))) {
            String time = Store.text(row, "time");
            if (time.startsWith(month)) {
                int type = Store.num(row, "attendanceType", 0);
                days.computeIfAbsent(time.substring(0, 10), k -> new ArrayList<>()).add(Reply.obj(
                        "attendanceSheetId", Store.text(row, "attendanceSheetId"),
                        "attendanceType", type,
                        "attendanceTypeText", TYPE_TEXT[type],
                        "schoolName", schoolName,
                        "attendanceTimeText", time.substring(11, 16),
                        "address", Store.text(row, "address"),
                        "type", type == FIELD ? "外勤" : row.has("reason") ? "补签" : "正常",
                        "content", Store.text(row, "content")));
            }
        }
        List<String> keys = new ArrayList<>(days.descendingKeySet());
        int length = req.integer(10, "length");
        int from = Math.max(req.integer(0, "start"), 0) * length;
        List<JsonObject> page = new ArrayList<>();
        for (int i = from; i < Math.min(keys.size(), from + length); i++) {
            List<JsonObject> values = days.get(keys.get(i));
            values.sort((a, b) -> Store.text(a, "attendanceTimeText").compareTo(Store.text(b, "attendanceTimeText")));
            page.add(Reply.obj("attendanceSheetKey", keys.get(i), "attendanceSheetValue", Reply.array(values)));
        }
        return Reply.ok(Reply.obj("schoolName", schoolName,
                "teacherName", Store.text(t, "teacherName"),
                "avatarUrl", req.abs(Store.text(t, "avatarUrl")),
                "listData", Reply.array(page)));
    }

    private static JsonObject fieldDetail(Store store, Request req) {
        JsonObject row = store.one("attendance", "attendanceSheetId", req.str("attendanceSheetId"));
        if (row == null || Store.num(row, "attendanceType", 0) != FIELD) {
            return Reply.error(4, "没有这条外勤记录");
        }
        JsonObject t = store.one("teachers", "teacherId", Store.text(row, "teacherId"));
        JsonArray files = new JsonArray();
        for (JsonElement url : row.getAsJsonArray("ossFileList")) {
            files.add(req.abs(url.getAsString()));
        }
        return Reply.ok(Reply.obj("teacherName", Store.text(t, "teacherName"),
                "avatarUrl", req.abs(Store.text(t, "avatarUrl")),
                "schoolName", schoolName(store, t),
                "attendanceTime", Store.text(row, "time"),
                "address", Store.text(row, "address"),
                "content", Store.text(row, "content"),
                "ossFileList", files));
    }

    private static String schoolName(Store store, JsonObject teacher) {
        JsonObject school = store.one("schools", "schoolId", Store.text(teacher, "schoolId"));
        return school == null ? "" : Store.text(school, "schoolName");
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
