package com.dalnelix.teacher;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses Test + the manifest's application class when it exists. Under Robolectric
 * nativeLibraryDir is null and Fresco's SoLoader.init throws; test mode skips native libraries.
 */
public class TestTeacherApp extends TeacherApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
