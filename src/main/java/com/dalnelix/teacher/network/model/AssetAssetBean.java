/*
 * Groups an asset commodity id, a number, an end unit name and two lists of strings.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

public class AssetAssetBean {
  private Integer assetCommodityId;
    private Integer number;
    private String endNnitName;

    /**
     * The constructor and the setter store the list passed in, not a copy, so later changes the
     * caller makes to that list also appear here.
     */
    private List<String> unitNumber;
    private List<String> unitList;

    /**
     * Arguments go to the fields in the order written, with nulls allowed for every one of them.
     */
    public AssetAssetBean(Integer assetCommodityId, Integer number, String endNnitName, List<String> unitNumber, List<String> unitList) {
        this.assetCommodityId = assetCommodityId;
        this.number = number;
        this.endNnitName = endNnitName;
        this.unitNumber = unitNumber;
        this.unitList = unitList;
    }

    public List<String> getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(List<String> unitNumber) {
        this.unitNumber = unitNumber;
    }

    public List<String> getUnitList() {
        return unitList;
    }

    public void setUnitList(List<String> unitList) {
        this.unitList = unitList;
    }

    public Integer getAssetCommodityId() {
        return assetCommodityId;
    }

    public void setAssetCommodityId(Integer assetCommodityId) {
        this.assetCommodityId = assetCommodityId;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getEndNnitName() {
        return endNnitName;
    }

    public void setEndNnitName(String endNnitName) {
        this.endNnitName = endNnitName;
    }
}
