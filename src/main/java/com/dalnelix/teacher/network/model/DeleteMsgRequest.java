package com.dalnelix.teacher.network.model;

/**
 * Names one message-centre row (msg_id) of a user; used to delete it, mark it read, and (with an
 * empty msg_id) to count unread rows. userType 200 is a teacher.
 */
public class DeleteMsgRequest {
    private String userId;
    private int userType;
    private String msg_id;
    private String time_stamp;

    public DeleteMsgRequest(String userId, int userType, String msg_id, String time_stamp) {
        this.userId = userId;
        this.userType = userType;
        this.msg_id = msg_id;
        this.time_stamp = time_stamp;
    }
}
