/*
 * Update-check response: the BaseBean envelope plus a data object holding the newest version, its
 * download link, its change text and the force flag.
 */
package com.dalnelix.teacher.network.model;

/**
 * Latest app version (whole body). isUpdate "1" forces the update.
 */
public class UpdateApkBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String latestVersion;
        private String latestLink;
        private String updateContent;
        /**
         * This is a String, not a boolean, so compare it with "1"; it is null when the server
         * omits it.
         */
        private String isUpdate;

        public String getLatestVersion() {
            return latestVersion;
        }

        public String getLatestLink() {
            return latestLink;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getIsUpdate() {
            return isUpdate;
        }
    }
}
