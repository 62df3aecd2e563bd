package com.dalnelix.teacher.network.model;

/**
 * Server clock; the callers parse DataBean directly.
 */
public class TimeBean {

    public static class DataBean {
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String time;

        public String getTime() {
            return time;
        }
    }
}
