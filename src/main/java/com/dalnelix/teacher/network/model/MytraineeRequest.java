package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * One page of "my trainees" for a month. weeks holds one [first day, last day] pair per week
 * (yyyy-MM-dd); orderState is the sort direction ("0"/"1").
 */
public class MytraineeRequest {
    private String index;
    private int pageSize;
    private String teacherId;
    private List<List<String>> weeks;
    private String orderState;
    private String searchText;
    private String time_stamp;

    public MytraineeRequest(String index, int pageSize, String teacherId, List<List<String>> weeks, String orderState, String searchText, String time_stamp) {
        this.index = index;
        this.pageSize = pageSize;
        this.teacherId = teacherId;
        this.weeks = weeks;
        this.orderState = orderState;
        this.searchText = searchText;
        this.time_stamp = time_stamp;
    }
}
