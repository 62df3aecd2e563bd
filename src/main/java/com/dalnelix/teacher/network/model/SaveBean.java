package com.dalnelix.teacher.network.model;

/**
 * Answer to a booking save or arrival mark: the {retcode, errcode, message} envelope of XgBean.
 */
public class SaveBean extends XgBean {

    public SaveBean() {
        super(0, 0, null);
    }
}
