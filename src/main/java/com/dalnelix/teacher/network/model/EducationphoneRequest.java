/*
 * A request pairing a teacher id string with a timestamp string, both set in the constructor.
 */
package com.dalnelix.teacher.network.model;

public class EducationphoneRequest {
    /**
     * The teacher id is a string here, while CourselistBean.DataBean holds teacherId as an int.
     */
    private String teacherId;
    private String time_stamp;

    public EducationphoneRequest(String teacherId, String time_stamp) {
        this.teacherId = teacherId;
        this.time_stamp = time_stamp;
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

}
