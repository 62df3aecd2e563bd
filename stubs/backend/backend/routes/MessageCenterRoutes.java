/*
 * Stand-in backend, messages: push notices (list, read, delete), the after-class Q&A message centre
 * (lessons with student questions: pin, mark unread, delete; a lesson's students; one student's
 * thread, read when fetched) and the system messages.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageCenterRoutes {

    private static final int PAGE_SIZE = 10;

    private MessageCenterRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-messages.json");
        r.add("api/message/getPushMessageList.do", req -> notices(store, req));
        r.add("api/messageCenter/savePushStatus.do", req -> readNotice(store, req));
        r.add("api/messageCenter/deletePushStatus.do", req -> deleteNotice(store, req));
        r.add("app/leaveMessage/getTeacherMessageCenterList", req -> lessons(store, req));
        r.add("app/leaveMessage/editMessageCenterMsgStatus", req -> editLesson(store, req));
        r.add("app/leaveMessage/afterClassAnswerQuestions", req -> lessonStudents(store, req));
        r.add("app/leaveMessage/getSingleStudentLeaveMessage", req -> thread(store, req));
        r.add("app/teacher/booking/getSystemMessageDetail.do", req -> systemMessages(store, req));
        r.add("app/teacher/booking/updateSystemMessageDetail", req -> readSystemMessage(store, req));
    }

    /** The user's notices, newest first, page "index"; a news notice carries the news item as its content. */
    private static JsonObject notices(Store store, Request req) {
        List<JsonObject> rows = store.all("notifications", "userId", req.str("userId"));
        rows.sort(Comparator.comparing((JsonObject m) -> Store.text(m, "msg_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : page(rows, req.page(0), PAGE_SIZE)) {
            String content = Store.text(m, "msg_content");
            if ("200".equals(Store.text(m, "msg_type"))) {
                JsonObject news = store.one("news", "newsId", Store.text(new JsonParser().parse(content).getAsJsonObject(), "newsId"));
                content = news == null ? content : HomeRoutes.item(req, news).toString();
            }
            out.add(Reply.obj("msg_id", Store.text(m, "msg_id"), "msg_type", Store.text(m, "msg_type"),
                    "msg_type_text", Store.text(m, "msg_type_text"), "msg_title", Store.text(m, "msg_title"),
                    "msg_time", Store.text(m, "msg_time"), "msg_status", Store.text(m, "msg_status"),
                    "msg_content", content));
        }
        return Reply.ok(Reply.array(out));
    }

    private static JsonObject notice(Store store, Request req) {
        for (JsonObject m : store.all("notifications", "msg_id", req.str("msg_id", "msgId"))) {
            if (Store.text(m, "userId").equals(req.str("userId"))) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject readNotice(Store store, Request req) {
        JsonObject m = notice(store, req);
        if (m == null) {
            return Reply.error(1, "消息不存在");
        }
        m.addProperty("msg_status", "1");
        return Reply.done("已读");
    }

    private static JsonObject deleteNotice(Store store, Request req) {
        JsonObject m = notice(store, req);
        if (m == null) {
            return Reply.error(1, "消息不存在");
        }
        store.delete("notifications", m);
        return Reply.done("删除成功");
    }

    /** The teacher's lessons with questions, pinned first, then by the latest question. */
    private static JsonObject lessons(Store store, Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : store.all("qaLessons", "teacherId", req.str("teacherId"))) {
            List<JsonObject> msgs = store.all("qaMessages", "onlineBookingId", Store.text(l, "onlineBookingId"));
            if (l.get("deleted").getAsBoolean() || msgs.isEmpty()) {
                continue;
            }
            JsonObject last = latest(msgs);
            rows.add(Reply.obj("onlineBookingId", Store.num(l, "onlineBookingId", 0),
                    "seriesName", Store.text(l, "seriesName"), "content", Store.text(last, "message"),
                    "createTime", Store.num(last, "createTime", 0), "isStick", Store.num(l, "isStick", 0),
                    "unMessage", unread(msgs)));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Store.num(o, "isStick", 0))
                .thenComparing(o -> Store.num(o, "createTime", 0)).reversed());
        int systemUnread = 0;
        for (JsonObject s : store.all("systemMessages", "teacherId", req.str("teacherId"))) {
            systemUnread += Store.num(s, "isConsume", 1) == 0 ? 1 : 0;
        }
        return Reply.ok(Reply.obj("list", Reply.array(page(rows, req.page(0), req.integer(PAGE_SIZE, "pageSize"))),
                "systemUnreadNum", systemUnread));
    }

    /** status 1 pin, 0 unpin, 2 mark unread (the latest question), 3 delete from the centre. */
    private static JsonObject editLesson(Store store, Request req) {
        JsonObject l = lesson(store, req);
        if (l == null) {
            return Reply.error(1, "课程不存在");
        }
        String status = String.valueOf(req.str("status"));
        switch (status) {
            case "0":
            case "1":
                l.addProperty("isStick", Integer.parseInt(status));
                break;
            case "2":
                latest(store.all("qaMessages", "onlineBookingId", Store.text(l, "onlineBookingId"))).addProperty("isRead", 0);
                break;
            case "3":
                l.addProperty("deleted", true);
                break;
            default:
                return Reply.error(1, "状态错误");
        }
        return Reply.done("操作成功");
    }

    /** One lesson's details and a row per student who asked, with that student's unread count. */
    private static JsonObject lessonStudents(Store store, Request req) {
        JsonObject l = lesson(store, req);
        if (l == null) {
            return Reply.error(1, "课程不存在");
        }
        Map<String, List<JsonObject>> byStudent = new LinkedHashMap<>();
        for (JsonObject m : store.all("qaMessages", "onlineBookingId", Store.text(l, "onlineBookingId"))) {
            byStudent.computeIfAbsent(Store.text(m, "studentId"), k -> new ArrayList<>()).add(m);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byStudent.entrySet()) {
            JsonObject s = store.one("students", "studentId", e.getKey());
            JsonObject last = latest(e.getValue());
            rows.add(Reply.obj("studentId", e.getKey(), "studentName", s == null ? "" : Store.text(s, "studentName"),
                    "avatar", "", "message", Store.text(last, "message"), "createTime", Store.num(last, "createTime", 0),
                    "isStick", 0, "aessageCount", unread(e.getValue())));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Store.num(o, "createTime", 0)).reversed());
        return Reply.ok(Reply.obj("courseDetails", Reply.obj("time", Store.text(l, "time"),
                        "sequence", Store.text(l, "sequence"), "seriesName", Store.text(l, "seriesName"),
                        "seriesDetailName", Store.text(l, "seriesDetailName")),
                "messageClassQAList", Reply.obj("list", Reply.array(page(rows, req.page(0), req.integer(PAGE_SIZE, "pageSize"))))));
    }

    /** One student's questions in one lesson, newest first; the page sent is read. */
    private static JsonObject thread(Store store, Request req) {
        JsonObject l = lesson(store, req);
        if (l == null) {
            return Reply.error(1, "课程不存在");
        }
        List<JsonObject> msgs = new ArrayList<>();
        for (JsonObject m : store.all("qaMessages", "onlineBookingId", Store.text(l, "onlineBookingId"))) {
            if (Store.text(m, "studentId").equals(req.str("studentId"))) {
                msgs.add(m);
            }
        }
        msgs.sort(Comparator.comparing((JsonObject o) -> Store.num(o, "createTime", 0)).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : page(msgs, req.page(0), req.integer(PAGE_SIZE, "pageSize"))) {
            m.addProperty("isRead", 1);
            rows.add(Reply.obj("message", Store.text(m, "message"), "onlineBookingId", Store.text(m, "onlineBookingId"),
                    "createTime", Store.num(m, "createTime", 0)));
        }
        return Reply.ok(Reply.obj("list", Reply.array(rows)));
    }

    /** The teacher's system messages, newest first; status "1" (the caller has unread ones) asks for the unread only. */
    private static JsonObject systemMessages(Store store, Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.all("systemMessages", "teacherId", req.str("teacherId"))) {
            if (!"1".equals(req.str("status")) || Store.num(s, "isConsume", 1) == 0) {
                rows.add(Reply.obj("messageId", Store.text(s, "messageId"), "messageTitle", Store.text(s, "messageTitle"),
                        "message", Store.text(s, "message"), "time", Store.text(s, "time"),
                        "isConsume", Store.num(s, "isConsume", 1)));
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "time")).reversed());
        return Reply.ok(Reply.obj("systemMessageDetail", Reply.array(page(rows, req.page(0), req.integer(PAGE_SIZE, "length")))));
    }

    private static JsonObject readSystemMessage(Store store, Request req) {
        for (JsonObject s : store.all("systemMessages", "messageId", req.str("MessageId", "messageId"))) {
            if (Store.text(s, "teacherId").equals(req.str("teacherId"))) {
                s.addProperty("isConsume", 1);
                return Reply.done("已读");
            }
        }
        return Reply.error(1, "消息不存在");
    }

    /** The request's lesson, if it is the requesting teacher's. */
    private static JsonObject lesson(Store store, Request req) {
        JsonObject l = store.one("qaLessons", "onlineBookingId", req.str("onlineBookingId"));
        return l != null && Store.text(l, "teacherId").equals(req.str("teacherId")) ? l : null;
    }

    private static JsonObject latest(List<JsonObject> msgs) {
        JsonObject last = msgs.get(0);
        for (JsonObject m : msgs) {
            last = Store.num(m, "createTime", 0) > Store.num(last, "createTime", 0) ? m : last;
        }
        return last;
    }

    private static int unread(List<JsonObject> msgs) {
        int n = 0;
        for (JsonObject m : msgs) {
            n += Store.num(m, "isRead", 1) == 0 ? 1 : 0;
        }
        return n;
    }

    /** Page p (0-based) of the rows; a request without a page gets the first. */
    private static List<JsonObject> page(List<JsonObject> rows, int p, int size) {
        int from = Math.max(p, 0) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
