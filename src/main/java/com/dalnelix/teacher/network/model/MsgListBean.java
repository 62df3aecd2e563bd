package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * A page of the message centre.
 */
public class MsgListBean extends BaseBean {

    private List<MsgBean> data;

    public List<MsgBean> getData() {
        return data;
    }
}
