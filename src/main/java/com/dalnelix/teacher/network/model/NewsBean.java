/*
 * Wraps a list of HomeBean.NewsListBean items. The list stays null until setData is called.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class NewsBean {


    private List<HomeBean.NewsListBean> data;

    public List<HomeBean.NewsListBean> getData() {
        return data;
    }

    public void setData(List<HomeBean.NewsListBean> data) {
        this.data = data;
    }

}
