/*
 * Bundles six String values that the only constructor sets, and adds a setter for each so any
 * value can be replaced later. Nothing is checked, so null arguments are stored as null. toString
 * prints each field in single quotes and shows null as the text null.
 */
package com.dalnelix.teacher.network.model;

public class QuestStudentRequest {
	private String teacherId;
	private String time_stamp;
	private String start;
	private String schoolId;
	private String studentId;
	private String schoolIdChoose;

	/**
	 * Argument order matters. All six parameters are Strings, so swapping schoolId and
	 * schoolIdChoose, or start and studentId, still compiles but stores the wrong values.
	 */
	public QuestStudentRequest(String teacherId, String time_stamp, String start, String schoolId, String studentId, String schoolIdChoose) {
		this.teacherId = teacherId;
		this.time_stamp = time_stamp;
		this.start = start;
		this.schoolId = schoolId;
		this.studentId = studentId;
		this.schoolIdChoose = schoolIdChoose;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getSchoolIdChoose() {
		return schoolIdChoose;
	}

	public void setSchoolIdChoose(String schoolIdChoose) {
		this.schoolIdChoose = schoolIdChoose;
	}

	@Override
	public String toString() {
		return "QuestStudentRequest{" +
				"teacherId='" + teacherId + '\'' +
				", time_stamp='" + time_stamp + '\'' +
				", start='" + start + '\'' +
				", schoolId='" + schoolId + '\'' +
				", studentId='" + studentId + '\'' +
				", schoolIdChoose='" + schoolIdChoose + '\'' +
				'}';
	}
}
