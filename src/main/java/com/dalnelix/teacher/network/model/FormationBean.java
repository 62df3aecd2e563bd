package com.dalnelix.teacher.network.model;

/**
 * Answer to the login-device record; the app reads nothing from it.
 */
public class FormationBean {
}
