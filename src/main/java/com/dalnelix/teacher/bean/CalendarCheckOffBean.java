package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * Offline calendar marks: data is a plain list of day numbers.
 */
public class CalendarCheckOffBean extends BaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
