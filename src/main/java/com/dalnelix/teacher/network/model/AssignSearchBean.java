package com.dalnelix.teacher.network.model;

/**
 * A page of assets found for allocation: the same shape as AssetRecoveryBean, whose nested
 * DataBean and DataBean.AssetVoListBean it inherits.
 */
public class AssignSearchBean extends AssetRecoveryBean {
}
