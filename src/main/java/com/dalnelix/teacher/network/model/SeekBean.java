/*
 * Holds search matches as a list under data; each entry exposes only a name and a mobile, read
 * through getters.
 */
package com.dalnelix.teacher.network.model;

import java.util.List;

/**
 * Students of a campus matching a search.
 */
public class SeekBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String studentName;
        private String mobile;

        public String getStudentName() {
            return studentName;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
