package com.dalnelix.teacher;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalnelix.teacher";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vivo";
  public static final int VERSION_CODE = 234;
  public static final String VERSION_NAME = "3.2.6.2";
}
