package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * The Q&A inbox of app/leaveMessage/getTeacherMessageCenterList, one row per lesson.
 */
public class MessageListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Unread system messages, shown on the system-message row above the list.
         */
        private int systemUnreadNum;

        public List<ListBean> getList() {
            return list;
        }

        public int getSystemUnreadNum() {
            return systemUnreadNum;
        }

        /**
         * One lesson's messages. createTime is epoch seconds; isStick is 1 when pinned;
         * unMessage counts the unread messages.
         */
        public static class ListBean {
            private int onlineBookingId;
            private String seriesName;
            private String content;
            private long createTime;
            private int isStick;
            private int unMessage;

            public int getOnlineBookingId() {
                return onlineBookingId;
            }

            public String getSeriesName() {
                return seriesName;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsStick() {
                return isStick;
            }

            public int getUnMessage() {
                return unMessage;
            }
        }
    }
}
