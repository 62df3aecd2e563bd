package com.dalnelix.teacher.network.model;

/**
 * Declared by LoginNewActivity for the one-click login answer; nothing reads it.
 */
public class OneLoginBean {
}
