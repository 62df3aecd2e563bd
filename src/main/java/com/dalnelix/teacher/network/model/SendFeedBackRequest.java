/*
 * Request body for feedback; the fields have no getters, so only reflective serialization reads
 * them.
 */
package com.dalnelix.teacher.network.model;

/**
 * Feedback text sent by a teacher.
 */
public class SendFeedBackRequest {
    private String teacherId;
    private String content;
    private String time_stamp;

    public SendFeedBackRequest(String teacherId, String content, String time_stamp) {
        this.teacherId = teacherId;
        this.content = content;
        this.time_stamp = time_stamp;
    }
}
