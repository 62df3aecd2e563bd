package com.dalnelix.teacher.network.model;

/**
 * One line of the live group chat: sender name and text.
 */
public class GroupchatBean {
    private String name;
    private String message;

    public GroupchatBean(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
