package com.dalnelix.teacher.bean.ImportReport;

/**
 * Result of a bulk import; dataMessage is the summary shown to the user.
 */
public class ImportEntity {

    public static class DataBean {
        private String dataMessage;

        public String getDataMessage() {
            return dataMessage;
        }
    }
}
