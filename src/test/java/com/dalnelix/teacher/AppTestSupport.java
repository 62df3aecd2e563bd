package com.dalnelix.teacher;

import android.content.Context;
import android.os.Looper;

import com.dalnelix.teacher.factory.FragmentFactory;
import com.dalnelix.teacher.network.api.ServerApi;
import com.dalnelix.teacher.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.StandInServer;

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
        // A fresh process starts logged out and with no tab fragments; an earlier test's login
        // and MainActivity's tabs stay in these statics.
        ServerApi.USER_ID = "";
        ServerApi.TOKEN = "";
        FragmentFactory.remove();
    }

    /**
     * Also drops the tabs FragmentFactory keeps in static fields, as MainActivity's onDestroy does,
     * and runs what is posted, so ButterKnife's click debounce is on again for the next test.
     */
    @After
    public void stopBackend() {
        server.stop();
        FragmentFactory.remove();
        shadowOf(Looper.getMainLooper()).idle();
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
