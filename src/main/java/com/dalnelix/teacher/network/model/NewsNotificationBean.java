package com.dalnelix.teacher.network.model;

/**
 * Push payload of a news notice (msg_type "200"), the news twin of ClassNotificationBean.
 */
public class NewsNotificationBean {
    private String msg_id;
    private MsgContentBean msg_content;

    public String getMsg_id() {
        return msg_id;
    }

    public MsgContentBean getMsg_content() {
        return msg_content;
    }

    /**
     * The news item (title, fileUrl, newsUrl, newsShareUrl, ...) plus its summary.
     */
    public static class MsgContentBean extends com.dalnelix.teacher.network.model.MsgContentBean {
        private String summary;

        public String getSummary() {
            return summary;
        }
    }
}
