/*
 * Holds four strings for a message request: teacherId, time, marketChatRoomId and time_stamp. They
 * are set together by the constructor and can be replaced through setters. time and time_stamp are
 * separate fields, and nothing here derives one from the other.
 */
package com.dalnelix.teacher.network.model;

public class MessageRequest {

    private String teacherId;
    private String time;
    private String marketChatRoomId;
    private String time_stamp;


    /**
     * Arguments are stored by position with no checks, so passing time and time_stamp in swapped
     * order compiles and stores each in the other's field.
     */
    public MessageRequest(String teacherId, String time, String marketChatRoomId, String time_stamp) {
        this.teacherId = teacherId;
        this.time = time;
        this.marketChatRoomId = marketChatRoomId;
        this.time_stamp = time_stamp;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMarketChatRoomId() {
        return marketChatRoomId;
    }

    public void setMarketChatRoomId(String marketChatRoomId) {
        this.marketChatRoomId = marketChatRoomId;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
