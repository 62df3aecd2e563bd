package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Students filtered by whether they had class in a date range.
 */
public class GjsxBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A trainee row (as in MytraineeBean); count is the number of classes in the range and
     * bookingName/bookingTime describe the last one.
     */
    public static class DataBean extends MytraineeBean.DataBean {
        private int count;
        private String bookingName;
        private String bookingTime;

        public int getCount() {
            return count;
        }

        public String getBookingName() {
            return bookingName;
        }

        public String getBookingTime() {
            return bookingTime;
        }
    }
}
