package com.dalnelix.teacher.network.model;

/**
 * One row of the message centre (not the chat item bean.MsgBean). msg_type "100".."103" are class
 * notices and "200" news; msg_content is the notice as a JSON string; msg_status "0" is unread.
 */
public class MsgBean {
    private String msg_id;
    private String msg_type;
    private String msg_type_text;
    private String msg_title;
    private String msg_content;
    private String msg_status;
    private String msg_time;

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getMsg_type_text() {
        return msg_type_text;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public String getMsg_time() {
        return msg_time;
    }
}
