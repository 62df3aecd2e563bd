/*
 * Stand-in backend, marketing: the students a collector gathers (added by hand or imported from
 * the Excel template), today's collection place, the collection history by month and day, and the
 * collectors' day log (the market "chat room").
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class MarketingRoutes {

    private static final int PAGE_SIZE = 20;
    /** Access sources: 1 scanned the QR code, 2 gathered (imported from the sheet), 3 entered by hand. */
    private static final String[] SOURCES = {"", "扫码", "集客", "录入"};
    private static final List<String> SUBJECTS = Arrays.asList("其他", "爸电", "妈电");

    private MarketingRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-marketing.json");
        long now = System.currentTimeMillis();
        for (JsonElement e : store.table("marketStudents")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("daysAgo")) {
                s.addProperty("createTime", day(now - s.get("daysAgo").getAsLong() * 86400000L));
                s.addProperty("updateTime", Store.text(s, "createTime") + " 10:00");
            }
        }
        for (JsonElement e : store.table("marketChatRoom")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("millis", now - m.get("minutesAgo").getAsLong() * 60000L);
        }
        for (JsonElement e : store.table("marketQrCodes")) {
            JsonObject t = store.one("teachers", "teacherId", Store.text(e.getAsJsonObject(), "teacherId"));
            t.addProperty("qrCodeText", Store.text(e.getAsJsonObject(), "qrCodeText"));
        }
        r.add("api/appMarket/getSchoolList.do", req -> Reply.ok(store.table("marketAreas")));
        r.add("api/appMarket/insertStudent.do", req -> insert(store, req));
        r.add("api/appMarket/getStudentById.do", req -> detail(store, req));
        r.add("api/appMarket/updateStudentById.do", req -> update(store, req));
        r.add("api/appMarket/getSameDayStudentList.do", req -> students(store, req));
        r.add("api/appMarket/getMarketHalfAYearCollectCountList.do", req -> history(store, req));
        r.add("api/appMarket/updateMarketLocation.do", req -> place(store, req));
        r.add("api/appMarket/insertExcelStudentMarket.do", req -> importRows(store, req));
        r.add("api/appMarket/insertMarketChatRoom.do", req -> post(store, req));
        r.add("api/appMarket/queryMarketChatRoomList.do", req -> log(store, req));
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    private static String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JsonObject teacher(Store store, Request req, String... keys) {
        return store.one("teachers", "teacherId", req.str(keys));
    }

    /** Name and an 11-digit mobile are required; the rest is kept as sent. */
    private static String check(String name, String mobile) {
        if (name == null || name.trim().isEmpty()) {
            return "姓名不能为空";
        }
        return mobile != null && mobile.trim().matches("1\\d{10}") ? null : "请输入有效手机号";
    }

    private static JsonObject newStudent(Store store, String marketId, String source) {
        int id = 1;
        for (JsonElement e : store.table("marketStudents")) {
            id = Math.max(id, Store.num(e.getAsJsonObject(), "studentMarketId", 0) + 1);
        }
        return store.insert("marketStudents", Reply.obj("studentMarketId", id, "marketId", marketId,
                "studentType", "0", "accessSource", source, "createTime", day(System.currentTimeMillis()),
                "updateTime", nowText()));
    }

    private static JsonObject insert(Store store, Request req) {
        if (teacher(store, req, "marketId", "userId", "teacherId") == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        String error = check(req.str("studentName"), req.str("mobile"));
        if (error != null) {
            return Reply.error(1, error);
        }
        JsonObject s = newStudent(store, req.str("marketId", "userId", "teacherId"), "3");
        for (String k : new String[]{"studentName", "gender", "age", "mobile", "mobileSubject", "consultingCourse",
                "schoolId", "contactSchedule", "studentSchedule", "location", "remark"}) {
            s.addProperty(k, req.str(k) == null ? "" : req.str(k).trim());
        }
        return Reply.done("添加成功");
    }

    private static JsonObject detail(Store store, Request req) {
        JsonObject s = store.one("marketStudents", "studentMarketId", req.str("studentMarketId"));
        if (s == null) {
            return Reply.error(1, "学生不存在");
        }
        JsonObject d = Reply.obj("schoolId", Store.text(s, "schoolId").isEmpty() ? "0" : Store.text(s, "schoolId"));
        for (String k : new String[]{"studentName", "gender", "age", "mobile", "mobileSubject", "consultingCourse",
                "contactSchedule", "studentSchedule", "location", "remark"}) {
            d.addProperty(k, Store.text(s, k));
        }
        return Reply.ok(d);
    }

    /** Fields the app leaves out (an unchanged mobile, blank schedules) keep their values. */
    private static JsonObject update(Store store, Request req) {
        JsonObject s = store.one("marketStudents", "studentMarketId", req.str("studentMarketId"));
        if (s == null) {
            return Reply.error(1, "学生不存在");
        }
        String mobile = req.str("mobile") == null ? Store.text(s, "mobile") : req.str("mobile");
        String error = check(req.str("studentName"), mobile);
        if (error != null) {
            return Reply.error(1, error);
        }
        for (String k : new String[]{"studentName", "gender", "age", "mobile", "mobileSubject", "consultingCourse",
                "schoolId", "contactSchedule", "studentSchedule", "location", "remark"}) {
            if (req.str(k) != null) {
                s.addProperty(k, req.str(k).trim());
            }
        }
        s.addProperty("updateTime", nowText());
        return Reply.done("修改成功");
    }

    /**
     * A collector's students: today's (TodayDataActivity), or one day's of one type when queryTime
     * is sent (MarketingTypeActivity); only the asked access sources, newest first, 0-based pages.
     */
    private static JsonObject students(Store store, Request req) {
        String userId = req.str("userId", "marketId", "teacherId");
        String query = req.str("queryTime");
        boolean today = query == null || query.isEmpty() || "null".equals(query);
        String dayText = today ? day(System.currentTimeMillis()) : query;
        JsonElement asked = req.params.get("accessSources");
        List<String> sources = new ArrayList<>();
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement e : asked.getAsJsonArray()) {
                sources.add(e.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.all("marketStudents", "marketId", userId)) {
            if (dayText.equals(Store.text(s, "createTime")) && sources.contains(Store.text(s, "accessSource"))
                    && (today || Store.text(s, "studentType").equals(req.str("studentType")))) {
                rows.add(0, s);
            }
        }
        int p = Math.max(req.page(0), 0);
        JsonArray page = new JsonArray();
        for (int i = p * PAGE_SIZE; i < Math.min(rows.size(), (p + 1) * PAGE_SIZE); i++) {
            JsonObject s = rows.get(i);
            page.add(Reply.obj("studentMarketId", Store.text(s, "studentMarketId"),
                    "studentName", Store.text(s, "studentName"), "mobile", Store.text(s, "mobile"),
                    "gender", Store.text(s, "gender"), "studentType", Store.text(s, "studentType"),
                    "remark", Store.text(s, "remark").isEmpty() ? null : Store.text(s, "remark"),
                    "updateTime", Store.text(s, "updateTime"), "location", Store.text(s, "location"),
                    "accessSourceName", SOURCES[Store.num(s, "accessSource", 0)]));
        }
        JsonObject place = placeOf(store, userId, dayText);
        return Reply.ok(Reply.obj("students", page.size() == 0 ? null : page,
                "totalCount", String.valueOf(rows.size()),
                "marketLocation", place == null ? "" : Store.text(place, "marketLocation")));
    }

    private static JsonObject placeOf(Store store, String userId, String dayText) {
        for (JsonObject p : store.all("marketPlaces", "teacherId", userId)) {
            if (dayText.equals(Store.text(p, "day"))) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject counts(String createTime) {
        return Reply.obj("createTime", createTime, "effective", 0, "invalid", 0,
                "waitingForConfirmation", 0, "waitingDistribution", 0);
    }

    /** The month's summary, then one row per day that has students (newest first), counted by type. */
    private static JsonObject history(Store store, Request req) {
        String month = req.str("collectTime");
        JsonObject summary = counts(month);
        List<JsonObject> days = new ArrayList<>();
        String[] keys = {"waitingDistribution", "effective", "invalid", "waitingForConfirmation"};
        for (JsonObject s : store.all("marketStudents", "marketId", req.str("marketId", "userId", "teacherId"))) {
            String d = Store.text(s, "createTime");
            if (month == null || !d.startsWith(month + "-")) {
                continue;
            }
            JsonObject row = null;
            for (JsonObject r : days) {
                row = d.equals(Store.text(r, "createTime")) ? r : row;
            }
            if (row == null) {
                row = counts(d);
                days.add(row);
            }
            String key = keys[Math.min(Math.max(Store.num(s, "studentType", 0), 0), 3)];
            row.addProperty(key, row.get(key).getAsInt() + 1);
            summary.addProperty(key, summary.get(key).getAsInt() + 1);
        }
        days.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
        JsonArray data = new JsonArray();
        data.add(Reply.array(Arrays.asList(summary)));
        data.add(Reply.array(days));
        return Reply.ok(data);
    }

    private static JsonObject place(Store store, Request req) {
        String userId = req.str("userId", "teacherId", "marketId");
        String location = req.str("marketLocation", "location", "address");
        if (store.one("teachers", "teacherId", userId) == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        if (location == null || location.trim().isEmpty()) {
            return Reply.error(1, "请输入采集地点");
        }
        String today = day(System.currentTimeMillis());
        JsonObject p = placeOf(store, userId, today);
        if (p == null) {
            p = store.insert("marketPlaces", Reply.obj("teacherId", userId, "day", today));
        }
        p.addProperty("marketLocation", location.trim());
        return Reply.done("保存成功");
    }

    /**
     * Rows of the template (header left out by the app): name, sex (男/女), age (成人 for adults),
     * mobile, phone owner (爸电/妈电/其他), courses, district, place, remark.
     */
    private static JsonObject importRows(Store store, Request req) {
        String userId = req.str("userId", "marketId", "teacherId");
        JsonElement rows = req.params.get("excelDatas");
        if (store.one("teachers", "teacherId", userId) == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return Reply.error(1, "表格中没有数据");
        }
        int done = 0;
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < rows.getAsJsonArray().size(); i++) {
            JsonArray c = rows.getAsJsonArray().get(i).getAsJsonArray();
            String[] v = new String[9];
            for (int k = 0; k < 9; k++) {
                v[k] = k < c.size() && !c.get(k).isJsonNull() ? c.get(k).getAsString().trim() : "";
            }
            if (check(v[0], v[3]) != null) {
                failed.add(String.valueOf(i + 2));
                continue;
            }
            String area = "0";
            for (JsonElement a : store.table("marketAreas")) {
                area = v[6].equals(Store.text(a.getAsJsonObject(), "schoolName"))
                        ? Store.text(a.getAsJsonObject(), "schoolId") : area;
            }
            JsonObject s = newStudent(store, userId, "2");
            s.addProperty("studentName", v[0]);
            s.addProperty("gender", "男".equals(v[1]) || "1".equals(v[1]) ? "1" : "0");
            s.addProperty("age", "成人".equals(v[2]) ? "99" : v[2]);
            s.addProperty("mobile", v[3]);
            s.addProperty("mobileSubject", String.valueOf(Math.max(SUBJECTS.indexOf(v[4]), 0)));
            s.addProperty("consultingCourse", v[5].replace('，', ','));
            s.addProperty("schoolId", area);
            s.addProperty("location", v[7]);
            s.addProperty("remark", v[8]);
            done++;
        }
        return Reply.ok(Reply.obj("dataMessage", "成功导入" + done + "条"
                + (failed.isEmpty() ? "" : "，第" + String.join("、", failed) + "行姓名或手机号有误未导入")));
    }

    private static JsonObject post(Store store, Request req) {
        JsonObject t = teacher(store, req, "teacherId", "userId");
        String content = req.str("content");
        if (t == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.error(1, "请您输入地址");
        }
        int id = 1;
        for (JsonElement e : store.table("marketChatRoom")) {
            id = Math.max(id, Store.num(e.getAsJsonObject(), "marketChatRoomId", 0) + 1);
        }
        store.insert("marketChatRoom", Reply.obj("marketChatRoomId", id, "teacherId", Store.text(t, "teacherId"),
                "content", content.trim(), "millis", System.currentTimeMillis()));
        return Reply.done("发送成功");
    }

    /**
     * The shared day log, newest first: one day ("yyyy年MM月dd日", 20 older than marketChatRoomId
     * per page), or a search by text between beginTime and endTime (ms) when time is empty.
     */
    private static JsonObject log(Store store, Request req) {
        String dayText = req.str("time");
        String text = req.str("selectContent");
        long begin = Long.parseLong(req.str("beginTime") == null ? "0" : req.str("beginTime"));
        long end = req.str("endTime") == null ? Long.MAX_VALUE : Long.parseLong(req.str("endTime"));
        int before = req.integer(Integer.MAX_VALUE, "marketChatRoomId");
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy年MM月dd日");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("marketChatRoom")) {
            JsonObject m = e.getAsJsonObject();
            long millis = m.get("millis").getAsLong();
            boolean match = dayText == null || dayText.isEmpty()
                    ? millis >= begin && millis <= end && (text == null || Store.text(m, "content").contains(text))
                    : dayText.equals(dayFormat.format(new Date(millis))) && Store.num(m, "marketChatRoomId", 0) < before;
            if (match) {
                rows.add(m);
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("millis").getAsLong(), a.get("millis").getAsLong()));
        JsonArray data = new JsonArray();
        for (JsonObject m : rows.subList(0, dayText == null || dayText.isEmpty() ? rows.size() : Math.min(rows.size(), PAGE_SIZE))) {
            JsonObject t = store.one("teachers", "teacherId", Store.text(m, "teacherId"));
            data.add(Reply.obj("marketChatRoomId", Store.text(m, "marketChatRoomId"),
                    "teacherId", Store.text(m, "teacherId"),
                    "teacherName", t == null ? "" : Store.text(t, "teacherName"),
                    "avatarUrl", t == null ? "" : req.abs(Store.text(t, "avatarUrl")),
                    "sex", t == null ? 0 : Store.num(t, "gender", 0),
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.get("millis").getAsLong())),
                    "content", Store.text(m, "content")));
        }
        return Reply.ok(data);
    }
}
