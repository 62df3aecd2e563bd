package com.dalnelix.teacher.network.model;

/**
 * One department id of the "deptByIds" list sent by the asset screens.
 */
public class mAssetDepBean {
    private String assetDeptId;

    public mAssetDepBean(String assetDeptId) {
        this.assetDeptId = assetDeptId;
    }
}
