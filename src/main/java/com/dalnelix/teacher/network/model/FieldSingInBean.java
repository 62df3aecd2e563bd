package com.dalnelix.teacher.network.model;

/**
 * Answer to a field clock-in; the app reads nothing from it.
 */
public class FieldSingInBean {
}
