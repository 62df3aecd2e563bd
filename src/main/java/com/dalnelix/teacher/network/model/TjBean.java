package com.dalnelix.teacher.network.model;

/**
 * Answer to adding a lead; the app only needs it to succeed.
 */
public class TjBean {
}
