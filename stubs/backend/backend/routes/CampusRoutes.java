/*
 * Stand-in backend, campus administration: trial bookings (list, filters, edit, arrival), campus
 * students, teacher and classroom use, the day lists of trial and formal classes, a class's
 * details (getBookingDetailById, through ClassRoutes), and the trial-class feedback sheets with
 * their answers. Data in seed-campus.json; a booking's "day" and "time" become its classTime
 * relative to today when the store is loaded.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Maps each campus endpoint path to a handler working on the JSON rows held by the Store; before
 * any route is added, it loads the campus seed and turns each booking's day offset into an
 * absolute classTime. Handlers join bookings to their detail rows, students, teachers, classrooms
 * and course categories by id text, and answer through Reply. Time filters and sorts compare
 * classTime as plain text, so they order correctly only while every classTime keeps the yyyy-MM-dd
 * HH:mm:ss form. Paged lists take ten rows per page from a zero-based index, and a missing index
 * returns every row.
 */
public final class CampusRoutes {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private CampusRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-campus.json");
        for (JsonObject b : rows(store, "campusBookings")) {
            if (b.has("day")) {
                b.addProperty("classTime", LocalDate.now().plusDays(Store.num(b, "day", 0)) + " " + Store.text(b, "time") + ":00");
            }
        }
        r.add("api/appBooking/querySchoolTestBooking.do", req -> bookings(store, req));
        r.add("api/teacher/appBooking/addUpdateDeleteTestBookingDetail.do", req -> save(store, req));
        r.add("api/teacher/appBooking/updateTestBookingDetail.do", req -> setStatus(store, req.str("bookingDetailId"), req.str("status")));
        r.add("api/bookingDetail/updateBookingDetailById.do", req -> setStatus(store, req.str("bookingDetailId"), req.str("classStatus")));
        r.add("api/student/querySchoolStudent.do", req -> seek(store, req));
        r.add("api/student/queryServiceList.do", req -> potential(store, req));
        r.add("api/student/queryReceptionStudentList.do", req -> formal(store, req));
        r.add("api/student/queryTeacherClassRoom.do", req -> roomsAndSchools(store, req));
        r.add("api/student/conditionQueryTeacherClassRoom.do", req -> usage(store, req));
        r.add("api/teacher/getTeacherIdAndTeacherNameBySchoolId.do", req -> teachersOf(store, req.str("schoolId")));
        r.add("api/teacher/appJwBooking/getSchoolTestBookingList.do", req -> dayList(store, req));
        r.add("api/appFeedback/getFeedbackById.do", req -> sheet(store, req));
        r.add("api/appFeedback/insertFeedbackDetail.do", req -> saveSheet(store, req));
        r.add("api/appFeedback/getFeedbackTeacher.do", req -> sheetStaff(store, req));
    }

    /** #25: a campus's trial bookings with the filters of CampuscoursesActivity. */
    private static JsonObject bookings(Store store, Request req) {
        String schoolId = choose(req.str("schoolIdChoose"), req.str("schoolId"));
        JsonObject school = store.one("schools", "schoolId", schoolId);
        if (school == null) {
            return Reply.error(1, "校区不存在");
        }
        List<String> statuses = list(req.str("status"));
        Set<String> creators = new LinkedHashSet<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : store.all("campusBookings", "schoolId", schoolId)) {
            if (!"trial".equals(Store.text(b, "type"))) {
                continue;
            }
            creators.add(teacherName(store, Store.text(b, "createTeacherId")));
            String time = Store.text(b, "classTime");
            if ((statuses.isEmpty() || statuses.contains(Store.text(b, "status")))
                    && time.compareTo(or(req.str("startTime"), "")) >= 0 && time.compareTo(or(req.str("endTime"), "9")) <= 0
                    && matches(req.str("classTeacherName"), teacherName(store, Store.text(b, "classTeacherId")))
                    && matches(req.str("createTeacherName"), teacherName(store, Store.text(b, "createTeacherId")))
                    && (empty(req.str("classRoom")) || roomNames(store, b).contains(req.str("classRoom")))
                    && (empty(req.str("keyword")) || studentsOf(store, b).toString().contains("\"" + req.str("keyword") + "\""))) {
                found.add(booking(store, b));
            }
        }
        found.sort((a, b) -> Store.text(a, "classTime").compareTo(Store.text(b, "classTime")));
        List<JsonObject> teachers = new ArrayList<>();
        for (JsonObject t : store.all("teachers", "schoolId", schoolId)) {
            teachers.add(Reply.obj("roleName", Store.text(t, "roleDesc"), "classTeacherName", Store.text(t, "teacherName"),
                    "schoolName", Store.text(school, "schoolName")));
        }
        JsonArray rooms = new JsonArray();
        rooms.add("全部");   // CampusClassRoomActivity shows its first entry as "all rooms"
        for (JsonObject room : store.all("classrooms", "schoolId", schoolId)) {
            rooms.add(Store.text(room, "roomName"));
        }
        JsonArray creatorNames = new JsonArray();
        creators.forEach(creatorNames::add);
        JsonObject me = store.one("teachers", "teacherId", req.str("teacherId"));
        return Reply.ok(Reply.obj("schoolName", Store.text(school, "schoolName"),
                "roleName", me == null ? "" : Store.text(me, "roleDesc"),
                "classTeacherList", Reply.array(teachers),
                "createTeacherName", creatorNames,
                "classRoomName", rooms,
                "bookingList", Reply.array(found)));
    }

    private static JsonObject booking(Store store, JsonObject b) {
        int status = Store.num(b, "status", 0);
        JsonArray categories = new JsonArray();
        for (JsonObject c : rows(store, "courseCategories")) {
            categories.add(Reply.obj("courseCategoryId", Store.num(c, "courseCategoryId", 0),
                    "courseCategoryName", Store.text(c, "courseCategoryName"),
                    "isAll", Store.text(c, "courseCategoryId").equals(Store.text(b, "courseCategoryId"))));
        }
        JsonObject school = store.one("schools", "schoolId", Store.text(b, "schoolId"));
        return Reply.obj("bookingId", Store.text(b, "bookingId"),
                "className", courseName(store, b),
                "classTime", Store.text(b, "classTime"),
                "longTime", Store.text(b, "longTime"),
                "statu", statu(status),
                "classRoomName", String.join("+", roomNames(store, b)),
                "classTeacherName", teacherName(store, Store.text(b, "classTeacherId")),
                "createTeacherName", teacherName(store, Store.text(b, "createTeacherId")),
                "createClassStatu", Store.text(b, "createClassStatu"),
                "createTime", Store.text(b, "createTime"),
                "schoolId", Store.text(b, "schoolId"),
                "schoolName", school == null ? "" : Store.text(school, "schoolName"),
                "studentList", studentsOf(store, b),
                "courseCategory", categories);
    }

    private static JsonArray studentsOf(Store store, JsonObject b) {
        JsonArray out = new JsonArray();
        for (JsonObject d : store.all("campusBookingDetails", "bookingId", Store.text(b, "bookingId"))) {
            JsonObject s = store.one("students", "studentId", Store.text(d, "studentId"));
            String status = Store.text(d, "classStatus");
            out.add(Reply.obj("studentId", Store.num(d, "studentId", 0),
                    "studentName", Store.text(s, "studentName"),
                    "mobile", Store.text(s, "mobile"),
                    "encryptionMobile", mask(Store.text(s, "mobile")),
                    "bookingDetailId", Store.num(d, "bookingDetailId", 0),
                    "goSchoolStatus", "0".equals(status) ? "0" : "1",
                    "isAppraise", store.one("feedbackAnswers", "bookingDetailId", Store.text(d, "bookingDetailId")) == null ? "0" : "1",
                    "swipingStatus", statusText(status)));
        }
        return out;
    }

    /** #26: edits one booking; an empty field is left as it was. */
    private static JsonObject save(Store store, Request req) {
        JsonObject b = store.one("campusBookings", "bookingId", req.str("bookingId"));
        if (b == null) {
            return Reply.error(1, "课程不存在");
        }
        if (!empty(req.str("courseCategoryId"))) {
            b.addProperty("courseCategoryId", Integer.parseInt(req.str("courseCategoryId")));
        }
        if (!empty(req.str("startTime"))) {
            b.addProperty("classTime", req.str("startTime").trim());
        }
        if (!empty(req.str("classLengthTime"))) {
            b.addProperty("longTime", Integer.parseInt(req.str("classLengthTime")));
        }
        if (!empty(req.str("classroomId"))) {
            JsonArray rooms = new JsonArray();
            for (String id : list(req.str("classroomId") + "," + or(req.str("classroomsId"), ""))) {
                rooms.add(Integer.parseInt(id));
            }
            b.add("classroomIds", rooms);
        }
        if (!empty(req.str("classTeacherId"))) {
            b.addProperty("classTeacherId", Integer.parseInt(req.str("classTeacherId")));
        }
        for (String id : list(req.str("deleteBookingDetailIds"))) {
            JsonObject d = store.one("campusBookingDetails", "bookingDetailId", id);
            if (d != null && Store.text(d, "bookingId").equals(Store.text(b, "bookingId"))) {
                store.delete("campusBookingDetails", d);
            }
        }
        int next = 1;
        for (JsonObject d : rows(store, "campusBookingDetails")) {
            next = Math.max(next, Store.num(d, "bookingDetailId", 0) + 1);
        }
        for (String id : list(req.str("addStudentIds"))) {
            store.insert("campusBookingDetails", Reply.obj("bookingDetailId", next++, "bookingId", Store.num(b, "bookingId", 0),
                    "studentId", Integer.parseInt(id), "classStatus", "0", "feedbackId", 1));
        }
        for (String id : list(req.str("goSchoolBookingDetailIds"))) {
            setStatus(store, id, "100");
        }
        if (store.all("campusBookingDetails", "bookingId", Store.text(b, "bookingId")).isEmpty()) {
            b.addProperty("status", 500);
        }
        return Reply.done("保存成功");
    }

    /** #21 and #27: a student's status in a class (100 arrived, 200 in class, 300 done). */
    private static JsonObject setStatus(Store store, String bookingDetailId, String status) {
        JsonObject d = store.one("campusBookingDetails", "bookingDetailId", bookingDetailId);
        if (d == null) {
            return Reply.error(1, "学员预约不存在");
        }
        if (statusText(status).isEmpty()) {
            return Reply.error(2, "状态不正确");
        }
        d.addProperty("classStatus", status);
        return Reply.done("操作成功");
    }

    /** #28: the students of the teacher's campuses whose name or mobile holds the keyword. */
    private static JsonObject seek(Store store, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : students(store, schoolsOf(store, req.str("teacherId")), null)) {
            if (Store.text(s, "studentName").contains(or(req.str("keyword"), "")) || Store.text(s, "mobile").contains(or(req.str("keyword"), ""))) {
                out.add(Reply.obj("studentName", Store.text(s, "studentName"), "mobile", Store.text(s, "mobile")));
            }
        }
        return Reply.ok(Reply.array(out));
    }

    /** #32: a campus's potential students, booked ("已约") or not; studentId is an id or a search text. */
    private static JsonObject potential(Store store, Request req) {
        String chosen = choose(req.str("schoolIdChoose"), req.str("schoolId"));
        List<String> schools = store.one("schools", "schoolId", chosen) != null ? list(chosen) : schoolsOf(store, req.str("teacherId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : students(store, schools, "potential")) {
            if (!found(s, req.str("studentId"))) {
                continue;
            }
            JsonObject next = null;
            for (JsonObject d : store.all("campusBookingDetails", "studentId", Store.text(s, "studentId"))) {
                JsonObject b = store.one("campusBookings", "bookingId", Store.text(d, "bookingId"));
                if (Store.num(b, "status", 0) == 0 && (next == null || Store.text(b, "classTime").compareTo(Store.text(next, "classTime")) < 0)) {
                    next = b;
                }
            }
            out.add(Reply.obj("studentId", Store.num(s, "studentId", 0), "studentName", Store.text(s, "studentName"),
                    "mobile", Store.text(s, "mobile"), "encryptionMobile", mask(Store.text(s, "mobile")), "avatar", "",
                    "statu", next == null ? "未约" : "已约",
                    "classRoomName", next == null ? "" : String.join("+", roomNames(store, next)),
                    "startTime", next == null ? "" : Store.text(next, "classTime"),
                    "teacherName", next == null ? "" : teacherName(store, Store.text(next, "classTeacherId")),
                    "className", next == null ? "" : courseName(store, next)));
        }
        return Reply.ok(Reply.array(page(out, req.str("start"))));
    }

    /** #33: the formal (paying) students of the teacher's campuses. */
    private static JsonObject formal(Store store, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : students(store, schoolsOf(store, req.str("teacherId")), "formal")) {
            if (found(s, req.str("studentId"))) {
                out.add(Reply.obj("studentId", Store.text(s, "studentId"), "studentName", Store.text(s, "studentName"),
                        "mobile", Store.text(s, "mobile"), "encryptionMobile", mask(Store.text(s, "mobile")), "avatar", "",
                        "balance", Store.text(s, "balance")));
            }
        }
        return Reply.ok(Reply.array(page(out, req.str("start"))));
    }

    /** #29: the rooms of a campus and the campuses the teacher may see. */
    private static JsonObject roomsAndSchools(Store store, Request req) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : store.all("classrooms", "schoolId", choose(req.str("schoolIdChoose"), req.str("schoolId")))) {
            rooms.add(Reply.obj("classroomId", Store.text(room, "classroomId"), "roomName", Store.text(room, "roomName")));
        }
        List<JsonObject> schools = new ArrayList<>();
        for (String id : schoolsOf(store, req.str("teacherId"))) {
            schools.add(Reply.obj("schoolId", id, "schoolName", Store.text(store.one("schools", "schoolId", id), "schoolName")));
        }
        return Reply.ok(Reply.obj("rooms", Reply.array(rooms), "schools", Reply.array(schools)));
    }

    /** #30: the classes held in one classroom, or by one teacher (the request then has userId), on a day. */
    private static JsonObject usage(Store store, Request req) {
        boolean byTeacher = req.params.has("userId");
        String id = req.str(byTeacher ? "teacherId" : "classroomId");
        String day = LocalDate.now().toString();
        String start = or(req.str("startTime"), day + " 00:00:00");
        String end = or(req.str("endTime"), day + " 23:59:59");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : rows(store, "campusBookings")) {
            String time = Store.text(b, "classTime");
            boolean mine = byTeacher ? Store.text(b, "classTeacherId").equals(id) : b.get("classroomIds").toString().matches(".*\\b" + id + "\\b.*");
            if (mine && Store.num(b, "status", 0) < 500 && time.compareTo(start) >= 0 && time.compareTo(end) <= 0) {
                found.add(b);
            }
        }
        found.sort((a, b) -> Store.text(a, "classTime").compareTo(Store.text(b, "classTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : found) {
            out.add(Reply.obj("time", Store.text(b, "classTime").substring(0, 10) + " " + slot(b),
                    "statu", "占用",
                    "use", courseName(store, b) + " " + (byTeacher ? String.join("+", roomNames(store, b)) : teacherName(store, Store.text(b, "classTeacherId")))));
        }
        return Reply.ok(Reply.array(out));
    }

    /** #31: the teachers of a campus. */
    private static JsonObject teachersOf(Store store, String schoolId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.all("teachers", "schoolId", schoolId)) {
            out.add(Reply.obj("teacherId", Store.text(t, "teacherId"), "teacherName", Store.text(t, "teacherName")));
        }
        return Reply.ok(Reply.array(out));
    }

    /** #20: a campus's trial students (courseType 0) or formal classes (1) on one day, paged. */
    private static JsonObject dayList(Store store, Request req) {
        boolean formal = "1".equals(req.str("courseType"));
        String date = or(req.str("dateString"), LocalDate.now().toString());
        String text = or(req.str("filterCriteria"), "");
        List<String> slot = list(or(req.str("timeSlot"), "").replace('-', ','));
        List<JsonObject> day = new ArrayList<>();
        for (JsonObject b : store.all("campusBookings", "schoolId", req.str("schoolId"))) {
            String time = Store.text(b, "classTime");
            if (time.startsWith(date) && Store.text(b, "type").equals(formal ? "formal" : "trial") && Store.num(b, "status", 0) < 500
                    && (slot.size() < 2 || time.substring(11, 16).compareTo(slot.get(0)) >= 0 && time.substring(11, 16).compareTo(slot.get(1)) <= 0)) {
                day.add(b);
            }
        }
        day.sort((a, b) -> Store.text(a, "classTime").compareTo(Store.text(b, "classTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : day) {
            JsonObject teacher = store.one("teachers", "teacherId", Store.text(b, "classTeacherId"));
            boolean teacherHit = (Store.text(teacher, "teacherName") + Store.text(teacher, "mobile")).contains(text);
            List<String> names = new ArrayList<>();
            for (JsonObject d : store.all("campusBookingDetails", "bookingId", Store.text(b, "bookingId"))) {
                JsonObject s = store.one("students", "studentId", Store.text(d, "studentId"));
                names.add(Store.text(s, "studentName"));
                boolean hit = "1".equals(req.str("userType")) ? teacherHit : (Store.text(s, "studentName") + Store.text(s, "mobile")).contains(text);
                if (!formal && hit) {
                    out.add(Reply.obj("bookingDetailId", Store.text(d, "bookingDetailId"), "bookingId", Store.text(b, "bookingId"),
                            "feedbackId", Store.text(d, "feedbackId"), "testerId", Store.text(b, "classTeacherId"),
                            "studentName", Store.text(s, "studentName"), "gender", Store.text(s, "gender"),
                            "studentTelephone", Store.text(s, "mobile"), "courseName", courseName(store, b),
                            "courseTimeText", slot(b).replaceAll("(\\d\\d:\\d\\d)", "$1:00"), "teacherName", Store.text(teacher, "teacherName"),
                            "classStatus", Store.text(d, "classStatus")));
                }
            }
            if (formal && (teacherHit || names.toString().contains(text))) {
                LocalDate d = LocalDate.parse(date);
                out.add(Reply.obj("bookingId", Store.num(b, "bookingId", 0), "teacherId", Store.text(b, "classTeacherId"),
                        "studentName", String.join("、", names), "courseName", courseName(store, b), "courseTimeText", slot(b),
                        "courseFileUrl", "", "courseMaskUrl", "", "detailBgColor", Store.text(b, "bgColor"),
                        "classStatusText", Store.num(b, "status", 0) == 0 ? "待上课" : "已上课",
                        "monthZH", d.getMonthValue() + "月", "day", String.valueOf(d.getDayOfMonth()),
                        "week", WEEK[d.getDayOfWeek().getValue() - 1]));
            }
        }
        JsonObject school = store.one("schools", "schoolId", req.str("schoolId"));
        return Reply.ok(Reply.obj("schoolName", school == null ? "" : Store.text(school, "schoolName"),
                "studentExts", Reply.array(page(out, req.str("index")))));
    }

    /** A campus booking as ClassDetailActivity1 reads it: the fields ClassRoutes sends for a class. */
    static JsonObject detail(Store store, Request req) {
        JsonObject b = store.one("campusBookings", "bookingId", req.str("bookingId", "bookingDetailId"));
        if (b == null) {
            return Reply.error(1, "课程不存在");
        }
        int status = Store.num(b, "status", 0);
        boolean trial = "trial".equals(Store.text(b, "type"));
        List<JsonObject> students = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject d : store.all("campusBookingDetails", "bookingId", Store.text(b, "bookingId"))) {
            JsonObject s = store.one("students", "studentId", Store.text(d, "studentId"));
            names.add(Store.text(s, "studentName"));
            students.add(Reply.obj("studentName", Store.text(s, "studentName"), "studentMobile", Store.text(s, "mobile"),
                    "classStatus", Store.num(d, "classStatus", 0), "classStatusText", statusText(Store.text(d, "classStatus"))));
        }
        return Reply.ok(Reply.obj("bookingId", Store.num(b, "bookingId", 0), "courseName", courseName(store, b),
                "courseTimeText", Store.text(b, "classTime").substring(0, 10) + " " + slot(b),
                "studentName", String.join("、", names), "students", Reply.array(students),
                "classRoom", String.join("+", roomNames(store, b)),
                "classStatus", status == 0 ? 0 : status == 100 ? 2 : 1, "classStatusText", statu(status),
                "courseStatusStr", "",
                "feeType", trial ? 300 : 200, "feeTypeText", trial ? "试听课" : "正式课",
                "teacherName", teacherName(store, Store.text(b, "classTeacherId")),
                "createTeacherName", teacherName(store, Store.text(b, "createTeacherId")),
                "remark", Store.text(b, "remark"), "testUrl", "", "remarkUrl", "",
                "isUploadPlan", 0, "bookingPlanUrl", "", "planType", 0, "showLine", 1));
    }

    /** #22: the feedback form and the answers kept for the booked student. */
    private static JsonObject sheet(Store store, Request req) {
        JsonObject form = store.one("feedbackSheets", "feedbackId", req.str("feedbackId"));
        if (form == null) {
            return Reply.error(1, "反馈单不存在");
        }
        JsonObject saved = store.one("feedbackAnswers", "bookingDetailId", req.str("bookingDetailId"));
        return Reply.ok(Reply.obj("feedbackExtendList", form.get("feedbackExtendList"), "answer", saved == null ? null : saved.get("answer")));
    }

    /** #23: keeps the submitted answers of one booked student (the latest submission replaces them). */
    private static JsonObject saveSheet(Store store, Request req) {
        if (store.one("campusBookingDetails", "bookingDetailId", req.str("bookingDetailId")) == null) {
            return Reply.error(1, "学员预约不存在");
        }
        JsonObject answer = new JsonParser().parse(or(req.str("answer"), "{}")).getAsJsonObject();
        JsonObject saved = store.one("feedbackAnswers", "bookingDetailId", req.str("bookingDetailId"));
        if (saved == null) {
            saved = store.insert("feedbackAnswers", Reply.obj("bookingDetailId", req.str("bookingDetailId")));
        }
        saved.add("answer", answer);
        saved.addProperty("teacherId", req.str("teacherId"));
        return Reply.done("提交成功");
    }

    /** #24: the consultant (200), course consultant (300) and assessing teacher (400) of a trial. */
    private static JsonObject sheetStaff(Store store, Request req) {
        JsonObject d = store.one("campusBookingDetails", "bookingDetailId", req.str("bookingDetailId"));
        if (d == null) {
            return Reply.error(1, "学员预约不存在");
        }
        JsonObject b = store.one("campusBookings", "bookingId", Store.text(d, "bookingId"));
        return Reply.ok(Reply.obj("200", teacherName(store, Store.text(b, "consultantId")),
                "300", teacherName(store, Store.text(b, "courseConsultantId")),
                "400", teacherName(store, Store.text(b, "classTeacherId"))));
    }

    private static List<JsonObject> rows(Store store, String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The students of the given campuses, with the given status (null: any). */
    private static List<JsonObject> students(Store store, List<String> schools, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows(store, "students")) {
            if (schools.contains(Store.text(s, "schoolId")) && (status == null || status.equals(Store.text(s, "status")))) {
                out.add(s);
            }
        }
        return out;
    }

    /** A student picked by id, or found by a text in the name or mobile; empty: every student. */
    private static boolean found(JsonObject s, String idOrText) {
        return empty(idOrText) || Store.text(s, "studentId").equals(idOrText)
                || Store.text(s, "studentName").contains(idOrText) || Store.text(s, "mobile").contains(idOrText);
    }

    private static List<String> schoolsOf(Store store, String teacherId) {
        JsonObject t = store.one("teachers", "teacherId", teacherId);
        return t == null || !t.has("schoolIds") ? new ArrayList<>() : list(t.get("schoolIds").toString().replaceAll("[\\[\\]\"]", ""));
    }

    private static List<JsonObject> page(List<JsonObject> all, String page) {
        int p = empty(page) ? -1 : Integer.parseInt(page.trim());
        return p < 0 ? all : all.subList(Math.min(all.size(), p * PAGE_SIZE), Math.min(all.size(), (p + 1) * PAGE_SIZE));
    }

    private static List<String> roomNames(Store store, JsonObject b) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : b.getAsJsonArray("classroomIds")) {
            names.add(Store.text(store.one("classrooms", "classroomId", id.getAsString()), "roomName"));
        }
        return names;
    }

    private static String courseName(Store store, JsonObject b) {
        return Store.text(store.one("courseCategories", "courseCategoryId", Store.text(b, "courseCategoryId")), "courseCategoryName");
    }

    private static String teacherName(Store store, String teacherId) {
        JsonObject t = store.one("teachers", "teacherId", teacherId);
        return t == null ? "" : Store.text(t, "teacherName");
    }

    /** "HH:mm-HH:mm" from the booking's start and length. */
    private static String slot(JsonObject b) {
        LocalDateTime start = LocalDateTime.parse(Store.text(b, "classTime"), TIME);
        return start.toLocalTime() + "-" + start.plusMinutes(Store.num(b, "longTime", 60)).toLocalTime();
    }

    private static String statu(int status) {
        return status == 0 ? "待上课" : status == 100 ? "上课中" : status <= 400 ? "已上课" : "已取消";
    }

    private static String statusText(String status) {
        switch (status == null ? "" : status) {
            case "0": return "待上课";
            case "100": return "已到校";
            case "200": return "上课中";
            case "300": return "已完成";
            case "400": return "旷课";
            default: return "";
        }
    }

    private static String mask(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private static boolean matches(String filter, String value) {
        return empty(filter) || filter.equals(value);
    }

    private static List<String> list(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : or(csv, "").split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    private static String choose(String chosen, String own) {
        return empty(chosen) ? own : chosen;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static String or(String s, String def) {
        return empty(s) ? def : s;
    }
}
