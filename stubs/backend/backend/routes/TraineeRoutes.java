/*
 * Stand-in backend, trainees and sales: a teacher's trainees by week and by filter, a
 * student's lessons in a date range, membership cards, teachers of a school, monthly performance,
 * purchase courses, student lookup by mobile, sending a purchase link and its history.
 * Trainees of a teacher: students they own (ownTeacherId) or have a booking with. Seeded bookings
 * name a day of the current month ("monthDay"), so the screens that open on this month show them.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TraineeRoutes {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] TYPES = {"一对一", "一对二", "一对三", "精品课", "集体课"};
    private static final String[] PAY = {"未付款", "已付款", "已过期", "已退款"};
    private static final String[] SEND = {"未发送", "已发送", "发送失败"};
    private static final DateTimeFormatter ZH_MONTH = DateTimeFormatter.ofPattern("yyyy年MM月");

    private TraineeRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-trainees.json");
        YearMonth now = YearMonth.now();
        for (JsonElement e : store.table("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("monthDay")) {
                b.addProperty("starttime", now.atDay(Store.num(b, "monthDay", 1)) + " " + Store.text(b, "time"));
            }
        }
        r.add("api/teacher/appBooking/getTeacherWork.do", req -> byWeek(store, req));
        r.add("api/teacher/appBooking/getBookingListByTime.do", req -> lessons(store, req));
        r.add("api/teacher/appBooking/getTeacherWorkScreen.do", req -> filtered(store, req));
        r.add("api/teacher/getTeacherListBySchoolId.do", req -> teachers(store, req));
        r.add("api/appcard/getCardList.do", req -> cards(store, req));
        r.add("api/app/achievement/getAchievement.do", req -> performance(store, req));
        r.add("app/booking/getSecondLevelCourseInfo", req -> courses(store));
        r.add("app/student/getStudentInfoByMobile", req -> student(store, req));
        r.add("api/wechat/appPushTemplateInfo", req -> send(store, req));
        r.add("app/log/pushLink/getPushLinkLog", req -> history(store, req));
    }

    /** The day part (yyyy-MM-dd) of a booking's start, "" when it has none. */
    private static String day(JsonObject b) {
        String t = Store.text(b, "starttime");
        return t.length() >= 10 ? t.substring(0, 10) : "";
    }

    /** The local day a link was sent. */
    private static LocalDate date(JsonObject link) {
        return Instant.ofEpochMilli(link.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static boolean within(JsonObject b, String from, String to) {
        String d = day(b);
        return !d.isEmpty() && d.compareTo(from) >= 0 && d.compareTo(to) <= 0;
    }

    /** A teacher's bookings, oldest first. */
    private static List<JsonObject> bookings(Store store, String teacherId) {
        List<JsonObject> rows = store.all("bookings", "teacherId", teacherId);
        rows.removeIf(b -> day(b).isEmpty());
        rows.sort(Comparator.comparing(b -> Store.text(b, "starttime")));
        return rows;
    }

    /** Students the teacher owns or has taught, by student id. */
    private static List<JsonObject> trainees(Store store, String teacherId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject s : store.all("students", "ownTeacherId", teacherId)) {
            ids.add(Store.text(s, "studentId"));
        }
        for (JsonObject b : bookings(store, teacherId)) {
            ids.add(Store.text(b, "studentId"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String id : ids) {
            JsonObject s = store.one("students", "studentId", id);
            if (s != null) {
                rows.add(s);
            }
        }
        return rows;
    }

    private static JsonObject person(JsonObject s) {
        return Reply.obj("studentId", Store.text(s, "studentId"), "studentName", Store.text(s, "studentName"),
                "studentMobile", Store.text(s, "mobile"), "head", Store.text(s, "head"),
                "gender", Store.num(s, "gender", 0), "balance", Store.text(s, "balance"));
    }

    /** My_student_xylb: a page of trainees, each with 1/0 per requested week; sorted by lessons, searchable. */
    private static JsonObject byWeek(Store store, Request req) {
        String teacherId = req.str("teacherId");
        String search = req.str("searchText");
        JsonArray weeks = req.params.has("weeks") && req.params.get("weeks").isJsonArray()
                ? req.params.getAsJsonArray("weeks") : new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        Map<JsonObject, Integer> lessons = new IdentityHashMap<>();
        for (JsonObject s : trainees(store, teacherId)) {
            if (search != null && !search.isEmpty() && !Store.text(s, "studentName").contains(search)
                    && !Store.text(s, "mobile").contains(search)) {
                continue;
            }
            JsonArray woke = new JsonArray();
            int count = 0;
            for (JsonElement w : weeks) {
                JsonArray pair = w.getAsJsonArray();
                int had = 0;
                for (JsonObject b : bookings(store, teacherId)) {
                    if (Store.text(b, "studentId").equals(Store.text(s, "studentId"))
                            && within(b, pair.get(0).getAsString(), pair.get(1).getAsString())) {
                        had = 1;
                        count++;
                    }
                }
                woke.add(had);
            }
            JsonObject row = person(s);
            row.add("wokeList", woke);
            rows.add(row);
            lessons.put(row, count);
        }
        Comparator<JsonObject> order = Comparator.comparing(lessons::get);
        rows.sort("1".equals(req.str("orderState")) ? order.reversed() : order);
        int size = req.integer(20, "pageSize");
        int from = Math.max(req.integer(0, "index"), 0) * size;
        return Reply.ok(Reply.array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
    }

    /** My_student_xyxxlb: one student's lessons (any teacher) from startTime to endTime, both days included. */
    private static JsonObject lessons(Store store, Request req) {
        String from = req.str("startTime");
        String to = req.str("endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.all("bookings", "studentId", req.str("studentId"))) {
            if (from == null || to == null || !within(b, from, to)) {
                continue;
            }
            LocalDate d = LocalDate.parse(day(b));
            JsonObject t = store.one("teachers", "teacherId", Store.text(b, "teacherId"));
            boolean past = Store.text(b, "starttime").compareTo(LocalDate.now().toString()) < 0;
            rows.add(Reply.obj("bookingDetailId", Store.num(b, "bookingId", 0), "bookingId", Store.num(b, "bookingId", 0),
                    "courseName", Store.text(b, "courseName"), "courseFileUrl", req.abs(Store.text(b, "courseFileUrl")),
                    "detailBgColor", Store.text(b, "detailBgColor"), "year", d.getYear(), "month", d.getMonthValue(),
                    "monthZH", d.getMonthValue() + "月", "day", d.getDayOfMonth(), "week", WEEK[d.getDayOfWeek().getValue() - 1],
                    "starttime", Store.text(b, "starttime"), "courseTimeText", Store.text(b, "time"),
                    "feeTypeText", Store.text(b, "classType"), "classStatus", past ? 3 : 1,
                    "classStatusText", past ? "已上课" : "待上课", "teacherId", Store.num(b, "teacherId", 0),
                    "teacherName", t == null ? "" : Store.text(t, "teacherName"), "unitPrice", Store.num(b, "unitPrice", 0)));
        }
        rows.sort(Comparator.comparing(o -> Store.text(o, "starttime")));
        return Reply.ok(Reply.array(rows));
    }

    /**
     * My_student_gjsx: trainees with their lessons with this teacher in the range; isClass "1" keeps
     * those who had one, "2" those who had none. The last lesson is the range's, else the last ever.
     */
    private static JsonObject filtered(Store store, Request req) {
        String teacherId = req.str("teacherId");
        String from = req.str("startTime");
        String to = req.str("endTime");
        String isClass = req.str("isClass");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : trainees(store, teacherId)) {
            int count = 0;
            JsonObject last = null;
            JsonObject lastInRange = null;
            for (JsonObject b : bookings(store, teacherId)) {
                if (Store.text(b, "studentId").equals(Store.text(s, "studentId"))) {
                    last = b;
                    if (within(b, from, to)) {
                        count++;
                        lastInRange = b;
                    }
                }
            }
            if ("1".equals(isClass) && count == 0 || "2".equals(isClass) && count > 0) {
                continue;
            }
            JsonObject shown = lastInRange != null ? lastInRange : last;
            JsonObject row = person(s);
            row.addProperty("count", count);
            row.addProperty("bookingName", shown == null ? "" : Store.text(shown, "courseName"));
            row.addProperty("bookingTime", shown == null ? "" : Store.text(shown, "starttime") + ":00");
            rows.add(row);
        }
        return Reply.ok(Reply.array(rows));
    }

    /** My_student_lb: the teachers working at a school. */
    private static JsonObject teachers(Store store, Request req) {
        String schoolId = req.str("schoolId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (Store.text(t, "schoolId").equals(schoolId) || Store.text(t, "schoolIds").matches(".*\\b" + schoolId + "\\b.*")) {
                rows.add(Reply.obj("teacherId", Store.text(t, "teacherId"), "teacherName", Store.text(t, "teacherName"),
                        "avatarUrl", req.abs(Store.text(t, "avatarUrl")), "gender", Store.text(t, "gender")));
            }
        }
        return Reply.ok(Reply.array(rows));
    }

    /** MEMBERSHIP_CARD: a student's cards, each with its school's name. */
    private static JsonObject cards(Store store, Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.all("cards", "studentId", req.str("studentId"))) {
            JsonObject school = store.one("schools", "schoolId", Store.text(c, "schoolId"));
            JsonObject row = c.deepCopy();
            row.addProperty("cardCoverUrl", req.abs(Store.text(c, "cardCoverUrl")));
            row.addProperty("schoolname", school == null ? "" : Store.text(school, "schoolName"));
            rows.add(row);
        }
        return Reply.ok(Reply.array(rows));
    }

    /**
     * ACHIEVEMENT: the teacher's month ("yyyy年MM月", default this month) at one school (all when
     * none): lessons and students per class type, teaching pay (lesson prices) and paid links.
     * The month range runs from the first booking or link to this month.
     */
    private static JsonObject performance(Store store, Request req) {
        String teacherId = req.str("teacherId");
        JsonObject t = store.one("teachers", "teacherId", teacherId);
        if (t == null) {
            return Reply.error(14, "用户不存在，请重新登录");
        }
        String school = req.str("schoolId");
        YearMonth month = YearMonth.now();
        try {
            month = YearMonth.parse(req.str("time"), ZH_MONTH);
        } catch (RuntimeException e) {
            // no month asked for: this month
        }
        YearMonth first = YearMonth.now();
        int[] classes = new int[TYPES.length + 1];
        int[] persons = new int[TYPES.length + 1];
        Set<String> lessons = new LinkedHashSet<>();
        int teaching = 0;
        for (JsonObject b : bookings(store, teacherId)) {
            YearMonth m = YearMonth.parse(day(b).substring(0, 7));
            first = m.isBefore(first) ? m : first;
            if (m.equals(month) && (school == null || school.isEmpty() || school.equals(Store.text(b, "schoolId")))) {
                int type = Arrays.asList(TYPES).indexOf(Store.text(b, "classType"));
                type = type < 0 ? TYPES.length : type;
                persons[type]++;
                if (lessons.add(Store.text(b, "starttime") + "|" + Store.text(b, "courseName"))) {
                    classes[type]++;
                }
                teaching += Store.num(b, "unitPrice", 0);
            }
        }
        int links = 0;
        for (JsonObject l : store.all("sentLinks", "teacherId", teacherId)) {
            YearMonth m = YearMonth.from(date(l));
            first = m.isBefore(first) ? m : first;
            if (m.equals(month) && Store.num(l, "payStatusFlag", 0) == 1) {
                links += Store.num(l, "sumPrice", 0);
            }
        }
        List<JsonObject> schools = new ArrayList<>();
        for (JsonElement id : t.has("schoolIds") ? t.getAsJsonArray("schoolIds") : new JsonArray()) {
            JsonObject s = store.one("schools", "schoolId", id.getAsString());
            if (s != null) {
                schools.add(Reply.obj("schoolId", Store.num(s, "schoolId", 0), "schoolName", Store.text(s, "schoolName")));
            }
        }
        String role = Store.text(t, "usertype");
        JsonObject data = Reply.obj("type", "7".equals(role) || "12".equals(role) || "59".equals(role) ? 1 : 2,
                "startTime", first.format(ZH_MONTH), "endTime", YearMonth.now().format(ZH_MONTH),
                "schoolList", Reply.array(schools),
                "skMoney", teaching + ".00", "skMoneyKey", "授课课酬",
                "kbMoney", links + ".00", "kbMoneyKey", "课包销售",
                "sbMoney", "0.00", "sbMoneyKey", "试听转化",
                "xzzjsMoney", "0.00", "xzzjsMoneyKey", "续费正价课",
                "xzfzjsMoney", "0.00", "xzfzjsMoneyKey", "续费非正价课",
                "sumMoney", (teaching + links) + ".00", "sumMoneyKey", "合计",
                "sumClassCount", String.valueOf(lessons.size()), "sumPersonTime", String.valueOf(sum(persons)));
        String[] suffix = {"One", "Two", "Three", "JP", "JT", "Others"};
        for (int i = 0; i < suffix.length; i++) {
            data.addProperty("classCount" + suffix[i], String.valueOf(classes[i]));
            data.addProperty("personTime" + suffix[i], String.valueOf(persons[i]));
        }
        return Reply.ok(data);
    }

    private static int sum(int[] values) {
        int s = 0;
        for (int v : values) {
            s += v;
        }
        return s;
    }

    /** The courses a purchase link can offer, grouped by category. */
    private static JsonObject courses(Store store) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : store.table("purchaseCourses")) {
            JsonObject c = e.getAsJsonObject();
            groups.computeIfAbsent(Store.text(c, "classCategory"), k -> new JsonArray()).add(c);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            rows.add(Reply.obj("classCategory", g.getKey(), "resultCourseInfoList", g.getValue()));
        }
        return Reply.ok(Reply.array(rows));
    }

    /** A student by mobile; no data (and no error) when none has it. */
    private static JsonObject student(Store store, Request req) {
        JsonObject s = store.one("students", "mobile", req.str("mobile"));
        if (s == null) {
            return Reply.done("未找到该学员");
        }
        return Reply.ok(Reply.obj("studentId", Store.text(s, "studentId"), "studentName", Store.text(s, "studentName"),
                "mobile", Store.text(s, "mobile"), "openId", Store.text(s, "openId")));
    }

    /** Pushes the link to the student's WeChat and records it; a student with no WeChat cannot get one. */
    private static JsonObject send(Store store, Request req) {
        JsonObject s = store.one("students", "studentId", req.str("studentId"));
        JsonObject c = store.one("purchaseCourses", "onlineCourseId", req.str("onlineCourseId"));
        if (s == null || c == null) {
            return Reply.error(1, "学员或课程不存在");
        }
        if (Store.text(s, "openId").isEmpty() || !Store.text(s, "openId").equals(req.str("openId"))) {
            return Reply.error(2, "该学员未关注公众号，无法发送");
        }
        int id = 8300 + store.table("sentLinks").size() + 1;
        store.insert("sentLinks", Reply.obj("linkId", id, "teacherId", req.str("teacherId"),
                "studentId", Store.text(s, "studentId"), "studentName", Store.text(s, "studentName"),
                "mobile", Store.text(s, "mobile"), "courseName", Store.text(c, "seriesName"),
                "onlineCourseId", Store.text(c, "onlineCourseId"), "sumPrice", Store.num(c, "sumPrice", 0),
                "createTime", System.currentTimeMillis(), "payStatusFlag", 0, "sendStatusFlag", 1));
        return Reply.done("发送成功");
    }

    /** The teacher's sent links of one month ("yyyy-MM"), newest first, pageNo from 1. */
    private static JsonObject history(Store store, Request req) {
        String month = req.str("monthParam");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : store.all("sentLinks", "teacherId", req.str("teacherId"))) {
            if (month == null || date(l).toString().startsWith(month)) {
                JsonObject row = l.deepCopy();
                row.addProperty("payStatus", PAY[Store.num(l, "payStatusFlag", 0)]);
                row.addProperty("sendStatus", SEND[Store.num(l, "sendStatusFlag", 0)]);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        int size = req.integer(10, "length");
        int from = Math.max(req.page(1), 0) * size;
        return Reply.ok(Reply.array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
    }
}
