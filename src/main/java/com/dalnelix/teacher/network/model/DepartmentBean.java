/*
 * Parses a list of departments, each with an id, a name and its storage areas. Ids are strings,
 * and nothing here is set after parsing.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Asset departments, each with its storage areas. DataBean is also the shape of
 * AssetsListBean.DataBean.AssetNumberVoBean.AssetDeptAppsBean, which extends it.
 */
public class DepartmentBean extends BaseBean {
    /**
     * Null when the response has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String assetDeptId;
        private String assetDeptName;
        /**
         * The areas that belong to this department; it may be null or empty.
         */
        private List<AssetAreasBean> assetAreas;

        public String getAssetDeptId() {
            return assetDeptId;
        }

        public String getAssetDeptName() {
            return assetDeptName;
        }

        public List<AssetAreasBean> getAssetAreas() {
            return assetAreas;
        }

        /**
         * An area id and name; areas are listed under their department.
         */
        public static class AssetAreasBean {
            private String assetAreaId;
            private String areaName;

            public String getAssetAreaId() {
                return assetAreaId;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
