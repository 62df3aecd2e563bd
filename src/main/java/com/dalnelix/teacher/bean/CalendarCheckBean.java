package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * Online calendar marks: data.dateList holds the day numbers of the month that have lessons.
 */
public class CalendarCheckBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> dateList;

        public List<String> getDateList() {
            return dateList;
        }
    }
}
