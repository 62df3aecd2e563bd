/*
 * Models a response whose data holds the viewer's role, the count and department summary, and the
 * asset rows. The fields have no setters except ListBean.setNumber, so their values come from the
 * parsed response. ListBean is also the base of the rows used for recovery and allocation.
 */
package com.dalnelix.teacher.network.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of assets with the viewer's role ("1" own, "2" own and department, "3" all) and the
 * asset counts and departments of that scope.
 */
public class AssetsListBean extends BaseBean {
    /**
     * Null when the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String role;
        /**
         * Groups the three count strings, the teacher, and the two department lists that go with
         * the role.
         */
        private AssetNumberVoBean assetNumberVo;
        private List<ListBean> list;

        public String getRole() {
            return role;
        }

        public AssetNumberVoBean getAssetNumberVo() {
            return assetNumberVo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class AssetNumberVoBean {
            /**
             * The counts arrive as strings, not numbers.
             */
            private String commodityNumber;
            private String deptCommodityNumber;
            private String companyCommodityNumber;
            private TeacherBean teacher;
            /**
             * Full departments with their storage areas, in the DepartmentBean.DataBean shape.
             */
            private List<AssetDeptAppsBean> assetDeptApps;
            /**
             * ArrayList because it is passed on as a Serializable extra.
             */
            private ArrayList<DeptByIdsBean> deptByIds;

            public String getCommodityNumber() {
                return commodityNumber;
            }

            public String getDeptCommodityNumber() {
                return deptCommodityNumber;
            }

            public String getCompanyCommodityNumber() {
                return companyCommodityNumber;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public List<AssetDeptAppsBean> getAssetDeptApps() {
                return assetDeptApps;
            }

            public ArrayList<DeptByIdsBean> getDeptByIds() {
                return deptByIds;
            }

            /**
             * Wraps only the teacher's name.
             */
            public static class TeacherBean {
                private String teacherName;

                public String getTeacherName() {
                    return teacherName;
                }
            }

            /**
             * Same shape as DepartmentBean.DataBean, AssetAreasBean included.
             */
            public static class AssetDeptAppsBean extends DepartmentBean.DataBean {
            }

            /**
             * Serializable so that the whole deptByIds ArrayList can be put into an extra.
             */
            public static class DeptByIdsBean implements Serializable {
                private String assetDeptId;

                public String getAssetDeptId() {
                    return assetDeptId;
                }
            }
        }

        /**
         * One asset. assetTemplateNameType is "1" fixed, "2" low-value, "3" consumable; a
         * consumable's units are in unitList. Serializable for its subclass
         * AssetRecoveryBean.DataBean.AssetVoListBean.
         */
        public static class ListBean implements Serializable {
            private String assetCode;
            private String templateName;
            private String assetTemplateNameType;
            /**
             * A boxed Integer, so it may be null. It is the one field with a setter, which lets a
             * screen change the quantity in place; AssetRecoveryBean's AssetVoListBean uses it for
             * the chosen quantity.
             */
            private Integer number;
            /**
             * The unit shown with number; unitList holds the units a consumable can be counted in.
             */
            private String unitName;
            /**
             * AssetVoListBean pairs this list with its unitNumber conversion factors.
             */
            private List<String> unitList;
            private String brand;
            private String color;
            private String specifications;
            private String others;
            private String model;
            /**
             * The department, area and teacher fields give the asset's location and holder as
             * display text.
             */
            private String assetDeptName;
            private String areaName;
            private String teacherName;

            public String getAssetCode() {
                return assetCode;
            }

            public String getTemplateName() {
                return templateName;
            }

            public String getAssetTemplateNameType() {
                return assetTemplateNameType;
            }

            public Integer getNumber() {
                return number;
            }

            public void setNumber(Integer number) {
                this.number = number;
            }

            public String getUnitName() {
                return unitName;
            }

            public List<String> getUnitList() {
                return unitList;
            }

            public String getBrand() {
                return brand;
            }

            public String getColor() {
                return color;
            }

            public String getSpecifications() {
                return specifications;
            }

            public String getOthers() {
                return others;
            }

            public String getModel() {
                return model;
            }

            public String getAssetDeptName() {
                return assetDeptName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getTeacherName() {
                return teacherName;
            }
        }
    }
}
