package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Posts of the collectors' shared chat. Parsed from the whole body (SearchActivity) or from the
 * wrapped data array (ReservePlaceActivity).
 */
public class MessageBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String marketChatRoomId;
        private String teacherId;
        private String teacherName;
        private String avatarUrl;
        /**
         * 0 shows the girl placeholder when avatarUrl is empty.
         */
        private int sex;
        private String time;
        private String content;

        public String getMarketChatRoomId() {
            return marketChatRoomId;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getSex() {
            return sex;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
