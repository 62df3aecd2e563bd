/*
 * Holds a chat post's sender id, text and time stamp in private fields that only the constructor
 * sets, with no getters to read them back.
 */
package com.dalnelix.teacher.network.model;

/**
 * A post to the collectors' shared chat.
 */
public class SendMessageRequest {
    private String teacherId;
    private String content;
    private String time_stamp;

    public SendMessageRequest(String teacherId, String content, String time_stamp) {
        this.teacherId = teacherId;
        this.content = content;
        this.time_stamp = time_stamp;
    }
}
