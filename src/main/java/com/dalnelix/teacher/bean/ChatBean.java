/*
 * Gson response body: data.list holds the message rows, each pairing a text with the booking id it
 * belongs to. No setters exist, so values come only from deserialization.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One student's messages about one online lesson.
 */
public class ChatBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The JSON key "message" is read into messageX.
             */
            @SerializedName("message")
            private String messageX;
            private String onlineBookingId;

            public String getMessageX() {
                return messageX;
            }

            public String getOnlineBookingId() {
                return onlineBookingId;
            }
        }
    }
}
