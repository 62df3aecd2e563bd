/*
 * Holds the custom permission string used for JPush message delivery.
 */
package com.dalnelix.teacher;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dalnelix.teacher.permission.JPUSH_MESSAGE";
  }
}
