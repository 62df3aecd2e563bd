/*
 * Wraps only a data list of MembershipCardBean.DataBean entries, without MembershipCardBean's
 * status and summary fields.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class MembershipcardList {

    private List<MembershipCardBean.DataBean> data;



    public List<MembershipCardBean.DataBean> getData() {
        return data;
    }

    public void setData(List<MembershipCardBean.DataBean> data) {
        this.data = data;
    }


}
