package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Time slots of one classroom (or, through QueryTeacherClassBean, of one teacher) on a day.
 */
public class QueryClassRoomBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String statu;
        private String use;

        public String getTime() {
            return time;
        }

        public String getStatu() {
            return statu;
        }

        public String getUse() {
            return use;
        }
    }
}
