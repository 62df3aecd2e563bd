package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * List of study areas; the rows are kept but not read.
 */
public class ZBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
