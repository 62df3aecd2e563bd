package com.dalnelix.teacher.network.model;

/**
 * Plan-upload deadline: hour is a count of hours into the month, e.g. "50" = day 3, 02:00.
 */
public class ClassRequesttBean {

    public static class DataBean {
        private String hour;

        public String getHour() {
            return hour;
        }
    }
}
