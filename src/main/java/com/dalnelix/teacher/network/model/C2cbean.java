package com.dalnelix.teacher.network.model;

import java.io.Serializable;

/**
 * One private live-chat message; type "0" = received from the student, "1" = sent by the teacher.
 * Serializable because it is kept in LiveTeacherBean's student list.
 */
public class C2cbean implements Serializable {
    private String message;
    private String type;
    private String headImage;

    public C2cbean(String message, String type, String headImage) {
        this.message = message;
        this.type = type;
        this.headImage = headImage;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getHeadImage() {
        return headImage;
    }
}
