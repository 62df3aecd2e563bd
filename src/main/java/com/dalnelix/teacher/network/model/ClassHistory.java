/*
 * Wraps a list of ClassHistoryBean entries; the list is null until setData stores the caller's
 * reference.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class ClassHistory {

    private List<ClassHistoryBean> data;

    public List<ClassHistoryBean> getData() {
        return data;
    }

    public void setData(List<ClassHistoryBean> data) {
        this.data = data;
    }


}
