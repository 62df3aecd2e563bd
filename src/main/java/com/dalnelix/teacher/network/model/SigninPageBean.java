/*
 * Holds today's records in the nested DataBean; the outer class has no fields. The list position
 * decides the meaning of each record, not any field.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Today's attendance records; the caller parses DataBean directly. Element 0 is the clock-in,
 * element 1 the clock-out.
 */
public class SigninPageBean {

    public static class DataBean {
        /**
         * With fewer than two entries, get(1) throws IndexOutOfBoundsException, so check the size
         * first.
         */
        private List<AttendanceListBean> attendanceList;

        public List<AttendanceListBean> getAttendanceList() {
            return attendanceList;
        }

        public static class AttendanceListBean {
            /**
             * This is a primitive long, so it boxes straight into ResignRequest's Long argument;
             * an unset id reads as 0.
             */
            private long attendanceSheetId;
            private String attendanceTime;
            private String address;

            public long getAttendanceSheetId() {
                return attendanceSheetId;
            }

            public String getAttendanceTime() {
                return attendanceTime;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
