package com.dalnelix.teacher.network.model;

/**
 * Latest-version answer of the old update check: data.versionCode.
 */
public class Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versionCode;

        public String getVersionCode() {
            return versionCode;
        }
    }
}
