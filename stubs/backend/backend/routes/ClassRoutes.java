/*
 * Stand-in backend, the teacher's classes: the day's timetable (online sections and offline
 * bookings) with calendar marks, a class's details, the teaching-plan deadline, upload and image,
 * my courses (class groups, their sections, one section), upcoming and past classes.
 * A booking's date is kept as "day", days from today, so the seeded week is always the current one.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

public final class ClassRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** A plan may be uploaded until this many hours after the class ends. */
    private static final int PLAN_HOURS = 48;

    private ClassRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-classes.json");
        r.add("app/timeTable/getTeacherTimeTable", req -> Reply.ok(Reply.obj("sortListData",
                Reply.obj("list", rows(store, req, page(day(store, req, "online"), req.page(1), 10))))));
        r.add("app/teacher/booking/getBookingDetailListNew", req -> offlineDay(store, req));
        r.add("app/timeTable/getTeacherCalendarPrompt", req -> Reply.ok(Reply.obj("dateList", marks(store, req, "online"))));
        r.add("app/teacher/booking/getTeacherDateShowList", req -> Reply.ok(marks(store, req, "offline")));
        r.add("api/teacher/appBooking/getBookingDetailById", req -> detail(store, req));
        r.add("api/teacher/appBooking/getLimitTime/v2", req -> limit(store, req));
        r.add("api/teachingplan/uploadTeachingPlan", req -> upload(store, req));
        r.add("files/plan.jpg", req -> planImage(store, req));
        r.add("app/teachingPlan/teachingPlanLogRecord", req -> {
            store.insert("planLogs", Reply.obj("teacherId", req.str("teacherId"), "bookingId", req.str("fkBookingId"),
                    "type", req.str("operationRecordType"), "time", System.currentTimeMillis()));
            return Reply.done("ok");
        });
        r.add("api/teacher/appBooking/getBookingList", req -> Reply.ok(rows(store, req, page(mine(store, req,
                b -> kind(b, "offline") && !start(b).toLocalDate().isBefore(LocalDate.now())), req.page(0), 10))));
        r.add("api/teacher/appBooking/getBookingHistoryList", req -> history(store, req));
        r.add("app/timeTable/getTeacherMyCourse", req -> myCourses(store, req));
        r.add("app/timeTable/getTeacherMyCourseDetails", req -> courseDetails(store, req));
        r.add("app/timeTable/getTeacherSectionInfo", req -> sectionInfo(store, req));
        r.add("class/page.html", req -> htmlPage(store, req));
    }

    // ---- time rules -----------------------------------------------------------------------

    private static LocalDateTime start(JsonObject b) {
        return LocalDate.now().plusDays(Store.num(b, "day", 0)).atTime(LocalTime.parse(Store.text(b, "start")));
    }

    private static LocalDateTime end(JsonObject b) {
        return start(b).plusMinutes(Store.num(b, "minutes", 60));
    }

    private static long ms(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static boolean timeout(JsonObject b) {
        return LocalDateTime.now().isAfter(end(b).plusHours(PLAN_HOURS));
    }

    /** 0 not started, 1 over, 2 running (from ten minutes before the start). */
    private static int state(JsonObject b) {
        LocalDateTime now = LocalDateTime.now();
        return now.isAfter(end(b)) ? 1 : now.isBefore(start(b).minusMinutes(10)) ? 0 : 2;
    }

    /** A lesson the live routes know is live ("直播中") or ended (its replay, or not yet); else by the clock. */
    private static String stateText(Store store, JsonObject b) {
        JsonObject live = store.one("liveLessons", kind(b, "online") ? "onlineBookingId" : "bookingId", Store.text(b, "bookingId"));
        if (live != null) {
            return "live".equals(Store.text(live, "status")) ? "直播中" : live.has("replay") ? "看回放" : "回放生成中";
        }
        String[] online = {"未开始", "看回放", "进入教室"};
        String[] offline = {"未开始", "已结束", "进入教室"};
        return (kind(b, "online") ? online : offline)[state(b)];
    }

    // ---- queries ----------------------------------------------------------------------------

    private static boolean kind(JsonObject b, String kind) {
        return kind.equals(Store.text(b, "kind"));
    }

    /** The asking teacher's bookings (or those a supervisor watches) that pass the test, by start time. */
    private static List<JsonObject> mine(Store store, Request req, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        String asker = String.valueOf(req.str("teacherId", "userId"));
        for (JsonElement e : store.table("classBookings")) {
            JsonObject b = e.getAsJsonObject();
            if ((asker.equals(Store.text(b, "teacherId")) || asker.equals(Store.text(b, "supervisorId"))) && test.test(b)) {
                rows.add(b);
            }
        }
        rows.sort(Comparator.comparing(ClassRoutes::start));
        return rows;
    }

    private static List<JsonObject> day(Store store, Request req, String kind) {
        String date = req.str("dateString");
        return mine(store, req, b -> kind(b, kind) && start(b).format(DAY).equals(date));
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.max(page, 0) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    /** Days (as "5") of the month searchTime ("yyyy-MM") that hold classes of that kind. */
    private static JsonArray marks(Store store, Request req, String kind) {
        String month = req.str("searchTime");
        TreeSet<Integer> days = new TreeSet<>();
        for (JsonObject b : mine(store, req, b -> kind(b, kind) && start(b).format(DAY).startsWith(month + "-"))) {
            days.add(start(b).getDayOfMonth());
        }
        JsonArray a = new JsonArray();
        days.forEach(d -> a.add(String.valueOf(d)));
        return a;
    }

    private static JsonObject offlineDay(Store store, Request req) {
        List<JsonObject> open = mine(store, req, b -> kind(b, "offline") && !timeout(b));
        int notUploaded = 0;
        for (JsonObject b : open) {
            notUploaded += Store.num(b, "isUploadPlan", 0) == 0 ? 1 : 0;
        }
        return Reply.ok(Reply.obj("bookingDetailList", rows(store, req, page(day(store, req, "offline"), req.page(0), 10)),
                "earlyStartTime", open.isEmpty() ? null : ms(start(open.get(0))),
                "hadNotUploadedNum", open.isEmpty() ? null : notUploaded,
                "canUploadBookingNum", open.size()));
    }

    private static JsonObject history(Store store, Request req) {
        String from = req.str("startTime");
        String to = req.str("endTime");
        String student = req.str("studentName");
        String plan = req.str("isUploadPlan");
        List<JsonObject> past = mine(store, req, b -> state(b) == 1
                && (from == null || from.isEmpty() || start(b).format(MINUTE).compareTo(from) >= 0)
                && (to == null || to.isEmpty() || start(b).format(DAY).compareTo(to) <= 0)
                && (student == null || student.isEmpty() || studentNames(store, b).contains(student))
                && (plan == null || plan.isEmpty() || plan.equals(Store.text(b, "isUploadPlan"))));
        Collections.reverse(past);
        return Reply.ok(rows(store, req, page(past, req.page(0), 10)));
    }

    // ---- one class --------------------------------------------------------------------------

    private static JsonObject booking(Store store, Request req, String... keys) {
        return store.one("classBookings", "bookingId", req.str(keys));
    }

    private static JsonObject detail(Store store, Request req) {
        JsonObject b = booking(store, req, "bookingId", "bookingDetailId");
        return b == null ? CampusRoutes.detail(store, req) : Reply.ok(row(store, req, b));
    }

    private static JsonObject limit(Store store, Request req) {
        JsonObject b = booking(store, req, "bookingId");
        if (b == null) {
            return Reply.error(1, "课程不存在");
        }
        boolean out = timeout(b);
        return Reply.ok(Reply.obj("timeout", out, "isTimeout", out, "endTime", ms(end(b).plusHours(PLAN_HOURS))));
    }

    /** Keeps the photo, marks the class as having a plan and answers the photo's address. */
    private static JsonObject upload(Store store, Request req) {
        JsonObject b = booking(store, req, "bookingId");
        Request.Upload file = req.files.get("avatar");
        if (b == null || !Store.text(b, "teacherId").equals(req.str("teacherId"))) {
            return Reply.error(1, "课程不存在");
        }
        if (file == null || file.bytes.length == 0) {
            return Reply.error(2, "请选择教学计划图片");
        }
        if (timeout(b)) {
            return Reply.error(3, "已超过教学计划上传时间");
        }
        int planId = store.table("teachingPlans").size() + 1;
        store.insert("teachingPlans", Reply.obj("planId", planId, "bookingId", Store.num(b, "bookingId", 0),
                "teacherId", req.str("teacherId"), "fileName", file.fileName,
                "data", Base64.getEncoder().encodeToString(file.bytes)));
        b.addProperty("isUploadPlan", 1);
        b.addProperty("planId", planId);
        return Reply.ok(Reply.obj("avatar_img_url", planUrl(req, b), "avatar_file_id", String.valueOf(planId)));
    }

    private static Object planImage(Store store, Request req) {
        JsonObject plan = store.one("teachingPlans", "planId", req.str("planId"));
        return plan == null ? Reply.error(404, "no such plan") : Base64.getDecoder().decode(Store.text(plan, "data"));
    }

    private static String planUrl(Request req, JsonObject b) {
        return b.has("planId") ? req.abs("/files/plan.jpg?planId=" + Store.text(b, "planId")) : "";
    }

    private static List<JsonObject> students(Store store, JsonObject b) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("studentIds")) {
            JsonObject s = store.one("students", "studentId", id.getAsString());
            if (s != null) {
                rows.add(s);
            }
        }
        return rows;
    }

    private static String studentNames(Store store, JsonObject b) {
        List<String> names = new ArrayList<>();
        students(store, b).forEach(s -> names.add(Store.text(s, "studentName")));
        return String.join("、", names);
    }

    private static String teacherName(Store store, String teacherId) {
        JsonObject t = store.one("teachers", "teacherId", teacherId);
        return t == null ? "" : Store.text(t, "teacherName");
    }

    private static JsonArray rows(Store store, Request req, List<JsonObject> bookings) {
        JsonArray rows = new JsonArray();
        bookings.forEach(b -> rows.add(row(store, req, b)));
        return rows;
    }

    /**
     * A class as every list and the detail read it (each bean takes the fields it declares):
     * the timetable rows, upcoming and past classes, and getBookingDetailById.
     */
    private static JsonObject row(Store store, Request req, JsonObject b) {
        boolean online = kind(b, "online");
        LocalDateTime start = start(b);
        JsonObject grade = store.one("classGrades", "gradeId", Store.text(b, "gradeId"));
        JsonObject series = grade == null ? null : store.one("courseSeries", "seriesId", Store.text(grade, "seriesId"));
        JsonObject room = store.one("classrooms", "classroomId", Store.text(b, "classroomId"));
        JsonObject teacher = store.one("teachers", "teacherId", Store.text(b, "teacherId"));
        String courseName = series == null ? Store.text(b, "courseName") : Store.text(series, "seriesName");
        String site = online ? Store.text(b, "classSection") : room == null ? "" : Store.text(room, "roomName");
        String times = start.format(HM) + "-" + end(b).format(HM);
        int state = state(b);
        int feeType = Store.num(b, "feeType", 200);
        String typeText = online ? "线上正式" : feeType == 300 ? "线下试听" : "线下正式";
        String done = online ? "已上课" : "已到课";
        List<JsonObject> studentRows = new ArrayList<>();
        for (JsonObject s : students(store, b)) {
            studentRows.add(Reply.obj("studentName", Store.text(s, "studentName"), "studentMobile", Store.text(s, "mobile"),
                    "classStatus", state == 1 ? 1 : 0, "classStatusText", state == 1 ? done : online ? "待上课" : "未刷卡"));
        }
        int plan = Store.num(b, "isUploadPlan", 0);
        return Reply.obj("bookingId", Store.num(b, "bookingId", 0), "onlineBookingId", Store.num(b, "bookingId", 0),
                "onlineCourseId", series == null ? "" : Store.text(series, "seriesId"),
                "teacherId", Store.num(b, "teacherId", 0), "teacherName", Store.text(teacher, "teacherName"),
                "teacherNo", Store.text(teacher, "teacherNo"),
                "createTeacherName", teacherName(store, Store.text(b, "createTeacherId")),
                "courseName", courseName, "site", site, "classRoom", online ? "线上教室" : site, "filePath", "",
                "schoolTime", start.format(MINUTE), "starttime", start.format(MINUTE), "startTime", ms(start),
                "endTime", ms(end(b)), "finalEndTime", ms(end(b).plusHours(PLAN_HOURS)),
                "classStartTimeStr", start.format(HM), "startTimeStr", start.format(HM), "startAtToEndAt", times,
                "courseTimeText", start.format(DAY) + " " + times,
                "year", start.getYear(), "month", start.getMonthValue(), "day", start.getDayOfMonth(),
                "monthZH", start.getMonthValue() + "月", "week", WEEK[start.getDayOfWeek().getValue() - 1],
                "classStatus", state, "classStatusStr", stateText(store, b), "classStatusText", state == 1 ? done : state == 2 ? "上课中" : "待上课",
                "courseStatusStr", online ? stateText(store, b) : "",
                "feeType", feeType, "feeTypeText", feeType == 300 ? "试听课" : "正式课",
                "onlineOffline", online ? 1 : 2, "onlineOfflineStr", typeText,
                "studentName", studentNames(store, b), "studentNameStr", studentNames(store, b),
                "studentCount", studentRows.size(), "students", Reply.array(studentRows),
                "newCustomer", "0", "isEvaluation", "1".equals(Store.text(b, "classSection").replaceAll("\\D", "")) ? "1" : "0",
                "isBossPaid", "0", "isTryListen", feeType == 300 ? "1" : "0", "appointCourse", 0, "appointLabelStr", "",
                "arrivingSchool", 0, "uploadCode", 0, "uploadStr", plan == 0 ? "未上传" : "已上传",
                "isUploadPlan", plan, "planType", 0, "showLine", Store.num(b, "showLine", 1),
                "bookingPlanUrl", planUrl(req, b), "remark", Store.text(b, "remark"),
                "remarkUrl", req.abs("/class/page.html?kind=remark&bookingId=" + Store.text(b, "bookingId")),
                "testUrl", req.abs("/class/page.html?kind=test&bookingId=" + Store.text(b, "bookingId")),
                "detailBgColor", Store.text(b, "detailBgColor"), "courseFileUrl", "", "courseMaskUrl", "", "detailBgUrl", "");
    }

    // ---- my courses -------------------------------------------------------------------------

    /** 1 not begun, 2 running, 3 finished: from the dates of the group's sections. */
    private static int gradeStatus(Store store, JsonObject g) {
        boolean before = false;
        boolean after = false;
        for (JsonObject b : store.all("classBookings", "gradeId", Store.text(g, "gradeId"))) {
            before |= state(b) == 0;
            after |= state(b) != 0;
        }
        return !after ? 1 : before ? 2 : 3;
    }

    private static JsonObject myCourses(Store store, Request req) {
        String status = req.str("status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : store.all("classGrades", "teacherId", req.str("teacherId"))) {
            if (status == null || "null".equals(status) || status.equals(String.valueOf(gradeStatus(store, g)))) {
                JsonObject series = store.one("courseSeries", "seriesId", Store.text(g, "seriesId"));
                list.add(Reply.obj("onlineCourseClassGradeId", Store.text(g, "gradeId"),
                        "onlineCourseName", Store.text(series, "seriesName"), "dateCycle", Store.text(g, "dateCycle"),
                        "classTypeName", Store.text(g, "classTypeName"), "classTypeUrl", "",
                        "isConsume", Store.num(g, "isConsume", 0),
                        "teacherName", teacherName(store, req.str("teacherId")), "avatar", ""));
            }
        }
        return Reply.ok(Reply.obj("list", Reply.array(page(list, req.page(0), 10))));
    }

    private static JsonObject courseDetails(Store store, Request req) {
        JsonObject g = store.one("classGrades", "gradeId", req.str("onlineCourseClassGradeId"));
        if (g == null || !Store.text(g, "teacherId").equals(req.str("teacherId"))) {
            return Reply.error(1, "班级不存在");
        }
        List<JsonObject> sections = new ArrayList<>();
        List<JsonObject> bookings = store.all("classBookings", "gradeId", Store.text(g, "gradeId"));
        bookings.sort(Comparator.comparing(ClassRoutes::start));
        for (JsonObject b : bookings) {
            sections.add(Reply.obj("teacherId", Store.num(b, "teacherId", 0), "onlineBookingId", Store.num(b, "bookingId", 0),
                    "timeStr", start(b).format(MINUTE) + "-" + end(b).format(HM), "classSection", Store.text(b, "classSection"),
                    "classStatus", stateText(store, b), "answerQuestions", Store.num(b, "answerQuestions", 0),
                    "sectionName", Store.text(b, "sectionName")));
        }
        return Reply.ok(Reply.obj("onlineCourseSeriesId", Store.num(g, "seriesId", 0), "ossFileStr", "",
                "courseDetailsUrl", req.abs("/class/page.html?seriesId=" + Store.text(g, "seriesId")), "webAvtarStr", "",
                "seriesDetailList", Reply.obj("total", sections.size(), "pageSize", sections.size(), "totalPages", 1,
                        "curPage", 1, "curSize", sections.size(), "list", Reply.array(sections))));
    }

    private static JsonObject sectionInfo(Store store, Request req) {
        JsonObject b = booking(store, req, "onlineBookingId");
        JsonObject g = b == null ? null : store.one("classGrades", "gradeId", Store.text(b, "gradeId"));
        if (g == null || !Store.text(g, "seriesId").equals(req.str("onlineCourseSeriesId"))) {
            return Reply.error(1, "课节不存在");
        }
        JsonObject series = store.one("courseSeries", "seriesId", Store.text(g, "seriesId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : students(store, b)) {
            list.add(Reply.obj("studentName", Store.text(s, "studentName"),
                    "studentTel", Base64.getEncoder().encodeToString(Store.text(s, "mobile").getBytes(StandardCharsets.UTF_8)),
                    "studentGender", Store.num(s, "gender", 0), "studentRegional", Store.text(s, "regional"),
                    "ownTeacherName", teacherName(store, Store.text(s, "ownTeacherId"))));
        }
        return Reply.ok(Reply.obj("courseSeriesName", Store.text(series, "seriesName"),
                "timeStr", start(b).format(MINUTE) + "-" + end(b).format(HM),
                "seriesDetailName", Store.text(b, "classSection") + " " + Store.text(b, "sectionName"),
                "detailStr", Store.text(g, "classTypeName") + " · " + Store.text(g, "dateCycle"),
                "describe", Store.text(series, "describe"), "appOssFileStr", "", "studentInfoList", Reply.array(list)));
    }

    /** The course description, a class's remarks or its test sheet, as a small page. */
    private static Object htmlPage(Store store, Request req) {
        JsonObject series = store.one("courseSeries", "seriesId", req.str("seriesId"));
        JsonObject b = booking(store, req, "bookingId");
        String title;
        String body;
        if (series != null) {
            title = Store.text(series, "seriesName");
            body = Store.text(series, "describe");
        } else if (b != null) {
            title = ("test".equals(req.str("kind")) ? "测试单 · " : "学员备注 · ") + studentNames(store, b);
            body = "test".equals(req.str("kind")) ? Store.text(b, "courseName") + " " + start(b).format(MINUTE) : Store.text(b, "remark");
        } else {
            return "<html><body><p>页面不存在</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + body + "</p></body></html>";
    }
}
