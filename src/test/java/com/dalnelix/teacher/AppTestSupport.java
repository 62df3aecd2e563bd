package com.dalnelix.teacher;

import android.os.Looper;

import com.dalnelix.teacher.network.api.ServerApi;

import org.junit.After;
import org.junit.Before;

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
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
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
