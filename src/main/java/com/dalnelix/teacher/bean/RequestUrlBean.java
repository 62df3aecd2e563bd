package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

/**
 * Envelope of app/url/getUrl.do: data is the API host.
 */
public class RequestUrlBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
