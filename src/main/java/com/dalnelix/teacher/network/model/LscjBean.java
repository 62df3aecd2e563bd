package com.dalnelix.teacher.network.model;

/**
 * Leads of one day filtered by type. The same endpoint as SczyBean, so DataBean (and its
 * StudentsBean) is SczyBean's.
 */
public class LscjBean {

    public static class DataBean extends SczyBean.DataBean {
    }
}
