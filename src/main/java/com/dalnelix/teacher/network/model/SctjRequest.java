/*
 * Gathers thirteen String values through one constructor, with a getter and setter per field and a
 * toString that prints them all. The values are a student's name, gender, age, mobile, several
 * schedule and course texts, a schoolId, a time_stamp and a marketId. No value is checked, so null
 * and malformed text are stored as given.
 */
package com.dalnelix.teacher.network.model;

public class SctjRequest {
	private String studentName;
	private String gender;
	/**
	 * age is a String, so a value such as 12 has to be passed as "12", and non-numeric text is
	 * accepted.
	 */
	private String age;
	/**
	 * mobile and mobileSubject are independent fields, and setting one does not touch the other.
	 */
	private String mobile;
	private String mobileSubject;
	private String consultingCourse;
	private String schoolId;
	/**
	 * contactSchedule and studentSchedule are free text with no format enforced.
	 */
	private String contactSchedule;
	private String studentSchedule;
	private String location;
	private String remark;
	private String time_stamp;
	private String marketId;

	/**
	 * marketId is the last of thirteen String parameters and time_stamp comes just before it.
	 * Swapping those two still compiles.
	 */
	public SctjRequest(String studentName, String gender, String age, String mobile, String mobileSubject, String consultingCourse, String schoolId, String contactSchedule, String studentSchedule, String location, String remark, String time_stamp, String marketId) {
		this.studentName = studentName;
		this.gender = gender;
		this.age = age;
		this.mobile = mobile;
		this.mobileSubject = mobileSubject;
		this.consultingCourse = consultingCourse;
		this.schoolId = schoolId;
		this.contactSchedule = contactSchedule;
		this.studentSchedule = studentSchedule;
		this.location = location;
		this.remark = remark;
		this.time_stamp = time_stamp;
		this.marketId = marketId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobileSubject() {
		return mobileSubject;
	}

	public void setMobileSubject(String mobileSubject) {
		this.mobileSubject = mobileSubject;
	}

	public String getConsultingCourse() {
		return consultingCourse;
	}

	public void setConsultingCourse(String consultingCourse) {
		this.consultingCourse = consultingCourse;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getContactSchedule() {
		return contactSchedule;
	}

	public void setContactSchedule(String contactSchedule) {
		this.contactSchedule = contactSchedule;
	}

	public String getStudentSchedule() {
		return studentSchedule;
	}

	public void setStudentSchedule(String studentSchedule) {
		this.studentSchedule = studentSchedule;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTime_stamp() {
		return time_stamp;
	}

	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}

	/**
	 * The accessors for marketId use a lower-case m, getmarketId and setmarketId, unlike the other
	 * accessors here.
	 */
	public String getmarketId() {
		return marketId;
	}

	public void setmarketId(String marketId) {
		this.marketId = marketId;
	}

	/**
	 * Prints marketId under the label userId, so log output names that value differently from the
	 * field.
	 */
	@Override
	public String toString() {
		return "SctjRequest{" +
				"studentName='" + studentName + '\'' +
				", gender='" + gender + '\'' +
				", age='" + age + '\'' +
				", mobile='" + mobile + '\'' +
				", mobileSubject='" + mobileSubject + '\'' +
				", consultingCourse='" + consultingCourse + '\'' +
				", schoolId='" + schoolId + '\'' +
				", contactSchedule='" + contactSchedule + '\'' +
				", studentSchedule='" + studentSchedule + '\'' +
				", location='" + location + '\'' +
				", remark='" + remark + '\'' +
				", time_stamp='" + time_stamp + '\'' +
				", userId='" + marketId + '\'' +
				'}';
	}

}
