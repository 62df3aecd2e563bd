/*
 * Gathers thirteen strings into one object, among them mobile, studentName, gender, age, schoolId,
 * location, remark, a timestamp and a studentMarketId. All values enter through a single
 * constructor and can be changed one at a time with setters. toString prints them in constructor
 * order.
 */
package com.dalnelix.teacher.network.model;

public class XgListRequest {

    /**
     * mobile is declared first, but the constructor takes it third, after studentName and gender.
     * Code that builds this object must follow the parameter order, not the field order.
     */
    private String mobile;
    private String studentName;
    private String gender;
    /**
     * Age and gender are text, so a value such as 12 arrives as "12", and nothing here checks or
     * parses it.
     */
    private String age;
    private String mobileSubject;
    private String consultingCourse;
    /**
     * schoolId is a string here, as in SeltctTeacherRequest, so no numeric conversion happens in
     * this class.
     */
    private String schoolId;
    private String contactSchedule;
    private String studentSchedule;
    private String location;
    private String remark;
    private String time_stamp;
    private String studentMarketId;

    /**
     * With thirteen parameters of one type, a misplaced argument still compiles. The order is
     * studentName, gender, mobile, age, mobileSubject, consultingCourse, schoolId,
     * contactSchedule, studentSchedule, location, remark, time_stamp, studentMarketId.
     */
    public XgListRequest(String studentName, String gender, String mobile, String age, String mobileSubject, String consultingCourse, String schoolId, String contactSchedule, String studentSchedule, String location, String remark, String time_stamp, String studentMarketId) {
        this.studentName = studentName;
        this.gender = gender;
        this.mobile = mobile;
        this.age = age;
        this.mobileSubject = mobileSubject;
        this.consultingCourse = consultingCourse;
        this.schoolId = schoolId;
        this.contactSchedule = contactSchedule;
        this.studentSchedule = studentSchedule;
        this.location = location;
        this.remark = remark;
        this.time_stamp = time_stamp;
        // studentMarketId is the last argument and, like the rest, is stored without checks, so a
        // null stays null.
        this.studentMarketId = studentMarketId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getStudentMarketId() {
        return studentMarketId;
    }

    public void setStudentMarketId(String studentMarketId) {
        this.studentMarketId = studentMarketId;
    }

    @Override
    public String toString() {
        // Prints twelve of the thirteen fields in constructor order, each value in single quotes.
        // mobile does not appear in this output, so read it through getMobile.
        return "XgListRequest{" +
                "studentName='" + studentName + '\'' +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", mobileSubject='" + mobileSubject + '\'' +
                ", consultingCourse='" + consultingCourse + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", contactSchedule='" + contactSchedule + '\'' +
                ", studentSchedule='" + studentSchedule + '\'' +
                ", location='" + location + '\'' +
                ", remark='" + remark + '\'' +
                ", time_stamp='" + time_stamp + '\'' +
                ", studentMarketId='" + studentMarketId + '\'' +
                '}';
    }
}
