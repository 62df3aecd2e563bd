package com.dalnelix.teacher.network.model;

/**
 * Answer to a record correction: the {retcode, errcode, message} envelope of XgBean, no data.
 */
public class ResignBean extends XgBean {

    public ResignBean() {
        super(0, 0, null);
    }
}
