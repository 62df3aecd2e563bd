/*
 * Gson response whose data is a top-level list rather than an object. Each entry names a category
 * and holds its resultCourseInfoList of courses. No setters exist, so the rows are read-only once
 * parsed.
 */
package com.dalnelix.teacher.bean;

import com.dalnelix.teacher.network.model.BaseBean;

import java.util.List;

/**
 * The courses that can be sent for purchase (getSecondLevelCourseInfo), grouped by category.
 */
public class SendCourseBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * resultCourseInfoList stays null when its key is absent, so guard it before iterating.
         */
        private String classCategory;
        private List<ResultCourseInfoListBean> resultCourseInfoList;

        public String getClassCategory() {
            return classCategory;
        }

        public List<ResultCourseInfoListBean> getResultCourseInfoList() {
            return resultCourseInfoList;
        }

        /**
         * One course; its fields are passed on unchanged when the purchase link is sent.
         */
        public static class ResultCourseInfoListBean {
            private String seriesName;
            private String onlineCourseId;
            private String classTime;
            private String classType;
            /**
             * Every course field is a string, including feeType and sumPrice, so parse them before
             * doing arithmetic or comparing amounts.
             */
            private String feeType;
            private String sumPrice;

            public String getSeriesName() {
                return seriesName;
            }

            public String getOnlineCourseId() {
                return onlineCourseId;
            }

            public String getClassTime() {
                return classTime;
            }

            public String getClassType() {
                return classType;
            }

            public String getFeeType() {
                return feeType;
            }

            public String getSumPrice() {
                return sumPrice;
            }
        }
    }
}
