/*
 * Drives two journeys under Robolectric. In the first, a supervisor login opens LiveActivity
 * straight from the timetable's live-button intent. In the second, a teacher login taps from the
 * Mine tab through the course list, group and lesson screens until PlaybackActivity is started.
 * The live test sends group messages by briefly switching the IM login to the teacher's, and a
 * listener records the custom messages the app sends to the teacher's peer. The replay tests read
 * the players' models and progress callback by reflection. Every screen opened is held in screen
 * or in passed, so leave can tear it down after each test.
 */
package com.dalnelix.teacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnelix.teacher.activity.ClassListActivity;
import com.dalnelix.teacher.activity.ClassNewDetailActivity;
import com.dalnelix.teacher.activity.LectureDetailsActivity;
import com.dalnelix.teacher.activity.LiveActivity;
import com.dalnelix.teacher.activity.MainActivity;
import com.dalnelix.teacher.activity.PlaybackActivity;
import com.dalnelix.teacher.interfaces.RequestCallback;
import com.dalnelix.teacher.utils.OkGoUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start: a supervisor watches today's lesson 503 in LiveActivity
 * (his timetable's live button), and the teacher replays yesterday's ended lesson 502 in
 * PlaybackActivity (my courses, the lesson's replay button).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest extends AppTestSupport {

    /**
     * The screen under test, either LiveActivity or PlaybackActivity; set by the test or by
     * replay, and destroyed first in leave.
     */
    private ActivityController<?> screen;
    /** The screens passed on the way to the replay, closed after the test. */
    private final List<ActivityController<?>> passed = new ArrayList<>();
    /**
     * Descriptions of the custom messages the app sends to the teacher's IM peer, in arrival
     * order; the live test expects exactly one, so the list prints as [107].
     */
    private final List<String> toTeacher = new ArrayList<>();
    /**
     * Keeps only messages whose conversation peer is the teacher and records element 0's
     * description, which it reads as a custom element.
     */
    private final TIMMessageListener teacherApp = msgs -> {
        for (TIMMessage m : msgs) {
            if (m.getConversation().getPeer().equals("tea101")) {
                toTeacher.add(((TIMCustomElem) m.getElement(0)).getDesc());
            }
        }
        return false;
    };

    /**
     * Lets pending work finish before the listener is removed and the screens are destroyed. The
     * screen under test goes first, followed by an idle; next inserts at index 0, so passed is
     * walked newest first and screens close in reverse order of opening.
     */
    @After
    public void leave() {
        settle();
        TIMManager.getInstance().removeMessageListener(teacherApp);
        if (screen != null) {
            screen.pause().stop().destroy();
            idle();
        }
        passed.forEach(c -> c.pause().stop().destroy());
    }

    @Test
    public void supervisorWatchesTheTeachersClass() {
        // Logging in with this phone gives the supervisor account, as the IM login-user assertion
        // below checks.
        loginAs("13800000003");
        // Hooked before the screen is built so that the message the activity sends on start is
        // caught.
        TIMManager.getInstance().addMessageListener(teacherApp);
        // Granted up front so that LiveActivity's setup does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LiveClassTest.LIVE_PERMISSIONS);
        // The supervisor's timetable holds the lessons he watches; the row's button asks for the
        // room as regulatoryId with the row's teacher.
        screen = Robolectric.buildActivity(LiveActivity.class, LiveClassTest.liveButton(LiveClassTest.timetable(), LiveActivity.class)).setup();
        LiveActivity watch = (LiveActivity) screen.get();
        idle();

        assertEquals("sup103", TIMManager.getInstance().getLoginUser());
        // On entering, the watcher's app sends one custom message to the teacher, with description
        // 107.
        assertEquals("[107]", toTeacher.toString());
        // The title row holds one child view per character of the lesson title.
        assertEquals("少儿钢琴启蒙-第3节".length(), ((LinearLayout) watch.findViewById(R.id.textViewItem)).getChildCount());
        assertEquals(View.VISIBLE, watch.findViewById(R.id.hintText).getVisibility());

        // Chat text arrives as name(role): body, and the row shows only the body after the prefix.
        fromTeacher(text("王丽(老师): 大家好"));
        RecyclerView chat = watch.findViewById(R.id.recyclerView);
        // Idling after the message lets the RecyclerView lay out the new row before getChildAt(0)
        // is read.
        idle();
        assertEquals("大家好", ((TextView) chat.getChildAt(0).findViewById(R.id.message)).getText().toString());
        // Command 207 shows the board and hides the waiting hint, and 208 hides the board again;
        // fromTeacher idles itself, so the views can be checked right after.
        fromTeacher(command("207"));
        assertEquals(View.VISIBLE, watch.findViewById(R.id.boardView).getVisibility());
        assertEquals(View.GONE, watch.findViewById(R.id.hintText).getVisibility());
        fromTeacher(command("208"));
        assertEquals(View.GONE, watch.findViewById(R.id.boardView).getVisibility());
    }

    @Test
    public void teacherReplaysAnEndedClass() {
        PlaybackActivity replay = replay();
        assertEquals("中央C与五指位置-第2节", ((TextView) replay.findViewById(R.id.titleText)).getText().toString());
        // Each player view keeps its loaded model in a private field named model, read here by
        // reflection; the teacher and board videos load separate file ids.
        SuperPlayerModel teacherVideo = ReflectionHelpers.getField(replay.findViewById(R.id.superPlayerView), "model");
        SuperPlayerModel boardVideo = ReflectionHelpers.getField(replay.findViewById(R.id.superBoardPlayerView), "model");
        assertEquals("5285890801111110001", teacherVideo.videoId.fileId);
        assertEquals("psign-60102-trtc", teacherVideo.videoId.pSign);
        assertEquals("5285890801111110002", boardVideo.videoId.fileId);
    }

    @Test
    public void replayFollowsTheBoardSwitchesAndALiveLessonHasNone() {
        // The board was opened 600 s and closed 1200 s into the recording: the board video shows
        // at the player's second 600 and hides again at 1200.
        PlaybackActivity replay = replay();
        SuperPlayerView player = replay.findViewById(R.id.superPlayerView);
        // The player's progress callback is taken by reflection and called directly with a
        // position in seconds, as the player would call it during playback.
        SuperPlayerView.OnCurrentTimeCallBack progress = ReflectionHelpers.getField(player, "currentTimeCallBack");
        View board = replay.findViewById(R.id.superBoardPlayerView);
        progress.onCurrentTime(600);
        assertEquals(View.VISIBLE, board.getVisibility());
        progress.onCurrentTime(1200);
        assertEquals(View.GONE, board.getVisibility());

        // A lesson still live has no replay yet: the caller shows why and opens nothing.
        assertEquals("", post(OkGoUtil.getInstance().NewPOST("app/timeTable/getPlaybackInfo").params("onlineBookingId", "503")));
        assertEquals("回放生成中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replayOpensWhenTheRecordingEndedWithTheTeacherBackInTheRoom() {
        // The teacher left, came back, and the recording ended before he left again.
        server.store().one("liveLessons", "onlineBookingId", 502).getAsJsonArray("teacherLog")
                .add(Reply.obj("status", 1, "operationTime", 1767232200000L));
        // The extra log entry, status 1, records the teacher's return after the existing entries;
        // the board video must still load.
        PlaybackActivity replay = replay();
        SuperPlayerModel boardVideo = ReflectionHelpers.getField(replay.findViewById(R.id.superBoardPlayerView), "model");
        assertEquals("5285890801111110002", boardVideo.videoId.fileId);
    }

    @Test
    public void replayOpensWhenTheTeachersLeaveIsLoggedTwice() {
        // A second leave entry, status 2, is logged at the same time; the duplicate must not stop
        // the board video from loading.
        server.store().one("liveLessons", "onlineBookingId", 502).getAsJsonArray("teacherLog")
                .add(Reply.obj("status", 2, "operationTime", 1767232200000L));
        PlaybackActivity replay = replay();
        SuperPlayerModel boardVideo = ReflectionHelpers.getField(replay.findViewById(R.id.superBoardPlayerView), "model");
        assertEquals("5285890801111110002", boardVideo.videoId.fileId);
    }

    /** The Mine tab's courses, the group, its second section (lesson 502, yesterday), its replay button. */
    private PlaybackActivity replay() {
        // Each hop reads the intent that the previous screen started and builds that activity,
        // waiting for asynchronous list loads before clicking rows. The home screen is destroyed
        // once the course list is open, after settle has let its requests finish, while the later
        // screens stay in passed. Here the lesson's adjustClass button is what starts playback.
        loginAs("13800000001");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        LiveClassTest.click(main.findViewById(R.id.rb_mine));
        // The Mine tab builds its content asynchronously, so the courses entry only exists after a
        // wait.
        waitFor(() -> main.findViewById(R.id.my_courses) != null);
        tapShown(main.findViewById(R.id.my_courses));
        ClassListActivity courses = next(main, ClassListActivity.class);
        settle();
        home.pause().stop().destroy();
        RecyclerView groups = courses.findViewById(R.id.recyclerView);
        waitFor(() -> groups.getChildCount() > 0);
        LiveClassTest.click(groups.getChildAt(0));
        ClassNewDetailActivity group = next(courses, ClassNewDetailActivity.class);
        RecyclerView sections = group.findViewById(R.id.recyclerView);
        // Waits for at least two section rows, because the second row at index 1 is the lesson to
        // replay.
        waitFor(() -> sections.getChildCount() > 1);
        LiveClassTest.click(sections.getChildAt(1));
        LectureDetailsActivity lesson = next(group, LectureDetailsActivity.class);
        LiveClassTest.click(lesson.findViewById(R.id.adjustClass));
        // A one-slot array lets the lambda both store the intent and test it, so waitFor polls
        // until a PlaybackActivity launch is found.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = LiveClassTest.started(lesson, PlaybackActivity.class)) != null);
        // The playback screen goes into screen rather than passed, so leave destroys it first.
        screen = Robolectric.buildActivity(PlaybackActivity.class, started[0]).setup();
        idle();
        return (PlaybackActivity) screen.get();
    }

    /**
     * Builds the target activity from the intent that LiveClassTest.started reports for it and
     * pushes the controller onto the front of passed.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) {
        ActivityController<T> opened = Robolectric.buildActivity(screen, LiveClassTest.started(from, screen)).setup();
        passed.add(0, opened);
        return opened.get();
    }

    /**
     * The slot stays null until a callback fills it: success stores the body and error stores an
     * empty string, so an empty result does not tell the two apart.
     */
    private static String post(OkGoUtil request) {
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

    /** The teacher's app sends to the class group (the room id) through the IM service. */
    private static void fromTeacher(TIMElem elem) {
        // Logs in as the teacher, sends on group 60101, then logs the watcher back in with a
        // signature built as sig- plus the user, so the watcher's screen sees the message as
        // coming from the teacher; the final idle delivers it.
        TIMManager im = TIMManager.getInstance();
        String watcher = im.getLoginUser();
        im.login("tea101", "sig-tea101", null);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        im.getConversation(TIMConversationType.Group, "60101").sendOnlineMessage(msg, null);
        im.login(watcher, "sig-" + watcher, null);
        idle();
    }

    private static TIMElem text(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    private static TIMElem command(String desc) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setDesc(desc);
        return elem;
    }

    /**
     * Advances the main looper by 100 ms and runs any posted work due in that window; work with a
     * longer delay stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
