/*
 * Stand-in backend, live classes (PushLiveActivity, LiveActivity, PlaybackActivity): the room info
 * of a lesson (online by onlineBookingId, offline by bookingId), ending it, the whiteboard and
 * student in/out records, the replay of an ended lesson, the live module's log upload, and the
 * lessons' music files. IM ids: teacher "tea<id>", student "stu<id>", supervisor "sup<id>"; the IM
 * group of a room is its room id.
 */
package backend.routes;

import backend.Reply;
import backend.Request;
import backend.Router;
import backend.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public final class LiveRoutes {

    private static final ZoneId BEIJING = ZoneId.of("Asia/Shanghai");

    private LiveRoutes() {
    }

    public static void register(Router r, final Store store) {
        store.include("seed-live.json");
        r.add("app/live/getTeacherLiveInfo", req -> liveInfo(store, req, req.str("onlineBookingId")));
        r.add("app/online/tim/createTimGroup", req -> liveInfo(store, req, req.str("bookingId")));
        r.add("app/live/finishClass", req -> finish(store, req, req.str("onlineBookingId")));
        r.add("app/student/booking/teacherClickFinishClassButton", req -> finish(store, req, req.str("bookingId")));
        r.add("app/live/addLiveOperationInfo", req -> boardOp(store, req, req.str("onlineBookingId")));
        r.add("api/mixedFlow/recordWhiteBoardTime", req -> boardOp(store, req, req.str("bookingId")));
        r.add("api/mixedFlow/openWhiteBoardMixedFlowRecording", req -> boardRecording(store, req));
        r.add("app/live/addStudentInOutReocrd", req -> studentInOut(store, req));
        r.add("app/timeTable/getPlaybackInfo", req -> replay(store, req));
        r.add("compatible/timeTable/getPlaybackInfo", req -> replay(store, req));
        r.add("web/operateLogger/findOperateLog", req -> {
            store.insert("operateLogs", Reply.obj("userId", req.str("userId"), "moduleName", req.str("moduleName"),
                    "operationName", req.str("operationName"), "operationTime", req.str("operationTime")));
            return Reply.done("success");
        });
        for (JsonElement e : store.table("liveLessons")) {
            for (JsonObject music : list(e.getAsJsonObject(), "musicInfoList")) {
                r.add(Store.text(music, "musicUrl"), req -> audio(music));
            }
        }
    }

    /** The lesson with this online or offline booking id, or null. */
    private static JsonObject lesson(Store store, String id) {
        JsonObject l = store.one("liveLessons", "onlineBookingId", id);
        return l != null ? l : store.one("liveLessons", "bookingId", id);
    }

    /**
     * Room info for the lesson's teacher, or, with regulatoryId, for a supervisor (usertype 59)
     * watching the teacherId's lesson. The teacher's entry is logged for the replay.
     */
    private static JsonObject liveInfo(Store store, Request req, String id) {
        JsonObject l = lesson(store, id);
        if (l == null) {
            return Reply.error(1, "课程不存在");
        }
        if (!Store.text(l, "teacherId").equals(req.str("teacherId"))) {
            return Reply.error(2, "不是您的课程");
        }
        String regulatoryId = req.str("regulatoryId");
        JsonObject supervisor = regulatoryId == null ? null : store.one("teachers", "teacherId", regulatoryId);
        if (regulatoryId != null && (supervisor == null || !"59".equals(Store.text(supervisor, "usertype")))) {
            return Reply.error(3, "没有监课权限");
        }
        if ("finished".equals(Store.text(l, "status"))) {
            return Reply.error(4, "课程已结束");
        }
        JsonObject t = store.one("teachers", "teacherId", Store.text(l, "teacherId"));
        if (supervisor == null) {
            JsonArray log = l.getAsJsonArray("teacherLog");
            if (log.size() == 0 || Store.num(log.get(log.size() - 1).getAsJsonObject(), "status", 0) != 1) {
                log.add(Reply.obj("status", 1, "operationTime", System.currentTimeMillis()));
            }
        }
        String teacherIm = "tea" + Store.text(t, "teacherId");
        List<JsonObject> students = new ArrayList<>();
        for (JsonElement sid : l.getAsJsonArray("studentIds")) {
            JsonObject s = store.one("students", "studentId", sid.getAsString());
            students.add(Reply.obj("studentId", Store.num(s, "studentId", 0), "studentEncryptId", "stu" + sid.getAsString(),
                    "studentName", Store.text(s, "studentName"), "nickName", Store.text(s, "studentName"),
                    "stduentGender", Store.num(s, "gender", 0), "studentAvatar", ""));
        }
        long start = LocalDate.now(BEIJING).atTime(LocalTime.parse(Store.text(l, "start"))).atZone(BEIJING).toInstant().toEpochMilli();
        return Reply.ok(Reply.obj("teacherId", Store.num(t, "teacherId", 0), "teacherName", Store.text(t, "teacherName"),
                "teacherEncryptId", teacherIm, "teacherAvatar", Store.text(t, "avatarUrl"), "teacherGender", Store.num(t, "gender", 0),
                "userSig", "sig-" + (supervisor == null ? teacherIm : "sup" + regulatoryId),
                "regulatoryEncryptId", supervisor == null ? null : "sup" + regulatoryId,
                "groupId", Store.text(l, "clssId"), "clssId", Store.num(l, "clssId", 0),
                "courseDetailId", Store.num(l, "courseDetailId", 0), "courseCategoryId", Store.text(l, "courseCategoryId"),
                "beijingTime", System.currentTimeMillis(), "startTime", start, "endTime", start + Store.num(l, "minutes", 45) * 60000L,
                "teacherBrushColor", t.has("brushColor") ? Store.text(t, "brushColor") : null,
                "teacherBrushPx", t.has("brushPx") ? Store.text(t, "brushPx") : null,
                "dynamicUrl", "", "automaticConnectionCofnig", "0",
                "studentList", Reply.array(students),
                "coursewareInfoList", absolute(req, list(l, "coursewareInfoList"), "coursewareUrl"),
                "videoInfoList", absolute(req, list(l, "videoInfoList"), "videoUrl"),
                "musicInfoList", absolute(req, list(l, "musicInfoList"), "musicUrl")));
    }

    /** The teacher ends the lesson: it is over, the replay is made, the brush is kept for next time. */
    private static JsonObject finish(Store store, Request req, String id) {
        JsonObject l = lesson(store, id);
        if (l == null || !Store.text(l, "teacherId").equals(req.str("teacherId"))) {
            return Reply.error(1, "课程不存在");
        }
        if ("finished".equals(Store.text(l, "status"))) {
            return Reply.error(4, "课程已结束");
        }
        long now = System.currentTimeMillis();
        l.getAsJsonArray("teacherLog").add(Reply.obj("status", 2, "operationTime", now));
        JsonArray log = l.getAsJsonArray("teacherLog");
        l.add("replay", Reply.obj("recordBeginTime", log.get(0).getAsJsonObject().get("operationTime"),
                "trtcVideoAddress", "vod-" + Store.text(l, "clssId") + "-trtc", "trtcPlayerSign", "psign-" + Store.text(l, "clssId") + "-trtc",
                "whiteboardVideoAddress", "vod-" + Store.text(l, "clssId") + "-board", "whiteboardPlayerSign", "psign-" + Store.text(l, "clssId") + "-board"));
        JsonObject t = store.one("teachers", "teacherId", req.str("teacherId"));
        t.addProperty("brushColor", req.str("teacherBrushColor"));
        t.addProperty("brushPx", req.str("teacherBrushPx"));
        // marked last, so whoever sees the lesson finished also sees its log, replay and brush
        l.addProperty("status", "finished");
        return Reply.done("下课成功");
    }

    /** A whiteboard switch: on/off (1/2), board or a student in the main window (3/4). */
    private static JsonObject boardOp(Store store, Request req, String id) {
        JsonObject l = lesson(store, id);
        if (l == null || "finished".equals(Store.text(l, "status"))) {
            return Reply.error(1, "课程不在直播中");
        }
        l.getAsJsonArray("boardOps").add(Reply.obj("operationTime", System.currentTimeMillis(),
                "operationStatus", req.integer(0, "operationStatus"), "xAxis", Double.parseDouble(req.str("xAxis"))));
        return Reply.done("记录成功");
    }

    /** Starts recording the room's whiteboard; the app closes the room on any code but 10000. */
    private static JsonObject boardRecording(Store store, Request req) {
        JsonObject l = store.one("liveLessons", "clssId", req.str("roomId"));
        JsonObject reply = Reply.done("success");
        if (l == null || "finished".equals(Store.text(l, "status"))) {
            reply.addProperty("code", 10001);
            reply.addProperty("data", "课程已结束,无法录制白板");
        } else {
            l.addProperty("boardRecording", true);
            reply.addProperty("code", 10000);
            reply.addProperty("data", "");
        }
        return reply;
    }

    private static JsonObject studentInOut(Store store, Request req) {
        JsonObject l = lesson(store, req.str("onlineBookingId"));
        if (l == null) {
            return Reply.error(1, "课程不存在");
        }
        l.getAsJsonArray("studentInOut").add(Reply.obj("studentId", req.str("studentId"),
                "inOutStatus", req.str("inOutStatus"), "operationTime", System.currentTimeMillis()));
        return Reply.done("记录成功");
    }

    /** The replay of an ended lesson: its videos and the enter/leave and whiteboard timelines. */
    private static JsonObject replay(Store store, Request req) {
        JsonObject l = lesson(store, req.str("onlineBookingId"));
        if (l == null || !l.has("replay")) {
            return Reply.error(1, l == null ? "课程不存在" : "回放生成中");
        }
        JsonObject data = l.getAsJsonObject("replay").deepCopy();
        data.add("liveTeacherLogTimeList", l.get("teacherLog"));
        data.add("whiteboardTimeInfoList", l.get("boardOps"));
        return Reply.ok(data);
    }

    private static Object audio(JsonObject music) {
        return "stand-in audio: " + Store.text(music, "musicName");
    }

    private static List<JsonObject> list(JsonObject l, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (l.has(key)) {
            for (JsonElement e : l.getAsJsonArray(key)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Copies of the rows with their file paths made absolute (and a music file's md5 added). */
    private static JsonArray absolute(Request req, List<JsonObject> rows, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            JsonElement v = row.get(key);
            if (v.isJsonArray()) {
                JsonArray urls = new JsonArray();
                for (JsonElement u : v.getAsJsonArray()) {
                    urls.add(req.abs(u.getAsString()));
                }
                copy.add(key, urls);
            } else {
                copy.addProperty(key, req.abs(v.getAsString()));
            }
            if (row.has("fileRecordId")) {
                copy.addProperty("musicMd5", md5((String) audio(row)));
            }
            out.add(copy);
        }
        return out;
    }

    private static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
