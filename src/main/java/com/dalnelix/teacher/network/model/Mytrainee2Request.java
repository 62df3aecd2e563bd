/*
 * Plain holder for a school id and a timestamp, both strings. The constructor fills them and the
 * setters change them. There is no other logic and no Parcelable support.
 */
package com.dalnelix.teacher.network.model;

public class Mytrainee2Request {
    private String schoolId;
    private String time_stamp;

    public Mytrainee2Request(String schoolId, String time_stamp) {
        this.schoolId = schoolId;
        this.time_stamp = time_stamp;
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
}
