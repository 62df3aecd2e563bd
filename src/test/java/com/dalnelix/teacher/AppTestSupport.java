package com.dalnelix.teacher;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dalnelix.teacher.factory.FragmentFactory;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.StandInServer;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in backend on this machine, the app pointed at it as the
 * host does, and a wait that runs the main looper while requests travel.
 */
public abstract class AppTestSupport {

    protected StandInServer server;

    @Before
    public void startBackend() {
        server = StandInServer.start();
        ServerApi.setHost("127.0.0.1");
        // A fresh process starts logged out, with no tab fragments and no event subscribers; an
        // earlier test's login, MainActivity's tabs and its screens' subscriptions stay in these
        // statics.
        ServerApi.USER_ID = "";
        ServerApi.TOKEN = "";
        FragmentFactory.remove();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * The answers still on their way land in this test, not the next. Also drops the tabs
     * FragmentFactory keeps in static fields, as MainActivity's onDestroy does, and runs what is
     * posted, so ButterKnife's click debounce is on again for the next test. What the app's
     * threads threw fails the test.
     */
    @After
    public void stopBackend() {
        settle();
        // The app's own threads end with their screens (the live room's loops within their 2 s pause).
        waitFor(() -> appThreads().isEmpty());
        server.stop();
        FragmentFactory.remove();
        shadowOf(Looper.getMainLooper()).idle();
        if (!TestTeacherApp.CRASHES.isEmpty()) {
            Throwable crash = TestTeacherApp.CRASHES.get(0);
            TestTeacherApp.CRASHES.clear();
            throw new AssertionError("a thread of the app crashed", crash);
        }
    }

    /** Threads other than the test's own that run the app's code. */
    private static List<String> appThreads() {
        List<String> running = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() != Thread.currentThread()
                    && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith("com.dalnelix.teacher."))) {
                running.add(t.getKey().getName());
            }
        }
        return running;
    }

    /**
     * Until no request is on its way and the main looper has run their answers (an answer may ask
     * again). Screens are closed after it, so that no answer comes to a closed screen.
     */
    protected static void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * The session that a login leaves, for jobs that start logged in (the login itself has its
     * own test): the keys LoginNewActivity stores, with a token the backend issued.
     */
    protected void loginAs(String phone) {
        JsonObject teacher = server.store().one("teachers", "mobile", phone);
        String token = "test-" + phone;
        teacher.addProperty("token", token);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.put(app, "teacherId", teacher.get("teacherId").getAsString());
        SharedPreferencesUtils.put(app, "token", token);
        SharedPreferencesUtils.put(app, "rongyuntoken", token);
        SharedPreferencesUtils.put(app, "usertype", teacher.get("usertype").getAsString());
        SharedPreferencesUtils.put(app, "schoolId", teacher.get("schoolId").getAsString());
        SharedPreferencesUtils.put(app, "TeacherType", teacher.get("teacherType").getAsString());
        SharedPreferencesUtils.put(app, "rolename", teacher.get("roleDesc").getAsString());
        SharedPreferencesUtils.put(app, "schoolname",
                server.store().one("schools", "schoolId", teacher.get("schoolId").getAsString()).get("schoolName").getAsString());
        SharedPreferencesUtils.put(app, "first_open", true);
        ((TeacherApp) app).resetLogin();
    }

    /**
     * Taps an entry as a user does: after a frame it has to be shown, with a size on the screen
     * (performClick alone also reaches a hidden or empty row).
     */
    protected static void tapShown(View entry) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("a user can't see it to tap it", entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
        entry.performClick();
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                // not there yet
            }
        }
        fail("condition not met in time");
    }
}
