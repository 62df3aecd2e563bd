/*
 * Drives PushLiveActivity, the live classroom, against the seeded backend and the IM SDK. enter()
 * logs in as the first seeded teacher, grants the live permissions, registers a listener that
 * keeps messages sent to student peers, and builds the room from the intent the timetable's live
 * button starts. Tests then click through the room's controls and inject student messages with
 * fromStudent. They check what the app reported by reading the backend's stored lesson 503 through
 * lesson(). The room's controller stays in a field so leaveRoom can end the class and destroy it
 * after each test. click, rowTexts and fromStudent run the main looper 100 ms forward, so work
 * posted by a click runs before the next check.
 */
package com.dalnelix.teacher;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnelix.teacher.activity.ClassTableActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.bean.ReplayNewsBean;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.mvp.view.ui.PushLiveActivity;
import com.dalnelix.teacher.utils.GsonUtil;
import com.dalnelix.teacher.utils.MtrtcCloudUtil;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A seeded teacher teaches today's online lesson 503 in PushLiveActivity, entered from
 * the app's start: the teacher tab, the timetable, the row's live button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveClassTest.ThreadSleepClock.class)
public class LiveClassTest extends AppTestSupport {

    /**
     * enter() grants these before building the room, so the screen skips the permission
     * explanation that refusedEntriesAndAStoppedBoardRecording declines.
     */
    static final String[] LIVE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * The live room's own threads (delay probe, heartbeat, music progress) pace themselves with
     * SystemClock.sleep; off the main thread it waits for real here instead of moving the paused
     * clock ahead.
     */
    @Implements(value = SystemClock.class, isInAndroidSdk = false)
    public static class ThreadSleepClock extends ShadowPausedSystemClock {
        @Implementation
        protected static void sleep(long millis) {
            // On the main thread the paused clock is moved ahead, so main-thread sleeps never
            // block the test.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
            } else {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so code after the sleep can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Set only by enter(), so it stays null in tests that never enter a room. leaveRoom checks for
     * that.
     */
    private ActivityController<PushLiveActivity> room;
    /** What the students' apps receive: the commands and texts sent to one student. */
    private final List<TIMMessage> toStudents = new ArrayList<>();
    /**
     * Keeps each message whose conversation peer starts with "stu", for example stu203. Other
     * messages are dropped here.
     */
    private final TIMMessageListener studentApps = msgs -> {
        for (TIMMessage m : msgs) {
            if (m.getConversation().getPeer().startsWith("stu")) {
                toStudents.add(m);
            }
        }
        return false;
    };

    /**
     * A room still open is left as the app leaves it, by ending the class: that stops the room's
     * delay probe and heartbeat threads.
     */
    @After
    public void leaveRoom() {
        // The room is ended only if it is still open; a test such as
        // endingTheClassIsRecordedAndClosesTheRoom has already finished it.
        if (room != null && !room.get().isFinishing()) {
            click(room.get().findViewById(R.id.closePush));
            clickInDialog("确定");
            waitFor(room.get()::isFinishing);
        }
        settle();
        // TIMManager is a singleton, so the listener must be removed here or it would outlive this
        // test instance.
        TIMManager.getInstance().removeMessageListener(studentApps);
        if (room != null) {
            room.pause().stop().destroy();
            // The idle after destroy runs whatever work the teardown posted.
            idle();
        }
    }

    @Test
    public void teacherEntersWithCameraBoardAndTheClassStudents() {
        PushLiveActivity live = enter();

        // After entering, the IM login is the seeded teacher's id.
        assertEquals("tea101", TIMManager.getInstance().getLoginUser());
        assertEquals(View.VISIBLE, live.mPushVideoView.getVisibility());
        assertEquals("少儿钢琴启蒙-第3节", live.mCourseTalk.getText().toString());
        click(live.findViewById(R.id.studentList));
        // rowTexts reads the student names in row order, so the expected list also fixes their
        // order.
        assertEquals("[黄思琪, 何欣怡]", rowTexts(live.mStudentListDialogView.findViewById(R.id.recycle_studentlist), R.id.tv_stuname).toString());

        openBoard(live);
        assertTrue(live.mIsPage);
        assertEquals(View.VISIBLE, live.mboardViewFrameLayout.getVisibility());
        // The board's render view is attached under the board frame layout.
        assertEquals(live.mboardViewFrameLayout, live.mBoard.getBoardRenderView().getParent());
        // The first board operation stored by the backend has operationStatus 1.
        assertEquals(1, lesson("503").getAsJsonArray("boardOps").get(0).getAsJsonObject().get("operationStatus").getAsInt());
        // Board recording starts 2 s after the board opens. The clock is moved past that point,
        // then the backend is polled for boardRecording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> lesson("503").has("boardRecording"));
    }

    @Test
    public void coursewareVideoAndMusicFromTheLessonLists() throws IOException {
        PushLiveActivity live = enter();
        openBoard(live);

        click(live.mFileButton);
        RecyclerView files = live.findViewById(R.id.fileListRecyclerView);
        assertEquals("[第一课 认识琴键]", rowTexts(files, R.id.text).toString());
        click(files.getChildAt(0));
        // The opened courseware has three pages.
        assertEquals(3, live.mBoard.getFileInfo(live.mBoard.getCurrentFile()).pageCount);
        click(live.mNextBoard);
        // pageText joins the page-number and total views with nothing between them, so after one
        // next-page click their combined text is 2/3.
        assertEquals("2/3", pageText(live));

        click(live.mVideoButton);
        RecyclerView videos = live.findViewById(R.id.videoListRecyclerView);
        assertEquals("[示范演奏]", rowTexts(videos, R.id.text).toString());
        click(videos.getChildAt(0));
        assertTrue(live.mBoard.getCurrentFile().startsWith("videofile"));

        // The music downloads start 5 s after entering; the file comes from the backend.
        click(live.mMusicButton);
        // Moves the paused clock past the 5 s delay so the downloads begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        RecyclerView music = live.findViewById(R.id.musicListRecyclerView);
        // Waits for exactly one music row whose progress bar is no longer visible, meaning its
        // download has finished.
        waitFor(() -> music.getChildCount() == 1 && music.getChildAt(0).findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        // The downloaded file is read back from external storage and must hold exactly the bytes
        // the backend served.
        File file = new File(Environment.getExternalStorageDirectory(), "download/jzsClassMusic/60101_9001_小星星");
        assertEquals("stand-in audio: 小星星", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Robolectric's MediaMetadataRetriever returns only registered metadata, so the duration
        // is registered as 95000 ms.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        click(music.getChildAt(0));
        assertEquals("小星星", ((TextView) live.findViewById(R.id.musicName)).getText().toString());
        // 95000 ms is 95 s, which is 1 minute 35 seconds, shown as 01:35.
        assertEquals("01:35", ((TextView) live.findViewById(R.id.musicDurationTime)).getText().toString());
        // The extra idle lets the start of playback run before the playing state is checked.
        idle();
        assertTrue(MtrtcCloudUtil.getInstance().getIsPlaying("9001"));
    }

    @Test
    public void chatWithTheClassAndAStudentThenMuteRaisedHandAndMic() {
        PushLiveActivity live = enter();
        // Sends stu203 to tea101 as a custom command 107 carrying the name. The test then waits
        // until the backend stores one studentInOut entry.
        fromStudent("stu203", TIMConversationType.C2C, "tea101", command("107", "黄思琪"));
        waitFor(() -> lesson("503").getAsJsonArray("studentInOut").size() == 1);

        click(live.findViewById(R.id.groupChat));
        View pop = live.mGroupPopWindow.getContentView();
        ((EditText) pop.findViewById(R.id.pop_editText)).setText("请打开琴谱");
        click(pop.findViewById(R.id.pop_btn));
        // A group message to peer 60101 written as "name: text" appears in the chat row as the
        // text alone.
        fromStudent("stu203", TIMConversationType.Group, "60101", text("黄思琪: 打开了"));
        assertEquals("[黄思琪加入直播间, 请打开琴谱, 打开了]", rowTexts(live.mGroupRecyclerView, R.id.message).toString());

        studentSheet(live, "黄思琪");
        // The student's sheet is the latest dialog; its 私聊 entry opens the private chat view.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "私聊"));
        View chat = live.mPrivateChatDialogView;
        ((EditText) chat.findViewById(R.id.edit_message)).setText("回课很好");
        click(chat.findViewById(R.id.btn_send));
        fromStudent("stu203", TIMConversationType.C2C, "tea101", text("谢谢老师"));
        // The private chat lists the teacher's sent text and the student's reply in that order.
        assertEquals("[回课很好, 谢谢老师]", rowTexts(chat.findViewById(R.id.recycler_message), R.id.tv_location).toString());

        // Students come in muted (all muted at the start); the sheet lifts it for this one.
        studentSheet(live, "黄思琪");
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消禁言"));
        studentSheet(live, "黄思琪");
        // After the mute is lifted, the sheet offers 禁言 again.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "禁言") != null);

        // Command 103 from the student shows mPeopleXiaoxi and puts the student in the connect
        // list.
        fromStudent("stu203", TIMConversationType.C2C, "tea101", command("103", "黄思琪"));
        assertEquals(View.VISIBLE, live.mPeopleXiaoxi.getVisibility());
        click(live.findViewById(R.id.connectList));
        assertEquals("[黄思琪]", rowTexts(live.mConnectStudentRecyclerView, R.id.tv_name).toString());
        click(live.mConnectStudentRecyclerView.getChildAt(0).findViewById(R.id.btn_connect));
        // Tapping connect removes the student from the waiting list.
        assertTrue(live.mConnectStudentList.isEmpty());

        // The student accepts and goes on camera (reported by the video service), then the
        // teacher turns the student's mic off.
        live.mTRTCCloudListener.onUserVideoAvailable("stu203", true);
        View window = live.mStudentVideoViewItem.getChildAt(0);
        assertEquals("黄思琪", ((TextView) window.findViewById(R.id.name)).getText().toString());
        click(window.findViewById(R.id.btn_mute_audio));
        assertTrue(live.mConnectStudentIdList.get(0).isMuteAudio);
        // The student's inbox must hold, in this order, the private text followed by the three
        // commands the room sent.
        assertEquals("[回课很好, 106, 104, 202]", studentInbox("stu203").toString());
    }

    @Test
    public void endingTheClassIsRecordedAndClosesTheRoom() {
        PushLiveActivity live = enter();
        click(live.findViewById(R.id.closePush));
        clickInDialog("确定");
        // The backend's lesson status turning finished marks that the end request completed.
        waitFor(() -> "finished".equals(lesson("503").get("status").getAsString()));
        assertTrue(live.isFinishing());
        // The teacher log holds two entries, with statuses 1 then 2 in that order.
        assertEquals("[1, 2]", statuses(lesson("503").getAsJsonArray("teacherLog")));
        JsonObject teacher = server.store().one("teachers", "teacherId", "101");
        // The brush colour is stored as an ARGB hex string.
        assertEquals("#aaFF0000", teacher.get("brushColor").getAsString());
        // The ended lesson has its replay now.
        String replay = post(OkGoUtil.getInstance().NewPOST("app/timeTable/getPlaybackInfo").params("onlineBookingId", "503"));
        assertEquals("vod-60101-trtc", GsonUtil.parseJsonToBean(replay, ReplayNewsBean.class).getData().getTrtcVideoAddress());
    }

    @Test
    public void refusedEntriesAndAStoppedBoardRecording() {
        // Permissions declined at the live screen's own explanation: the room closes.
        loginAs("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushLiveActivity.class);
        // No permissions are granted before this build, so the screen shows its explanation
        // dialog, and 取消 declines it.
        PushLiveActivity denied = Robolectric.buildActivity(PushLiveActivity.class, intent).setup().get();
        clickInDialog("取消");
        assertTrue(denied.isFinishing());

        // An ended lesson, or another teacher's, is not entered: the caller shows the reason.
        assertEquals("", post(OkGoUtil.getInstance().NewPOST("app/live/getTeacherLiveInfo").addTeacherId().params("onlineBookingId", "502")));
        assertEquals("课程已结束", ShadowToast.getTextOfLatestToast());
        // Lesson 503 belongs to the first teacher, so the second teacher is refused.
        loginAs("13800000002");
        assertEquals("", post(OkGoUtil.getInstance().NewPOST("app/live/getTeacherLiveInfo").addTeacherId().params("onlineBookingId", "503")));
        assertEquals("不是您的课程", ShadowToast.getTextOfLatestToast());

        // The board's recording starts 2 s after the board opens; if the lesson was ended
        // elsewhere meanwhile, the backend refuses it and the room closes.
        PushLiveActivity live = enter();
        openBoard(live);
        // Marks the lesson finished in the backend store between the board opening and the 2 s
        // recording start.
        lesson("503").addProperty("status", "finished");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(live::isFinishing);
        assertFalse(lesson("503").has("boardRecording"));
    }

    @Test
    public void theLiveButtonAsksForThePermissionsAndGoesOnOnceTheyAreAllowed() {
        loginAs("13800000001");
        ActivityController<ClassTableActivity> table = timetable();
        // adjustClass is the first row's live button, and it asks for confirmation first.
        click(((RecyclerView) table.get().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.adjustClass));
        clickInDialog("确定");
        // Robolectric only records the permission request; nothing answers it on its own.
        ShadowActivity.PermissionsRequest asked = shadowOf(table.get()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every permission
        // is reported as allowed.
        table.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        waitFor(() -> started(table.get(), PushLiveActivity.class) != null);
        settle();
        table.pause().stop().destroy();
    }

    private PushLiveActivity enter() {
        loginAs("13800000001");
        // Permissions and the listener are set up before the room is built, so the room's first
        // checks and messages already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LIVE_PERMISSIONS);
        TIMManager.getInstance().addMessageListener(studentApps);
        room = Robolectric.buildActivity(PushLiveActivity.class, liveButton(timetable(), PushLiveActivity.class)).setup();
        PushLiveActivity live = room.get();
        // Returns only once mStudentListAdapter is set; the tests' first clicks rely on it being
        // there.
        waitFor(() -> live.mStudentListAdapter != null);
        return live;
    }

    /** MainActivity's teacher tab, then its timetable (ClassTableActivity), loaded with today's rows. */
    static ActivityController<ClassTableActivity> timetable() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main.findViewById(R.id.rb_classs));
        waitFor(() -> main.findViewById(R.id.my_class_layout) != null);
        click(main.findViewById(R.id.my_class_layout));
        // Skips any other starts queued on main before the timetable's own start.
        Intent started = started(main, ClassTableActivity.class);
        settle();
        home.pause().stop().destroy();
        ActivityController<ClassTableActivity> table = Robolectric.buildActivity(ClassTableActivity.class, started).setup();
        RecyclerView list = table.get().findViewById(R.id.recyclerView);
        // Returns only once at least one row is laid out, so callers can click row 0.
        waitFor(() -> list.getChildCount() > 0);
        return table;
    }

    /** The live button of the timetable's first row; the screen it starts once the lesson's live info came. */
    static Intent liveButton(ActivityController<ClassTableActivity> table, Class<? extends Activity> screen) {
        click(((RecyclerView) table.get().findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.adjustClass));
        // A one-element array lets the lambda store the intent it finds on the poll that succeeds.
        Intent[] live = new Intent[1];
        waitFor(() -> (live[0] = started(table.get(), screen)) != null);
        settle();
        // The table is destroyed, but the intent returned from it is still used to build the room.
        table.pause().stop().destroy();
        return live[0];
    }

    /** The next start of that screen, passing over others (such as a screen's permission requests). */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents with no component, or for another class, are consumed and skipped. When the
        // queue runs out, null is returned and every skipped entry is gone.
        while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(screen.getName()))) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** The live/board switch, confirmed: the backend records it, then the board starts. */
    private void openBoard(PushLiveActivity live) {
        click(live.findViewById(R.id.liveTv_broadcastTv));
        clickInDialog("确定");
        // The board object exists only after the backend has recorded the switch; the idle then
        // runs the board's posted setup.
        waitFor(() -> live.mBoard != null);
        idle();
    }

    private JsonObject lesson(String onlineBookingId) {
        // Reads the record on each call, so a polled condition sees the backend's later writes.
        return server.store().one("liveLessons", "onlineBookingId", onlineBookingId);
    }

    /** Sends a request as the app's screens do and returns the answer's body. */
    private static String post(OkGoUtil request) {
        // Null until a callback runs. The error callback stores "", so waitFor also ends when the
        // request fails.
        String[] body = new String[1];
        request.request(true, new RequestCallback() {
            @Override
            public void success(String data) {
                body[0] = data;
            }

            @Override
            public void error() {
                body[0] = "";
            }
        });
        waitFor(() -> body[0] != null);
        return body[0];
    }

    /** A student's app sends through the IM service, which hands it to the teacher's listener. */
    private static void fromStudent(String student, TIMConversationType type, String peer, TIMElem elem) {
        TIMManager im = TIMManager.getInstance();
        // The teacher's id is saved first and logged back in after sending, so getLoginUser and
        // the room's own sends still use the teacher.
        String teacher = im.getLoginUser();
        im.login(student, "sig-" + student, null);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        im.getConversation(type, peer).sendOnlineMessage(msg, null);
        im.login(teacher, "sig-" + teacher, null);
        idle();
    }

    private static TIMElem text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    private static TIMElem command(String desc, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(desc);
        // The desc carries the command code and the data carries the text bytes.
        elem.setData(data.getBytes());
        return elem;
    }

    /** The student list, then the sheet of the named student's row. */
    private static void studentSheet(PushLiveActivity live, String name) {
        click(live.findViewById(R.id.studentList));
        RecyclerView students = live.mStudentListDialogView.findViewById(R.id.recycle_studentlist);
        // If the name is absent, indexOf gives -1, getChildAt(-1) returns null, and the click
        // fails with a NullPointerException.
        int row = rowTexts(students, R.id.tv_stuname).indexOf(name);
        click(students.getChildAt(row));
    }

    /** The text or command of each message sent to this student, in order. */
    private List<String> studentInbox(String student) {
        List<String> inbox = new ArrayList<>();
        for (TIMMessage m : toStudents) {
            // Reads only each message's first element: a text element gives its text and anything
            // else is cast to a custom element for its desc.
            TIMElem e = m.getElement(0);
            if (m.getConversation().getPeer().equals(student)) {
                inbox.add(e instanceof TIMTextElem ? ((TIMTextElem) e).getText() : ((TIMCustomElem) e).getDesc());
            }
        }
        return inbox;
    }

    private static String pageText(PushLiveActivity live) {
        // Concatenates the page-number and total texts with nothing in between.
        return ((TextView) live.findViewById(R.id.pageNumber)).getText() + "" + ((TextView) live.findViewById(R.id.total)).getText();
    }

    private static String statuses(JsonArray log) {
        List<String> s = new ArrayList<>();
        for (JsonElement e : log) {
            s.add(e.getAsJsonObject().get("status").getAsString());
        }
        return s.toString();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    private static void clickInDialog(String text) {
        // Uses the most recently shown dialog; if no dialog has been shown, this fails with a
        // NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(find(dialog.getWindow().getDecorView(), text));
    }

    private static View find(View root, String text) {
        // Matches exact text only, depth first in child order, and returns the first hit or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> rowTexts(RecyclerView list, int textId) {
        // The idle first lets pending adapter changes reach the layout, since only laid-out
        // children are read.
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static void idle() {
        // Moves the paused main looper 100 ms ahead, running every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
