package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * A page of assets found for recovery; AssignSearchBean reuses it for allocation.
 */
public class AssetRecoveryBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AssetVoListBean> assetVoList;

        public List<AssetVoListBean> getAssetVoList() {
            return assetVoList;
        }

        /**
         * An asset row plus what the user picks for it: ifSelected, the chosen quantity (number),
         * unit (endNnitName / consumaunitName) and unit page (integerPage). unitNumber holds the
         * conversion factors of unitList.
         */
        public static class AssetVoListBean extends AssetsListBean.DataBean.ListBean {
            private Integer assetCommodityId;
            private List<String> unitNumber;
            private String endNnitName;
            private String consumaunitName;
            private Integer integerPage;
            private boolean ifSelected;

            public Integer getAssetCommodityId() {
                return assetCommodityId;
            }

            public List<String> getUnitNumber() {
                return unitNumber;
            }

            public String getEndNnitName() {
                return endNnitName;
            }

            public void setEndNnitName(String endNnitName) {
                this.endNnitName = endNnitName;
            }

            public String getConsumaunitName() {
                return consumaunitName;
            }

            public void setConsumaunitName(String consumaunitName) {
                this.consumaunitName = consumaunitName;
            }

            public Integer getIntegerPage() {
                return integerPage;
            }

            public void setIntegerPage(Integer integerPage) {
                this.integerPage = integerPage;
            }

            public boolean isIfSelected() {
                return ifSelected;
            }

            public void setIfSelected(boolean ifSelected) {
                this.ifSelected = ifSelected;
            }
        }
    }
}
