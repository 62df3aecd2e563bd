package com.dalnelix.teacher.network.model;

/**
 * Answer to clock-out: the {retcode, errcode, message} envelope of XgBean, no data.
 */
public class XiaBanBean extends XgBean {

    public XiaBanBean() {
        super(0, 0, null);
    }
}
