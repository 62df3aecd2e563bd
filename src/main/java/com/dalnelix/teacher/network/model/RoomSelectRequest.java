/*
 * Holds four String values set by the constructor, with a setter for each and a toString that
 * lists every value in quotes. No value is checked or converted.
 */
package com.dalnelix.teacher.network.model;

public class RoomSelectRequest {

	private String teacherId;
	private String schoolId;
	private String time_stamp;
	private String schoolIdChoose;

	/**
	 * The parameter order differs from QuestStudentRequest: here schoolId comes before time_stamp
	 * and schoolIdChoose is last. All four are Strings, so a mix-up still compiles.
	 */
	public RoomSelectRequest(String teacherId, String schoolId, String time_stamp, String schoolIdChoose) {
		this.teacherId = teacherId;
		this.schoolId = schoolId;
		this.time_stamp = time_stamp;
		this.schoolIdChoose = schoolIdChoose;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}

	public String getSchoolIdChoose() {
		return schoolIdChoose;
	}

	public void setSchoolIdChoose(String schoolIdChoose) {
		this.schoolIdChoose = schoolIdChoose;
	}

	@Override
	public String toString() {
		return "RoomSelectRequest{" +
				"teacherId='" + teacherId + '\'' +
				", schoolId='" + schoolId + '\'' +
				", time_stamp='" + time_stamp + '\'' +
				", schoolIdChoose='" + schoolIdChoose + '\'' +
				'}';
	}
}
