/*
 * Mutable holder for one calendar cell: a day string, a week number and two display flags.
 */
package com.dalnelix.teacher.bean;

public class CalendarBean {
    public String day;
    public int week;
    public boolean isChecked;
    public boolean isShowCircleView;

    /**
     * Constructor for the week-based form. isShowCircleView stays false.
     */
    public CalendarBean(String day,int week, boolean isChecked) {
        this.day = day;
        this.week = week;
        this.isChecked = isChecked;
    }

    /**
     * Constructor for the circle form. week stays 0.
     */
    public CalendarBean(String day, boolean isChecked,boolean isShowCircleView) {
        this.day = day;
        this.isChecked = isChecked;
        this.isShowCircleView = isShowCircleView;
    }

    @Override
    public String toString() {
        return "CalendarBean{" +
                "day='" + day + '\'' +
                ", isChecked=" + isChecked +
                ", isShowCircleView=" + isShowCircleView +
                ", week='" + week + '\'' +
                '}';
    }
}
