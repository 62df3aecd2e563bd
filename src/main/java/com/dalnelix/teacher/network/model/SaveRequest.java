/*
 * Collects thirteen String values into one object through a single constructor, with a getter and
 * setter for each and a toString that lists them all. No field is parsed or checked, so ids, times
 * and groups of ids travel as whatever text the caller built. A null argument is kept as null.
 */
package com.dalnelix.teacher.network.model;

public class SaveRequest {

	/**
	 * teacherId and classTeacherId are separate fields, and the class does not require them to
	 * match or to differ.
	 */
	private String teacherId;
	private String courseCategoryId;
	private String startTime;
	private String classroomId;
	/**
	 * classroomId and classroomsId differ by one letter and are stored separately. Their getters
	 * and setters differ in the same way, so it is easy to set one when the other was meant.
	 */
	private String classroomsId;
	private String classTeacherId;
	/**
	 * addStudentIds, deleteBookingDetailIds and goSchoolBookingDetailIds are each a single String.
	 * How several ids are joined inside one is left to the caller, and this class neither splits
	 * nor checks them.
	 */
	private String addStudentIds;
	private String bookingId;
	/**
	 * goSchool is a String, not a boolean, so whatever text the caller chose is passed on
	 * unchanged.
	 */
	private String goSchool;
	private String deleteBookingDetailIds;
	private String goSchoolBookingDetailIds;
	/**
	 * classLengthTime is text as well: a length such as 45 must be given as "45", and no unit is
	 * recorded here.
	 */
	private String classLengthTime;
	private String time_stamp;

	/**
	 * Takes thirteen String parameters in a fixed order. Because they all share one type, a
	 * swapped pair such as classroomId and classroomsId compiles without error.
	 */
	public SaveRequest(String teacherId, String courseCategoryId, String startTime, String classroomId, String classroomsId, String classTeacherId, String addStudentIds, String bookingId, String goSchool, String deleteBookingDetailIds, String goSchoolBookingDetailIds, String classLengthTime, String time_stamp) {
		this.teacherId = teacherId;
		this.courseCategoryId = courseCategoryId;
		this.startTime = startTime;
		this.classroomId = classroomId;
		this.classroomsId = classroomsId;
		this.classTeacherId = classTeacherId;
		this.addStudentIds = addStudentIds;
		this.bookingId = bookingId;
		this.goSchool = goSchool;
		this.deleteBookingDetailIds = deleteBookingDetailIds;
		this.goSchoolBookingDetailIds = goSchoolBookingDetailIds;
		this.classLengthTime = classLengthTime;
		this.time_stamp = time_stamp;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getCourseCategoryId() {
		return courseCategoryId;
	}

	public void setCourseCategoryId(String courseCategoryId) {
		this.courseCategoryId = courseCategoryId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getClassroomId() {
		return classroomId;
	}

	public void setClassroomId(String classroomId) {
		this.classroomId = classroomId;
	}

	public String getClassroomsId() {
		return classroomsId;
	}

	public void setClassroomsId(String classroomsId) {
		this.classroomsId = classroomsId;
	}

	public String getClassTeacherId() {
		return classTeacherId;
	}

	public void setClassTeacherId(String classTeacherId) {
		this.classTeacherId = classTeacherId;
	}

	public String getAddStudentIds() {
		return addStudentIds;
	}

	public void setAddStudentIds(String addStudentIds) {
		this.addStudentIds = addStudentIds;
	}

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public String getGoSchool() {
		return goSchool;
	}

	public void setGoSchool(String goSchool) {
		this.goSchool = goSchool;
	}

	public String getDeleteBookingDetailIds() {
		return deleteBookingDetailIds;
	}

	public void setDeleteBookingDetailIds(String deleteBookingDetailIds) {
		this.deleteBookingDetailIds = deleteBookingDetailIds;
	}

	public String getGoSchoolBookingDetailIds() {
		return goSchoolBookingDetailIds;
	}

	public void setGoSchoolBookingDetailIds(String goSchoolBookingDetailIds) {
		this.goSchoolBookingDetailIds = goSchoolBookingDetailIds;
	}

	public String getClassLengthTime() {
		return classLengthTime;
	}

	public void setClassLengthTime(String classLengthTime) {
		this.classLengthTime = classLengthTime;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}

	/**
	 * Lists all thirteen fields in declaration order, each in single quotes. A null field shows as
	 * 'null'.
	 */
	@Override
	public String toString() {
		return "SaveRequest{" +
				"teacherId='" + teacherId + '\'' +
				", courseCategoryId='" + courseCategoryId + '\'' +
				", startTime='" + startTime + '\'' +
				", classroomId='" + classroomId + '\'' +
				", classroomsId='" + classroomsId + '\'' +
				", classTeacherId='" + classTeacherId + '\'' +
				", addStudentIds='" + addStudentIds + '\'' +
				", bookingId='" + bookingId + '\'' +
				", goSchool='" + goSchool + '\'' +
				", deleteBookingDetailIds='" + deleteBookingDetailIds + '\'' +
				", goSchoolBookingDetailIds='" + goSchoolBookingDetailIds + '\'' +
				", classLengthTime='" + classLengthTime + '\'' +
				", time_stamp='" + time_stamp + '\'' +
				'}';
	}
}
