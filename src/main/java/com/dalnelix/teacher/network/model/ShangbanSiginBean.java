package com.dalnelix.teacher.network.model;

/**
 * Answer to clock-in: the {retcode, errcode, message} envelope of XgBean, no data.
 */
public class ShangbanSiginBean extends XgBean {

    public ShangbanSiginBean() {
        super(0, 0, null);
    }
}
