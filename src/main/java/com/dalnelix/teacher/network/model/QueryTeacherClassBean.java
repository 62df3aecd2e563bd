package com.dalnelix.teacher.network.model;

/**
 * Same answer as QueryClassRoomBean (same endpoint, asked for a teacher); DataBean is inherited.
 */
public class QueryTeacherClassBean extends QueryClassRoomBean {
}
