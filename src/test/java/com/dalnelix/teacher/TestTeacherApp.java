package com.dalnelix.teacher;

import com.facebook.soloader.SoLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Robolectric uses Test + the manifest's application class when it exists. Under Robolectric
 * nativeLibraryDir is null and Fresco's SoLoader.init throws; test mode skips native libraries.
 */
public class TestTeacherApp extends TeacherApp {

    /** What the app's own threads threw during a test; AppTestSupport fails the test with it. */
    static final List<Throwable> CRASHES = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // Bugly's crash handler ends the process when no earlier handler takes the crash on, so
        // one thread's error would end the whole test JVM; with this one first, it hands it here.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> CRASHES.add(e));
        super.onCreate();
    }
}
