/*
 * Gson response for a page of system messages, nested at data.systemMessageDetail. The rows are
 * read-only after parsing, since no setters exist.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * One page of system messages (getSystemMessageDetail.do).
 */
public class SystemMessageListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SystemMessageDetailBean> systemMessageDetail;

        public List<SystemMessageDetailBean> getSystemMessageDetail() {
            return systemMessageDetail;
        }

        /**
         * One message; isConsume is 1 once read, 0 before.
         */
        public static class SystemMessageDetailBean {
            /**
             * messageId is a string and stays null when absent.
             */
            private String messageId;
            private String messageTitle;
            private String message;
            /**
             * time is a string, not a timestamp number, so nothing here converts it.
             */
            private String time;
            /**
             * A missing isConsume reads 0, so such a message counts as unread.
             */
            private int isConsume;

            public String getMessageId() {
                return messageId;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public String getMessage() {
                return message;
            }

            public String getTime() {
                return time;
            }

            public int getIsConsume() {
                return isConsume;
            }
        }
    }
}
