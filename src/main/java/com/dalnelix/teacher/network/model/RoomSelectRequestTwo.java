package com.dalnelix.teacher.network.model;

/**
 * RoomSelectRequest without a chosen school (schoolIdChoose stays null and is not sent).
 */
public class RoomSelectRequestTwo extends RoomSelectRequest {

    public RoomSelectRequestTwo(String teacherId, String schoolId, String time_stamp) {
        super(teacherId, schoolId, time_stamp, null);
    }
}
